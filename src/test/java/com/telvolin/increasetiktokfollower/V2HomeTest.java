/*
 * Checks the V2 entry screens and the job picker. GetStarted2 leads to GoToApp2 and then to
 * TIkMainActivity, and its other buttons send rate, privacy policy and share intents.
 * TIkMainActivity and HomeScreen2 share the static HomeScreen2.selectedIndex. A main tile writes
 * its index, and HomeScreen2 shows that job's title and icon while its button opens the job's
 * first screen. The tests set or reset that static field themselves, because it outlives any
 * single screen.
 */
package com.telvolin.increasetiktokfollower;

import static com.telvolin.increasetiktokfollower.Screens.follow;
import static com.telvolin.increasetiktokfollower.Screens.opened;
import static com.telvolin.increasetiktokfollower.Screens.start;
import static com.telvolin.increasetiktokfollower.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** V2 start, home and job picker: GetStarted2, GoToApp2, TIkMainActivity, HomeScreen2. */
@RunWith(RobolectricTestRunner.class)
public class V2HomeTest {

    @Test
    public void getStarted2LeadsThroughGoToApp2ToMainWhoseBackReturnsToGoToApp2() {
        GetStarted2 getStarted2 = start(GetStarted2.class);
        tap(getStarted2, R.id.gotoapp);
        GoToApp2 goToApp = follow(getStarted2, GoToApp2.class);
        tap(goToApp, R.id.gotoapp);
        TIkMainActivity main = follow(goToApp, TIkMainActivity.class);
        main.onBackPressed();
        // Back from main returns to GoToApp2, the screen that opened it.
        follow(main, GoToApp2.class);
    }

    @Test
    public void getStarted2RatesShowsPolicySharesAndGoesBack() {
        GetStarted2 screen = start(GetStarted2.class);
        tap(screen, R.id.rateAppBt);
        assertView(opened(screen), Likes_End_Act.RATE_US);

        String policy = screen.getString(R.string.privacy_policy);
        assertFalse(policy.startsWith("http"));
        tap(screen, R.id.privacypolicyBt);
        assertView(opened(screen), "http://" + policy);

        tap(screen, R.id.shareAppBt);
        Intent chooser = opened(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(screen.getString(R.string.shareMessage)));
        // The share text must hold the app's store details link with its own package ID, followed
        // by a line break.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + BuildConfig.APPLICATION_ID + "\n"));
        assertEquals(screen.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));

        screen.onBackPressed();
        // Back goes to GetStarted, not to a screen later in the flow.
        follow(screen, GetStarted.class);
    }

    @Test
    public void mainTilesSelectTheirJobAndOpenHomeScreen2AndHelpOpensHelp() {
        TIkMainActivity main = start(TIkMainActivity.class);
        int[] tiles = {R.id.imgFans, R.id.imgLikes, R.id.imgComment, R.id.imgGuide};
        for (int i = 0; i < tiles.length; i++) {
            // Reset to -1 so the assert below proves that this tap set the index, e.g. imgLikes
            // writes 1.
            HomeScreen2.selectedIndex = -1;
            tap(main, tiles[i]);
            assertEquals(i, HomeScreen2.selectedIndex);
            follow(main, HomeScreen2.class);
        }
        // Help is the one tile that opens HelpActivity instead of HomeScreen2.
        tap(main, R.id.imgHelp);
        follow(main, HelpActivity.class);
    }

    @Test
    public void homeScreen2ShowsTheSelectedJobAndItsButtonOpensIt() {
        String[] titles = {"Get Fans\nOn Social", "Get Likes\nSocial", "Get Comments\nOn Social", "Social\nPro"};
        int[] icons = {R.drawable.gfs, R.drawable.heart, R.drawable.chat, R.drawable.medal};
        List<Class<? extends Activity>> jobs = Arrays.asList(TikFollowFans_Activity.class,
                TikLikesActivity.class, TikFollowCmnts_Activity.class, TIkFollowers1Activity.class);
        for (int i = 0; i < jobs.size(); i++) {
            // Set before start so the new screen shows job i.
            HomeScreen2.selectedIndex = i;
            HomeScreen2 home = start(HomeScreen2.class);
            assertEquals(titles[i], ((TextView) home.findViewById(R.id.title)).getText().toString());
            ImageView icon = home.findViewById(R.id.img);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
            // On HomeScreen2, imgHelp opens the chosen job, e.g. index 3 opens
            // TIkFollowers1Activity.
            tap(home, R.id.imgHelp);
            follow(home, jobs.get(i));
        }
    }

    private static void assertView(Intent intent, String url) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }
}
