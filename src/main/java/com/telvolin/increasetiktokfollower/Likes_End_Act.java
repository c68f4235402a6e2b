/*
 * Shows the end screen of the likes flow: a 24-hour countdown, a rate button, back and home
 * buttons, and a native banner ad when a network is connected. onCreate starts the countdown
 * before wiring the buttons, and the timer's onTick rewrites textViewCountDown as HH:MM:SS using
 * formatNumber. Rate opens the store listing in RATE_US through an ACTION_VIEW intent, back takes
 * the default back action and home starts MainAct. The banner follows the same load, listener and
 * inflateAd path as the other likes screens, and onDestroy cancels the timer and releases the
 * banner.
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

public class Likes_End_Act extends AppCompatActivity {
  private ImageView imgRate, ivBack, ivHome;
  /**
   * RATE_US is public and static, so other classes can read or reassign it; rateus reads it at
   * click time.
   */
  public static String RATE_US = "https://play.google.com/store/apps/details?id=com.telvolin.increasetiktokfollower";
  private LinearLayout adsViewBanner;
  private NativeAdLayout nativeAdsLayout;
  private NativeBannerAd nativeBannerAds;
  private TextView textViewCountDown;
  private CountDownTimer countDownTimer;
  /**
   * The interval is in milliseconds, so a tick is requested every millisecond, while the shown
   * text changes once per second.
   */
  private final long INTERVAL = 1L;
  private boolean didStartCountDown = false;

  /**
   * Holds the starting length in milliseconds; it is not updated as the timer runs.
   */
  private long remainingTime;

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.tiktok_act_likes_end);

    textViewCountDown=findViewById(R.id.textViewCountDown);
    // 86400 seconds is 24 hours, so the first tick shows 24:00:00; each time onCreate runs, the
    // countdown starts again from there.
    int seconds = 86400;
    remainingTime = (long) seconds * 1000;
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

  /**
   * countDownTimer must be assigned here before onDestroy runs, because onDestroy cancels it
   * without a null check.
   */
  private void startCountDownTimer(long millisUntilFinished, long countDownInterval) {
    countDownTimer = new CountDownTimer(millisUntilFinished, countDownInterval) {
      public void onTick(long millisUntilFinished) {

        // Calculation to format the time in the TextView
        long secondsLeft = millisUntilFinished / 1000;
        // Worked example: 3,725,000 ms gives 3725 s, 62 minutes and 1 hour; the two modulo steps
        // below turn that into 01:02:05.
        long minutes = secondsLeft / 60;
        long hours = minutes / 60;

        // The remainders are taken only once a larger unit exists; when it is 0 the smaller value
        // is already below 60, so the result is the same.
        if (minutes > 0) {
          secondsLeft = secondsLeft % 60;
        }

        if (hours > 0) {
          minutes = minutes % 60;
        }

        String hoursUntilFinished = formatNumber(hours);
        String minutesUntilFinished = formatNumber(minutes);
        String secondsUntilFinished = formatNumber(secondsLeft);

        // Format the time the way you need too
        textViewCountDown.setText(hoursUntilFinished+":"+minutesUntilFinished+":"+secondsUntilFinished);

      }

      public void onFinish() {
      }
    }.start();

    didStartCountDown = false;
  }

  /**
   * Pads single digits with a leading zero, so 5 becomes 05 while 24 stays 24; values of 100 or
   * more keep all their digits.
   */
  private String formatNumber(long number) {
    if (number < 10) {
      return "0" + number;
    }
    return "" + number;
  }

  public void rateus() {
    // ACTION_VIEW on a web URL lets the system choose the app that opens it, such as a store app
    // or a browser.
    Intent rateActivity = new Intent(Intent.ACTION_VIEW, Uri.parse(RATE_US));
    startActivity(rateActivity);
  }

  class RateClickListener implements View.OnClickListener {
    RateClickListener() {
    }

    public void onClick(View v) {
      rateus();
    }
  }

  class BackClickListener implements View.OnClickListener {
    BackClickListener() {
    }

    public void onClick(View v) {
      // Sends the on-screen back button down the same path as the system back key, which finishes
      // this screen by default.
      onBackPressed();
    }
  }

  class HomeClickListener implements View.OnClickListener {
    HomeClickListener() {
    }

    public void onClick(View v) {

      // Unlike Likes_Act's back handling, no clear-top or single-top flags are added here.
      startActivity(new Intent(Likes_End_Act.this, MainAct.class));
    }
  }


  private boolean isOnline() {
    // No active network yields null, which this returns as false.
    NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
  }

  public void showBanner() {
    nativeBannerAds = new NativeBannerAd(this, getString(R.string.fb_banner));
    NativeAdListener nativeAdListener = new NativeAdListener() {
      // Only a successful load (onAdLoaded) and a failure (onError) do any work; the other
      // callbacks are left empty.
      public void onMediaDownloaded(Ad ad) {
      }

      public void onError(Ad ad, AdError adError) {
        Log.e("errorrshowbanner", adError.getErrorMessage());
      }

      public void onAdLoaded(Ad ad) {
        // Callbacks for any ad other than the one built in showBanner are ignored.
        if (nativeBannerAds != null && nativeBannerAds == ad) {
          inflateAd(nativeBannerAds);
        }
      }

      public void onAdClicked(Ad ad) {
      }

      public void onLoggingImpression(Ad ad) {
      }
    };
    // The load is asynchronous, so the banner can appear well after the countdown has started.
    nativeBannerAds.loadAd(nativeBannerAds.buildLoadAdConfig().withAdListener(nativeAdListener).build());
  }

  private void inflateAd(NativeBannerAd ad) {
    // Clears the ad's previous view binding before it is attached to the new row.
    ad.unregisterView();
    nativeAdsLayout = findViewById(R.id.native_banner_ad_container);
    LayoutInflater inflater = LayoutInflater.from(Likes_End_Act.this);
    // Inflated unattached, then added once, so the row picks up the container's layout parameters.
    adsViewBanner = (LinearLayout) inflater.inflate(R.layout.native_bannerads_layout, nativeAdsLayout, false);
    nativeAdsLayout.addView(adsViewBanner);

    RelativeLayout adChoicesContainer = adsViewBanner.findViewById(R.id.ad_choices_container);
    AdOptionsView adOptionsView = new AdOptionsView(Likes_End_Act.this, ad, nativeAdsLayout);
    // Leaves the AdOptionsView as the only child of the choices container.
    adChoicesContainer.removeAllViews();
    adChoicesContainer.addView(adOptionsView, 0);
    TextView nativeAdTitle = adsViewBanner.findViewById(R.id.native_ad_title);
    TextView nativeAdSocialContext = adsViewBanner.findViewById(R.id.native_ad_social_context);
    TextView sponsoredLabel = adsViewBanner.findViewById(R.id.native_ad_sponsored_label);
    MediaView nativeAdIconView = adsViewBanner.findViewById(R.id.native_icon_view);
    Button nativeAdCallToAction = adsViewBanner.findViewById(R.id.native_ad_call_to_action);
    nativeAdCallToAction.setText(ad.getAdCallToAction());
    // INVISIBLE keeps the button's space in the row when there is no call to action.
    nativeAdCallToAction.setVisibility(
            ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
    nativeAdTitle.setText(ad.getAdvertiserName());
    nativeAdSocialContext.setText(ad.getAdSocialContext());
    sponsoredLabel.setText(ad.getSponsoredTranslation());
    List<View> clickableViews = new ArrayList<>();
    clickableViews.add(nativeAdTitle);
    clickableViews.add(nativeAdCallToAction);
    // The title and button become the ad's click targets, with the MediaView serving as its icon.
    ad.registerViewForInteraction(adsViewBanner, nativeAdIconView, clickableViews);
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
