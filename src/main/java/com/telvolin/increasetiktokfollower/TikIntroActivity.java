/*
 * Shows a three-slide walkthrough built on the AppIntro library, with the skip button hidden so
 * the slides end at done. Pressing done stores false under "AppIntro" in the private "PREFS"
 * preferences and closes the activity. Back also closes it but writes nothing.
 */
package com.telvolin.increasetiktokfollower;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;
import com.github.paolorotolo.appintro.AppIntroFragment;

public class TikIntroActivity extends AppIntro {
    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each slide takes a title, a description, an image resource and a background colour
        // parsed from a hex string; addSlide order sets slide order.
        addSlide(AppIntroFragment.newInstance("STEP 1", "Tapping on a hashtag leads to more content discovery. This keeps musers connected and allow tags to start trending.Trending tags are prominently displayed on the social_search screen.", R.drawable.f1, Color.parseColor("#c60c42")));
        addSlide(AppIntroFragment.newInstance("STEP 2", "song-specific contests callin g for lip-syncs or dances. The challenges are connected to hashtags as well and offer an opportunity for talented musers to get seen and rise to some fame as the challenges go viral. ", R.drawable.f2, Color.parseColor("#ef0f50")));
        addSlide(AppIntroFragment.newInstance("STEP 3", "Challenges social_like #WeekendComedySkit return regularly, others are one-time occasions, some come from the musically.ly team, others are obviously sourced from hashtags musers have come up with.\n\n", R.drawable.f3, Color.parseColor("#ff316d")));

        // With skip hidden, the empty onSkipPressed below has no button to respond to.
        showSkipButton(false);
    }

    @Override public final void onSkipPressed(Fragment currentFragment) {
    }

    @Override public final void onDonePressed(Fragment currentFragment) {
        SharedPreferences prefs = getSharedPreferences("PREFS",MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Written only on done, so leaving by back keeps whatever value was there.
        editor.putBoolean("AppIntro",false);
        // commit writes synchronously, so the flag is saved before finish runs.
        editor.commit();
        finish();
    }

    /**
     * Slide changes need no handling here.
     */
    @Override public final void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
    }
}
