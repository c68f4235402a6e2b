/*
 * Entry screen of the fans flow: continue opens TikFansFinalActivity and the back icon closes this
 * activity, with no native ad requested here.
 */
package com.telvolin.increasetiktokfollower;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import k5.WindowHelper;

public class TikFollowFans_Activity extends AppCompatActivity {

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Window setup runs before super.onCreate and before the layout is set.
        WindowHelper.setupWindow(this,true);
        super.onCreate(bundle);
        setContentView(R.layout.social_act_fans);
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
            // This screen stays on the stack, so back on TikFansFinalActivity returns here.
            TikFollowFans_Activity.this.startActivity(new Intent(TikFollowFans_Activity.this, TikFansFinalActivity.class));
        }
    }
}
