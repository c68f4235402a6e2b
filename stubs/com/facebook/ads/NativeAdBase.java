// Stand-in for the Facebook Audience Network SDK's NativeAdBase: no ad ever loads; getters return null/false.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public abstract class NativeAdBase implements Ad {

    protected NativeAdBase(Context context, String placementId) {
    }

    /** Loads nothing and at once tells the config's listener, if any, that no ad is available. */
    public void loadAd(LoadConfig config) {
        if (config != null && config.listener != null) {
            config.listener.onError(this, new AdError("No ad available: ads are disabled in this build"));
        }
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public void unregisterView() {
    }

    /** Nothing was loaded, so there is nothing to release. */
    public void destroy() {
    }

    public void setOnTouchListener(View.OnTouchListener listener) {
    }

    public enum NativeComponentTag {
        AD_ICON, AD_TITLE, AD_BODY, AD_SOCIAL_CONTEXT, AD_CALL_TO_ACTION;

        /** Does nothing: there is no ad to attach the view to. */
        public static void tagView(View view, NativeComponentTag tag) {
        }
    }

    public static class LoadConfigBuilder {
        private NativeAdListener listener;

        public LoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }

    public static class LoadConfig {
        final NativeAdListener listener;

        LoadConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }
}
