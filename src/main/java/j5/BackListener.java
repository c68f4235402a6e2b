/*
 * Holds its activity for the listener's lifetime; a click runs whatever back handling that
 * activity has.
 */
package j5;

import android.app.Activity;
import android.view.View;

/**
 * A click runs the back of the activity it was built with.
 */
public class BackListener implements View.OnClickListener {
    private final Activity activity;

    public BackListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
