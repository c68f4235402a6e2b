/*
 * Wraps one Facebook Audience Network interstitial behind a lazily created singleton. FBinterLoad
 * must run first, since it stores the context and creates the ad the other methods use.
 * FBintershow shows a spinner and reloads the ad with a listener. After two seconds it either
 * shows the ad or closes the spinner and notifies the registered listener.
 */
package com.telvolin.increasetiktokfollower.Facebook;

import android.content.Context;
import android.os.Handler;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.telvolin.increasetiktokfollower.R;

public class TikFbInter {
    public static TikFbInter instance = null;
    public static InterstitialAd interstitialAd;
    static AdsListner adsListner;
    public static KProgressHUD hud;
    Context context;

    public static TikFbInter getInstance() {
        if (instance == null) {
            // Locks only while no instance exists; the inner check stops two racing threads from
            // creating two instances.
            synchronized (TikFbInter.class) {
                if (instance == null) {
                    instance = new TikFbInter();
                }
            }
        }

        return instance;

    }

    public void setOnAdCloseListenr(AdsListner listner) {
        adsListner = listner;

    }

    private TikFbInter() {
    }

    public void FBinterLoad(Context ctx) {

        context = ctx;
        // Each call replaces the shared ad with a fresh one loaded without a listener.
        interstitialAd = new InterstitialAd(ctx, ctx.getString(R.string.fb_interstitial));
        interstitialAd.loadAd();
    }


    public void CloseDialog() {
        if (hud != null) {
            hud.dismiss();
        }
    }

    public boolean FBinterisLoaded() {
        if (interstitialAd.isAdLoaded()) {
            return true;
        } else {
            return false;
        }

    }

    public void FBintershow() {
        hud = KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Showing Ads...");
        hud.show();
        final Handler handler = new Handler();
        // Runs 2000 ms after showing is requested. If the reload has not finished by then, the
        // spinner closes, no ad appears and the caller goes on as if the ad had closed.
        final Runnable runnable = () -> {
            if (interstitialAd.isAdLoaded()) {
                hud.dismiss();

                interstitialAd.show();
            } else {
                hud.dismiss();
                adsListner.FBAdclose();
            }
        };
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The user closed a displayed ad; the caller resumes as in the timeout branch.
                adsListner.FBAdclose();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Only the spinner closes here; if the error arrives within the two seconds, the
                // pending check finds no loaded ad and notifies the listener.
                hud.dismiss();
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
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
        // Handler() binds to the calling thread's Looper, so call this on a thread that has one,
        // such as the main thread.
        handler.postDelayed(runnable, 2 * 1000);
        // Reloads the same ad with the listener attached, so dismissal and error callbacks come
        // only from this load.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());


    }


}
