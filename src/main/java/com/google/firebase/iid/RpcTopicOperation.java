/*
 * Implements the instance-ID RPC calls. Each call fills a request Bundle, hands it to a
 * MessageDispatcher on the supplied executor, and turns the reply Bundle into a token or an
 * IOException. Token requests and topic subscribe or unsubscribe calls share sendRequest and
 * extractToken. The topic calls then drop the token through toVoidTask, so their callers see only
 * success or failure. Token deletion sends nothing and completes at once.
 */
package com.google.firebase.iid;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.util.concurrent.Executor;

final class RpcTopicOperation implements InstanceIdRpc {
    private final FirebaseApp firebaseApp;
    private final Clock deviceInfo;
    private final Executor executor;
    private final MessageDispatcher requestSender;

    RpcTopicOperation(FirebaseApp app, Clock clock, Executor executor) {
        this(app, clock, executor, new MessageDispatcher(app.getApplicationContext(), clock));
    }

    private RpcTopicOperation(FirebaseApp app, Clock clock, Executor executor,
            MessageDispatcher messageDispatcher) {
        this.firebaseApp = app;
        this.deviceInfo = clock;
        this.requestSender = messageDispatcher;
        this.executor = executor;
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final boolean isGooglePlayServicesAvailable() {
        return this.deviceInfo.getGmsStatus() != 0;
    }

    @Override
    public final Task<String> requestToken(String appId, String id, String senderId, String scope) {
        Bundle bundle = new Bundle();
        // The id argument is not sent. Only appId, senderId and scope reach the request, with no
        // extra fields in the bundle.
        return extractToken(sendRequest(appId, senderId, scope, bundle));
    }

    @Override
    public final Task<Void> deleteToken(String instanceId, String senderId) {
        // No request is made; the returned task already holds a null result.
        return Tasks.forResult(null);
    }

    @Override
    public final Task<Void> subscribeToTopic(String appId, String senderId, String topicName) {
        Bundle bundle = new Bundle();
        String topic = String.valueOf(topicName);
        // The topic gets a /topics/ prefix and is sent both as gcm.topic and as the scope, so
        // "news" becomes "/topics/news" in both places. String.valueOf turns a null name into
        // "null", so the bare-prefix branch runs only for an empty name.
        bundle.putString("gcm.topic", topic.length() != 0 ? "/topics/".concat(topic) : new String("/topics/"));
        String scopeTopic = String.valueOf(topicName);
        return toVoidTask(extractToken(sendRequest(appId, senderId,
                scopeTopic.length() != 0 ? "/topics/".concat(scopeTopic) : new String("/topics/"), bundle)));
    }

    @Override
    public final Task<Void> unsubscribeFromTopic(String appId, String senderId, String topicName) {
        Bundle bundle = new Bundle();
        String topic = String.valueOf(topicName);
        bundle.putString("gcm.topic", topic.length() != 0 ? "/topics/".concat(topic) : new String("/topics/"));
        // The delete flag is the only difference from subscribeToTopic, and it marks the same
        // topic request as a removal.
        bundle.putString("delete", "1");
        String scopeTopic = String.valueOf(topicName);
        return toVoidTask(extractToken(sendRequest(appId, senderId,
                scopeTopic.length() != 0 ? "/topics/".concat(scopeTopic) : new String("/topics/"), bundle)));
    }

    /**
     * Writes the shared identity and version fields into the caller's bundle in place, then sends
     * it on the executor. Callers therefore pass a fresh bundle each time.
     */
    private final Task<Bundle> sendRequest(final String appId, final String senderId, final String scope, Bundle bundle) {
        bundle.putString("scope", scope);
        bundle.putString("sender", senderId);
        bundle.putString("subtype", senderId);
        bundle.putString("appid", appId);
        bundle.putString("gmp_app_id", this.firebaseApp.getOptions().getApplicationId());
        bundle.putString("gmsv", Integer.toString(this.deviceInfo.getGmsVersionCode()));
        bundle.putString("osv", Integer.toString(Build.VERSION.SDK_INT));
        bundle.putString("app_ver", this.deviceInfo.getAppVersion());
        bundle.putString("app_ver_name", this.deviceInfo.getAppVersionName());
        bundle.putString("cliv", "fiid-12451000");
        final TaskCompletionSource taskSource = new TaskCompletionSource();
        // sendMessage runs off the caller's thread. An IOException from it fails the returned task
        // instead of being thrown on the executor thread.
        this.executor.execute(() -> {
            try {
                taskSource.setResult(this.requestSender.sendMessage(bundle));
            } catch (IOException e) {
                taskSource.setException(e);
            }
        });
        return taskSource.getTask();
    }

    private final Task<String> extractToken(Task<Bundle> task) {
        // Parsing runs on the same executor, so a failed send and an error reply both end as a
        // failed Task<String>.
        return task.continueWith(this.executor, new TopicResponseContinuation(this));
    }

    private final <T> Task<Void> toVoidTask(Task<T> task) {
        // Passes the token task to ToVoidContinuation, which runs inline on whichever thread
        // completes that task, to produce the Task<Void> the topic methods return.
        return task.continueWith(IidExecutors.sameThreadExecutor(), new ToVoidContinuation(this));
    }

    /**
     * Checks keys in a fixed order: registration_id wins over unregistered, which wins over error.
     * For example, a bundle holding only error "RST" throws INSTANCE_ID_RESET, and any other error
     * text becomes the exception message. A bundle with none of the three keys is logged and
     * treated like a null reply.
     */
    static String parseRegistrationResponse(Bundle bundle) throws IOException {
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        String registrationId = bundle.getString("registration_id");
        if (registrationId != null) {
            return registrationId;
        }
        String unregistered = bundle.getString("unregistered");
        if (unregistered != null) {
            return unregistered;
        }
        String error = bundle.getString("error");
        if ("RST".equals(error)) {
            throw new IOException("INSTANCE_ID_RESET");
        } else if (error != null) {
            throw new IOException(error);
        } else {
            String response = String.valueOf(bundle);
            // The builder is presized for the 21-character prefix plus the bundle text. The new
            // Throwable attaches a stack trace to the warning.
            StringBuilder sb = new StringBuilder(response.length() + 21);
            sb.append("Unexpected response: ");
            sb.append(response);
            Log.w("FirebaseInstanceId", sb.toString(), new Throwable());
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
    }
}
