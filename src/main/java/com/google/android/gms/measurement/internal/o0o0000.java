/*
 * Runnable that fires a o0OOo000 task: it first calls the scheduler's OooO00o, then either reposts
 * itself or runs the task's callback.
 */
package com.google.android.gms.measurement.internal;

final class o0o0000 implements Runnable {
    private final o0OOo000 OooO0o0;
    private final o00O0 OooO0Oo;

    o0o0000(o0OOo000 task, o00O0 scheduler) {
        this.OooO0o0 = task;
        this.OooO0Oo = scheduler;
    }

    @Override
    public final void run() {
        this.OooO0Oo.OooO00o();
        if (o0OOooO0.OooO00o()) {
            // When o0OOooO0.OooO00o() is true, this same Runnable is handed to OooOoo0 and the
            // task is left untouched.
            this.OooO0Oo.OooO0Oo().OooOoo0(this);
            return;
        }
        boolean isScheduled = this.OooO0o0.OooO0o0();
        // The stored value is zeroed before OooO0OO runs, but the earlier OooO0o0() result decides
        // whether it runs at all.
        this.OooO0o0.OooO0OO = 0L;
        if (isScheduled) {
            this.OooO0o0.OooO0OO();
        }
    }
}
