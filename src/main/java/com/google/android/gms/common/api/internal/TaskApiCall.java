/*
 * ApiCall variant whose outcome goes to a TaskCompletionSource. Subclasses implement doExecute,
 * and execute turns any exception it throws into a task failure.
 */
package com.google.android.gms.common.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

abstract class TaskApiCall<T> extends o0ooOOo {
    protected final TaskCompletionSource<T> completionSource;

    public TaskApiCall(int count, TaskCompletionSource<T> completionSource) {
        super(count);
        this.completionSource = completionSource;
    }

    protected abstract void doExecute(OooO0O0_2.OooO00o_2<?> client) throws RemoteException;

    @Override
    public void setFailure(Status details) {
        // trySetException does nothing if the task has already completed, so a late failure cannot
        // overwrite a result.
        this.completionSource.trySetException(new ApiException(details));
    }

    @Override
    public void setRuntimeFailure(RuntimeException rte) {
        this.completionSource.trySetException(rte);
    }

    @Override
    public final void execute(OooO0O0_2.OooO00o_2<?> allegedClient) throws DeadObjectException {
        try {
            doExecute(allegedClient);
        } catch (DeadObjectException doe) {
            setFailure(ApiCall.remoteExceptionToStatus(doe));
            throw doe;
        } catch (RemoteException remoteException) {
            setFailure(ApiCall.remoteExceptionToStatus(remoteException));
        } catch (RuntimeException rte2) {
            // Runtime errors reach the task unwrapped rather than as an ApiException.
            setRuntimeFailure(rte2);
        }
    }
}
