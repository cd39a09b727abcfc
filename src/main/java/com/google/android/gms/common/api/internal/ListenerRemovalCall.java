package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Call used to unregister a listener.
 */
public final class ListenerRemovalCall extends TaskApiCall<Boolean> {
    private final ListenerKey<?> key;

    public ListenerRemovalCall(ListenerKey<?> registrationKey, TaskCompletionSource<Boolean> source) {
        super(4, source);
        key = registrationKey;
    }

    /**
     * Removes the {@link RegistrationPair} for the key from the client and runs both of its calls;
     * completes with {@code false} if there was none.
     */
    @Override
    public final void doExecute(OooO0O0_2.OooO00o_2<?> client) {
        // Removing rather than reading takes the pair out before its calls run, so a second
        // removal for the same key completes with false.
        RegistrationPair pair = (RegistrationPair) client.OooOo0o().remove(this.key);
        if (pair != null) {
            // The runner gets this call's task and so completes the removal; unregister runs only
            // after it.
            pair.registrationRunner.register(client.OooOOO(), this.completionSource);
            pair.registrationMethod.unregister();
            return;
        }
        // A key with no registration gives false, not a failure.
        completionSource.trySetResult(Boolean.FALSE);
    }

    /**
     * Returns, if the client is still holding the {@link RegistrationPair} being unregistered, the underlying call's
     * required features.
     */
    @Override
    public final Feature[] OooO0oO(OooO0O0_2.OooO00o_2<?> client) {
        RegistrationPair pair = (RegistrationPair) client.OooOo0o().get(this.key);
        if (pair == null) {
            return null;
        }
        return pair.registrationMethod.getRequiredFeatures();
    }

    /**
     * Throws if the client still holds a {@link RegistrationPair} for the key; otherwise returns {@code false}.
     */
    @Override
    public final boolean OooO0oo(OooO0O0_2.OooO00o_2<?> client) {
        RegistrationPair pair = (RegistrationPair) client.OooOo0o().get(this.key);
        if (pair != null) {
            pair.registrationMethod.isActive();
            throw null;
        }
        return false;
    }

    @Override
    public final void setListener(PendingResultTracker tracker, boolean enabled){
        tracker.track(this.completionSource, enabled);
    }
}
