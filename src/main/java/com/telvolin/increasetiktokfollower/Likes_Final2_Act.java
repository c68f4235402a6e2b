/*
 * Runs a card game: three face-down cards each flip once when tapped, showing a random reward of
 * 500, 5000 or 10000 and adding it to a running total in txtCount. flipCard shrinks the card to
 * zero width, lets revealReward swap its image and update points and count, then grows it back.
 * Card 2 also tries to show the interstitial held in MainAct.interstitialAd, loading one into that
 * shared field when none exists. The next button reads points and count: with no cards open it
 * shows a toast, with one a dialog, and with two or more it opens Likes_End_Act. A native banner
 * loads and is released as on the other likes screens.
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
import android.view.ViewGroup;
import android.view.Window;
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

public class Likes_Final2_Act extends AppCompatActivity {
    private ImageView imgNext, ivBack;
    private ImageView ivCard1, ivCard2, ivCard3;
    /**
     * revealReward picks an index from 0 to 2, which matches this array's length. Each value here
     * needs its own case in revealReward's switch.
     */
    public static int[] rewardValues = {500, 5000, 10000};
    private TextView txtCount;
    /**
     * count runs 0, 1, 3, 7 as cards flip. points holds the sum of the revealed values.
     */
    int count = 0;
    int points = 0;
    /**
     * Replaced on each showDialog call; the tvNo handler reads this field, so it closes the latest
     * dialog.
     */
    Dialog dialog;
    private LinearLayout adsViewBanner;
    private NativeAdLayout nativeAdsLayout;
    private NativeBannerAd nativeBannerAds;
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.tiktok_act_likes_final2);


        imgNext = findViewById(R.id.imgNext);
        ivBack = findViewById(R.id.ivBack);
        ivCard1 = findViewById(R.id.ivCard1);
        ivCard2 = findViewById(R.id.ivCard2);
        ivCard3 = findViewById(R.id.ivCard3);
        txtCount = findViewById(R.id.txtCount);

        ivBack.setOnClickListener(new BackClickListener());
        imgNext.setOnClickListener(new NextClickListener());
        // Each card has its own listener class, and all three share flipCard.
        ivCard1.setOnClickListener(new Card1ClickListener());
        ivCard2.setOnClickListener(new Card2ClickListener());
        ivCard3.setOnClickListener(new Card3ClickListener());
        if (isOnline()) {
            showBanner();
        }
    }



    /**
     * The image is swapped between the two halves, while the card is edge-on at scaleX 0, so the
     * change is not seen. Both animators are built per call, so several cards can flip at once
     * without sharing state.
     */
    public void flipCard(final ImageView imageView) {
        final ObjectAnimator shrink = ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 0f);
        final ObjectAnimator grow = ObjectAnimator.ofFloat(imageView, "scaleX", 0f, 1f);
        shrink.setInterpolator(new DecelerateInterpolator());
        grow.setInterpolator(new AccelerateDecelerateInterpolator());
        shrink.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Because this runs only when the shrink ends, points and count change one
                // half-animation after the tap; tapping next mid-flip still sees the old totals.
                revealReward(imageView);
                grow.start();
            }
        });
        // From the first tap on, clicks on this card no longer trigger its listener.
        imageView.setClickable(false);
        shrink.start();
    }

    public void revealReward(ImageView card) {
        // A fresh Random is made per call and each draw is independent, so two cards can show the
        // same value.
        Random rand = new Random();
        // nextInt(3) yields 0, 1 or 2 with equal chance, one per rewardValues entry.
        int value = rewardValues[rand.nextInt(3)];
        int cardImageId = 0;
        switch (value) {
            case 500:
                cardImageId = R.drawable.tiktok_card_500;
                break;

            case 5000:
                cardImageId = R.drawable.tiktok_card_5000;
                break;

            case 10000:
                cardImageId = R.drawable.tiktok_card_10000;
                break;
        }

        // cardImageId stays 0 if the switch matched no case.
        card.setImageResource(cardImageId);
        // Worked example: revealing 500 then 10000 gives points 10500 and count 3, shown as
        // +10500.
        points = points + value;
        // After n flips count equals 2^n - 1, so it first reaches 2 or more on the second flip.
        count = count + (count + 1);
        txtCount.setText("+" + points);
    }

    class BackClickListener implements View.OnClickListener {
        BackClickListener() {
        }

        public void onClick(View v) {
            onBackPressed();
        }
    }

    class Card3ClickListener implements View.OnClickListener {
        Card3ClickListener() {
        }

        public void onClick(View v) {
            flipCard(ivCard3);
        }
    }

    class Card2ClickListener implements View.OnClickListener {
        Card2ClickListener() {
        }

        public void onClick(View v) {
            // Card 2 tries the interstitial first. The flip runs whether or not an ad shows.
            showInterstitial();
            flipCard(ivCard2);
        }
    }

    private void showDialog() {
        dialog = new Dialog(this);
        // FEATURE_NO_TITLE must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.tiktok_act_dailog);
        // Cancelable lets the back key close the dialog, not only the tvNo view.
        dialog.setCancelable(true);
        // These window settings follow setContentView: full width, content height, centered, with
        // a transparent window background behind the layout.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // Looked up after show, inside the dialog's own views; the no view only closes the dialog
        // and leaves points and count unchanged.
        dialog.findViewById(R.id.tvNo).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                dialog.cancel();
            }
        });
    }

    private void showInterstitial() {
        try {
            // Offline, nothing is shown or loaded and the method returns at once.
            if (!Internet_Connect.checkInternetConnection(this)) {
                return;
            }
            // Once the shared field holds an ad it is shown on each call; this class never clears
            // or replaces it.
            if (MainAct.interstitialAd != null) {
                MainAct.interstitialAd.show();
                return;
            }
            try {
                // With no shared ad, one is created and starts loading, so this tap shows nothing
                // and a later tap can show it. It is built with this activity as its context but
                // kept in MainAct's static field.
                MainAct.interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
                MainAct.interstitialAd.loadAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // Both catches log and swallow exceptions, so the flip after this call still runs.
            e.printStackTrace();
        }
    }

    class Card1ClickListener implements View.OnClickListener {
        Card1ClickListener() {
        }

        public void onClick(View v) {
            flipCard(ivCard1);
        }
    }

    class NextClickListener implements View.OnClickListener {
        NextClickListener() {
        }


        public void onClick(View v) {
            // points is 0 only while no card has been flipped.
            if (points == 0) {
                Toast.makeText(Likes_Final2_Act.this, "Please Open Atleast Two Card to Add", Toast.LENGTH_SHORT).show();
            } else {
                Log.e("catch", "" + count);
                // count is 1 after one flip and 3 after two, so this branch needs at least two
                // open cards; with exactly one the dialog appears instead.
                if (count >= 2) {
                    // Likes_End_Act opens on top, so this screen stays in the back stack with its
                    // revealed cards.
                    startActivity(new Intent(Likes_Final2_Act.this, Likes_End_Act.class));
                } else {
                    showDialog();
                }
            }
        }
    }

    private boolean isOnline() {
        // Reports false when no network is active, so no banner is requested.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void showBanner() {
        nativeBannerAds = new NativeBannerAd(this, getString(R.string.fb_banner));
        NativeAdListener nativeAdListener = new NativeAdListener() {
            public void onMediaDownloaded(Ad ad) {
            }

            public void onError(Ad ad, AdError adError) {
                Log.e("errorrshowbanner", adError.getErrorMessage());
            }

            public void onAdLoaded(Ad ad) {
                // Only the ad this screen created is inflated.
                if (nativeBannerAds != null && nativeBannerAds == ad) {
                    inflateAd(nativeBannerAds);
                }
            }

            public void onAdClicked(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }
        };
        // The load is asynchronous; on error only the message is logged and the container stays
        // empty.
        nativeBannerAds.loadAd(nativeBannerAds.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    private void inflateAd(NativeBannerAd ad) {
        // Clears any earlier view binding before the ad is attached to the new row.
        ad.unregisterView();
        nativeAdsLayout = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(Likes_Final2_Act.this);
        // Inflated unattached and then added once, so the row takes the container's layout
        // parameters.
        adsViewBanner = (LinearLayout) inflater.inflate(R.layout.native_bannerads_layout, nativeAdsLayout, false);
        nativeAdsLayout.addView(adsViewBanner);

        RelativeLayout adChoicesContainer = adsViewBanner.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(Likes_Final2_Act.this, ad, nativeAdsLayout);
        // Keeps exactly one AdOptionsView in the choices container.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        TextView nativeAdTitle = adsViewBanner.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adsViewBanner.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adsViewBanner.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = adsViewBanner.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adsViewBanner.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        // INVISIBLE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(
                ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        sponsoredLabel.setText(ad.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // The title and button become the ad's click targets, with the MediaView as its icon.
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
