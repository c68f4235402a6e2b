/*
 * Home menu with five image buttons. Each button asks the shared AdHelper to show an ad and
 * navigates only from the onAdClosed callback. Four of them open HomeScreen2 after writing a
 * position from 0 to 3 into the static HomeScreen2.selectedIndex; the help button opens
 * HelpActivity instead. Because that index is a static field written just before each launch, it
 * holds the value from whichever of the four buttons was tapped last. Back does not finish this
 * screen; it starts GoToApp2 with CLEAR_TOP and NEW_TASK.
 */
package com.telvolin.increasetiktokfollower;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import k5.WindowHelper;
import o5.AdCallback;
import o5.AdHelper;

public class TIkMainActivity extends AppCompatActivity {
    public ImageView imgComment;
    public ImageView imgFans;
    public ImageView imgGuide;
    public ImageView imgHelp;
    public ImageView imgLikes;

    /**
     * CLEAR_TOP removes any activities above an existing GoToApp2 in its task, and NEW_TASK lets
     * the launch use or create the task for it.
     */
    @Override
    public final void onBackPressed() {
        // Back here never calls finish, so this activity stays in the stack.
        startActivity(new Intent(this, GoToApp2.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        WindowHelper.setupWindow(this, false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social_act_main);
        AdHelper.getInstance().loadNativeAdWithLayout(this, findViewById(R.id.nativeLay));
        imgFans = findViewById(R.id.imgFans);
        imgLikes = findViewById(R.id.imgLikes);
        imgComment = findViewById(R.id.imgComment);
        imgGuide = findViewById(R.id.imgGuide);
        imgHelp = findViewById(R.id.imgHelp);
        // The four HomeScreen2 listeners differ only in the index they write before starting the
        // same activity.
        imgFans.setOnClickListener(new FansClickListener());
        imgLikes.setOnClickListener(new LikesClickListener());
        imgComment.setOnClickListener(new CommentClickListener());
        imgGuide.setOnClickListener(new GuideClickListener());
        imgHelp.setOnClickListener(new HelpClickListener());
    }

    public final class FansClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The Intent is built only inside onAdClosed, so a tap shows nothing until AdHelper
            // invokes that callback; if it is never invoked, no screen opens.
            AdHelper.getInstance().showAdThenRun(TIkMainActivity.this, new AdCallback() {
                @Override
                public final void onAdClosed() {
                    // The index is set before startActivity, so the new value is in place before
                    // HomeScreen2 is created.
                    HomeScreen2.selectedIndex = 0;
                    startActivity(new Intent(TIkMainActivity.this, HomeScreen2.class));
                }
            });

        }
    }

    public final class LikesClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            AdHelper.getInstance().showAdThenRun(TIkMainActivity.this, new AdCallback() {
                @Override
                public final void onAdClosed() {

                    // Position 1 is the likes entry of this menu.
                    HomeScreen2.selectedIndex = 1;
                    startActivity(new Intent(TIkMainActivity.this, HomeScreen2.class));
                }
            });
        }
    }

    public final class CommentClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            AdHelper.getInstance().showAdThenRun(TIkMainActivity.this, new AdCallback() {
                @Override
                public final void onAdClosed() {

                    HomeScreen2.selectedIndex = 2;
                    startActivity(new Intent(TIkMainActivity.this, HomeScreen2.class));
                }
            });
        }
    }

    public final class GuideClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            AdHelper.getInstance().showAdThenRun(TIkMainActivity.this, new AdCallback() {
                @Override
                public final void onAdClosed() {

                    HomeScreen2.selectedIndex = 3;
                    startActivity(new Intent(TIkMainActivity.this, HomeScreen2.class));
                }
            });
        }
    }

    public final class HelpClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            AdHelper.getInstance().showAdThenRun(TIkMainActivity.this, new AdCallback() {
                @Override
                public final void onAdClosed() {
                    // Help writes no selectedIndex, so HomeScreen2.selectedIndex keeps whatever
                    // value an earlier button stored.
                    startActivity(new Intent(TIkMainActivity.this, HelpActivity.class));
                }
            });


        }

    }
}
