/*
 * Supplies the executors used by the instance-ID code: one runs work inline on the caller's
 * thread, and the other is a background pool that starts its single thread only when work arrives.
 */
package com.google.firebase.iid;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class IidExecutors {
    // Runs each task directly on the calling thread.
    private static final Executor SAME_THREAD_EXECUTOR = runnable -> runnable.run();

    static Executor sameThreadExecutor() {
        return SAME_THREAD_EXECUTOR;
    }

    static Executor createThreadPoolExecutor() {
        // With zero core threads, an unbounded queue and a maximum of one, at most one worker
        // exists. Tasks run one at a time in submission order, and the worker exits after 30 idle
        // seconds.
        return new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue(), new ThreadFactory() {

            @Override
            public final Thread newThread(Runnable runnable) {
                return new Thread(runnable, "firebase-iid-executor");
            }
        });
    }
}
