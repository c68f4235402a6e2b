/*
 * Entry screen of the likes flow: it shows a native ad, continue opens TIkLikesFinalActivity, and
 * the back icon closes this activity.
 */
package com.telvolin.increasetiktokfollower;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdHelper;

public class TikLikesActivity extends AppCompatActivity {
    /**
     * Kept as a field, though it is only read inside onCreate.
     */
    public ImageView backButton;

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.social_act_likes);
        ((Button) findViewById(R.id.imgContinue)).setOnClickListener(new ContinueClickListener());
        backButton = findViewById(R.id.backbtn);
        // The ad is requested after setContentView, since nativeLay must already be inflated.
        AdHelper.getInstance().showNativeAd(this,findViewById(R.id.nativeLay));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    public final class ContinueClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            // This screen is not finished, so back on TIkLikesFinalActivity returns here.
            TikLikesActivity.this.startActivity(new Intent(TikLikesActivity.this, TIkLikesFinalActivity.class));
        }
    }

}
