/*
 * Concrete LifecycleDialogCallback that adds nothing and just hands the fragment upward.
 */
package com.google.android.gms.common.api.internal;

public class ConnectionDialogCallback extends LifecycleDialogCallback {
    public ConnectionDialogCallback(LifecycleFragment fragment) {
        super(fragment);
    }
}
