/*
 * Asks for a video link and opens Cmnts_Final2_Act once the field is non-empty. When the active
 * network is connected at creation, three ads are requested: a fixed 50dp banner in the adView
 * container, a native banner in native_banner_ad_container1, and a full native ad in a card inside
 * native_ad_container. Both native ads arrive through listeners that accept only the instance held
 * in their own field and then bind its text and views. The native card's container stays hidden
 * until its ad loads. onDestroy destroys all three.
 */
package com.telvolin.increasetiktokfollower;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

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

import java.util.ArrayList;
import java.util.List;

public class Cmnts_Final_Act extends AppCompatActivity {
    private ImageView imgSearch, ivBack;
    private LinearLayout llProgress;
    private EditText etLink;
    private ProgressBar spinner;
    /**
     * The current native ad, set in loadNativeAds; onAdLoaded accepts only this instance, and
     * onDestroy destroys it.
     */
    NativeAd nativeAds;

    /**
     * adsChoicesContainer is assigned only when the native ad loads.
     */
    LinearLayout nativeAdsContainer, adsChoicesContainer;
    /**
     * Card inflated from rc_native_ads_unit; viewNative fills it once the ad loads.
     */
    CardView adsView;
    AdOptionsView adsChoicesView;
    private LinearLayout adsViewBanner2;
    private NativeAdLayout nativeAdsLayout2;
    /**
     * Native banner created by showBanner2; its listener ignores any other ad.
     */
    private NativeBannerAd nativeBannerAds2;
    /**
     * The standard banner built by showBanner, not by showBanner2.
     */
    private AdView adView2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tiktok_act_cmnts_final);
        spinner = findViewById(R.id.progressBar);
        llProgress = findViewById(R.id.llProgress);
        ivBack = findViewById(R.id.ivBack);
        imgSearch = findViewById(R.id.imgSearch);
        // The progress row starts hidden and is only touched by a search tap.
        llProgress.setVisibility(View.INVISIBLE);
        etLink = findViewById(R.id.etLink);
        imgSearch.setOnClickListener(new SearchClickListener());
        ivBack.setOnClickListener(new BackClickListener());

        // Must be looked up before the isOnline block, because loadNativeAds adds its card to this
        // container.
        nativeAdsContainer = findViewById(R.id.native_ad_container);

        // When offline at creation, none of the three ads is requested.
        if (isOnline()) {
            showBanner();
            showBanner2();
            loadNativeAds();
        }

    }

    class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }

    class SearchClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // matches("") is true only for an empty string, so a field holding just a space passes
            // and opens the next screen.
            if (etLink.getText().toString().matches("")) {
                etLink.setError("Fill Your Video URL First");
                Toast.makeText(Cmnts_Final_Act.this, "Please Video URL to Get More Comments", Toast.LENGTH_SHORT).show();
            } else {
                // Both visibility changes run inside one click handler with no redraw between
                // them, and startActivity returns before the next screen appears, so llProgress
                // ends GONE.
                llProgress.setVisibility(View.VISIBLE);
                startActivity(new Intent(Cmnts_Final_Act.this, Cmnts_Final2_Act.class));
                llProgress.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only defers to the default back handling, which finishes this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The same check as isOnline in Cmnts_Final2_Act: only the active network counts, and none
     * gives false.
     */
    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }



    /**
     * Adds the empty ad card to nativeAdsContainer first, hides the container and starts an
     * asynchronous load. onAdLoaded then shows the container and binds the ad into the card. Any
     * exception while building is only printed, and the screen carries on without the ad.
     */
    public void loadNativeAds() {
        try {
            adsView = (CardView) getLayoutInflater()
                    .inflate(R.layout.rc_native_ads_unit, nativeAdsContainer, false);
            nativeAdsContainer.addView(adsView);


            // Checked again even though onCreate calls this only when online. Offline, the card is
            // still added and the container keeps its current visibility.
            if (isOnline()) {
                // Hidden until a load succeeds, so the empty card is not seen; after an error it
                // stays hidden.
                nativeAdsContainer.setVisibility(View.GONE);
                nativeAds = new NativeAd(this, getString(R.string.fb_native));
                NativeAdListener nativeAdListener = new NativeAdListener() {

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.d("error", String.valueOf(adError));
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        try {
                            // Accepts only the current nativeAds instance; a callback for any
                            // other ad returns early.
                            if (nativeAds == null || nativeAds != ad) {
                                return;
                            }

                            if (adsView == null)
                                return;

                            // Clears any earlier registration before viewNative registers the card
                            // again.
                            nativeAds.unregisterView();
                            adsChoicesContainer = adsView.findViewById(R.id.ad_choices_container);
                            // Shown before binding. viewNative catches its own exceptions, so the
                            // container can be visible even when binding fails.
                            nativeAdsContainer.setVisibility(View.VISIBLE);
                            viewNative(nativeAds, adsView, Cmnts_Final_Act.this);
                            nativeAds.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {


                                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                        v.getId();
                                    }

                                    return false;
                                }
                            });


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }


                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                    @Override
                    public void onMediaDownloaded(Ad ad) {

                    }
                };
                // The load is asynchronous; only the listener above acts on its result.
                nativeAds.loadAd(
                        nativeAds.buildLoadAdConfig()
                                .withAdListener(nativeAdListener)
                                .build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a loaded NativeAd into ad_unit_view using fixed view ids from the card layout. It
     * fills the text, sets the call-to-action visibility, registers the media, icon and clickable
     * views, and then tags the views. A missing id yields a null view, and the resulting exception
     * is only printed, which leaves the ad partly bound.
     */
    public static void viewNative(NativeAd nativeAd, View ad_unit_view, Context applicationContext) {

        try {


            MediaView nativeAdIconView = ad_unit_view.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = ad_unit_view.findViewById(R.id.native_ad_title);
            TextView nativeAdBody = ad_unit_view.findViewById(R.id.native_ad_body);
            MediaView nativeAdMedia = ad_unit_view.findViewById(R.id.native_ad_media);
            TextView sponsoredLabel = ad_unit_view.findViewById(R.id.native_ad_sponsored_label);

            // set Media Listener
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

            TextView nativeAdSocialContext = ad_unit_view.findViewById(R.id.native_ad_social_context);
            Button nativeAdCallToAction = ad_unit_view.findViewById(R.id.native_ad_call_to_action);

            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            // INVISIBLE keeps the button's space when there is no call to action.
            nativeAdCallToAction.setVisibility(
                    nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdBody.setText(nativeAd.getAdBodyText());
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

            // The icon, the media and the button take clicks; the title, body and social text do
            // not.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdIconView);
            clickableViews.add(nativeAdMedia);
            clickableViews.add(nativeAdCallToAction);

            // Registers the whole card with the media view first and the icon view second, in the
            // SDK's (view, mediaView, iconView, clickables) order.
            nativeAd.registerViewForInteraction(ad_unit_view, nativeAdMedia, nativeAdIconView, clickableViews);

            // Marks each bound view with the SDK tag for the part of the ad it shows; the media
            // view and the sponsored label get no tag.
            NativeAdBase.NativeComponentTag.tagView(nativeAdIconView, NativeAdBase.NativeComponentTag.AD_ICON);
            NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
            NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
            NativeAdBase.NativeComponentTag.tagView(nativeAdSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
            NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike isOnline, this scans every network from getAllNetworkInfo and returns true at the
     * first one in CONNECTED state. A null manager, a null array or an empty array gives false.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
        if (networkInfos != null) {
            int networkCount = networkInfos.length;
            // The break at networkCount makes this loop the same as one running while i <
            // networkCount.
            for (int i = 0; ; i++) {
                if (i >= networkCount) {
                    break;
                }
                if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Follows the same flow as showBanner in Cmnts_Final2_Act, but keeps its ad in
     * nativeBannerAds2 and inflates through inflateAd2 into native_banner_ad_container1.
     */
    public void showBanner2() {
        nativeBannerAds2 = new NativeBannerAd(this, getString(R.string.fb_banner));

        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("errorrshowbanner", adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Drops callbacks for any ad other than the current nativeBannerAds2.
                if (nativeBannerAds2 == null || nativeBannerAds2 != ad) {
                    return;
                }

                Cmnts_Final_Act.this.inflateAd2(nativeBannerAds2);

            }

            @Override
            public void onAdClicked(Ad ad) {
            }


            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        };

        nativeBannerAds2.loadAd(
                nativeBannerAds2.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    /**
     * Called from showBanner2's listener. It takes the same steps as inflateAd in
     * Cmnts_Final2_Act, but into native_banner_ad_container1, and stores the container and the
     * inflated view in the 2-suffixed fields.
     */
    private void inflateAd2(NativeBannerAd nativeBannerAd) {

        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdsLayout2 = findViewById(R.id.native_banner_ad_container1);
        LayoutInflater inflater = LayoutInflater.from(Cmnts_Final_Act.this);

        // Inflate the Ad view.
        adsViewBanner2 = (LinearLayout) inflater.inflate(R.layout.native_bannerads_layout, nativeAdsLayout2, false);
        nativeAdsLayout2.addView(adsViewBanner2);

        // Add the AdOptions view.
        RelativeLayout adChoicesContainer = adsViewBanner2.findViewById(R.id.ad_choices_container);

        AdOptionsView adOptionsView = new AdOptionsView(Cmnts_Final_Act.this, nativeBannerAd, nativeAdsLayout2);
        // Emptied first, so the container holds exactly one AdOptionsView.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adsViewBanner2.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adsViewBanner2.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adsViewBanner2.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = adsViewBanner2.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adsViewBanner2.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Clickable areas of the ad.
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the button take clicks; the icon is passed to the SDK as the icon
        // view.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(
                adsViewBanner2, nativeAdIconView, clickableViews);
    }

    /**
     * Unlike the native banners, this is a standard AdView with the fb_org_banner id at
     * BANNER_HEIGHT_50. It is added to the adView container before loadAd. No listener is set, so
     * load results are not observed here.
     */
    public void showBanner() {

        RelativeLayout adContainer = findViewById(R.id.adView);

        adView2 = new AdView(this, getString(R.string.fb_org_banner), AdSize.BANNER_HEIGHT_50);

        adContainer.addView(adView2);

        adView2.loadAd();
    }

    @Override
    protected void onDestroy() {
        // Releases the banners and the native ad, so none of them holds this screen.
        if (adView2 != null) {
            adView2.destroy();
        }
        if (nativeBannerAds2 != null) {
            nativeBannerAds2.destroy();
        }
        if (nativeAds != null) {
            nativeAds.destroy();
        }
        super.onDestroy();
    }
}
