/*
 * Last step of a follower guide: it shows a native ad, opens TIkMainActivity when the tvHome view
 * is tapped, and closes on back.
 */
package com.telvolin.increasetiktokfollower;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdHelper;

public class TikFollowers6Activity extends AppCompatActivity {

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.social_act_follows6);
        // The ad container is found only after setContentView has inflated the layout.
        AdHelper.getInstance().showNativeAd(this, findViewById(R.id.nativeLay));
        // Any view type with this id works as the home target, since no cast is made.
        findViewById(R.id.tvHome).setOnClickListener(new HomeClickListener());
        //Directing to the previous Activity
        ImageView backButton = findViewById(R.id.backbtn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    public final class HomeClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            // TIkMainActivity is started on top; earlier guide screens are not cleared.
            startActivity(new Intent(TikFollowers6Activity.this, TIkMainActivity.class));
        }
    }

}
