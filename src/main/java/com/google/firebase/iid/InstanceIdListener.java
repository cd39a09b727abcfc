/*
 * On every event, starts an instance-id sync if the shared auto-refresh state is enabled, holding
 * that state's monitor so the check and the start occur together.
 */
package com.google.firebase.iid;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

final class InstanceIdListener implements EventHandler {
    private final FirebaseInstanceId.AutoRefreshState autoRefreshState;

    InstanceIdListener(FirebaseInstanceId.AutoRefreshState state) {
        this.autoRefreshState = state;
    }

    @Override
    public final void handle(Event event) {
        FirebaseInstanceId.AutoRefreshState state = this.autoRefreshState;
        synchronized (state) {
            if (state.isEnabled()) {
                state.instanceId.startSync();
            }
        }
    }
}
