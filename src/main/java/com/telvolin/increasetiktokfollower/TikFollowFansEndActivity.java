/*
 * Final screen of the fans flow: it shows a native ad, starts a FansEndTimer set to one day, and
 * offers rate, home and back buttons. The timer is started in onCreate and cancelled in onDestroy,
 * tying its life to the activity. formatCountdown is a static helper that pads a number to two
 * digits.
 */
package com.telvolin.increasetiktokfollower;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import common.FansEndTimer;

import ads.AdHelper;

import d5.AppRateHelper;

public class TikFollowFansEndActivity extends AppCompatActivity {

    public TextView countDownText;
    /**
     * Created and started in onCreate; onDestroy cancels it and relies on it having been set.
     */
    public FansEndTimer countDownTimer;
    public Button rateButton;
    public ImageView backButton,homeButton;

    /**
     * Lint's WrongViewCast check is silenced for the view lookups in this method.
     */
    @SuppressLint("WrongViewCast")
    @Override
    public final void onCreate(Bundle bundle) {

        super.onCreate(bundle);

        setContentView(R.layout.social_act_fans_end);
        AdHelper.getInstance().showNativeAd(this,findViewById(R.id.nativeLay));
        countDownText = findViewById(R.id.textViewCountDown);
        // 86400 times 1000 gives 86,400,000 ms, one day, which fits in an int before widening to
        // long.
        long millis = ((long) (Integer.parseInt("86400") * 1000));
        // The timer receives this activity and the one-day span and starts immediately.
        countDownTimer = new FansEndTimer(this, millis);
        countDownTimer.start();

        rateButton = findViewById(R.id.imgrate);
        backButton = findViewById(R.id.ivBack);
        homeButton = findViewById(R.id.ivHome);
        rateButton.setOnClickListener(new RateClickListener());
        backButton.setOnClickListener(new BackClickListener());
        homeButton.setOnClickListener(new HomeClickListener());

        // The same back view is fetched again and its listener replaced; the old and new ones both
        // call onBackPressed.
        backButton = findViewById(R.id.ivBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    // Pads single-digit values with a leading zero
    public static String formatCountdown(TikFollowFansEndActivity activity, long value) {
        StringBuilder sb;
        // Below 10 gets a leading zero, so 5 becomes "05"; 10 and above print plainly, so 23 stays
        // "23".
        if (value < 10) {
            sb = new StringBuilder();
            sb.append("0");
            sb.append(value);
        } else {
            sb = new StringBuilder();
            sb.append(value);
            sb.append("");
        }
        return sb.toString();
    }

    public final class BackClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            onBackPressed();
        }
    }

    public final class RateClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            // Rating is delegated to AppRateHelper with this activity as context.
            AppRateHelper.rateApp(TikFollowFansEndActivity.this);
        }
    }

    public final class HomeClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            // TIkMainActivity is pushed on top; this screen and earlier ones stay on the back
            // stack.
            startActivity(new Intent(TikFollowFansEndActivity.this, TIkMainActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the day-long countdown, so it does not outlive this screen.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
