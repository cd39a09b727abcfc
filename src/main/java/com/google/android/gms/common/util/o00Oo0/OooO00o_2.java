/*
 * Thread factory that gives every thread it creates the same fixed name. It wraps each task in
 * OooO0O0_2, which sets the thread priority to 0 before the task runs.
 */
package com.google.android.gms.common.util.o00Oo0;

import com.google.android.gms.common.internal.o0OoOo0;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class OooO00o_2 implements ThreadFactory {
    private final ThreadFactory OooO0o0;
    private final String OooO0Oo;

    public OooO00o_2(String name) {
        this(name, 0);
    }

    private OooO00o_2(String name, int priority) {
        OooO0o0 = Executors.defaultThreadFactory();
        // A null name throws here, before the field is assigned.
        o0OoOo0.OooOO0(name, "Name must not be null");
        this.OooO0Oo = name;
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        final Thread thread = this.OooO0o0.newThread(new OooO0O0_2(runnable, 0));
        // Every thread from one factory gets this same name.
        thread.setName(this.OooO0Oo);
        return thread;
    }
}
