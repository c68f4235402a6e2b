/*
 * Third step of a follower guide: it shows a native ad, opens TIkFollowers4Activity when the
 * tvStep4 view is tapped, and closes on back.
 */
package com.telvolin.increasetiktokfollower;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdHelper;

public class TikFollowers3Activity extends AppCompatActivity {

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.social_act_follows3);
        // nativeLay must be inflated by setContentView above for this lookup to find it.
        AdHelper.getInstance().showNativeAd(this, findViewById(R.id.nativeLay));
        // Any view type with this id can act as the button, since no cast is made.
        findViewById(R.id.tvStep4).setOnClickListener(new Step4ClickListener());
        //Directing to the previous Activity
        ImageView backButton = findViewById(R.id.backbtn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    public final class Step4ClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            // This screen is kept on the stack beneath TIkFollowers4Activity.
            startActivity(new Intent(TikFollowers3Activity.this, TIkFollowers4Activity.class));
        }
    }

}
