package window;

import android.app.Activity;

/**
 * The same window set-up as k5.WindowHelper, under the name some screens call.
 */
public final class WindowHelper {

    private WindowHelper() {
    }

    public static void configure(Activity activity, boolean fullScreen) {
        k5.WindowHelper.setupWindow(activity, fullScreen);
    }
}
