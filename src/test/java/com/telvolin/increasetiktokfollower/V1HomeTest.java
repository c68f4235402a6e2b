/*
 * Checks the V1 home screen MainAct and the screens it leads to. It covers tile navigation, the
 * exit dialog on back, the six-step followers guide forwards and backwards, and the Intro_Act
 * slides with their stored flag. Each test starts its own screen, taps or presses back, and reads
 * the started intent through opened or follow. Local helpers drain the main looper so posted
 * clicks run, and they find views by text or content description among visible views only. They
 * also check that back navigation brings an existing screen forward instead of stacking a new
 * copy.
 */
package com.telvolin.increasetiktokfollower;

import static com.telvolin.increasetiktokfollower.Screens.follow;
import static com.telvolin.increasetiktokfollower.Screens.opened;
import static com.telvolin.increasetiktokfollower.Screens.start;
import static com.telvolin.increasetiktokfollower.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.telvolin.increasetiktokfollower.Facebook.TikFbInter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** V1 home screen, its exit dialog, the followers guide and the intro. */
@RunWith(RobolectricTestRunner.class)
public class V1HomeTest {

    @Test
    public void homeTilesOpenTheirScreensWithNoAdLoaded() {
        MainAct main = start(MainAct.class);
        int[] tiles = {R.id.imgFans, R.id.imgLikes, R.id.imgComment, R.id.imgGuide, R.id.imgHelp};
        Class<?>[] screens = {Fans_Act.class, Likes_Act.class, Cmnts_Act.class,
                Followers1_Act.class, Intro_Act.class};
        // Tiles and screens are matched by index, so each tap must start the screen at the same
        // position, e.g. imgHelp opens Intro_Act.
        for (int i = 0; i < tiles.length; i++) {
            tap(main, tiles[i]);
            Intent intent = opened(main);
            assertNotNull(screens[i].getSimpleName() + " was not opened", intent);
            // Compares the full class name held in the intent's component, not just the simple
            // name.
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
        }
    }

    @Test
    public void homeBackShowsExitDialogWhoseNoOpensMoreAppsAndYesClosesTheApp() {
        MainAct main = start(MainAct.class);
        // Back does not leave at once; it first shows the exit dialog.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tvNo).performClick();
        // Drains the main looper so the work the click posted has run before the result is read.
        idle();
        Intent more = opened(main);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(MainAct.MORE_APPS, more.getDataString());
        assertFalse(dialog.isShowing());
        // No must leave MainAct running, so the second back below starts from the same screen.
        assertFalse(main.isFinishing());

        main.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        // Yes is the only choice that finishes MainAct, and it also closes the dialog.
        dialog.findViewById(R.id.tvYes).performClick();
        idle();
        assertTrue(main.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void guideStepsLeadFromHomeToStepSixAndBackHome() {
        MainAct main = start(MainAct.class);
        tap(main, R.id.imgGuide);
        Activity step = follow(main, Followers1_Act.class);
        tap(step, R.id.tvStep2);
        step = follow(step, Followers2_Act.class);
        tap(step, R.id.tvStep3);
        step = follow(step, Followers3_Act.class);
        tap(step, R.id.tvStep4);
        step = follow(step, Followers4_Act.class);
        // Steps four and five go on through tvStart instead of a tvStep link.
        tap(step, R.id.tvStart);
        step = follow(step, Followers5_Act.class);
        tap(step, R.id.tvStart);
        step = follow(step, Followers6_Act.class);
        tap(step, R.id.tvHome);
        follow(step, MainAct.class);
    }

    @Test
    public void guideBackFinishesEachStepAndOpensThePreviousOne() {
        Class<?>[] steps = {MainAct.class, Followers1_Act.class, Followers2_Act.class,
                Followers3_Act.class, Followers4_Act.class, Followers5_Act.class,
                Followers6_Act.class};
        // Starts at 1 so steps[i - 1] is always the screen back must open; for Followers1_Act that
        // screen is MainAct.
        for (int i = 1; i < steps.length; i++) {
            Activity step = start(steps[i].asSubclass(Activity.class));
            step.onBackPressed();
            idle();
            assertTrue(steps[i].getSimpleName() + " did not finish", step.isFinishing());
            Intent previous = opened(step);
            assertNotNull(steps[i].getSimpleName() + " opened nothing", previous);
            assertEquals(steps[i - 1].getName(), previous.getComponent().getClassName());
            // The previous screen must be brought forward, not stacked again.
            assertBringsBack(previous);
        }
    }

    @Test
    public void introShowsThreeSlidesAndDoneStoresTheFlagAndFinishes() {
        Intro_Act intro = start(Intro_Act.class);
        SharedPreferences prefs = intro.getSharedPreferences(Const.MyPREFERENCES, Context.MODE_PRIVATE);
        // A fresh start has no AppIntro entry, so only done can write it.
        assertFalse(prefs.contains("AppIntro"));
        assertTrue(shows(intro, "STEP 1"));
        press(intro, "next");
        assertTrue(shows(intro, "STEP 2"));
        assertFalse(shows(intro, "STEP 1"));
        press(intro, "next");
        assertTrue(shows(intro, "STEP 3"));
        // On the last slide next and skip are hidden, so only done can be pressed.
        assertTrue(shown(intro, "next", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION).isEmpty());
        assertTrue(shown(intro, "skip", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION).isEmpty());
        press(intro, "done");
        // The default is true, so this passes only if done stored false.
        assertFalse(prefs.getBoolean("AppIntro", true));
        assertTrue(intro.isFinishing());
    }

    @Test
    public void introBackOpensHome() {
        Intro_Act intro = start(Intro_Act.class);
        intro.onBackPressed();
        // Back from the intro opens MainAct with the same bring-forward flags the guide steps use.
        assertBringsBack(follow(intro, MainAct.class).getIntent());
    }

    @Test
    public void anInterstitialNotReadyAfterTwoSecondsStillOpensTheTilesScreen() {
        MainAct main = start(MainAct.class);
        tap(main, R.id.imgFans);
        follow(main, Fans_Act.class);
        // Asking the shared interstitial to show and then waiting 2 s must still leave Fans_Act as
        // the screen the tile opened.
        TikFbInter.getInstance().FBintershow();
        Screens.idle(2000);
        follow(main, Fans_Act.class);
    }

    /** Back to a screen that is already in the stack brings it forward instead of a copy. */
    private static void assertBringsBack(Intent intent) {
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        // The mask keeps only these two bits, so other flags on the intent do not matter, but both
        // bits must be set.
        assertEquals(flags, intent.getFlags() & flags);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible views with this text or content description. */
    private static ArrayList<View> shown(Activity activity, String text, int flags) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText skips children that are not VISIBLE and matches text that contains the
        // string, ignoring case.
        activity.getWindow().getDecorView().findViewsWithText(found, text, flags);
        return found;
    }

    /** Taps the intro's visible bar button with this content description. */
    private static void press(Activity activity, String description) {
        ArrayList<View> found = shown(activity, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Exactly one visible match is required, so a hidden or duplicate button can't be pressed
        // by mistake.
        assertEquals("visible \"" + description + "\" buttons", 1, found.size());
        found.get(0).performClick();
        idle();
    }

    private static boolean shows(Activity activity, String text) {
        return !shown(activity, text, View.FIND_VIEWS_WITH_TEXT).isEmpty();
    }
}
