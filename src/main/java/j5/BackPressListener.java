package j5;

import android.app.Activity;

public class BackPressListener extends BackListener {

    public BackPressListener(Activity activity) {
        super(activity);
    }
}
