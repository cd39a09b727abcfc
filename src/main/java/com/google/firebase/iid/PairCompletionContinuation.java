/*
 * Task continuation that passes the finished task, with the pair captured at creation, to the
 * resolver's onTaskComplete, then returns that same task as its result.
 */
package com.google.firebase.iid;

import android.util.Pair;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

final class PairCompletionContinuation implements Continuation {
    private final Pair pair;
    private final TopicTaskResolver resolver;

    PairCompletionContinuation(TopicTaskResolver resolver, Pair pair) {
        this.resolver = resolver;
        this.pair = pair;
    }

    @Override
    public final Object then(Task task) {
        this.resolver.onTaskComplete(this.pair, task);
        return task;
    }
}
