/*
 * Shows the third screen of a step-by-step guide and sends the user on to Followers4_Act, with a
 * native banner ad shown when a network is up. onCreate calls FBinterLoad on TikFbInter, wires the
 * step button and calls showBanner if isOnline holds. The ad library then answers on the listener,
 * and onAdLoaded hands the banner to inflateAd, which builds and registers its views. A tap opens
 * the next screen either at once or from the FBAdclose callback, depending on FBinterisLoaded.
 * Back returns to Followers2_Act, and onDestroy releases the banner.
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
import com.telvolin.increasetiktokfollower.Facebook.AdsListner;
import com.telvolin.increasetiktokfollower.Facebook.TikFbInter;

import java.util.ArrayList;

public class Followers3_Act extends AppCompatActivity {

    TextView tvStep4;

    /**
     * Banner created in showBanner; onAdLoaded compares each callback's ad against it and
     * onDestroy destroys it. It stays null when the device was offline in onCreate.
     */
    private NativeBannerAd nativeBannerAds;
    /**
     * Ad container, looked up in inflateAd; it stays null until an ad has loaded.
     */
    private NativeAdLayout nativeAdsLayout;
    private LinearLayout adsViewBanner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tiktok_act_follows3);

        TikFbInter.getInstance().FBinterLoad(Followers3_Act.this);

        tvStep4 = findViewById(R.id.tvStep4);
        tvStep4.setOnClickListener(new NextClickListener());

        // The banner is requested only when a connection exists at creation time; offline, the
        // container is left as the layout defines it.
        if (isOnline()) {
            showBanner();
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen, then step two is brought back: the one in the stack if
        // there is one, else a new one.
        super.onBackPressed();
        // With both flags, an existing step two is reused through onNewIntent instead of being
        // recreated, and every activity above it is cleared.
        startActivity(new Intent(Followers3_Act.this, Followers2_Act.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    /**
     * True only when there is an active network and it is connected; with no active network
     * getActiveNetworkInfo returns null and the result is false.
     */
    private boolean isOnline() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    class NextClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {

            // If FBinterisLoaded is true, FBintershow is called and the move to step four is left
            // to the FBAdclose callback below; otherwise CloseDialog is called and Followers4_Act
            // starts at once.
            if (TikFbInter.getInstance().FBinterisLoaded()) {

                TikFbInter.getInstance().FBintershow();
            } else {
                TikFbInter.getInstance().CloseDialog();
                startActivity(new Intent(Followers3_Act.this, Followers4_Act.class));
            }

            // The close listener is set on every tap after either branch has run, and starts
            // Followers4_Act when FBAdclose fires.
            TikFbInter.getInstance().setOnAdCloseListenr(new AdsListner() {
                @Override
                public void FBAdclose() {
                    startActivity(new Intent(Followers3_Act.this, Followers4_Act.class));
                }
            });

        }
    }

    /**
     * Creates a fresh banner for the fb_banner placement string and starts an asynchronous load;
     * the outcome arrives on the listener, not as a return value. Each call replaces the banner
     * held in nativeBannerAds.
     */
    public void showBanner() {
        nativeBannerAds = new NativeBannerAd(Followers3_Act.this, getString(R.string.fb_banner));
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed load is only logged, so no ad view is added and the container keeps its
                // layout content.
                Log.e("errorrshowbanner", adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Only the ad held in nativeBannerAds is inflated; a callback for any other ad
                // object, or while the field is null, is dropped.
                if (nativeBannerAds == null || nativeBannerAds != ad) {
                    return;
                }
                inflateAd(nativeBannerAds);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            // Ad impression logged callback
            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        // load the ad
        nativeBannerAds.loadAd(
                nativeBannerAds.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    /**
     * Builds the banner view from native_bannerads_layout inside native_banner_ad_container, fills
     * it with the ad's text and registers it with the ad so that clicks go through the ad library.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {

        // Drops any earlier view registration of this ad before its views are registered again at
        // the end.
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdsLayout = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        adsViewBanner = (LinearLayout) inflater.inflate(R.layout.native_bannerads_layout, nativeAdsLayout, false);
        nativeAdsLayout.addView(adsViewBanner);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adsViewBanner.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(Followers3_Act.this, nativeBannerAd, nativeAdsLayout);
        // Clearing first leaves the options view as the single child, at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adsViewBanner.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adsViewBanner.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adsViewBanner.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = adsViewBanner.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adsViewBanner.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the row when the ad has no call
        // to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Specify the clickable areas.
        ArrayList<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button take clicks; the icon goes to the ad
        // separately, as its icon view.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(
                adsViewBanner,
                nativeAdIconView,
                clickableViews);
    }

    @Override
    protected void onDestroy() {
        // Releases the banner, so it no longer holds this screen.
        if (nativeBannerAds != null) {
            nativeBannerAds.destroy();
        }
        super.onDestroy();
    }
}
