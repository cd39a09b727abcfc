/*
 * Passes the first intent to the handler's processIntent, then the second to completeIntent;
 * completion always follows processing and does not run if processing throws.
 */
package com.google.firebase.iid;

import android.content.Intent;

final class IntentDispatchRunnable implements Runnable {
    private final Intent firstIntent;
    private final IntentHandler intentHandler;
    private final Intent secondIntent;

    IntentDispatchRunnable(IntentHandler intentHandler, Intent firstIntent, Intent secondIntent) {
        this.intentHandler = intentHandler;
        this.firstIntent = firstIntent;
        this.secondIntent = secondIntent;
    }

    public final void run() {
        this.intentHandler.processIntent(this.firstIntent);
        this.intentHandler.completeIntent(this.secondIntent);
    }
}
