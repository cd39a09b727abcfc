// Stand-in for the readable measurement scheduler: one worker thread that runs posted and submitted tasks in order; urgent ones go first.
package com.google.android.gms.measurement.internal;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingDeque;

public final class MeasurementScheduler implements AppMeasurementService {
    private final LinkedBlockingDeque<Runnable> queue = new LinkedBlockingDeque<>();
    private Thread worker;

    private synchronized void start() {
        if (worker == null) {
            worker = new Thread(() -> {
                while (true) {
                    try {
                        queue.take().run();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }, "Measurement Worker");
            worker.setDaemon(true);
            worker.start();
        }
    }

    @Override
    public synchronized boolean isInitialized() {
        return worker != null;
    }

    @Override
    public void post(Runnable task) {
        start();
        queue.addLast(task);
    }

    public void execute(Runnable task) {
        post(task);
    }

    public Pending submit(Callable<?> task) {
        Pending pending = new Pending(task);
        post(pending.future);
        return pending;
    }

    public Pending submitUrgent(Callable<?> task) {
        Pending pending = new Pending(task);
        start();
        queue.addFirst(pending.future);
        return pending;
    }

    /** The result of a submitted task, of the type the caller reads it as. */
    public static final class Pending {
        private final FutureTask<?> future;

        Pending(Callable<?> task) {
            future = new FutureTask<>(task);
        }

        @SuppressWarnings("unchecked")
        public <T> T get() throws InterruptedException, ExecutionException {
            return (T) future.get();
        }
    }

    public synchronized boolean isOnSchedulerThread() {
        return Thread.currentThread() == worker;
    }

    /** Drops the tasks still waiting. */
    public void cancelScheduled() {
        queue.clear();
    }

    /** Fails unless the caller is the worker. */
    public void flushScheduler() {
        if (!isOnSchedulerThread()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
