/*
 * Adapts parseRegistrationResponse into a task continuation. getResult(IOException.class) rethrows
 * a failed send's IOException directly; otherwise the reply bundle is parsed into a token or an
 * IOException.
 */
package com.google.firebase.iid;

import android.os.Bundle;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

final class TopicResponseContinuation implements Continuation<Bundle, String> {
    private final RpcTopicOperation owner;

    TopicResponseContinuation(RpcTopicOperation operation) {
        this.owner = operation;
    }

    @Override
    public final String then(Task<Bundle> task) throws Exception {
        return RpcTopicOperation.parseRegistrationResponse(task.getResult(IOException.class));
    }
}
