package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

/**
 * Reports a sign-in failure when there are no scopes to request.
 */
final class o0Oo0oo implements Runnable {
  private final o0OOO0o OooO0Oo;

  o0Oo0oo(o0OOO0o coordinator) {
    this.OooO0Oo = coordinator;
  }

  @Override
  public final void run() {
    // Runs on the coordinator's handler after o00Oo0 has assigned OooO0oO, so the callback target
    // is already set.
    OooO0Oo.OooO0oO.OooO0OO(new ConnectionResult(4));
  }
}
