package j5;

import android.app.Activity;

public class BackButtonListener extends BackListener {

    public BackButtonListener(Activity activity) {
        super(activity);
    }
}
