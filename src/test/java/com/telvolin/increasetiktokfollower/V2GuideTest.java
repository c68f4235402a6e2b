/*
 * Checks the V2 help and guide screens: the six followers steps with their own back buttons, the
 * HelpActivity pager, and the TikIntroActivity slides with their AppIntro flag in the PREFS store.
 * nextStep moves one step forward and then checks that the step left behind finishes from its back
 * button. The intro buttons are found through byDescription, which, unlike findViewsWithText, also
 * returns hidden views, so the tests can assert that they are GONE.
 */
package com.telvolin.increasetiktokfollower;

import static com.telvolin.increasetiktokfollower.Screens.follow;
import static com.telvolin.increasetiktokfollower.Screens.idle;
import static com.telvolin.increasetiktokfollower.Screens.opened;
import static com.telvolin.increasetiktokfollower.Screens.start;
import static com.telvolin.increasetiktokfollower.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The V2 followers guide, the help pager and the intro slides. */
@RunWith(RobolectricTestRunner.class)
public class V2GuideTest {

    @Test
    public void followersGuideStepsToHomeAndBackFinishesEachStep() {
        Activity step = start(TIkFollowers1Activity.class);
        step = nextStep(step, R.id.tvStep2, TikFollowers2Activity.class);
        step = nextStep(step, R.id.tvStep3, TikFollowers3Activity.class);
        step = nextStep(step, R.id.tvStep4, TIkFollowers4Activity.class);
        step = nextStep(step, R.id.tvStart, TIkFollowers5Activity.class);
        step = nextStep(step, R.id.tvStart, TikFollowers6Activity.class);
        tap(step, R.id.tvHome);
        follow(step, TIkMainActivity.class);
        // Home has already opened main, but step six must still finish from its own back button.
        tap(step, R.id.backbtn);
        assertTrue(step.isFinishing());
    }

    @Test
    public void helpPagesThroughThreeSlidesThenOpensMainAndFinishes() {
        HelpActivity help = start(HelpActivity.class);
        ViewPager pager = help.findViewById(R.id.view_pager);
        ImageView next = help.findViewById(R.id.btn_next);
        assertEquals(0, pager.getCurrentItem());
        tap(help, R.id.btn_next);
        assertEquals(1, pager.getCurrentItem());
        // btn_next switches to btn_donww only on the last page, index 2.
        assertNotEquals(R.drawable.btn_donww, drawableOf(next));
        tap(help, R.id.btn_next);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(R.drawable.btn_donww, drawableOf(next));
        // The first two taps only turn pages; nothing opens until the third.
        assertNull(opened(help));
        tap(help, R.id.btn_next);
        follow(help, TIkMainActivity.class);
        assertTrue(help.isFinishing());
    }

    @Test
    public void introDoneOnTheThirdSlideClearsTheFlagAndFinishes() {
        TikIntroActivity intro = start(TikIntroActivity.class);
        SharedPreferences prefs = intro.getSharedPreferences("PREFS", Context.MODE_PRIVATE);
        // Seeds the flag as true, so reading false later proves done wrote it; commit finishes
        // writing before it returns.
        prefs.edit().putBoolean("AppIntro", true).commit();
        View next = byDescription(intro.getWindow().getDecorView(), "next");
        View done = byDescription(intro.getWindow().getDecorView(), "done");
        // Two next taps move from slide 0 to slide 2, with done hidden before each one.
        for (int slide = 0; slide < 2; slide++) {
            assertEquals(View.GONE, done.getVisibility());
            next.performClick();
            idle(0);
        }
        assertEquals(View.GONE, next.getVisibility());
        // Reaching the last slide alone must not touch the flag.
        assertTrue(prefs.getBoolean("AppIntro", true));
        done.performClick();
        idle(0);
        assertFalse(prefs.getBoolean("AppIntro", true));
        assertTrue(intro.isFinishing());
    }

    @Test
    public void helpBackButtonAndIntroBackFinishTheirScreen() {
        HelpActivity help = start(HelpActivity.class);
        tap(help, R.id.ivBack);
        assertTrue(help.isFinishing());
        assertNull(opened(help));

        TikIntroActivity intro = start(TikIntroActivity.class);
        intro.onBackPressed();
        assertTrue(intro.isFinishing());
        // Back finishes the intro without writing AppIntro.
        assertFalse(intro.getSharedPreferences("PREFS", Context.MODE_PRIVATE).contains("AppIntro"));
    }

    /** Taps the step's link, follows it, then checks the step's own back button finishes it. */
    private static Activity nextStep(Activity step, int link, Class<? extends Activity> to) {
        tap(step, link);
        Activity next = follow(step, to);
        tap(step, R.id.backbtn);
        assertTrue(step.getClass().getSimpleName(), step.isFinishing());
        return next;
    }

    private static int drawableOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static View byDescription(View view, String description) {
        // String.valueOf turns a missing description into "null", so views that have none are
        // compared without a null check.
        if (description.contentEquals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        // Searches depth first through children in order; the first match wins, and null means no
        // match in this subtree.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = byDescription(group.getChildAt(i), description);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
