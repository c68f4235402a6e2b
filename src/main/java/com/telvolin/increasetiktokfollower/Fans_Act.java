/*
 * Shows a screen whose continue image opens Fans_Final_Act and whose back action returns to
 * MainAct. When isOnline finds a connected network during onCreate, showBanner creates a
 * NativeBannerAd and starts loading it. Its listener passes the loaded ad to inflateAd, which
 * builds the banner inside native_banner_ad_container and registers its clickable parts. The field
 * nativeBannerAds is shared by the load callback and onDestroy, which destroys the ad when one was
 * created.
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

public class Fans_Act extends AppCompatActivity {
    private LinearLayout adsViewBanner;
    private NativeAdLayout nativeAdsLayout;
    private ImageView imgContinue;
    /**
     * Null until showBanner runs, and it stays null when onCreate found no network, which is why
     * onDestroy checks it before calling destroy.
     */
    private NativeBannerAd nativeBannerAds;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tiktok_act_fans);

        imgContinue=findViewById(R.id.imgContinue);
        imgContinue.setOnClickListener(new ContinueClickListener());

        // Offline, no ad is requested and the container stays empty; the check runs only once, in
        // onCreate, so a network gained later brings no banner.
        if (isOnline()) {
            showBanner();
        }
    }
    @Override
    public void onBackPressed() {
        // super finishes this activity first, and MainAct is then brought back: the one in the
        // stack if there is one, else a new one.
        super.onBackPressed();
        // CLEAR_TOP removes any activities above an existing MainAct in the task, and SINGLE_TOP
        // lets that instance receive the intent instead of being recreated.
        startActivity(new Intent(this,
                MainAct.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    class ContinueClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // Nothing here finishes this activity, so it stays in the back stack below
            // Fans_Final_Act.
            Intent i=new Intent(Fans_Act.this,Fans_Final_Act.class);
            startActivity(i);
        }
    }
    /**
     * True only when a default network exists and reports itself connected; getActiveNetworkInfo
     * returns null when there is none.
     */
    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }




    public void showBanner() {
        // Instantiate a NativeBannerAd object.
        this.nativeBannerAds = new NativeBannerAd(this, getString(R.string.fb_banner));
        // inflateAd is reached only through onAdLoaded, after the load requested at the end of
        // showBanner completes.
        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
                // Load failures are only logged; no retry is made and the container stays empty.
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
     * The parameter shadows the field of the same name; onAdLoaded passes the field itself after
     * checking that it is the loaded ad.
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
        // The AdChoices view is tied to this ad and to the NativeAdLayout, and it replaces
        // whatever ad_choices_container held before.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAds, nativeAdsLayout);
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
        // INVISIBLE rather than GONE keeps the button's space, so the row does not shift when the
        // ad has no call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAds.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        nativeAdTitle.setText(nativeBannerAds.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAds.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAds.getSponsoredTranslation());


        // Clickable areas of the ad.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Registered last, after every text is set; the MediaView given as the icon view receives
        // the ad's icon.
        nativeBannerAds.registerViewForInteraction(
                adsViewBanner, nativeIconView,clickableViews);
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
