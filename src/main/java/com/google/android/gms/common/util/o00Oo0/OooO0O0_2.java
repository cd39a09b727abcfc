/*
 * Runnable wrapper that sets the current thread's priority and then runs the wrapped task.
 */
package com.google.android.gms.common.util.o00Oo0;

import android.os.Process;

final class OooO0O0_2 implements Runnable {

    private final Runnable OooO0Oo;
    private final int OooO0o0;

    public OooO0O0_2(Runnable runnable, int priority) {
        this.OooO0Oo = runnable;
        this.OooO0o0 = priority;
    }

    @Override
    public final void run() {
        // Runs inside run(), so it changes the worker thread's priority, not that of its creator.
        Process.setThreadPriority(OooO0o0);
        OooO0Oo.run();
    }
}
