// Stand-in for Firebase instance-id's request bookkeeping (no registry serves it under this name): keeps the
// finished task of each request pair.
package com.google.firebase.iid;

import android.util.Pair;

import androidx.collection.ArrayMap;

import com.google.android.gms.tasks.Task;

import java.util.Map;

final class TopicTaskResolver {
    private final Map<Pair, Task> finished = new ArrayMap<>();

    final synchronized void onTaskComplete(Pair pair, Task task) {
        this.finished.put(pair, task);
    }
}
