package com.google.android.gms.common.api.internal;

/** Posts the callback to the handler of the instance that owns the given client. */
final class o0OoOo0
    implements com.google.android.gms.common.internal.OooO0OO_2.OooO
{
  final OooO0O0_2.OooO00o_2 OooO00o;

  o0OoOo0(OooO0O0_2.OooO00o_2 apiclient)
  {
    this.OooO00o = apiclient;
  }

  @Override
  public final void OooO00o()
  {
    // Posted to OooOOOO of the enclosing instance, so the callback runs there and not on the
    // calling thread.
    this.OooO00o.this$0.OooOOOO.post(new DisconnectRunnable(this));
  }
}
