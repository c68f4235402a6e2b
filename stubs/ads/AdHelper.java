// Stand-in for the ad-helper library's AdHelper (package ads): no ad ever loads; the container stays empty.
package ads;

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
    public void showNativeAd(Activity activity, View container) {
    }
}
