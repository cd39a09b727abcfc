/*
 * Abstract operation run against OooO0O0_2.OooO00o_2 clients, with hooks that report failures to
 * its caller and a helper that turns binder RemoteExceptions into Status values with code 8.
 */
package com.google.android.gms.common.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.os.TransactionTooLargeException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.util.PlatformVersion;

public abstract class ApiCall {
    public ApiCall(int some) {

    }

    static Status remoteExceptionToStatus(RemoteException remoteException) {
        StringBuilder sb = new StringBuilder();
        // The prefix is added only on API 15 and later, where TransactionTooLargeException exists.
        // A null message is appended as the text "null".
        if (PlatformVersion.isAtLeastIceCreamSandwichMR1() && (remoteException instanceof TransactionTooLargeException)) {
            sb.append("TransactionTooLargeException: ");
        }
        sb.append(remoteException.getLocalizedMessage());
        return new Status(8, sb.toString());
    }

    public abstract void execute(OooO0O0_2.OooO00o_2<?> client) throws DeadObjectException;

    public abstract void setFailure(Status status);

    public abstract void setListener(PendingResultTracker pendingResultTracker, boolean enabled);

    public abstract void setRuntimeFailure(RuntimeException runtimeException);
}
