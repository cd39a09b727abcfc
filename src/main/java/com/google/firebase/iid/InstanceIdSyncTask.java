/*
 * Runs one background sync pass for a FirebaseInstanceId while holding a wake lock. It builds a
 * channel, fetches a token when the cached one is missing or stale, then syncs topics, in that
 * order. It calls OooOOO0(true) at the start and OooOOO0(false) only when the pass succeeds or
 * OooOoO() returns false. Any failed step asks the instance to retry after delayMillis through
 * OooO, and a missing network hands the work to oo0o0Oo instead.
 */
package com.google.firebase.iid;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.PowerManager;
import android.util.Log;

import java.io.IOException;

final class InstanceIdSyncTask implements Runnable {
    private final Clock clock;
    private final FirebaseInstanceId instanceId;
    private final long delayMillis;
    private final PowerManager.WakeLock wakeLock;
    private final TopicSyncManager topicSyncer;

    InstanceIdSyncTask(FirebaseInstanceId instanceId, Clock clock, TopicSyncManager topicSyncer, long delayMs) {
        this.instanceId = instanceId;
        this.clock = clock;
        this.delayMillis = delayMs;
        this.topicSyncer = topicSyncer;
        // Level 1 is PARTIAL_WAKE_LOCK, which keeps the CPU running with the screen off.
        this.wakeLock = ((PowerManager) getContext().getSystemService("power")).newWakeLock(1, "fiid-sync");
        // With reference counting off, one release frees the lock however many times it was
        // acquired.
        this.wakeLock.setReferenceCounted(false);
    }

    Context getContext() {
        return this.instanceId.OooOo00().getApplicationContext();
    }

    boolean isNetworkAvailable() {
        ConnectivityManager systemService = (ConnectivityManager) getContext().getSystemService("connectivity");
        // A missing ConnectivityManager counts as having no network.
        NetworkInfo activeNetworkInfo = systemService != null ? systemService.getActiveNetworkInfo() : null;
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private boolean buildChannel() {
        try {
            // OooOoo0 runs only when OooOoOO returns false. An IOException from it gives false,
            // which makes run schedule a retry.
            if (!this.instanceId.OooOoOO()) {
                this.instanceId.OooOoo0();
            }
            return true;
        } catch (IOException e) {
            String valueOf = String.valueOf(e.getMessage());
            Log.e("FirebaseInstanceId", valueOf.length() != 0 ? "Build channel failed: ".concat(valueOf) : new String("Build channel failed: "));
            return false;
        }
    }

    private boolean fetchToken() {
        o0Oo0oo cachedToken = this.instanceId.OooOo0O();
        // A network fetch happens only with no cached token or when OooO0Oo returns true for the
        // current app version. Otherwise this returns true at once.
        if (cachedToken == null || cachedToken.OooO0Oo(this.clock.getAppVersion())) {
            try {
                String token = this.instanceId.OooOo0o();
                if (token == null) {
                    Log.e("FirebaseInstanceId", "Token retrieval failed: null");
                    return false;
                }
                if (Log.isLoggable("FirebaseInstanceId", 3)) {
                    Log.d("FirebaseInstanceId", "Token successfully retrieved");
                }
                // Broadcasts go out when there was no cached token or the fetched token differs
                // from the cached OooO00o. An identical token sends no intents.
                if (!(cachedToken != null && (cachedToken == null || cachedToken == null || token.equals(cachedToken.OooO00o)))) {
                    Context context = getContext();
                    Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                    intent.putExtra("token", token);
                    o0ooOOo.OooO0o0(context, intent);
                    o0ooOOo.OooO0Oo(context, new Intent("com.google.firebase.iid.TOKEN_REFRESH"));
                }
                return true;
            } catch (IOException | SecurityException e) {
                String valueOf = String.valueOf(e.getMessage());
                Log.e("FirebaseInstanceId", valueOf.length() != 0 ? "Token retrieval failed: ".concat(valueOf) : new String("Token retrieval failed: "));
                return false;
            }
        }
        return true;
    }

    @Override
    public final void run() {
        // The lock is taken before any check and released in finally, so the early return and
        // exceptions still free it.
        this.wakeLock.acquire();
        try {
            this.instanceId.OooOOO0(true);
            if (!this.instanceId.OooOoO()) {
                this.instanceId.OooOOO0(false);
                return;
            }
            if (!isNetworkAvailable()) {
                new oo0o0Oo(this).OooO00o();
            } else if (!buildChannel() || !fetchToken() || !this.topicSyncer.syncTopics(this.instanceId)) {
                this.instanceId.OooO(this.delayMillis);
            } else {
                this.instanceId.OooOOO0(false);
            }
        } finally {
            this.wakeLock.release();
        }
    }
}
