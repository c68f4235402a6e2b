package rate;

import android.app.Activity;

import d5.AppRateHelper;

public final class RateHelper {

    private RateHelper() {
    }

    public static void rate(Activity activity) {
        AppRateHelper.rateApp(activity);
    }
}
