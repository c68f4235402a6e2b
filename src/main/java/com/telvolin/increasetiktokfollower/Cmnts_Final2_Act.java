/*
 * Runs a three-card reveal screen. Tapping a card shrinks it edge-on. revealReward then draws an
 * amount from rewardValues, shows it on the card, adds it to points and updates the total, and the
 * card grows back. The card taps and the next button share points and count: the button shows a
 * toast while nothing is revealed, opens Cmnts_End_Act once two reveals have finished, and
 * otherwise shows a dialog. The second card also tries the interstitial kept in MainAct. When
 * online at creation, a native banner is loaded, inflated when it arrives and destroyed in
 * onDestroy.
 */
package com.telvolin.increasetiktokfollower;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Cmnts_Final2_Act extends AppCompatActivity {

    private ImageView imgNext, ivBack, ivCard1, ivCard2, ivCard3;
    /**
     * Each reveal sets this to count*2+1, so it runs 0, 1, 3, 7 and equals 2^n - 1 after n
     * reveals; count >= 2 therefore means at least two reveals have finished.
     */
    int count = 0;
    /**
     * Running sum of all revealed amounts, shown as "+points" in txtCount; with the listed values
     * each reveal adds at least 500.
     */
    int points = 0;
    private TextView txtCount;

    /**
     * revealReward picks an index with nextInt(3), so this array needs at least three entries, each
     * equally likely. A value other than 500, 5000 or 10000 falls to the default branch.
     */
    public static int rewardValues[] = {500, 5000, 10000};
    /**
     * Replaced on every showDialog call; the tvNo listener closes whatever dialog this field holds
     * at the moment of the tap.
     */
    Dialog dialog;
    private LinearLayout adsViewBanner;
    /**
     * The banner whose load is pending or done; onAdLoaded ignores any other ad, and onDestroy
     * destroys this one.
     */
    private NativeBannerAd nativeBannerAds;
    /**
     * Found in inflateAd, which adds the inflated banner view to it.
     */
    private NativeAdLayout nativeAdsLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up only after setContentView, since findViewById needs the inflated
        // layout.
        setContentView(R.layout.tiktok_act_cmnts_final2);
        imgNext = findViewById(R.id.imgNext);
        ivBack = findViewById(R.id.ivBack);
        ivCard1 = findViewById(R.id.ivCard1);
        ivCard2 = findViewById(R.id.ivCard2);
        ivCard3 = findViewById(R.id.ivCard3);
        txtCount = findViewById(R.id.txtCount);
        ivBack.setOnClickListener(new BackClickListener());
        imgNext.setOnClickListener(new NextClickListener());
        ivCard1.setOnClickListener(new Card1ClickListener());
        ivCard2.setOnClickListener(new Card2ClickListener());
        ivCard3.setOnClickListener(new Card3ClickListener());
        // The banner is requested only when the active network reports connected; offline, nothing
        // is requested for this screen.
        if (isOnline()) {
            showBanner();
        }
    }

    class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }

    class NextClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // points is 0 only while no card is revealed. A card still mid-flip has not added to
            // it yet.
            if (points == 0) {
                Toast.makeText(Cmnts_Final2_Act.this, "Please Open Atleast Two Card to Add", Toast.LENGTH_SHORT).show();
            } else {
                Log.e("catch", "" + count);
                // After one reveal count is 1 and the dialog shows; after two it is 3 and
                // Cmnts_End_Act starts. A tap during a flip still sees the old count, because
                // revealReward runs only when the shrink ends.
                if (count >= 2) {
                    startActivity(new Intent(Cmnts_Final2_Act.this, Cmnts_End_Act.class));
                } else {
                    showDialog();
                }
            }

        }
    }

    /**
     * Flips in two halves on scaleX. shrink runs from 1 to 0, and its end listener swaps the face
     * through revealReward before starting grow from 0 to 1, so the halves never overlap. Both
     * animators keep their default duration.
     */
    public void flipCard(final ImageView imageview) {
        final ObjectAnimator shrink = ObjectAnimator.ofFloat(imageview, "scaleX", 1f, 0f);
        final ObjectAnimator grow = ObjectAnimator.ofFloat(imageview, "scaleX", 0f, 1f);
        shrink.setInterpolator(new DecelerateInterpolator());
        grow.setInterpolator(new AccelerateDecelerateInterpolator());
        shrink.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The face and the totals change only here, while the card is edge-on and
                // invisible.
                revealReward(imageview);
                grow.start();
            }
        });
        // From its first tap on, this card ignores taps, so it cannot flip or draw again.
        imageview.setClickable(false);
        shrink.start();

    }

    /**
     * Draws one of the three amounts and applies it to the card face, points and count. Each branch
     * updates the totals the same way.
     */
    public void revealReward(ImageView imageview) {
        // A new Random on each call; no draw depends on an earlier one.
        Random rand = new Random();

        // nextInt(3) returns 0, 1 or 2, so only the first three entries of rewardValues can ever
        // be drawn.
        int reward = rewardValues[rand.nextInt(3)];

        switch (reward) {
            case 500:
                imageview.setImageResource(R.drawable.tiktok_card_500);
                // For example, 500 then 5000 leaves points at 5500 and shows "+5500".
                points = points + reward;
                // count doubles and adds one: a third reveal turns 3 into 3 + 1 + 3 = 7.
                count = count + 1 + count;
                txtCount.setText("+" + points);
                break;

            case 5000:
                imageview.setImageResource(R.drawable.tiktok_card_5000);
                points = points + reward;
                count = count + 1 + count;
                txtCount.setText("+" + points);
                break;

            case 10000:
                imageview.setImageResource(R.drawable.tiktok_card_10000);
                points = points + reward;
                count = count + 1 + count;
                txtCount.setText("+" + points);
                break;

            // Reached only if rewardValues has been changed to hold another amount; the card then
            // gets resource 0 while points and count still advance.
            default:
                imageview.setImageResource(0);
                points = points + reward;
                count = count + 1 + count;
                txtCount.setText("+" + points);
                break;
        }


    }

    class Card1ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            flipCard(ivCard1);
        }
    }

    /**
     * Only this card calls showInterstitial, and it does so before flipping. That method catches
     * its own exceptions, so the flip starts whether or not an ad shows.
     */
    class Card2ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            showInterstitial();
            flipCard(ivCard2);
        }
    }

    class Card3ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            flipCard(ivCard3);
        }
    }

    /**
     * Builds a fresh dialog from tiktok_act_dailog on every call. The window is full width, wraps
     * its height, is centred and has a transparent background.
     */
    private void showDialog() {
        dialog = new Dialog(this);
        // requestWindowFeature must run before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.tiktok_act_dailog);
        // Being cancelable, the dialog also closes on the back key, not only through tvNo.
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        TextView tvNo = dialog.findViewById(R.id.tvNo);
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog.cancel();
            }
        });

    }

    /**
     * Shows the interstitial held in MainAct when there is one. When offline it does nothing,
     * and any exception is only printed.
     */
    private void showInterstitial() {

        try {
            if (!Internet_Connect.checkInternetConnection(this)) {
                return;
            } else {
                // When nothing is cached, this call only creates an ad in the static
                // MainAct.interstitialAd and starts loading it without a listener; nothing is
                // shown on this tap.
                if (MainAct.interstitialAd != null) {
                    MainAct.interstitialAd.show();
                } else {
                    try {
                        MainAct.interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
                        MainAct.interstitialAd.loadAd();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks only the active network. It returns false when there is none (getActiveNetworkInfo
     * gives null) or when that network is not connected.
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
     * The new ad is stored in nativeBannerAds before loading, because onAdLoaded compares the
     * callback's ad against that field. The load is asynchronous, and inflateAd runs later from
     * the listener.
     */
    public void showBanner() {
        nativeBannerAds = new NativeBannerAd(this, getString(R.string.fb_banner));

        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed load is only logged, and nothing is added to the layout.
                Log.e("errorrshowbanner", adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Drops callbacks for any ad other than the current nativeBannerAds, such as one
                // left from an earlier showBanner call.
                if (nativeBannerAds == null || nativeBannerAds != ad) {
                    return;
                }

                Cmnts_Final2_Act.this.inflateAd(nativeBannerAds);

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

        nativeBannerAds.loadAd(
                nativeBannerAds.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    /**
     * Called from onAdLoaded with the loaded banner. It inflates native_bannerads_layout into
     * native_banner_ad_container, places the AdOptionsView and fills the text fields. Registration
     * comes last, so the SDK binds a fully filled view.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {

        // Clears any earlier registration of this ad before registerViewForInteraction below binds
        // it again.
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdsLayout = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(Cmnts_Final2_Act.this);

        // Inflate the Ad view.
        adsViewBanner = (LinearLayout) inflater.inflate(R.layout.native_bannerads_layout, nativeAdsLayout, false);
        nativeAdsLayout.addView(adsViewBanner);

        // Add the AdOptions view.
        RelativeLayout adChoicesContainer = adsViewBanner.findViewById(R.id.ad_choices_container);

        AdOptionsView adOptionsView = new AdOptionsView(Cmnts_Final2_Act.this, nativeBannerAd, nativeAdsLayout);
        // Emptied first, so the container holds exactly one AdOptionsView.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adsViewBanner.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adsViewBanner.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adsViewBanner.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = adsViewBanner.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adsViewBanner.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Clickable areas of the ad.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(
                adsViewBanner, nativeAdIconView, clickableViews);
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
