/*
 * Accessors for the shared pieces a measurement component needs: the scheduler, the logger,
 * ThreadUtils, a Clock and the Android Context.
 */
package com.google.android.gms.measurement.internal;

import android.content.Context;

import com.google.android.gms.common.util.Clock;

interface MeasurementComponents
{
    AppMeasurementService getScheduler();
    
    MeasurementLogger getLogger();
    
    ThreadUtils getAppStore();
    
    Clock getClock();
    
    Context getContext();
}
