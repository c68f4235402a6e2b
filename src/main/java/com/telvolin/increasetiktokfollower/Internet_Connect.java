/*
 * Offers a static network check that returns true only when an active network exists and reports
 * both isAvailable and isConnected; otherwise it returns false.
 */
package com.telvolin.increasetiktokfollower;

import android.content.Context;
import android.net.ConnectivityManager;

public class Internet_Connect {

    public static boolean checkInternetConnection(Context context) {
        ConnectivityManager con_manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        return con_manager.getActiveNetworkInfo() != null
                && con_manager.getActiveNetworkInfo().isAvailable()
                && con_manager.getActiveNetworkInfo().isConnected();
    }
}
