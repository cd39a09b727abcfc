/*
 * Runnable that calls Oooooo0 on the target's OooO00o, then passes it the stored event and app id.
 */
package com.google.android.gms.measurement.internal;

final class o00oOoo implements Runnable {

  private final o000Oo0 OooO0o;
  private final zzad OooO0Oo;
  private final String OooO0o0;

  o00oOoo(o000Oo0 target, zzad event, String appId) {

    this.OooO0o = target;
    this.OooO0Oo = event;
    this.OooO0o0 = appId;
  }

  @Override
  public final void run() {

    OooO0o.OooO00o.Oooooo0();
    OooO0o.OooO00o.OooOoo0(OooO0Oo, OooO0o0);
  }
}
