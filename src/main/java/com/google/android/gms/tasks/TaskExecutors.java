/*
 * Holds the package's executors. directExecutor runs work inline on the caller's thread.
 * MainThreadExecutor posts work to a Handler bound to the main Looper, so that work runs later on
 * the main thread.
 */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    static final Executor directExecutor;

    static {
        new MainThreadExecutor();
        directExecutor = new DirectExecutor();
    }

    private static final class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        public MainThreadExecutor() {
        }

        @Override // java.util.concurrent.Executor
        public final void execute(Runnable runnable) {
            this.handler.post(runnable);
        }
    }
}
