/*
 * Static helpers shared by the screen tests. All time passes through the main looper's clock, so a
 * test controls when posted and delayed work runs. Screens are built with Robolectric's full
 * setup, and started intents are taken from the shadow activity's queue.
 */
package com.telvolin.increasetiktokfollower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * Helpers of the screen tests: start a screen as the app does, tap, type, let the clock run, and
 * follow the screen it opens.
 */
final class Screens {

    private Screens() {
    }

    static <T extends Activity> T start(Class<T> screen) {
        return start(screen, null);
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup runs create, start and resume and makes the activity visible; with a null intent
        // Robolectric gives the activity a default one.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void idle(long millis) {
        // Advances the clock by millis and runs every task that comes due on the way, so timers
        // and delays fire in order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs what the click posted without moving the clock, so delayed work waits for idle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the third card twice before the first half of its flip ends, lets the flip finish and
     * returns the card.
     */
    static ImageView tapCardTwiceDuringFlip(Activity cards) {
        // ivCard3 is a card of TikLikesFinal2Activity, which disables the card as its flip starts,
        // so the second touch is dropped.
        ImageView card = cards.findViewById(R.id.ivCard3);
        // Frames wait for the clock meanwhile, so the second tap comes while the first runs.
        ShadowChoreographer.setPaused(true);
        touch(card);
        touch(card);
        ShadowChoreographer.setPaused(false);
        // A second covers both halves of the flip at the animators' default length.
        idle(1000);
        return card;
    }

    /** A finger's tap: a view that takes no clicks ignores it, unlike performClick. */
    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        // On ACTION_UP a view posts its click instead of running it, so the looper is run to
        // deliver the click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts the screen, lets its countdown show, leaves it, and asserts that the countdown no
     * longer changes.
     */
    static void assertCountdownStopsWhenLeft(Class<? extends Activity> screen) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
        // One second lets at least one tick write the countdown before it is read.
        idle(1000);
        TextView countdown = controller.get().findViewById(R.id.textViewCountDown);
        String left = countdown.getText().toString();
        // Three more seconds would bring three ticks if the timer were still running after
        // destroy; the failure message names the screen.
        controller.pause().stop().destroy();
        idle(3000);
        assertEquals(screen.getSimpleName(), left, countdown.getText().toString());
    }

    /**
     * Sets the text directly with no key events; text watchers still run.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The intent of the next screen the activity started, or null. */
    static Intent opened(Activity activity) {
        // Robolectric removes the intent it returns, so each call yields the next started screen
        // in order, and a second call for the same start gives null.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Asserts that the activity opened the given screen, and starts that screen from its intent. */
    static <T extends Activity> T follow(Activity activity, Class<T> screen) {
        Intent intent = opened(activity);
        assertNotNull(screen.getSimpleName() + " was not opened", intent);
        // Compared by class name so that a wrong screen fails here; the same intent starts it so
        // its extras reach it.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }
}
