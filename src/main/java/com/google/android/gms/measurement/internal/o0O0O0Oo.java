/*
 * Arranges a later upload and cancels pending ones. OooOo first clears anything already scheduled.
 * It may then arm an in-process delayed task for short waits. It then registers either a
 * JobScheduler job aimed at a job service or an inexact wakeup alarm aimed at a broadcast
 * receiver. Jobs are scheduled and cancelled under one cached id derived from the package name.
 * Alarms are set and cancelled through an equal PendingIntent rebuilt on each call. OooOo and
 * OooOo0 need prior initialization, and initialization runs OooOOoo, which clears any leftover
 * alarm and job.
 */
package com.google.android.gms.measurement.internal;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PersistableBundle;

/**
 * Schedules uploads. Uses the JobScheduler API from API level 24 on and otherwise uses the
 * AlarmManager.
 */

public final class o0O0O0Oo extends o0O0OOO0 {
    private final AlarmManager OooO0Oo;
    private final o0OOo000 OooO0o0;
    /**
     * Job id cached by OooOo0O; null until first use.
     */
    private Integer OooO0o;

    protected o0O0O0Oo(oo0OOoo dependencies) {
        super(dependencies);
        OooO0Oo = (AlarmManager) getContext()
                .getSystemService(Context.ALARM_SERVICE);
        OooO0o0 = new o0O0O0o0(this, dependencies.o0OoOo0(),
                dependencies);
    }

    /**
     * Computed once as the hash of "measurement" followed by the package name, so a package "a.b"
     * hashes "measurementa.b". The job is scheduled and cancelled with this same value, so both
     * calls must keep using this method.
     */
    private final int OooOo0O() {
        if (OooO0o == null) {
            String packageName = String.valueOf(getContext().getPackageName());
            OooO0o = (packageName.length() != 0 ? "measurement".concat(packageName)
                    : new String("measurement")).hashCode();
        }
        return OooO0o;
    }

    /**
     * The intent is rebuilt on every call with the same component, action, request code and flags.
     * PendingIntent.getBroadcast therefore matches the one an earlier alarm used, which lets
     * cancel remove it.
     */
    private final PendingIntent OooOo0o() {
        Intent intent = new Intent().setClassName(getContext(),
                "com.google.android.gms.measurement.AppMeasurementReceiver");
        intent.setAction("com.google.android.gms.measurement.UPLOAD");
        return PendingIntent.getBroadcast(getContext(), 0, intent, 0);
    }

    @TargetApi(24)
    private final void OooOoO0() {
        JobScheduler sJobScheduler = (JobScheduler) getContext().getSystemService(
                Context.JOB_SCHEDULER_SERVICE);
        OooO0O0().Oooo0o().OooO0Oo("Cancelling job. JobID", OooOo0O());
        sJobScheduler.cancel(OooOo0O());
    }

    /**
     * Runs once, through the base class's one-time initializer. It clears any alarm and, on API 24
     * and above, any job left from before, then returns false.
     */
    @Override
    protected final boolean OooOOoo() {
        OooO0Oo.cancel(OooOo0o());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            OooOoO0();
        }
        return false;
    }

    /**
     * Throws if not yet initialized. A missing receiver or service is only logged and scheduling
     * still goes ahead. OooOo0 runs first, so this schedule replaces any earlier one instead of
     * adding to it.
     */
    public final void OooOo(long timeToWaitInMillis) {
        OooOOo();
        OooO00o();
        if (!o0000.OooO0O0(getContext())) {
            OooO0O0().Oooo0o0().OooO00o("Receiver not registered/enabled");
        }
        OooO00o();
        if (!oo0oO0.OooOooo(getContext(), false)) {
            OooO0O0().Oooo0o0().OooO00o("Service not registered/enabled");
        }
        OooOo0();
        // Read once as the base of the alarm trigger time below.
        long currentMillis = OooO0o0().OooO00o();

        // Waits below the flag's limit are also scheduled on the in-process delayed task
        Long oneUploadPeriod = OooO.Oooo00o.OooO00o();
        // A negative flag value is clamped to 0. With a limit of 5000 and a wait of 3000, the
        // delayed task is armed with 3000 ms on top of the job or alarm. A wait of 5000 or more
        // skips it.
        long minimumTime = Math.max(0, oneUploadPeriod);
        if (timeToWaitInMillis < minimumTime) {
            // The delayed task is armed only when its OooO0o0 returns false.
            if (!OooO0o0.OooO0o0()) {
                OooO0O0().Oooo0o().OooO00o("Scheduling upload with DelayedRunnable");
                OooO0o0.OooO0o(timeToWaitInMillis);
            }
        }
        OooO00o();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Schedule the next run with JobScheduler when supported
            OooO0O0().Oooo0o().OooO00o("Scheduling upload with JobScheduler");
            ComponentName serviceName = new ComponentName(getContext(),
                    "com.google.android.gms.measurement.AppMeasurementJobService");
            JobScheduler js = (JobScheduler) getContext().getSystemService(
                    Context.JOB_SCHEDULER_SERVICE);
            PersistableBundle extras = new PersistableBundle();
            extras.putString("action", "com.google.android.gms.measurement.UPLOAD");
            // The job may run no sooner than the wait and no later than twice the wait. A 30000 ms
            // wait gives a window of 30000 to 60000 ms.
            JobInfo jobInfo = new JobInfo.Builder(OooOo0O(), serviceName)
                    .setMinimumLatency(timeToWaitInMillis)
                    .setOverrideDeadline(timeToWaitInMillis << 1)
                    .setExtras(extras).build();
            OooO0O0().Oooo0o().OooO0Oo("Scheduling job. JobID", OooOo0O());
            js.schedule(jobInfo);
        } else {
            // Schedule the next upload with AlarmManager
            OooO0O0().Oooo0o().OooO00o("Scheduling upload with AlarmManager");
            // The first alarm fires at the read time plus the wait, and it repeats at the larger
            // of the flag value and the wait. A flag of 10000 and a wait of 60000 repeat about
            // every 60000 ms.
            OooO0Oo.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    currentMillis + timeToWaitInMillis,
                    Math.max(OooO.OooOoo.OooO00o().longValue(), timeToWaitInMillis),
                    OooOo0o());
        }
    }

    /**
     * Throws if not initialized. It cancels the alarm, calls OooO00o on the delayed task and, on
     * API 24 and above, cancels the job.
     */
    public final void OooOo0() {
        OooOOo();
        OooO0Oo.cancel(OooOo0o());
        OooO0o0.OooO00o();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            OooOoO0();
        }
    }
}
