// Stand-in for Firebase instance-id's result-dropping continuation (no registry serves it under this name):
// the task's result becomes null, and its failure passes on.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

final class ToVoidContinuation implements Continuation {
    private final RpcTopicOperation owner;

    ToVoidContinuation(RpcTopicOperation owner) {
        this.owner = owner;
    }

    @Override
    public final Object then(Task task) throws Exception {
        ((Task<?>) task).getResult(IOException.class);
        return null;
    }
}
