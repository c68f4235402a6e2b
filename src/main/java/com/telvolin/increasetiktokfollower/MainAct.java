/*
 * Runs the main menu screen: five image tiles open the other screens, and the screen shows native
 * ads from the com.facebook.ads SDK. The Fans, Likes and Comments tiles go through TikFbInter's
 * interstitial: if one is loaded it is shown and the target screen opens from its close callback,
 * otherwise the screen opens at once. When the device is online at creation, a native banner and a
 * native ad are requested, and each container is filled only when the listener gets back the same
 * ad object its field holds. Back opens an exit dialog that carries its own native ad, destroyed
 * when the dialog is dismissed, while onDestroy releases the main screen's two ads.
 */
package com.telvolin.increasetiktokfollower;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.formats.AdChoicesView;
import com.telvolin.increasetiktokfollower.Facebook.AdsListner;
import com.telvolin.increasetiktokfollower.Facebook.TikFbInter;

import java.util.ArrayList;
import java.util.List;

public class MainAct extends AppCompatActivity {
    /**
     * The five tiles are looked up once in onCreate; only the Fans, Likes and Comments tiles
     * depend on the interstitial state.
     */
    private ImageView imgFans, imgLikes, imgComment, imgGuide, imgHelp;
    /**
     * Replaced by a new Dialog on every back press; the Yes and No handlers and loadNativeAds2 use
     * whichever dialog is current.
     */
    Dialog dialog;
    /**
     * The main screen's native ad card, inflated in loadNativeAds; its onAdLoaded handler stops
     * early while this is still null.
     */
    CardView adsView;
    /**
     * Set from the newest back dialog's layout before loadNativeAds2 runs, so that method always
     * fills the dialog being shown.
     */
    private ViewGroup nativeAdContainer2;

    TextView tvFirstAct;

    /**
     * Static, so one InterstitialAd is shared by every MainAct instance, and each
     * loadInterstitialAd call replaces it with a new request.
     */
    public static InterstitialAd interstitialAd;
    /**
     * The main screen's ad; onAdLoaded renders only when the loaded Ad is this exact object, so a
     * callback from an older request is ignored.
     */
    NativeAd nativeAds;
    AdChoicesView adsChoicesView;
    /**
     * Assigned inside both onAdLoaded handlers, so it holds the card of whichever ad finished
     * loading last.
     */
    LinearLayout adsChoicesContainer;

    /**
     * Kept in a field so the banner listener can compare the loaded Ad with it and onDestroy can
     * release it.
     */
    private NativeBannerAd nativeBannerAds;
    private LinearLayout adsViewBanner;
    private NativeAdLayout nativeAdsLayout;
    LinearLayout nativeAdsContainer;

    /**
     * Used as the data URI for the ACTION_VIEW intent fired by the exit dialog's No button.
     */
    public static String MORE_APPS = "https://play.google.com/store/apps/developer?id=Sample+Studio";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tiktok_act_main);

        // Starts the interstitial load before any tile can be tapped, so FBinterisLoaded has had a
        // chance to become true by the first tap.
        TikFbInter.getInstance().FBinterLoad(this);

        imgFans = findViewById(R.id.imgFans);
        imgLikes = findViewById(R.id.imgLikes);
        imgComment = findViewById(R.id.imgComment);
        imgGuide = findViewById(R.id.imgGuide);
        imgHelp = findViewById(R.id.imgHelp);

        imgFans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the interstitial is ready it is shown and the screen opens only when the ad
                // closes; otherwise CloseDialog runs and Fans_Act starts at once.
                if(TikFbInter.getInstance().FBinterisLoaded()){
                    TikFbInter.getInstance().FBintershow();
                } else {
                    TikFbInter.getInstance().CloseDialog();
                    Intent intent = new Intent(MainAct.this, Fans_Act.class);
                    startActivity(intent);
                }

                // Each tap registers a new AdsListner; its FBAdclose first asks TikFbInter for a
                // fresh interstitial, so the next tap can show one, then opens Fans_Act.
                TikFbInter.getInstance().setOnAdCloseListenr(new AdsListner() {
                    @Override
                    public void FBAdclose() {
                        TikFbInter.getInstance().FBinterLoad(MainAct.this);
                        Intent intent = new Intent(MainAct.this, Fans_Act.class);
                        startActivity(intent);
                    }
                });
            }
        });

        imgLikes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the Fans tile, with Likes_Act as the target on both the direct path
                // and the ad-close path.
                if(TikFbInter.getInstance().FBinterisLoaded()){
                    TikFbInter.getInstance().FBintershow();
                } else {
                    TikFbInter.getInstance().CloseDialog();
                    Intent intent = new Intent(MainAct.this, Likes_Act.class);
                    startActivity(intent);
                }

                TikFbInter.getInstance().setOnAdCloseListenr(new AdsListner() {
                    @Override
                    public void FBAdclose() {
                        TikFbInter.getInstance().FBinterLoad(MainAct.this);
                        Intent intent = new Intent(MainAct.this, Likes_Act.class);
                        startActivity(intent);
                    }
                });
            }
        });

        imgComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow again, with Cmnts_Act as the target.
                if(TikFbInter.getInstance().FBinterisLoaded()){
                    TikFbInter.getInstance().FBintershow();
                } else {
                    TikFbInter.getInstance().CloseDialog();
                    Intent intent = new Intent(MainAct.this, Cmnts_Act.class);
                    startActivity(intent);
                }
                TikFbInter.getInstance().setOnAdCloseListenr(new AdsListner() {
                    @Override
                    public void FBAdclose() {
                        TikFbInter.getInstance().FBinterLoad(MainAct.this);
                        Intent intent = new Intent(MainAct.this, Cmnts_Act.class);
                        startActivity(intent);
                    }
                });
            }
        });

        imgGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guide and help tiles open their screens directly, without the interstitial.
                Intent intent = new Intent(MainAct.this, Followers1_Act.class);
                startActivity(intent);
            }
        });

        imgHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainAct.this, Intro_Act.class);
                startActivity(intent);
            }
        });

        // Must be found before loadNativeAds, which inflates its card into this container.
        nativeAdsContainer = findViewById(R.id.native_ad_container);

        loadInterstitialAd();
        // Without a connection neither ad is requested, so the banner container stays empty and
        // the native container keeps its layout state.
        if (isOnline()) {
            showBanner();
            loadNativeAds();
        }
    }
    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; leaving goes through the dialog's Yes button.
        showBackDialog();
    }

    /**
     * Checks only the active network: a connected Wi-Fi that isn't the active one still gives
     * false here.
     */
    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    private void showBackDialog() {
        // A new Dialog per press, so a second press builds a second dialog with its own ad
        // request.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.tiktok_act_dailog_back);
        // Cancelable, so back or a tap outside dismisses it, which also fires the dismiss listener
        // that destroys the dialog's ad.
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();

        // Read after setContentView, which is what makes the dialog's views available;
        // loadNativeAds2 needs both this field and dialog set.
        nativeAdContainer2 = dialog.findViewById(R.id.native_ad_container2);

        loadNativeAds2();

        TextView tvYes = dialog.findViewById(R.id.tvYes);
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity finishes this activity and those below it in the task with the
                // same affinity, which closes the app's screens.
                finishAffinity();
                dialog.dismiss();
                dialog.cancel();
            }
        });

        TextView tvNo = dialog.findViewById(R.id.tvNo);
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the MORE_APPS address in whatever app handles ACTION_VIEW for it, then
                // closes the dialog.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(MORE_APPS));
                startActivity(intent);
                dialog.dismiss();
                dialog.cancel();
            }
        });

    }

    /**
     * Scans every network, not just the active one: with Wi-Fi DISCONNECTED and mobile CONNECTED
     * the loop returns true on the second entry; an empty or null array gives false.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            // if connectivity is null there is no network available
            return false;
        } else {
            NetworkInfo[] infos = connectivity.getAllNetworkInfo();
            if (infos != null) {
                for (NetworkInfo info : infos) {
                    if (info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    public void loadNativeAds2() {

        try {
            // attachToRoot is false and the card is added manually on the next line, so it is
            // attached exactly once. The card and its ad are this dialog's own, so the main
            // screen's adsView and nativeAds stay as they are.
            final CardView adsView = (CardView) getLayoutInflater().inflate(R.layout.rc_native_ads_unit, nativeAdContainer2, false);
            nativeAdContainer2.addView(adsView);
            // The card is added even when offline, but no ad is requested, so an empty card
            // remains inside the container.
            if (isNetworkAvailable(this)) {
                // Hidden until onAdLoaded makes it visible; onError does nothing, so a failed
                // request leaves the dialog without an ad area.
                nativeAdContainer2.setVisibility(View.GONE);
                final NativeAd nativeAds = new NativeAd(this, getString(R.string.fb_native));
                // Each press builds a new dialog and ad; the ad is released when its dialog goes.
                dialog.setOnDismissListener(d -> nativeAds.destroy());
                NativeAdListener nativeAdListener = new NativeAdListener() {
                    @Override
                    public void onAdLoaded(com.facebook.ads.Ad ad) {
                        try {
                            // Same rule as the main-screen loader: only the NativeAd this dialog
                            // requested is rendered.
                            if (nativeAds == null || nativeAds != ad || adsView == null) {
                                return;
                            }
                            // Drops any earlier view registration before viewNative registers the
                            // card again.
                            nativeAds.unregisterView();

                            adsChoicesContainer = adsView.findViewById(R.id.ad_choices_container);

                            nativeAdContainer2.setVisibility(View.VISIBLE);
                            viewNative(nativeAds, adsView, MainAct.this);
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
                    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {

                    }

                    @Override
                    public void onAdClicked(com.facebook.ads.Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(com.facebook.ads.Ad ad) {

                    }


                    @Override
                    public void onMediaDownloaded(Ad ad) {

                    }
                };
                // The request is asynchronous; onAdLoaded arrives later, and if the dialog was
                // dismissed first its ad has already been destroyed.
                nativeAds.loadAd(nativeAds.buildLoadAdConfig().withAdListener(nativeAdListener).build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static and shared by both native loaders; it fills a card built from rc_native_ads_unit, so
     * any layout passed here needs all these ids.
     */
    public static void viewNative(NativeAd nativeAd, View adsView, Context context) {
        try {

            // The icon is a MediaView as well, because registerViewForInteraction takes the media
            // and icon views as separate arguments.
            MediaView nativeAdIcon = adsView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = adsView.findViewById(R.id.native_ad_title);
            TextView nativeAdBody = adsView.findViewById(R.id.native_ad_body);
            MediaView nativeAdMedia = adsView.findViewById(R.id.native_ad_media);
            TextView sponsoredLabel = adsView.findViewById(R.id.native_ad_sponsored_label);

            // Every callback is empty; the listener only has to be attached and reacts to no
            // playback event.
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

            TextView nativeAdSocialContext = adsView.findViewById(R.id.native_ad_social_context);
            Button nativeAdCallToAction = adsView.findViewById(R.id.native_ad_call_to_action);

            // Setting the Text.
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            // INVISIBLE rather than GONE keeps the button's space, so the card's layout doesn't
            // shift when an ad has no call to action.
            nativeAdCallToAction.setVisibility(
                    nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdBody.setText(nativeAd.getAdBodyText());
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

            // You can use the following to specify the clickable areas.
            List<View> clickableViews = new ArrayList<>();
            // Only the icon, media and button react to taps; title and body text stay inert.
            clickableViews.add(nativeAdIcon);
            clickableViews.add(nativeAdMedia);
            clickableViews.add(nativeAdCallToAction);

            // Registers the whole card with the ad so the SDK can record impressions and route
            // taps on the clickable views.
            nativeAd.registerViewForInteraction(
                    adsView,
                    nativeAdMedia,
                    nativeAdIcon,
                    clickableViews);


            // Tags each view with its ad component type so the SDK knows which view shows which
            // asset.
            NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);
            NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
            NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
            NativeAdBase.NativeComponentTag.tagView(nativeAdSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
            NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
        } catch (Exception e) {
            // Any missing view or SDK exception only prints a stack trace; the container may
            // already be visible with partly filled views.
            e.printStackTrace();
        }
    }

    public void showBanner() {
        nativeBannerAds = new NativeBannerAd(this, getString(R.string.fb_banner));
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // Ignores a loaded Ad that isn't the banner object currently held.
                if (nativeBannerAds == null || nativeBannerAds != ad) {
                    return;
                }
                inflateAd(nativeBannerAds);
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {
                // Only logs; the banner container keeps whatever it held, which is nothing before
                // the first successful load.
                Log.e("errorrshowbanner", error.getErrorMessage());
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onMediaDownloaded(com.facebook.ads.Ad ad) {

            }
        };

        nativeBannerAds.loadAd(nativeBannerAds.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    private void inflateAd(NativeBannerAd nativeBannerAds) {

        // Clears any previous registration before the new view is registered at the end of this
        // method.
        nativeBannerAds.unregisterView();
        nativeAdsLayout = findViewById(R.id.native_banner_ad_container);

        LayoutInflater inflater = LayoutInflater.from(this);
        adsViewBanner = (LinearLayout) inflater.inflate(R.layout.native_bannerads_layout, nativeAdsLayout, false);
        // A further load would add another banner row here, because the container is never
        // cleared.
        nativeAdsLayout.addView(adsViewBanner);

        RelativeLayout adChoicesContainer = adsViewBanner.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAds, nativeAdsLayout);
        // Cleared first so the options view is the only child at index 0, even if the layout ships
        // with placeholder content.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = adsViewBanner.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adsViewBanner.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adsViewBanner.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = adsViewBanner.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adsViewBanner.findViewById(R.id.native_ad_call_to_action);

        nativeAdCallToAction.setText(nativeBannerAds.getAdCallToAction());
        nativeAdCallToAction.setVisibility(
                nativeBannerAds.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAds.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAds.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAds.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Unlike the full native card, the banner makes the title and button clickable and passes
        // the icon separately.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeBannerAds.registerViewForInteraction(
                adsViewBanner, nativeAdIconView, clickableViews);
    }

    private void loadInterstitialAd() {
        // Builds the ad from the fb_interstitial placement and starts loading; no listener is
        // attached here.
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
        interstitialAd.loadAd();
    }

    public void loadNativeAds() {
        try {
            adsView = (CardView) getLayoutInflater().inflate(R.layout.rc_native_ads_unit, nativeAdsContainer, false);
            nativeAdsContainer.addView(adsView);
            // Checked again even though onCreate already tested isOnline, so the method can also
            // be called on its own.
            if (isOnline()) {
                // Hidden until an ad loads, so the added empty card isn't shown on failure.
                nativeAdsContainer.setVisibility(View.GONE);
                nativeAds = new NativeAd(this, getString(R.string.fb_native));
                NativeAdListener nativeAdListener = new NativeAdListener() {

                    @Override
                    public void onAdLoaded(com.facebook.ads.Ad ad) {
                        try {
                            // Only the NativeAd held in nativeAds is rendered; the back dialog
                            // keeps its own ad and card, so it does not replace them.
                            if (nativeAds == null || nativeAds != ad || adsView == null) {
                                return;
                            }
                            // Clears a previous registration before viewNative registers this
                            // card.
                            nativeAds.unregisterView();

                            adsChoicesContainer = adsView.findViewById(R.id.ad_choices_container);
                            nativeAdsContainer.setVisibility(View.VISIBLE);
                            viewNative(nativeAds, adsView, MainAct.this);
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
                    public void onAdClicked(com.facebook.ads.Ad ad) {

                    }

                    @Override
                    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {
                        // Logs the whole AdError; the container stays GONE.
                        Log.d("error", String.valueOf(error));
                    }

                    @Override
                    public void onLoggingImpression(com.facebook.ads.Ad ad) {

                    }

                    @Override
                    public void onMediaDownloaded(com.facebook.ads.Ad ad) {

                    }
                };
                nativeAds.loadAd(nativeAds.buildLoadAdConfig().withAdListener(nativeAdListener).build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the main screen's native ad and banner, so neither holds this screen.
        if (nativeAds != null) {
            nativeAds.destroy();
        }
        // The back dialog's ad is not released here; its own dismiss listener in loadNativeAds2
        // handles that.
        if (nativeBannerAds != null) {
            nativeBannerAds.destroy();
        }
        super.onDestroy();
    }
}
