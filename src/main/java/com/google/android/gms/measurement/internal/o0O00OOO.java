/*
 * Callbacks for ending a job with its parameters and a flag, checking a start id, and handling an
 * intent.
 */
package com.google.android.gms.measurement.internal;

import android.app.job.JobParameters;
import android.content.Intent;

public interface o0O00OOO {
    void OooO0O0(JobParameters jobParameters, boolean flag);

    boolean OooO00o(int startId);

    void OooO0OO(Intent intent);
}
