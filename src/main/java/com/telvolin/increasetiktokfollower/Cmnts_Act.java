/*
 * Shows a comments screen whose continue image opens Cmnts_Final_Act. If a network connection is
 * active at creation, it also requests a Facebook native banner ad. showBanner creates the ad,
 * stores it in a field and starts an asynchronous load. The listener passes the loaded ad to
 * inflateAd, which builds the banner views in the screen's banner container. onDestroy releases
 * the stored ad.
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

public class Cmnts_Act extends AppCompatActivity {

    private ImageView imgContinue;
    private LinearLayout adsViewBanner;
    private NativeAdLayout nativeAdsLayout;
    /**
     * Set only by showBanner, so it stays null when the screen opened offline; onDestroy checks
     * for that.
     */
    private NativeBannerAd nativeBannerAds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tiktok_act_cmnts);

        imgContinue = findViewById(R.id.imgContinue);

        imgContinue.setOnClickListener(new OpenFinalClickListener());

        // The ad is requested only from here, so a connection that comes up later brings no
        // banner.
        if (isOnline()) {
            showBanner();
        }
    }

    class OpenFinalClickListener implements View.OnClickListener {
        OpenFinalClickListener() {
        }

        public void onClick(View v) {
            startActivity(new Intent(Cmnts_Act.this, Cmnts_Final_Act.class));
        }
    }

    /**
     * The base call finishes this screen first; MainAct is then brought back, or started if it
     * is not in the stack.
     */
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, MainAct.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    private boolean isOnline() {
        // getActiveNetworkInfo returns null when no network is active, and that case counts as
        // offline, the same as a network that is present but not connected.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void showBanner() {
        // The ad placement id is read from the fb_banner string resource.
        this.nativeBannerAds = new NativeBannerAd(this, getString(R.string.fb_banner));
        NativeAdListener nativeAdListener = new NativeAdListener() {
            public void onMediaDownloaded(Ad ad) {
            }

            public void onError(Ad ad, AdError adError) {
                Log.e("errorrshowbanner", adError.getErrorMessage());
            }

            public void onAdLoaded(Ad ad) {
                // Only the ad held in the field is laid out, so a callback carrying any other Ad
                // object is ignored.
                if (Cmnts_Act.this.nativeBannerAds != null && Cmnts_Act.this.nativeBannerAds == ad) {
                    Cmnts_Act.this.inflateAd(Cmnts_Act.this.nativeBannerAds);
                }
            }

            public void onAdClicked(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }
        };
        // Returns before the ad arrives; the result comes back through the listener's onAdLoaded
        // or onError.
        this.nativeBannerAds.loadAd(this.nativeBannerAds.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    private void inflateAd(NativeBannerAd nativeBannerAd) {
        // Drops views registered earlier for this ad before new ones are registered at the end of
        // the method.
        nativeBannerAd.unregisterView();
        this.nativeAdsLayout = findViewById(R.id.native_banner_ad_container);
        // Inflated with attachToRoot false, so the container's layout params apply and the view is
        // added explicitly on the next line.
        this.adsViewBanner = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.native_bannerads_layout, this.nativeAdsLayout, false);
        this.nativeAdsLayout.addView(this.adsViewBanner);
        RelativeLayout adChoicesContainer = this.adsViewBanner.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, this.nativeAdsLayout);
        // Cleared first so that the AdChoices container holds exactly one options view, at index
        // 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        TextView nativeAdTitle = this.adsViewBanner.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = this.adsViewBanner.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = this.adsViewBanner.findViewById(R.id.native_ad_sponsored_label);
        MediaView mediaView = this.adsViewBanner.findViewById(R.id.native_icon_view);
        Button button = this.adsViewBanner.findViewById(R.id.native_ad_call_to_action);
        button.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        button.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
        // Only the title and the call-to-action button respond to clicks; the icon view is passed
        // to the SDK as a separate argument.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(button);
        nativeBannerAd.registerViewForInteraction(this.adsViewBanner, mediaView, clickableViews);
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
