/*
 * Second start screen offering rating, sharing, the privacy policy, and entry into the app. Entry
 * goes through AdHelper.showInterstitial, and GoToApp2 starts only from that callback's
 * onComplete. The back key returns to GetStarted rather than just finishing this screen.
 */
package com.telvolin.increasetiktokfollower;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import d5.AppRateHelper;

import k5.WindowHelper;

import o5.AdCallback;
import o5.AdHelper;

public class GetStarted2 extends AppCompatActivity {
    @Override
    public final void onBackPressed() {
        // If GetStarted is already in the task, CLEAR_TOP finishes the activities above it, this
        // one included, instead of stacking a new copy.
        startActivity(new Intent(GetStarted2.this,GetStarted.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowHelper.setupWindow( this, true);
        setContentView(R.layout.activity_get_started2);
        Button btnapp = findViewById(R.id.gotoapp);
        findViewById(R.id.rateAppBt).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AppRateHelper.rateApp(GetStarted2.this);
            }
        });
        btnapp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                    // GoToApp2 is not started directly; it opens only when AdHelper reports
                    // completion through the callback.
                    AdHelper.getInstance().showInterstitial(GetStarted2.this, new AdCallback() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(GetStarted2.this, GoToApp2.class);
                            startActivity(intent);
                        }
                    });

            }
        });
        findViewById(R.id.privacypolicyBt).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
		            String policyUrl = getString(R.string.privacy_policy);

		            if (!policyUrl.startsWith("http://") && !policyUrl.startsWith("https://"))
                        policyUrl = "http://" + policyUrl;

                    try {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(policyUrl))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(browserIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(GetStarted2.this, "No application can handle this request. Please install a webbrowser", Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    } // end of catch

            }
        });
        findViewById(R.id.shareAppBt).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String shareMessage = getString(R.string.shareMessage);
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    // The body is the share message followed by the store page built from this
                    // app's package id, each surrounded by blank lines.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "\n" + shareMessage + "\n\n" + "https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID + "\n\n");
                    sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // A chooser lets the user pick the target app; any failure is only printed to
                    // standard output.
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch (Exception e) {
                    System.out.println("AppUtil: shareApp: " + e.getMessage());
                }
            }
        });
    }

}
