// Stand-in for the ad library's ExitScreen activity (package vocsy.ads): shows no ad and closes the app at once.
package vocsy.ads;

import android.app.Activity;
import android.os.Bundle;

public class ExitScreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishes this screen and every activity below it in the task, so the app closes.
        finishAffinity();
    }
}
