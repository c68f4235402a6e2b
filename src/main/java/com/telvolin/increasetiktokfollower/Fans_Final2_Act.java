/*
 * Shows three face-down cards. Tapping a card flips it with a scale animation, swaps in the image
 * for a randomly drawn reward, and adds that reward to a running total shown in txtCount. The
 * fields count and total are written only by revealReward and read by the Next handler, which
 * moves on to Fans_End_Act once count reaches 2 and otherwise shows a toast or a dialog. Tapping
 * the second card also tries to show the interstitial held in the static MainAct.interstitialAd,
 * or creates and loads one. When a network is connected, onCreate runs the same native banner flow
 * as the other screens.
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
import java.util.Objects;
import java.util.Random;

public class Fans_Final2_Act extends AppCompatActivity {
    private ImageView imgNext, ivBack,ivCard1,ivCard2,ivCard3;
    private TextView txtCount;
    /**
     * A new Dialog is assigned on each showDialog call, and the tvNo listener reads this field
     * when it is clicked.
     */
    Dialog dialog;
    /**
     * Reward values drawn by revealReward. Each needs a matching case there; otherwise the card
     * image stays unchanged while the value is still added to total.
     */
    public static int[]rewardValues = {500, 5000, 10000};
    /**
     * total is the sum of all revealed rewards. revealReward updates count as count * 2 + 1, so
     * after 0, 1, 2 and 3 flips it is 0, 1, 3 and 7, and the Next handler's checks rely on these
     * values.
     */
    int count=0,total=0;
    private LinearLayout adsViewBanner;
    private NativeAdLayout nativeAdsLayout;
    private NativeBannerAd nativeBannerAds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tiktok_act_fans_final2);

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

        if (isOnline()) {
            showBanner();
        }
    }

    class Card1ClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            flipCard(ivCard1);
        }
    }

    class Card2ClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // The interstitial is attempted before the flip. The flip runs whether or not an ad is
            // shown, because showInterstitial catches every exception.
            showInterstitial();
            flipCard(ivCard2);
        }
    }

    class Card3ClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            flipCard(ivCard3);
        }
    }


    class NextClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // With no card flipped, count is 0 and only a toast appears. After one flip it is 1,
            // so the dialog opens. After two or three flips it is 3 or 7, and Fans_End_Act starts.
            if (count ==0){
                Toast.makeText(Fans_Final2_Act.this, "Please Open Atleast Two Card to Add", Toast.LENGTH_SHORT).show();

            }else {
                Log.e("catch", "" + count);

                if (count >= 2) {
                    // This activity is not finished here, so it stays in the back stack with its
                    // flipped cards and total.
                    Intent i = new Intent(Fans_Final2_Act.this, Fans_End_Act.class);
                    startActivity(i);
                } else {
                    showDialog();
                }
            }
        }
    }

    class BackClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }

    public void flipCard(final ImageView image) {

        // Both animators change only scaleX: shrink takes the card from full width to zero and
        // grow brings it back, so the image swap happens while the card is edge-on.
        final ObjectAnimator shrink = ObjectAnimator.ofFloat(image, "scaleX", 1f, 0f);
        final ObjectAnimator grow = ObjectAnimator.ofFloat(image, "scaleX", 0f, 1f);
        shrink.setInterpolator(new DecelerateInterpolator());
        grow.setInterpolator(new AccelerateDecelerateInterpolator());

        shrink.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The reward is drawn only when the shrink finishes, so each tap adds its value
                // once, between the two animations.
                revealReward(image);
                grow.start();
            }
        });
        // Disabling clicks at the first tap keeps a card from being flipped and rewarded again.
        image.setClickable(false);
        shrink.start();
    }

    public void revealReward(ImageView image) {

        // A fresh Random is built on each call with its default seeding.
        final Random myRandom = new Random();
        // nextInt(3) returns 0, 1 or 2 with equal chance, one value for each rewardValues entry.
        int index = myRandom.nextInt(3);
        int number = rewardValues[index];

        switch (number) {
            case 500:
                image.setImageResource(R.drawable.tiktok_card_500);
                break;
            case 5000:
                image.setImageResource(R.drawable.tiktok_card_5000);
                break;
            case 10000:
                image.setImageResource(R.drawable.tiktok_card_10000);
                break;
        }

        // Example: revealing 500 and then 10000 leaves total at 10500, and txtCount shows
        // "+10500".
        total=total+number;
        // Doubles and adds one rather than incrementing: 0 becomes 1, 1 becomes 3, and 3 becomes
        // 7.
        count = count+ count+1;

        txtCount.setText("+" + total);

    }

    /**
     * Builds a new dialog each time, with no title bar, full width and content height, centered,
     * and a transparent window background behind the tiktok_act_dailog layout.
     */
    private void showDialog(){
        dialog =new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.tiktok_act_dailog);
        // Being cancelable, the dialog also closes on the back key, not only through tvNo.
        dialog.setCancelable(true);
        Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        Objects.requireNonNull(dialog.getWindow()).setGravity(Gravity.CENTER);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        // Looked up after show(); the view comes from the content set above, and tapping it closes
        // the dialog.
        TextView tvNo=dialog.findViewById(R.id.tvNo);
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                dialog.cancel();
            }
        });
    }

    /**
     * Works on the static MainAct.interstitialAd: an existing one is shown, otherwise a new one is
     * created and its load started, with nothing shown in that call. Card 2 becomes unclickable
     * after its first tap, so this runs at most once per instance of this screen.
     */
    private void showInterstitial() {
        try {
            // Returns early when Internet_Connect.checkInternetConnection reports no connection,
            // leaving MainAct.interstitialAd as it is.
            if (!Internet_Connect.checkInternetConnection(this)) {
                return;
            }

                // Shows the shared interstitial held in MainAct when one exists.
                if (MainAct.interstitialAd != null) {
                    MainAct.interstitialAd.show();
                } else {
                    try {
                        // loadAd is called with no listener, so this call does not show the ad
                        // when loading ends; only a later showInterstitial call shows it.
                        MainAct.interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
                        MainAct.interstitialAd.loadAd();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when an active network exists and reports itself connected.
     */
    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }




    /**
     * Creates a new NativeBannerAd in the field that onAdLoaded compares against and onDestroy
     * releases.
     */
    public void showBanner() {
        // Instantiate a NativeBannerAd object.
        this.nativeBannerAds = new NativeBannerAd(this, getString(R.string.fb_banner));
        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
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
     * Adds one banner view to native_banner_ad_container for each accepted load; the parameter
     * shadows the field.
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
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAds, nativeAdsLayout);
        adChoicesContainer.removeAllViews();
        // The options view is placed at index 0 of the emptied ad_choices_container.
        adChoicesContainer.addView(adOptionsView, 0);


        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adsViewBanner.findViewById(R.id.native_ad_title);
        TextView sponsoredLabel = adsViewBanner.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adsViewBanner.findViewById(R.id.native_ad_call_to_action);
        TextView nativeAdSocialContext = adsViewBanner.findViewById(R.id.native_ad_social_context);
        MediaView nativeIconView = adsViewBanner.findViewById(R.id.native_icon_view);


        // Setting the Text
        nativeAdCallToAction.setText(nativeBannerAds.getAdCallToAction());
        // INVISIBLE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAds.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        nativeAdTitle.setText(nativeBannerAds.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAds.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAds.getSponsoredTranslation());


        // Clickable areas of the ad.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Registered after all texts are set; only the title and the button are click targets, and
        // the MediaView receives the icon.
        nativeBannerAds.registerViewForInteraction(
                adsViewBanner, nativeIconView,clickableViews);
    }

    @Override
    protected void onDestroy() {
        // Releases the banner, so it no longer holds this screen.
        if (nativeBannerAds != null) {
            // The field is null when onCreate found no network, hence the check.
            nativeBannerAds.destroy();
        }
        super.onDestroy();
    }
}
