/*
 * An o0OOo000 task whose OooO0OO callback logs "Tasks have been queued for a long time" through
 * the held o00OOO0O's OooO0O0().Oooo00o().
 */
package com.google.android.gms.measurement.internal;

final class o0oOO extends o0OOo000 {
  private final o00OOO0O OooO0o0;

  o0oOO(o00OOO0O srvMgr, o00O0 delegateComponent) {
    super(delegateComponent);
    this.OooO0o0 = srvMgr;
  }

  @Override
  public final void OooO0OO() {
    this.OooO0o0.OooO0O0().Oooo00o().OooO00o("Tasks have been queued for a long time");
  }
}
