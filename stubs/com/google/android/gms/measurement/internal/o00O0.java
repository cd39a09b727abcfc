// Stand-in for the measurement component interface (no registry serves it under this name): what every component reaches through the core, the context, clock, logger and worker.
package com.google.android.gms.measurement.internal;

import android.content.Context;

interface o00O0 {
    Context getContext();

    com.google.android.gms.common.util.OooO OooO0o0();

    o000oOoO OooO0O0();

    Worker OooO0Oo();

    /** Lets the core mark that the components are in use. */
    void OooO00o();

    /** The measurement worker: runs what it is given, one at a time, on its own thread. */
    final class Worker {
        private final java.util.concurrent.ExecutorService executor;
        private volatile Thread thread;

        Worker() {
            executor = java.util.concurrent.Executors.newSingleThreadExecutor(runnable -> {
                Thread worker = new Thread(runnable, "Measurement Worker");
                thread = worker;
                return worker;
            });
        }

        /** Runs the task on the worker. */
        void OooOoo0(Runnable task) {
            executor.execute(task);
        }

        /** Whether the caller is on the worker. */
        boolean Oooo000() {
            return Thread.currentThread() == thread;
        }

        /** Fails unless the caller is on the worker. */
        void OooO0o() {
            if (!Oooo000()) {
                throw new IllegalStateException("Call expected from worker thread");
            }
        }
    }
}
