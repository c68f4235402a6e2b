/*
 * Shows the entry screen of the comments flow with a native ad; continue opens
 * TikCmntsFinalActivity and the back icon calls onBackPressed, which closes only this screen.
 */
package com.telvolin.increasetiktokfollower;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdHelper;

import k5.WindowHelper;

public class TikFollowCmnts_Activity extends AppCompatActivity {

    @Override
    public final void onBackPressed() {
        // finish closes only this activity, returning to whichever screen started it.
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Window setup is applied before super.onCreate and before inflation.
        WindowHelper.setupWindow(this,true);
        super.onCreate(bundle);
        setContentView(R.layout.social_act_cmnts);
        AdHelper.getInstance().showNativeAd(this,findViewById(R.id.nativeLay));
        ((Button) findViewById(R.id.imgContinue)).setOnClickListener(new ContinueClickListener());
        //Directing to the previous Activity
        ImageView backButton = findViewById(R.id.backbtn);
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
            // This screen is not finished, so pressing back on TikCmntsFinalActivity returns here.
            TikFollowCmnts_Activity.this.startActivity(new Intent(TikFollowCmnts_Activity.this, TikCmntsFinalActivity.class));
        }
    }
}
