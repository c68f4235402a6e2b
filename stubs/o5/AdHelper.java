// Stand-in for the ad-helper library's AdHelper (package o5): no ad ever loads; containers stay empty and callbacks run at once.
package o5;

import android.app.Activity;
import android.view.View;

public class AdHelper {
    private static AdHelper instance;

    private AdHelper() {
    }

    public static synchronized AdHelper getInstance() {
        if (instance == null) {
            instance = new AdHelper();
        }
        return instance;
    }

    /** Does nothing: the container stays empty. */
    public void showNative(Activity activity, View container) {
    }

    /** Does nothing: the container stays empty. */
    public void showNativeBanner(Activity activity, View container) {
    }

    /** Does nothing: the container stays empty. */
    public void loadNativeAd(Activity activity, View container) {
    }

    /** Does nothing: the container stays empty. */
    public void loadNativeAdCompact(Activity activity, View container) {
    }

    /** Does nothing: the container stays empty. */
    public void loadNativeAdWithLayout(Activity activity, View container) {
    }

    /** Shows no ad and goes on at once: calls callback.onComplete(). */
    public void showInterstitial(Activity activity, AdCallback callback) {
        if (callback != null) {
            callback.onComplete();
        }
    }

    /** Shows no ad and goes on at once: calls callback.onAdClosed(). */
    public void showAdThenRun(Activity activity, AdCallback callback) {
        if (callback != null) {
            callback.onAdClosed();
        }
    }
}
