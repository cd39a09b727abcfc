package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Holds a call to run on a client.
 *
 * @param <A> The client type that will be used to make the call.
 */
public abstract class RegistrationMethod<A extends Api.AnyClient, L> {

    protected abstract void execute(A client, TaskCompletionSource<Void> completionSource);

    /**
     * ListenerRemovalCall calls this after handing the paired runner its task.
     */
    public abstract void unregister();

    /**
     * Returns the features this call requires from the client.
     */
    public abstract Feature[] getRequiredFeatures();

    /**
     * Always throws a {@link NullPointerException}.
     */
    public final boolean isActive() {
        throw null;
    }
}
