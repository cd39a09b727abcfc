package com.google.android.gms.tasks;

final class SuccessRunnable implements Runnable {   // Runnable implementation
    private final SuccessListenerWrapper wrapper;
    private final BaseTask task;

    SuccessRunnable(SuccessListenerWrapper wrapper, BaseTask task) {
        this.wrapper = wrapper;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (this.wrapper.lock) {  // Synchronize on the lock object of the SuccessListenerWrapper
            if (this.wrapper.listener != null) {  // Check if the listener is not null
                // Only scheduled for successful tasks, so getResult() neither fails on completion
                // nor wraps an exception. The result may still be null.
                Object result = this.task.getResult();
                this.wrapper.listener.onSuccess(result);  // Call the onSuccess method of the listener, passing the result
            }
        }
    }
}
