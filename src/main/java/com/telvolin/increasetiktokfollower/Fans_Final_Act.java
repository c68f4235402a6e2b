/*
 * Screen where the user types a TikTok user ID and taps search to move on to Fans_Final2_Act, with
 * two banner ads shown when a network is connected at creation. onCreate wires the views and
 * listeners and calls TikFbInter's load. It calls showBanner and showBanner2 only if isOnline
 * passes, so adView and nativeBannerAds2 stay null offline, which onDestroy allows for.
 * SearchClickListener rejects an empty field. Otherwise it either shows TikFbInter's ad, if
 * loaded, or opens the next screen at once, and in both cases sets a close listener that opens the
 * same screen. showBanner2 loads asynchronously and builds its view in inflateAd2 only from the
 * load callback.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.telvolin.increasetiktokfollower.Facebook.AdsListner;
import com.telvolin.increasetiktokfollower.Facebook.TikFbInter;

import java.util.ArrayList;
import java.util.List;

public class Fans_Final_Act extends AppCompatActivity {
    /**
     * Progress row, hidden at start and made visible only around the startActivity calls in
     * SearchClickListener.
     */
    private LinearLayout llProgress;
    private ImageView ivBack, imgSearch;
    private EditText etLink;
    /**
     * Set only by showBanner2; onAdLoaded compares each loaded ad against this field, and
     * onDestroy destroys it.
     */
    private NativeBannerAd nativeBannerAds2;
    /**
     * Set only by showBanner; stays null when the screen was created without a connected network.
     */
    private AdView adView;
    /**
     * Container and inflated row for the native banner, both assigned in inflateAd2 once the ad
     * has loaded.
     */
    private NativeAdLayout nativeAdsLayout2;
    private LinearLayout adsViewBanner2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tiktok_act_fans_final);

        // Called at creation, before any tap is possible, because SearchClickListener later
        // branches on TikFbInter's FBinterisLoaded result.
        TikFbInter.getInstance().FBinterLoad(this);
        llProgress = findViewById(R.id.llProgress);

        ivBack = findViewById(R.id.ivBack);
        imgSearch = findViewById(R.id.imgSearch);
        // INVISIBLE keeps the row's layout space; it only loses that space once
        // SearchClickListener sets it to GONE.
        llProgress.setVisibility(View.INVISIBLE);
        etLink = findViewById(R.id.etLink);
        imgSearch.setOnClickListener(new SearchClickListener());
        ivBack.setOnClickListener(new BackClickListener());

        // Checked once at creation: if the device comes online later, neither banner is requested
        // for this screen instance.
        if (isOnline()) {
            showBanner();
            showBanner2();
        }
    }

    /**
     * Default back handling, which finishes this screen; BackClickListener routes the back icon
     * through here too.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * True only when there is an active network that reports connected; getActiveNetworkInfo gives
     * null when none is active, which yields false instead of a null dereference.
     */
    private boolean isOnline() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Fills an already inflated native ad layout from nativeAd and registers it for clicks. Any
     * exception, such as a view id missing from the layout, is caught and printed, so the view can
     * be left partly filled.
     */
    public static void viewNative(NativeAd nativeAd, View nativeAdLayout, Context
            context) {
        try {
            MediaView nativeAdIcon = nativeAdLayout.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = nativeAdLayout.findViewById(R.id.native_ad_title);
            TextView nativeAdBody = nativeAdLayout.findViewById(R.id.native_ad_body);
            MediaView nativeAdMedia = nativeAdLayout.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = nativeAdLayout.findViewById(R.id.native_ad_social_context);

            TextView sponsoredLabel = nativeAdLayout.findViewById(R.id.native_ad_sponsored_label);

            nativeAdMedia.setListener(new MediaViewListener() {
                @Override
                public void onVolumeChange(MediaView mediaView, float v) {

                }

                @Override
                public void onPause(MediaView mediaView) {

                }

                @Override
                public void onPlay(MediaView mediaView) {

                }

                @Override
                public void onComplete(MediaView mediaView) {

                }

                @Override
                public void onEnterFullscreen(MediaView mediaView) {

                }

                @Override
                public void onExitFullscreen(MediaView mediaView) {

                }

                @Override
                public void onFullscreenBackground(MediaView mediaView) {

                }

                @Override
                public void onFullscreenForeground(MediaView mediaView) {

                }
            });
            Button nativeAdCallToAction = nativeAdLayout.findViewById(R.id.native_ad_call_to_action);
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // when an ad has no call to action.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

            // The title view gets the advertiser name.
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdBody.setText(nativeAd.getAdBodyText());
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
            // Only icon, media and button respond to taps; title, body and labels are display
            // only.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdIcon);
            clickableViews.add(nativeAdMedia);
            clickableViews.add(nativeAdCallToAction);

            // Uses the same view objects found above, so the lookups must come first; the whole
            // layout is registered with its media and icon views.
            nativeAd.registerViewForInteraction(nativeAdLayout, nativeAdMedia, nativeAdIcon, clickableViews);
            // Each filled view is tagged with its component role after registration.
            NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);
            NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
            NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
            NativeAdBase.NativeComponentTag.tagView(nativeAdSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
            NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a native banner without waiting for it. Nothing appears until onAdLoaded fires and
     * passes its identity check. A failed load is only logged under the tag errorrshowbanner,
     * leaving the container empty.
     */
    public void showBanner2() {
        nativeBannerAds2 = new NativeBannerAd(this, getString(R.string.fb_banner));
        NativeAdListener listener2 = new NativeAdListener() {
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
                if (nativeBannerAds2 == null || nativeBannerAds2 != ad) {
                    // Draws nothing when the field is null or when the callback is for a different
                    // ad object than the one this screen holds.
                    return;
                }
                inflateAd2(nativeBannerAds2);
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
        // The listener reaches the ad only through this load config; loadAd returns before the ad
        // arrives.
        nativeBannerAds2.loadAd(
                nativeBannerAds2.buildLoadAdConfig()
                        .withAdListener(listener2)
                        .build());
    }

    /**
     * Runs only from onAdLoaded. The parameter shadows the field of the same name, but both refer
     * to the same ad on that path.
     */
    private void inflateAd2(NativeBannerAd nativeBannerAds2) {

        // Detaches the ad from any view it was registered with before the new row is registered.
        nativeBannerAds2.unregisterView();

        // Add the Ad view into the Ad container.
        nativeAdsLayout2 = findViewById(R.id.native_banner_ad_container1);
        LayoutInflater inflater1 = LayoutInflater.from(this);
        // Inflate the Ad view.
        adsViewBanner2 = (LinearLayout)
                inflater1.inflate(R.layout.native_bannerads_layout, nativeAdsLayout2, false);
        // The row is inflated with attachToRoot false so the container's layout params apply, then
        // added here. Attaching during inflation as well would fail, because the view would
        // already have a parent.
        nativeAdsLayout2.addView(adsViewBanner2);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = adsViewBanner2.findViewById(R.id.ad_choices_container);
        // The options view is tied to both the ad and the outer NativeAdLayout; removeAllViews
        // first leaves exactly one such icon, at index 0.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAds2, nativeAdsLayout2);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the Ad metadata.
        TextView nativeAdTitle = adsViewBanner2.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext2 = adsViewBanner2.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adsViewBanner2.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIcon = adsViewBanner2.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adsViewBanner2.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAds2.getAdCallToAction());
        // Same rule as the other banner: INVISIBLE keeps the button's space when there is no call
        // to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAds2.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAds2.getAdvertiserName());
        nativeAdSocialContext2.setText(nativeBannerAds2.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAds2.getSponsoredTranslation());

        // Specify the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        // Here only title and button are clickable; the icon is passed separately as the icon
        // view.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAds2.registerViewForInteraction(adsViewBanner2, nativeAdIcon, clickableViews);

    }

    public void showBanner() {
        // The adView element must be a RelativeLayout in tiktok_act_fans_final, or this assignment
        // throws.
        RelativeLayout adContainer = findViewById(R.id.adView); //get the ad container
        // A 50dp-high banner built from the fb_org_banner string, a different placement string
        // from the fb_banner one used by showBanner2.
        adView = new AdView(this, getString(R.string.fb_org_banner), AdSize.BANNER_HEIGHT_50);
        // Added to the container before loadAd, so the banner fills in place once loaded.
        adContainer.addView(adView);
        adView.loadAd();
    }

    /**
     * The back arrow takes the same path as the system back key.
     */
    class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }

    class SearchClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // matches("") is true only for a completely empty field; text of only spaces passes
            // and goes on to navigation.
            if (etLink.getText().toString().matches("")) {
                etLink.setError("Fill Your Tik Tok User ID First");
                Toast.makeText(Fans_Final_Act.this, "Please TikTok User ID to Get More Fans", Toast.LENGTH_SHORT).show();

            } else {
                // If TikFbInter reports its ad loaded, it is shown and navigation is left to the
                // close listener below. Otherwise its dialog is closed and Fans_Final2_Act opens
                // straight away.
                if (TikFbInter.getInstance().FBinterisLoaded()) {
                    TikFbInter.getInstance().FBintershow();
                } else {
                    TikFbInter.getInstance().CloseDialog();
                    // startActivity returns without waiting for the new screen, so llProgress is
                    // set to GONE again right after.
                    llProgress.setVisibility(View.VISIBLE);
                    Intent intent = new Intent(Fans_Final_Act.this, Fans_Final2_Act.class);
                    startActivity(intent);
                    llProgress.setVisibility(View.GONE);
                }

                // Set on every non-empty tap, after the branch above. FBAdclose runs the same
                // navigation as the not-loaded branch, so on the loaded path the next screen opens
                // when TikFbInter invokes it.
                TikFbInter.getInstance().setOnAdCloseListenr(new AdsListner() {
                    @Override
                    public void FBAdclose() {
                        llProgress.setVisibility(View.VISIBLE);
                        Intent intent = new Intent(Fans_Final_Act.this, Fans_Final2_Act.class);
                        startActivity(intent);
                        llProgress.setVisibility(View.GONE);
                    }
                });

            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases both banners, so neither holds this screen.
        if (adView != null) {
            // The null checks cover a screen created offline, where neither banner was made.
            adView.destroy();
        }
        if (nativeBannerAds2 != null) {
            nativeBannerAds2.destroy();
        }
        super.onDestroy();
    }
}
