/*
 * Checks the app's first screens and the ad trigger with the shared Screens helpers. The clock is
 * moved by hand, so the times here bound the splash delay and fix the order of starts.
 */
package com.telvolin.increasetiktokfollower;

import static com.telvolin.increasetiktokfollower.Screens.follow;
import static com.telvolin.increasetiktokfollower.Screens.idle;
import static com.telvolin.increasetiktokfollower.Screens.opened;
import static com.telvolin.increasetiktokfollower.Screens.start;
import static com.telvolin.increasetiktokfollower.Screens.tap;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import vocsy.ads.ExitScreen;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensMainAfterThreeSecondsAndFinishes() {
        SplashAct splash = start(SplashAct.class);
        // Nothing has opened at 2.9 s, and by 3.1 s the splash has opened MainAct and is
        // finishing, which pins the delay between the two.
        idle(2900);
        assertNull(opened(splash));
        idle(200);
        assertTrue(splash.isFinishing());
        follow(splash, MainAct.class);
    }

    @Test
    public void getStartedOpensGetStarted2AndBackOpensExitScreen() {
        GetStarted getStarted = start(GetStarted.class);
        tap(getStarted, R.id.start);
        follow(getStarted, GetStarted2.class);
        // The first follow consumed GetStarted2's intent, so the next one read is the one back
        // started.
        getStarted.onBackPressed();
        ExitScreen exit = follow(getStarted, ExitScreen.class);
        // ExitScreen is already finishing once it is set up.
        assertTrue(exit.isFinishing());
    }

    @Test
    public void appOpenManagerAsksForAnAdWhenTheAppComesToTheFront() {
        App app = (App) RuntimeEnvironment.getApplication();
        GetStarted front = start(GetStarted.class);
        // Starting GetStarted ran the activity callbacks, which made it the tracked activity.
        assertSame(front, app.appOpenManager.currentActivity);
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // Dropping to CREATED first lets ON_START move the registry up and dispatch ON_START; from
        // the resumed state it would only move down.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        // Cleared so that only messages logged by this start are searched.
        ShadowLog.clear();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        // Earlier tests' managers stay registered on the process-wide lifecycle; this app's one
        // asks for an ad over the activity in front.
        boolean asked = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppOpenManager")) {
            // One matching message is enough, since other log lines with this tag may come first.
            asked |= item.msg.endsWith(front.toString());
        }
        assertTrue(asked);
    }
}
