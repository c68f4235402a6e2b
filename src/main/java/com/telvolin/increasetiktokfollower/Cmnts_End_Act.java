/*
 * Shows the closing comments screen. A text view counts down one day as hh:mm:ss, one image opens
 * the app's Play Store page, another goes back, and a third opens MainAct. When a connection is
 * active at creation, it loads a Facebook native banner ad as Cmnts_Act does: showBanner stores
 * the ad, the listener hands the loaded ad to inflateAd, and onDestroy releases it. The countdown
 * starts in onCreate before the listeners are set, so the timer always exists by the time
 * onDestroy cancels it.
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

public class Cmnts_End_Act extends AppCompatActivity {

    private ImageView imgRate;
    private ImageView ivBack;
    private LinearLayout adsViewBanner;
    private ImageView ivHome;
    private NativeAdLayout nativeAdsLayout;
    private NativeBannerAd nativeBannerAds;
    /**
     * Assigned by startCountDownTimer during onCreate, so onDestroy can cancel it without a null
     * check.
     */
    private CountDownTimer countDownTimer;
    /**
     * Total countdown length in milliseconds; it is set once and is not reduced as the ticks
     * arrive.
     */
    private long remainingTime;
    private TextView textViewCountDown;
    /**
     * Tick interval in milliseconds for the CountDownTimer; ticks are requested about every
     * millisecond, but the displayed text changes only once per second.
     */
    private final long INTERVAL = 1;
    private boolean didStartCountDown = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tiktok_act_cmnts_end);

        textViewCountDown = findViewById(R.id.textViewCountDown);
        // 86400 seconds is one day; multiplying by 1000L gives 86,400,000 ms, computed as a long.
        int limit = Integer.parseInt("86400");
        remainingTime = limit * 1000L;
        startCountDownTimer(remainingTime, INTERVAL);

        imgRate = findViewById(R.id.imgRate);
        ivBack = findViewById(R.id.ivBack);
        ivHome = findViewById(R.id.ivHome);

        imgRate.setOnClickListener(new RateClickListener());
        ivBack.setOnClickListener(new BackClickListener());
        ivHome.setOnClickListener(new HomeClickListener());

        if (isOnline()) {
            showBanner();
        }
    }

    private void startCountDownTimer(long millisInFuture, long interval) {
        countDownTimer = new CountDownTimer(millisInFuture, interval) {
            // Working values of the anonymous timer, recomputed from scratch on every tick.
            public long seconds;
            public long minutes;
            public long hours;

            // Shows the remaining time as hh:mm:ss
            public void onTick(long millisUntilFinished) {
                // Example: 3,725,400 ms gives 3725 s, 62 min and 1 h. The remainders below turn
                // these into 5 s and 2 min, so the text shows 01:02:05.
                this.seconds = (millisUntilFinished / 1000);
                this.minutes = (this.seconds / 60);
                this.hours = (this.minutes / 60);

                // A remainder is taken only when the larger unit is non-zero; when minutes is 0,
                // seconds is already below 60 and the remainder would not change it.
                if (this.minutes > 0) {
                    this.seconds %= 60;
                }

                if (this.hours > 0) {
                    this.minutes %= 60;
                }

                String hh = formatNumber(this.hours);
                String mm = formatNumber(this.minutes);
                String ss = formatNumber(this.seconds);

                textViewCountDown.setText(hh + ":" + mm + ":" + ss);
            }


            // Nothing happens at zero; the text keeps whatever the last tick wrote.
            public void onFinish() {
            }

        };
        countDownTimer.start();
        didStartCountDown = false;
    }

    /**
     * Pads a single digit with a leading zero, so 7 becomes "07" and 12 stays "12", which keeps
     * each field two characters wide.
     */
    private String formatNumber(long value) {
        if (value < 10) {
            return "0" + value;
        } else {
            return "" + value;
        }
    }

    /**
     * Play Store details page for this app's package, opened by rateus.
     */
    public static String RATE_US = "https://play.google.com/store/apps/details?id=com.telvolin.increasetiktokfollower";


    public void rateus() {
        // ACTION_VIEW with an https URI lets the system choose the app that handles the link, such
        // as the store app or a browser.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(RATE_US)));
    }

    private boolean isOnline() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    public void showBanner() {
        // The placement id comes from the same fb_banner string resource that Cmnts_Act uses.
        this.nativeBannerAds = new NativeBannerAd(this, getString(R.string.fb_banner));
        NativeAdListener nativeAdListener = new NativeAdListener() {
            public void onMediaDownloaded(Ad ad) {
            }

            public void onError(Ad ad, AdError adError) {
                Log.e("errorrshowbanner", adError.getErrorMessage());
            }

            public void onAdLoaded(Ad ad) {
                // Ignores callbacks for any Ad other than the one stored in the field.
                if (Cmnts_End_Act.this.nativeBannerAds != null && Cmnts_End_Act.this.nativeBannerAds == ad) {
                    Cmnts_End_Act.this.inflateAd(Cmnts_End_Act.this.nativeBannerAds);
                }
            }

            public void onAdClicked(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }
        };
        this.nativeBannerAds.loadAd(this.nativeBannerAds.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    private void inflateAd(NativeBannerAd nativeBannerAd) {
        // Clears any earlier view registration for this ad, so only the views registered at the
        // end of this method stay linked to it.
        nativeBannerAd.unregisterView();
        this.nativeAdsLayout = findViewById(R.id.native_banner_ad_container);
        // attachToRoot is false, so the container's layout params apply and the view is added on
        // the next line.
        this.adsViewBanner = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.native_bannerads_layout, this.nativeAdsLayout, false);
        this.nativeAdsLayout.addView(this.adsViewBanner);
        RelativeLayout adChoicesContainer = this.adsViewBanner.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, this.nativeAdsLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        TextView nativeAdTitle = this.adsViewBanner.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = this.adsViewBanner.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = this.adsViewBanner.findViewById(R.id.native_ad_sponsored_label);
        MediaView mediaView = this.adsViewBanner.findViewById(R.id.native_icon_view);
        Button button = this.adsViewBanner.findViewById(R.id.native_ad_call_to_action);
        button.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE keeps the button's space when the ad has no call to action.
        button.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
        // Only the title and the button respond to clicks; the icon view is passed separately.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(button);
        nativeBannerAd.registerViewForInteraction(this.adsViewBanner, mediaView, clickableViews);
    }

    class HomeClickListener implements View.OnClickListener {
        HomeClickListener() {
        }

        public void onClick(View view) {
            // No CLEAR_TOP or SINGLE_TOP flags are set here, unlike the back handling in
            // Cmnts_Act, so what happens to an existing MainAct depends on its launch mode.
            startActivity(new Intent(Cmnts_End_Act.this, MainAct.class));
        }
    }

    class BackClickListener implements View.OnClickListener {
        BackClickListener() {
        }

        public void onClick(View view) {
            // Uses the inherited back handling, which finishes this screen and so triggers
            // onDestroy.
            onBackPressed();
        }
    }

    class RateClickListener implements View.OnClickListener {
        RateClickListener() {
        }

        public void onClick(View view) {
            rateus();
        }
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
