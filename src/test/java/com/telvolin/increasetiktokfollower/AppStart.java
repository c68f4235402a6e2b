/*
 * Gives a text snapshot of what the user first sees. The package manager lists this app's launcher
 * activities, each one is built and fully set up in turn, and one screen started by a launcher
 * that finished is followed. print then walks the view tree depth first, so texts come out in
 * layout order, parents before children.
 */
package com.telvolin.increasetiktokfollower;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/**
 * The app's start under Robolectric, its host here (see README): starts each MAIN/LAUNCHER
 * activity from its launch intent, lets the clock run past the splash and prints the activity then
 * on top with the texts of its visible views. It asserts nothing and is left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Limited to this app's package, so only its own launcher entries are started.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(BuildConfig.APPLICATION_ID);
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        for (ResolveInfo info : launchers) {
            // setClassName makes the intent explicit for this one launcher while keeping MAIN and
            // LAUNCHER, as an app launch would.
            Intent launch = new Intent(main).setClassName(info.activityInfo.packageName, info.activityInfo.name);
            Activity top = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch)
                    .setup().get();
            // Four seconds covers the three-second splash that StartTest checks, so any screen the
            // splash starts has already been requested.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            // Follows one hop only: if the first screen finished and started another, that one is
            // built from the intent it sent; otherwise the first stays on top.
            Intent next = shadowOf(top).getNextStartedActivity();
            if (top.isFinishing() && next != null) {
                top = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
            }
            System.out.println("Launcher " + info.activityInfo.name + " -> on top: " + top.getClass().getSimpleName());
            print(top.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        // isShown is false if this view or any parent is not visible, so whole hidden branches are
        // skipped.
        if (!view.isShown()) {
            return;
        }
        // Text wins over description; a view with neither prints nothing, but its children are
        // still searched.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println("  " + view.getClass().getSimpleName() + " [" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
