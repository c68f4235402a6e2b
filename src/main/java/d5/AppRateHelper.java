/*
 * Static helper, never instantiated, that starts a view intent for the Likes_End_Act.RATE_US
 * address from the given activity.
 */
package d5;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.telvolin.increasetiktokfollower.Likes_End_Act;

public final class AppRateHelper {

    private AppRateHelper() {
    }

    /**
     * Opens the app's store page, as Likes_End_Act.rateus does.
     */
    public static void rateApp(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Likes_End_Act.RATE_US)));
    }
}
