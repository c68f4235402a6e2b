/*
 * Shows the likes screen with a continue button and, when the device has a connection, a native
 * banner ad. onCreate wires the button, which opens Likes_Final_Act on top of this screen, and
 * then asks showBanner to load the ad. The load runs asynchronously: its listener calls inflateAd
 * only for the banner this screen created, and inflateAd builds the ad row inside the layout's
 * banner container. nativeBannerAds is shared by showBanner, the listener and onDestroy, which
 * releases it.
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

public class Likes_Act extends AppCompatActivity {
    private ImageView imgContinue;
    private LinearLayout adsViewBanner;
    private NativeAdLayout nativeAdsLayout;
    private NativeBannerAd nativeBannerAds;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.tiktok_act_likes);

        imgContinue = findViewById(R.id.imgContinue);

        // Continue leaves this screen in the back stack, so returning from Likes_Final_Act lands
        // here again.
        imgContinue.setOnClickListener(new ContinueClickListener());

        // The banner is requested only while a network is connected; offline, nativeBannerAds
        // stays null and onDestroy skips it.
        if (isOnline()) {
            showBanner();
        }

    }

    @Override
    public void onBackPressed() {
        // super finishes this screen first, and MainAct is then brought back, or started if it is
        // not in the stack.
        super.onBackPressed();
        startActivity(new Intent(Likes_Act.this, MainAct.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    class ContinueClickListener implements View.OnClickListener {
        ContinueClickListener() {
        }

        public void onClick(View v) {
            startActivity(new Intent(Likes_Act.this, Likes_Final_Act.class));
        }
    }

    private boolean isOnline() {
        // getActiveNetworkInfo returns null when no network is active, and the null check turns
        // that into false.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void showBanner() {
        // The placement ID comes from the fb_banner string resource, which each screen in this
        // document uses.
        nativeBannerAds = new NativeBannerAd(this, getString(R.string.fb_banner));
        NativeAdListener nativeAdListener = new NativeAdListener() {
            public void onMediaDownloaded(Ad ad) {
            }

            public void onError(Ad ad, AdError adError) {
                Log.e("errorrshowbanner", adError.getErrorMessage());
            }

            public void onAdLoaded(Ad ad) {
                // The identity check ignores callbacks for any ad other than the one this screen
                // just created.
                if (nativeBannerAds != null && nativeBannerAds == ad) {
                    inflateAd(nativeBannerAds);
                }
            }

            public void onAdClicked(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }
        };
        // loadAd returns at once; the listener fires later, and on failure only the error message
        // is logged, leaving the container empty.
        nativeBannerAds.loadAd(nativeBannerAds.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    private void inflateAd(NativeBannerAd ad) {
        // Detaching any earlier registration first lets the ad be bound to the freshly inflated
        // views below.
        ad.unregisterView();
        nativeAdsLayout = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(Likes_Act.this);
        // Inflating with attachToRoot false gives the row layout parameters from the container
        // without adding it, so addView attaches it exactly once.
        adsViewBanner = (LinearLayout) inflater.inflate(R.layout.native_bannerads_layout, nativeAdsLayout, false);
        nativeAdsLayout.addView(adsViewBanner);

        RelativeLayout adChoicesContainer = adsViewBanner.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(Likes_Act.this, ad, nativeAdsLayout);
        // Clearing the choices container first keeps a single AdOptionsView there, even if the
        // layout already held a child.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        TextView nativeAdTitle = adsViewBanner.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adsViewBanner.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adsViewBanner.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = adsViewBanner.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adsViewBanner.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        // INVISIBLE, unlike GONE, keeps the button's space, so the row does not shift when the ad
        // has no call to action.
        nativeAdCallToAction.setVisibility(
                ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        sponsoredLabel.setText(ad.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button respond to clicks; the MediaView is passed
        // as the ad's icon.
        ad.registerViewForInteraction(adsViewBanner, nativeAdIconView, clickableViews);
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
