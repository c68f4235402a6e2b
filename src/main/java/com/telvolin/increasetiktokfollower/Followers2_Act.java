/*
 * Second step screen of the followers flow: tapping tvStep3 opens Followers3_Act, and back returns
 * to Followers1_Act. If a network is connected at creation, showBanner requests one native banner.
 * The load callback then passes it to inflateAd, which adds the row to native_banner_ad_container.
 * The banner field is only set when online, so onDestroy null-checks it before destroying it.
 */
package com.telvolin.increasetiktokfollower;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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

public class Followers2_Act extends AppCompatActivity {
    /**
     * Step link, package-private and assigned once in onCreate.
     */
    TextView tvStep3;
    /**
     * The single native banner of this screen; onAdLoaded matches callbacks against it and
     * onDestroy releases it.
     */
    private NativeBannerAd nativeBannerAds;
    private NativeAdLayout nativeAdsLayout;
    private LinearLayout adsViewBanner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tiktok_act_follows2);

        tvStep3 = findViewById(R.id.tvStep3);

        tvStep3.setOnClickListener(new StepThreeClickListener());

        // Checked once at creation; a connection made later does not bring a banner for this
        // instance.
        if (isOnline()) {
            showBanner();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this screen first. Followers1_Act is then brought back: the
        // one in the stack if there is one, else a new one.
        Intent back = new Intent(Followers2_Act.this, Followers1_Act.class);
        // CLEAR_TOP drops screens above an existing Followers1_Act, and SINGLE_TOP keeps that
        // instance instead of creating a second one on top.
        back.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(back);
    }

    /**
     * True only for an active, connected network; a null from getActiveNetworkInfo means none is
     * active and yields false.
     */
    private boolean isOnline() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Starts an asynchronous load; on failure the message is only logged and the container stays
     * empty.
     */
    public void showBanner() {

        nativeBannerAds = new NativeBannerAd(Followers2_Act.this, getString(R.string.fb_banner));
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("errorrshowbanner", adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                if (nativeBannerAds == null || nativeBannerAds != ad) {
                    // Skips drawing when the field is null or the callback concerns a different ad
                    // object.
                    return;
                }

                inflateAd(nativeBannerAds);

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };
        // Returns before the ad arrives; the row is built later, from onAdLoaded.
        nativeBannerAds.loadAd(
                nativeBannerAds.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());

    }

    /**
     * Called only from onAdLoaded. The ad is detached from earlier views first; the row is
     * inflated with attachToRoot false so the container's layout params apply, then added by hand.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {

        nativeBannerAd.unregisterView();
        // Add the Ad view into the Ad container.
        nativeAdsLayout = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(Followers2_Act.this);
        // Inflate the Ad view.
        adsViewBanner = (LinearLayout)
                inflater.inflate(R.layout.native_bannerads_layout, nativeAdsLayout, false);
        nativeAdsLayout.addView(adsViewBanner);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = adsViewBanner.findViewById(R.id.ad_choices_container);
        // removeAllViews before adding leaves exactly one AdChoices icon, at index 0.
        AdOptionsView adOptionsView = new AdOptionsView(Followers2_Act.this, nativeBannerAd, nativeAdsLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the Ad metadata.
        TextView nativeAdTitle = adsViewBanner.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adsViewBanner.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adsViewBanner.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIcon = adsViewBanner.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adsViewBanner.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Specify the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        // Title and button are the clickable areas; the icon view is passed separately to
        // registration.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(adsViewBanner, nativeAdIcon, clickableViews);
    }

    class StepThreeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Followers3_Act opens on top, so this screen stays in the back stack below it.
            Intent intent = new Intent(Followers2_Act.this, Followers3_Act.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the banner, so it no longer holds this screen.
        if (nativeBannerAds != null) {
            // Null when the screen was created offline, since showBanner never ran.
            nativeBannerAds.destroy();
        }
        super.onDestroy();
    }
}
