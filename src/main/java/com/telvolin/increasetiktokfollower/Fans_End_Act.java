/*
 * Shows a screen that counts down 24 hours as hours:minutes:seconds, with images for rating the
 * app, going back and opening MainAct. onCreate starts the CountDownTimer first, then wires the
 * three click listeners. When a network is connected, it also runs the same native banner flow as
 * the other screens: showBanner requests a NativeBannerAd and its listener hands the loaded ad to
 * inflateAd. onDestroy cancels the timer, which onCreate always creates, and destroys the ad only
 * if one was requested.
 */
package com.telvolin.increasetiktokfollower;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

public class Fans_End_Act extends AppCompatActivity {
    private TextView textViewCountDown;
    /**
     * Passed to CountDownTimer as the tick interval, in milliseconds.
     */
    private final long INTERVAL = 1;
    private long remainingTime;
    private CountDownTimer countDownTimer;
    private ImageView imgRate,ivBack,ivHome;
    private LinearLayout adsViewBanner;
    /**
     * Store page opened by rateus through an ACTION_VIEW intent.
     */
    public static String RATE_US = "https://play.google.com/store/apps/details?id=com.telvolin.increasetiktokfollower";
    private NativeAdLayout nativeAdsLayout;
    private NativeBannerAd nativeBannerAds;
    private boolean didStartCountDown = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tiktok_act_fans_end);

        textViewCountDown = findViewById(R.id.textViewCountDown);

        // The start value is not saved anywhere, so each newly created instance of this screen
        // counts down the full period again.
        remainingTime = 86400;

        // Converts seconds to milliseconds: 86400 × 1000 = 86,400,000 ms, exactly 24 hours.
        remainingTime = remainingTime * 1000;
        // onDestroy calls cancel on countDownTimer without a null check and relies on it being set
        // here.
        startCountDownTimer(remainingTime, INTERVAL);

        imgRate=findViewById(R.id.imgRate);
        ivBack=findViewById(R.id.ivBack);
        ivHome=findViewById(R.id.ivHome);

        imgRate.setOnClickListener(new RateClickListener());

        ivBack.setOnClickListener(new BackClickListener());
        ivHome.setOnClickListener(new HomeClickListener());

        if (isOnline()) {
            showBanner();
        }

    }
    class HomeClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // Unlike the back handler in Fans_Act, this adds no CLEAR_TOP or SINGLE_TOP flags, and
            // this screen is not finished.
            Intent i=new Intent(Fans_End_Act.this,
                    MainAct.class);
            startActivity(i);
        }
    }

    class BackClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // Delegates to onBackPressed, so the on-screen back image acts the same as the system
            // back action.
            onBackPressed();
        }
    }
    class RateClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            rateus();
        }
    }




    private void startCountDownTimer(long timeInMillis, long interval) {

        countDownTimer = new CountDownTimer(timeInMillis, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into units; for example 3,725,400 ms gives 3725 s, 62
                // min and 1 h, then 62 % 60 = 2 and 3725 % 60 = 5, shown as 01:02:05.
                long seconds = millisUntilFinished / 1000;
                long minutes = seconds / 60;
                long hours = minutes / 60;
                long remainingSeconds = seconds;
                long remainingMinutes = minutes;
                long remainingHours = hours;
                // The modulo is skipped only when the larger unit is zero, and then the smaller
                // value is already under 60, so the result is the same. Hours are not wrapped, so
                // a first tick just under 86,400,000 ms shows 23:59:59.
                if (minutes > 0) {
                    remainingSeconds = seconds % 60;
                }
                if (hours > 0) {
                    remainingMinutes = minutes % 60;
                }
                String hoursString = formatNumber(remainingHours);
                String minutesString = formatNumber(remainingMinutes);
                String secondsString = formatNumber(remainingSeconds);

                textViewCountDown.setText(hoursString + ":" + minutesString + ":" + secondsString);
            }

            @Override
            public void onFinish() {

            }
        };
        countDownTimer.start();

        didStartCountDown = false;
    }

    /**
     * Pads single digits to two characters: 5 becomes "05", while 23 and 100 come back as "23" and
     * "100".
     */
    private String formatNumber(long number) {
        if (number < 10) {
            return "0" + number;
        }
        return "" + number;
    }
    public void rateus() {
        // ACTION_VIEW on the store URI lets the system pick an app; startActivity throws
        // ActivityNotFoundException when none can handle it.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(RATE_US));
        startActivity(i);
    }
    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }




    /**
     * Replaces nativeBannerAds with a new ad object and requests it; the result arrives later
     * through the listener below.
     */
    public void showBanner() {
        // Instantiate a NativeBannerAd object.
        this.nativeBannerAds = new NativeBannerAd(this, getString(R.string.fb_banner));
        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("errorrshowbanner", adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignore ads other than the one last requested
                if (nativeBannerAds == null || nativeBannerAds != ad) {
                    return;
                }
                // Inflate Native Banner Ad into Container
                inflateAd(nativeBannerAds);
            }

            @Override
            public void onAdClicked(Ad ad) {
// Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
// Native ad impression
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
// Native ad finished downloading all assets
            }
        };

// Request an ad
        nativeBannerAds.loadAd(
                nativeBannerAds.buildLoadAdConfig().withAdListener(nativeAdListener).build());

    }

    /**
     * Each call inflates one more banner view and adds it to the container; it is reached only
     * from onAdLoaded for the current ad.
     */
    private void inflateAd(NativeBannerAd nativeBannerAds) {
        // Unregister last ad
        nativeBannerAds.unregisterView();
        // Add the Ad view into the ad container.

        nativeAdsLayout = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);

        // Inflate the Ad view.

        adsViewBanner = (LinearLayout) inflater.inflate(R.layout.native_bannerads_layout, nativeAdsLayout, false);
        nativeAdsLayout.addView(adsViewBanner);

// Add the AdChoices icon
        RelativeLayout adChoicesContainer = adsViewBanner.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAds, nativeAdsLayout);
        // Clears ad_choices_container so that the options view is its only child, at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);


        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adsViewBanner.findViewById(R.id.native_ad_title);
        TextView sponsoredLabel = adsViewBanner.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adsViewBanner.findViewById(R.id.native_ad_call_to_action);
        TextView nativeAdSocialContext = adsViewBanner.findViewById(R.id.native_ad_social_context);
        MediaView nativeIconView = adsViewBanner.findViewById(R.id.native_icon_view);


        // Setting the Text
        nativeAdCallToAction.setText(nativeBannerAds.getAdCallToAction());
        // INVISIBLE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAds.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        nativeAdTitle.setText(nativeBannerAds.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAds.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAds.getSponsoredTranslation());


        // Clickable areas of the ad.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Runs after all texts are set; the title and the button are the only registered click
        // targets, and the MediaView shows the icon.
        nativeBannerAds.registerViewForInteraction(
                adsViewBanner, nativeIconView,clickableViews);
    }

    @Override
    protected void onDestroy() {
        // Stops the day-long countdown and releases the banner, so neither outlives this screen.
        countDownTimer.cancel();
        if (nativeBannerAds != null) {
            nativeBannerAds.destroy();
        }
        super.onDestroy();
    }
}
