/*
 * Works through a queue of topic operations stored in the IdentityStore as a comma-separated
 * string such as ",S!news,U!sports". syncTopics repeatedly takes the first entry, runs it through
 * FirebaseInstanceId, removes it from the stored queue and completes any waiting task. It returns
 * true once the queue is empty, and false on the first IOException, leaving that entry queued.
 * Queue access locks the store, and the counter and map lock this manager.
 */
package com.google.firebase.iid;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.util.Map;

import androidx.collection.ArrayMap;

final class TopicSyncManager {
    /**
     * Sources are keyed by processing order. nextId counts the entries consumed so far, so the
     * source under key n completes when the n-th entry (0-based) is consumed.
     */
    private final Map<Integer, TaskCompletionSource<Void>> pendingCompletions = new ArrayMap<>();
    private int nextId = 0;
    private final IdentityStore topicStore;

    TopicSyncManager(IdentityStore identityStore) {
        this.topicStore = identityStore;
    }

    /**
     * Splits on "!"; for example "S!news" subscribes to "news". An entry without exactly two
     * parts, such as a topic that contains "!", or one with an unknown prefix, does nothing and
     * returns true. Only an IOException returns false.
     */
    private static boolean handleTopicOperation(FirebaseInstanceId instanceId, String operationAndTopic) {
        String[] parts = operationAndTopic.split("!");
        if (parts.length == 2) {
            String operation = parts[0];
            String topic = parts[1];
            int action = -1;
            try {
                switch (operation.hashCode()) {
                    case 83:
                        if (operation.equals("S")) {
                            action = 0;
                            break;
                        }
                        break;
                    case 85:
                        if (operation.equals("U")) {
                            action = 1;
                            break;
                        }
                        break;
                }
                switch (action) {
                    case 0:
                        instanceId.subscribeTopic(topic);
                        if (FirebaseInstanceId.isDebugLogEnabled()) {
                            Log.d("FirebaseInstanceId", "subscribe operation succeeded");
                            break;
                        }
                        break;
                    case 1:
                        instanceId.unsubscribeTopic(topic);
                        if (FirebaseInstanceId.isDebugLogEnabled()) {
                            Log.d("FirebaseInstanceId", "unsubscribe operation succeeded");
                            break;
                        }
                        break;
                    default:
                        break;
                }
            } catch (IOException e) {
                String valueOf = String.valueOf(e.getMessage());
                Log.e("FirebaseInstanceId", valueOf.length() != 0 ? "Topic sync failed: ".concat(valueOf) : new String("Topic sync failed: "));
                return false;
            }
        }
        return true;
    }

    /**
     * Entries must follow a leading comma: ",S!a,U!b" gives "S!a". An empty queue, or nothing
     * after the first comma, gives null.
     */
    private final String getNextTopic() {
        String topicOperations;
        synchronized (this.topicStore) {
            topicOperations = this.topicStore.getTopicQueue();
        }
        if (TextUtils.isEmpty(topicOperations)) {
            return null;
        }
        String[] split = topicOperations.split(",");
        if (split.length > 1) {
            if (!TextUtils.isEmpty(split[1])) {
                return split[1];
            }
        }
        return null;
    }

    /**
     * Removes the entry only if the queue still starts with "," plus that entry; consuming "S!a"
     * from ",S!a,U!b" leaves ",U!b". Locks this manager, then the store.
     */
    private final synchronized boolean consumeTopic(String topicOperation) {
        synchronized (this.topicStore) {
            String unconsumedOperations = this.topicStore.getTopicQueue();
            String valueOf = String.valueOf(topicOperation);
            if (unconsumedOperations.startsWith(valueOf.length() != 0 ? ",".concat(valueOf) : new String(","))) {
                String valueOf2 = String.valueOf(topicOperation);
                String remainingOperations = unconsumedOperations.substring((valueOf2.length() != 0 ? ",".concat(valueOf2) : new String(",")).length());
                this.topicStore.setTopicQueue(remainingOperations);
                return true;
            }
            return false;
        }
    }

    final synchronized boolean hasPendingTopics() {
        return getNextTopic() != null;
    }

    /**
     * The operation runs outside the manager lock, so other synchronized callers are not held up
     * while it runs. Removing the source, consuming the entry and advancing the counter happen
     * together under the lock. Malformed or unknown entries are consumed and counted like
     * successes.
     */
    final boolean syncTopics(FirebaseInstanceId instanceId) {
        while (true) {
            String topicOperationAndTopic;
            synchronized (this) {
                topicOperationAndTopic = getNextTopic();
                if (topicOperationAndTopic == null) {
                    if (FirebaseInstanceId.isDebugLogEnabled()) {
                        Log.d("FirebaseInstanceId", "topic sync succeeded");
                    }
                    return true;
                }
            }
            if (handleTopicOperation(instanceId, topicOperationAndTopic)) {
                TaskCompletionSource<Void> taskSource;
                synchronized (this) {
                    taskSource = this.pendingCompletions.remove(Integer.valueOf(this.nextId));
                    consumeTopic(topicOperationAndTopic);
                    this.nextId++;
                }
                if (taskSource != null) {
                    taskSource.setResult(null);
                }
            } else {
                return false;
            }
        }
    }
}
