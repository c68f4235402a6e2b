// Stand-in for the ad-helper library's AdCallback (package o5): callers override the step to run after the (never shown) ad.
package o5;

public abstract class AdCallback {

    /** Called by AdHelper.showInterstitial once the app may go on. Does nothing by default. */
    public void onComplete() {
    }

    /** Called by AdHelper.showAdThenRun once the app may go on. Does nothing by default. */
    public void onAdClosed() {
    }
}
