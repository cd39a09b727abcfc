// Stand-in for Firebase instance-id's FirebaseInstanceId under the members the callers call (the served
// firebase-iid 21.1.0 is built from other parts, with another constructor and without AutoRefreshState or the
// topic calls): it joins the part's own IdentityStore, RpcTopicOperation and TopicSyncManager, and schedules
// InstanceIdSyncTask.
package com.google.firebase.iid;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.FirebaseApp;
import com.google.firebase.events.Subscriber;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class FirebaseInstanceId {
    private static IdentityStore store;
    private static ScheduledExecutorService syncExecutor;

    private final FirebaseApp app;
    private final Clock clock;
    private final InstanceIdRpc rpc;
    private final TopicSyncManager topics;
    private final AutoRefreshState autoRefreshState;
    private boolean syncing;
    private boolean channelBuilt;

    FirebaseInstanceId(FirebaseApp app, Subscriber subscriber) {
        this.app = app;
        this.clock = new Clock(app.getApplicationContext());
        synchronized (FirebaseInstanceId.class) {
            if (store == null) {
                store = new IdentityStore(app.getApplicationContext());
            }
        }
        this.rpc = new RpcTopicOperation(app, this.clock, IidExecutors.createThreadPoolExecutor());
        this.topics = new TopicSyncManager(store);
        this.autoRefreshState = new AutoRefreshState(this, subscriber);
    }

    // The default app's instance, from its components.
    static FirebaseInstanceId OooO0O0() {
        return FirebaseApp.getInstance().get(FirebaseInstanceId.class);
    }

    static boolean isDebugLogEnabled() {
        return Log.isLoggable("FirebaseInstanceId", 3);
    }

    FirebaseApp OooOo00() {
        return this.app;
    }

    // Whether the channel to the registration service is built.
    synchronized boolean OooOoOO() {
        return this.channelBuilt;
    }

    // Builds the channel: Play services must be on the device, and the identity is loaded or made.
    void OooOoo0() throws IOException {
        if (!this.rpc.isGooglePlayServicesAvailable()) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        store.getIdentity("");
        synchronized (this) {
            this.channelBuilt = true;
        }
    }

    // The stored token for the app's sender id and scope "*"; null when none is stored.
    o0Oo0oo OooOo0O() {
        return store.getToken("", this.app.getOptions().getGcmSenderId(), "*");
    }

    // Asks for a token and stores it under the app's version.
    String OooOo0o() throws IOException {
        String senderId = this.app.getOptions().getGcmSenderId();
        String id = instanceId();
        String token = await(this.rpc.requestToken(id, id, senderId, "*"));
        store.saveToken("", senderId, "*", token, this.clock.getAppVersion());
        return token;
    }

    void subscribeTopic(String topic) throws IOException {
        await(this.rpc.subscribeToTopic(instanceId(), this.app.getOptions().getGcmSenderId(), topic));
    }

    void unsubscribeTopic(String topic) throws IOException {
        await(this.rpc.unsubscribeFromTopic(instanceId(), this.app.getOptions().getGcmSenderId(), topic));
    }

    // Whether a sync is scheduled or running.
    synchronized void OooOOO0(boolean syncing) {
        this.syncing = syncing;
    }

    // Whether a sync is needed: no token, a token of another app version, or queued topic operations.
    boolean OooOoO() {
        o0Oo0oo token = OooOo0O();
        return token == null || token.OooO0Oo(this.clock.getAppVersion()) || this.topics.hasPendingTopics();
    }

    // Runs the sync task after delayMillis; a failed run waits twice as long (at least 30 s, at most 8 hours).
    synchronized void OooO(long delayMillis) {
        long nextDelay = Math.min(Math.max(30000L, delayMillis * 2), TimeUnit.HOURS.toMillis(8));
        synchronized (FirebaseInstanceId.class) {
            if (syncExecutor == null) {
                syncExecutor = new ScheduledThreadPoolExecutor(1);
            }
        }
        syncExecutor.schedule(new InstanceIdSyncTask(this, this.clock, this.topics, nextDelay), delayMillis, TimeUnit.MILLISECONDS);
        this.syncing = true;
    }

    synchronized void startSync() {
        if (!this.syncing) {
            OooO(0);
        }
    }

    // The stored state was cleared: the channel is built again, and a sync starts when auto-refresh is on.
    void OooOoO0() {
        synchronized (this) {
            this.channelBuilt = false;
        }
        if (this.autoRefreshState.isEnabled()) {
            startSync();
        }
    }

    // The identity's public key names this instance.
    private static String instanceId() {
        return store.getIdentity("").getEncodedPublicKey();
    }

    /**
     * Waits with no time limit, unlike Firebase's own FirebaseInstanceId, which gives up after 30
     * s with SERVICE_NOT_AVAILABLE. A cause that is neither an IOException nor a RuntimeException
     * is wrapped in both. A RuntimeException cause is wrapped here, where Firebase rethrows it as
     * it is.
     */
    private static <T> T await(Task<T> task) throws IOException {
        try {
            return Tasks.await(task);
        } catch (ExecutionException e) {
            if (e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            }
            throw new IOException(e.getCause());
        } catch (InterruptedException e) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
    }

    // Follows the app's data collection setting, and starts a sync when it is switched on.
    static final class AutoRefreshState {
        final FirebaseInstanceId instanceId;

        AutoRefreshState(FirebaseInstanceId instanceId, Subscriber subscriber) {
            this.instanceId = instanceId;
            subscriber.subscribe(DataCollectionDefaultChange.class, new InstanceIdListener(this));
        }

        synchronized boolean isEnabled() {
            return this.instanceId.app.isDataCollectionDefaultEnabled();
        }
    }
}
