/*
 * Maps the active network, read through the deprecated ConnectivityManager API, to one of the four
 * constants below.
 */
package com.briralix.date.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;
    public static final int NETWORK_OTHER = 3;

    /** 0 without a connection, 1 on Wi-Fi, 2 on mobile data, 3 on any other network. */
    @SuppressWarnings("deprecation")
    public static int getNetworkType(Context context) {
        // A null context, a missing service, no active network or one not yet connected all give
        // NETWORK_NONE.
        if (context == null) {
            return NETWORK_NONE;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return NETWORK_NONE;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NETWORK_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NETWORK_MOBILE;
            // Any other connected type, such as Ethernet, counts as NETWORK_OTHER.
            default:
                return NETWORK_OTHER;
        }
    }
}
