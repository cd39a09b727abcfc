package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

/**
 * Shared status constants.
 */
public final class CommonStatuses {
    /**
     * Status indicating a connection was lost.
     */
    public static final Status CONNECTION_LOST =
            new Status(8, "The connection to Google Play services was lost");
}
