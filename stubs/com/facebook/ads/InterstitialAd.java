// Stand-in for the Facebook Audience Network SDK's InterstitialAd: no ad ever loads, so nothing is shown.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    /** Loads nothing. */
    public void loadAd() {
    }

    /** Loads nothing and at once tells the config's listener, if any, that no ad is available. */
    public void loadAd(LoadConfig config) {
        if (config != null && config.listener != null) {
            config.listener.onError(this, new AdError("No ad available: ads are disabled in this build"));
        }
    }

    public boolean isAdLoaded() {
        return false;
    }

    /** Shows nothing, since no ad is ever loaded. */
    public boolean show() {
        return false;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public static class LoadConfigBuilder {
        private InterstitialAdListener listener;

        public LoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }

    public static class LoadConfig {
        final InterstitialAdListener listener;

        LoadConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}
