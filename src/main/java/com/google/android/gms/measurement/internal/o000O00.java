/*
 * A runnable that holds metadata. Each run calls Oooooo0 on the service's holder and then passes
 * that metadata to the holder's Oooo0.
 */
package com.google.android.gms.measurement.internal;

final class o000O00 implements Runnable {
     private final o000Oo0 OooO0o0;
     private final zzh OooO0Oo;
     o000O00(o000Oo0 AppMeasurementServiceImpl, zzh metadata) {
         this.OooO0o0 = AppMeasurementServiceImpl;
         this.OooO0Oo = metadata;
     }

     @Override
     public final void run() {
         o000Oo0 AppMeasurementServiceImpl = this.OooO0o0;
         AppMeasurementServiceImpl.OooO00o.Oooooo0();
         AppMeasurementServiceImpl.OooO00o.Oooo0(this.OooO0Oo);
     }
 }
