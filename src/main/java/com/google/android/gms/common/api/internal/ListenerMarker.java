package com.google.android.gms.common.api.internal;

/**
 * Marker interface.
 */
public interface ListenerMarker {
}
