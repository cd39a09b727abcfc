/*
 * Abstract LifecycleCallback, built on a LifecycleFragment, that also implements
 * DialogInterface.OnCancelListener, so a single object can be given to a dialog as its cancel
 * listener.
 */
package com.google.android.gms.common.api.internal;

import android.content.DialogInterface;

import com.google.android.gms.common.ConnectionResult;

public abstract class LifecycleDialogCallback extends LifecycleCallback
        implements DialogInterface.OnCancelListener {

    /**
     * Protected, so only subclasses can construct it.
     */
    protected LifecycleDialogCallback(LifecycleFragment fragment) {
        super(fragment);
    }

    /**
     * Always throws a {@link NullPointerException}.
     */
    public final void showErrorDialog(ConnectionResult result, int RESOLUTION_REQUIRED) {
        throw null;
    }

    /**
     * Always throws a {@link NullPointerException}.
     */
    @Override
    public void onCancel(DialogInterface dialog){
        throw null;
    }
}
