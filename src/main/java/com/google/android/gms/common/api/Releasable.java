/*
 * Contract with one method, release(); implementers decide what releasing means.
 */
package com.google.android.gms.common.api;

public interface Releasable {
    void release();
}
