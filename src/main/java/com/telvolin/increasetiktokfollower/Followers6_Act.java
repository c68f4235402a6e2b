/*
 * Shows the last screen of a step-by-step guide, with a native banner ad shown when a network is
 * up. A tap on the home button opens MainAct. If isOnline holds in onCreate, showBanner starts the
 * load, and the ad library's onAdLoaded callback passes the banner to inflateAd to build and
 * register its views. Back returns to Followers5_Act, and onDestroy releases the banner.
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

public class Followers6_Act extends AppCompatActivity {

    private TextView tvHome;

    /**
     * Banner created in showBanner; onAdLoaded checks each callback's ad against it and onDestroy
     * destroys it. It stays null when the device was offline in onCreate.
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
        setContentView(R.layout.tiktok_act_follows6);

        tvHome = findViewById(R.id.tvHome);
        tvHome.setOnClickListener(new HomeClickListener());

        // The banner is requested only when a connection exists at creation time; offline, the
        // container keeps its layout content.
        if (isOnline()) {
            showBanner();
        }

    }

    /**
     * True only when there is an active network and it is connected; a null from
     * getActiveNetworkInfo gives false.
     */
    private boolean isOnline() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen, then step five is brought back: the one in the stack if
        // there is one, else a new one.
        super.onBackPressed();
        // With both flags, an existing step five is reused through onNewIntent instead of being
        // recreated, and every activity above it is cleared.
        startActivity(new Intent(Followers6_Act.this, Followers5_Act.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    class HomeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // A plain start with no flags, so this screen and the earlier steps stay in the back
            // stack below the new MainAct.
            startActivity(new Intent(Followers6_Act.this, MainAct.class));
        }
    }

    /**
     * Creates a fresh banner for the fb_banner placement string and starts an asynchronous load;
     * the result comes back on the listener. Each call replaces the banner held in
     * nativeBannerAds.
     */
    public void showBanner() {
        nativeBannerAds = new NativeBannerAd(Followers6_Act.this, getString(R.string.fb_banner));
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed load is only logged, so no ad view is added.
                Log.e("errorrshowbanner", adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Only the ad held in nativeBannerAds is inflated; a callback for any other ad
                // object, or while the field is null, is ignored.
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
     * it with the ad's text and registers it with the ad so that clicks are handled by the ad
     * library.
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
        AdOptionsView adOptionsView = new AdOptionsView(Followers6_Act.this, nativeBannerAd, nativeAdsLayout);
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
