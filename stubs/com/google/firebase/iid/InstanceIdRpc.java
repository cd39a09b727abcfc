// Stand-in for Firebase instance-id's RPC interface (no registry serves it under this name): the token and
// topic requests that RpcTopicOperation answers.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;

interface InstanceIdRpc {
    boolean isSupported();

    boolean isGooglePlayServicesAvailable();

    Task<String> requestToken(String appId, String id, String senderId, String scope);

    Task<Void> deleteToken(String instanceId, String senderId);

    Task<Void> subscribeToTopic(String appId, String senderId, String topicName);

    Task<Void> unsubscribeFromTopic(String appId, String senderId, String topicName);
}
