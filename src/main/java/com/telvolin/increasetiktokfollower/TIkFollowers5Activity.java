/*
 * One step of a screen sequence: it shows a native ad, its start label opens
 * TikFollowers6Activity, and both the back icon and the system back key finish it.
 */
package com.telvolin.increasetiktokfollower;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import o5.AdHelper;

public class TIkFollowers5Activity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social_act_follows5);
        AdHelper.getInstance().showNative(this,findViewById(R.id.nativeLay));
        TextView nxtStep = findViewById(R.id.tvStart);
        nxtStep.setOnClickListener(new NextStepClickListener());
        ImageView backbtn = findViewById(R.id.backbtn);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so the icon and the system back key behave the
                // same.
                onBackPressed();
            }
        });

    }

    @Override
    public final void onBackPressed() {
        // Finishing pops this step, returning to the screen below it.
        finish();
    }

    /**
     * An inner class so it can use TIkFollowers5Activity.this as the intent's context.
     */
    public final class NextStepClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent in = new Intent(TIkFollowers5Activity.this, TikFollowers6Activity.class);
            startActivity(in);
        }
    }
}
