package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Holds a call that runs on a client and completes a {@code Boolean} task.
 *
 * @param <A> The client type that will be used to make the call.
 */
public abstract class RegistrationRunner<A extends Api.AnyClient, L> {

    protected abstract void register(A client, TaskCompletionSource<Boolean> completionSource);
}
