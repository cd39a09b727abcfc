/*
 * A runnable that holds a condition object and metadata. Each run calls Oooooo0 on the service's
 * holder and then passes both objects to the holder's OooOo.
 */
package com.google.android.gms.measurement.internal;

final class o000O0 implements Runnable {
     private final o000Oo0 OooO0o;
     private final zzl OooO0Oo;
     private final zzh OooO0o0;

     o000O0(o000Oo0 AppMeasurementServiceImpl, zzl condition, zzh metadata) {
         this.OooO0o = AppMeasurementServiceImpl;
         this.OooO0Oo = condition;
         this.OooO0o0 = metadata;
     }

     @Override
     public final void run() {
         o000Oo0 AppMeasurementServiceImpl = this.OooO0o;

         AppMeasurementServiceImpl.OooO00o.Oooooo0();
         AppMeasurementServiceImpl.OooO00o.OooOo(this.OooO0Oo, this.OooO0o0);
     }
 }
