/*
 * Reports whether the device has a connected network, read from the ConnectivityManager's active
 * network info.
 */
package com.elnorix.ColorFilterVideo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Constant {

    /**
     * True when a network is connected.
     */
    public static boolean network(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network, or one not yet connected, yields false.
        return networkInfo != null && networkInfo.isConnected();
    }
}
