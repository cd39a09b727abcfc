package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;

/**
 * Callback for a failed connection.
 */
public interface OnConnectionFailedListener {

    /**
     * @param connectionResult Contains a code that indicates the reason for why no
     *                         connection could be established.
     */
    public void onConnectionFailed(ConnectionResult connectionResult);
}
