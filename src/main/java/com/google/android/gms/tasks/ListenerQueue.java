package com.google.android.gms.tasks;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.concurrent.GuardedBy;

/**
 * Listeners wait here until the task completes. Each is removed as it runs, so each fires once.
 */
final class ListenerQueue<TResult> {
    @GuardedBy("mLock")
    private boolean flushing;   // Flag indicating if the listener queue is being flushed
    private final Object lock = new Object();    // Lock reference for synchronization
    @GuardedBy("mLock")
    private Queue<CompletionListener<TResult>> queue;   // Queue for storing completion listeners

    // Method to flush the listener queue
    public final void flush(BaseTask<TResult> task) {
        synchronized (this.lock) {  // Synchronize on the lock object
            // A null queue means nothing was ever added. A call that is already draining also
            // picks up listeners added in the meantime, so this call can return.
            if (this.queue == null || this.flushing) {  // Return if the queue is null or already being flushed
                return;
            }
            this.flushing = true;  // Set the flushing flag to true
        }

        while (true) {
            CompletionListener<TResult> listener;

            synchronized (this.lock) {  // Synchronize on the lock object
                // Poll under the lock and call outside it, so a listener can enqueue more without
                // blocking.
                listener = this.queue.poll();  // Get the next listener from the queue
                if (listener == null) {  // If the queue is empty, reset the flushing flag and return
                    this.flushing = false;
                    return;
                }
            }

            listener.onComplete(task);  // Notify the listener of task completion
        }
    }

    // Method to enqueue a completion listener
    public final void enqueue(CompletionListener<TResult> listener) {
        synchronized (this.lock) {  // Synchronize on the lock object
            if (this.queue == null) {  // Create a new queue if it is null
                this.queue = new ArrayDeque<>();
            }
            this.queue.add(listener);  // Add the listener to the queue
        }
    }
}
