// Stand-in for the ad-helper library's AdsLoader (package f2): loads nothing.
package f2;

import android.content.Context;

import o5.AdLoadListener;

public class AdsLoader {

    private AdsLoader() {
    }

    /** Loads nothing; the listener is never called. */
    public static void loadAds(Context context, AdLoadListener listener) {
    }
}
