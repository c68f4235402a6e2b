/*
 * Static helper, never instantiated, that sets or clears FLAG_FULLSCREEN on an activity's window.
 * Clearing on false also undoes a flag set earlier, so after two calls with different values the
 * last one wins.
 */
package k5;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window set-up that screens run before setContentView.
 */
public final class WindowHelper {

    private WindowHelper() {
    }

    /**
     * True makes the window full screen, as SplashAct does by hand; false keeps the status bar.
     */
    public static void setupWindow(Activity activity, boolean fullScreen) {
        if (fullScreen) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
