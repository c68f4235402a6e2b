/*
 * Runs a three-slide intro built on the AppIntro library and closes once the user presses done.
 * onCreate calls FBinterLoad on TikFbInter and adds the slides. onDonePressed either calls
 * FBintershow and leaves the close to the FBAdclose callback, or closes at once. Both paths first
 * store the AppIntro preference as false and then call finish. Back opens MainAct instead of
 * taking the default path.
 */
package com.telvolin.increasetiktokfollower;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;
import com.github.paolorotolo.appintro.AppIntroFragment;
import com.telvolin.increasetiktokfollower.Facebook.AdsListner;
import com.telvolin.increasetiktokfollower.Facebook.TikFbInter;

public class Intro_Act extends AppIntro {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called before the slides are added, so the load is underway while the user reads them.
        TikFbInter.getInstance().FBinterLoad(this);

        addSlide(AppIntroFragment.newInstance("STEP 1",
                "Tapping on a hashtag leads to more content discovery. This keeps musers connected and allow tags to start trending.Trending tags are prominently displayed on the tiktok_search screen.",
                R.drawable.tiktok_info1, Color.parseColor("#c60c42")));
        addSlide(AppIntroFragment.newInstance("STEP 2",
                "song-specific contests calling for lip-syncs or dances. The challenges are connected to hashtags as well and offer an opportunity for talented musers to get seen and rise to some fame as the challenges go viral. ",
                R.drawable.tiktok_info2, Color.parseColor("#ef0f50")));
        addSlide(AppIntroFragment.newInstance("STEP 3",
                "Challenges tiktok_like #WeekendComedySkit return regularly, others are one-time occasions, some come from the musically.ly team, others are obviously sourced from hashtags musers have come up with.\n\n",
                R.drawable.tiktok_info3, Color.parseColor("#ff316d")));

        showSkipButton(false);

    }


    @Override
    public void onSkipPressed(Fragment currentFragment) {
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {

        // If FBinterisLoaded is true, FBintershow is called and closing waits for FBAdclose;
        // otherwise CloseDialog is called and the screen closes right away.
        if (TikFbInter.getInstance().FBinterisLoaded()) {

            TikFbInter.getInstance().FBintershow();
        } else {
            TikFbInter.getInstance().CloseDialog();
            SharedPreferences.Editor editor = getSharedPreferences(Const.MyPREFERENCES, MODE_PRIVATE).edit();
            editor.putBoolean("AppIntro", false);
            // commit writes synchronously, so the false AppIntro flag is stored before finish
            // closes the screen.
            editor.commit();
            finish();
        }
        // Set on every done press after either branch has run; when FBAdclose fires it stores the
        // same flag and finishes.
        TikFbInter.getInstance().setOnAdCloseListenr(new AdsListner() {
            @Override
            public void FBAdclose() {
                SharedPreferences.Editor editor = getSharedPreferences(Const.MyPREFERENCES, MODE_PRIVATE).edit();
                editor.putBoolean("AppIntro", false);
                editor.commit();
                finish();
            }
        });


    }

    @Override
    public void onSlideChanged(Fragment oldFragment, Fragment newFragment) {

    }

    @Override
    public void onBackPressed() {
        // Back opens MainAct instead of leaving through the default handling: the MainAct in the
        // stack, which closes this screen above it, or a new one.
        Intent intent = new Intent(this, MainAct.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
}
