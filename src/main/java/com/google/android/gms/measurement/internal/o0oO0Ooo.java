/*
 * Tracks foreground time and sessions. Resume and pause calls keep OooO0Oo as the start of the
 * current span, and add paused spans to the OooOo0 total stored on OooOO0o(). Two o0OOo000 tasks
 * get new delays derived from those stored values. While the OooOOo flag is set, a session start
 * logs "_s", with an optional "_sid". Most methods first call OooO0o().
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class o0oO0Ooo extends o0O0OOOo {
  private Handler OooO0OO;
  /**
   * On both tasks, OooO00o is called before either one gets a new delay through OooO0o(long).
   */
  private final o0OOo000 OooO0o0 = new o0O00o00(this, OooO00o);
  private final o0OOo000 OooO0o = new o0O00oO0(this, OooO00o);
  /**
   * Pause adds the time since this value to the total, and Oooo0o0 measures engagement from it.
   */
  private long OooO0Oo = OooO0o0().OooO00o();
  o0oO0Ooo(o000O000 context) {
    super(context);
  }
  final void OooOooO(long timestamp) {
    OooO0o();
    Oooo0();
    OooO0O0().Oooo0o().OooO0Oo("Activity resumed, time", Long.valueOf(timestamp));
    this.OooO0Oo = timestamp;
    // When this check passes, OooOooo handles the resume using the OooO0O0() time, and the rest of
    // this method is skipped.
    if (OooOOO0().Oooo000(OooOOo0().OooOoo())) {
      OooOooo(OooO0o0().OooO0O0());
      return;
    }
    this.OooO0o0.OooO00o();
    this.OooO0o.OooO00o();
    // If the time since OooOOo0 exceeds the stored OooOo00 value, the OooOOo flag is set and the
    // accumulated OooOo0 is reset to 0.
    if (OooO0o0().OooO0O0() - OooOO0o().OooOOo0.OooO00o() > OooOO0o().OooOo00.OooO00o()) {
      OooOO0o().OooOOo.OooO0O0(true);
      OooOO0o().OooOo0.OooO0O0(0L);
    }
    if (OooOO0o().OooOOo.OooO00o()) {
      this.OooO0o0.OooO0o(Math.max(0L, OooOO0o().OooOOOo.OooO00o() - OooOO0o().OooOo0.OooO00o()));
      return;
    }
    // The delay is whatever is left of 3600000 ms after the accumulated OooOo0. For example,
    // 600000 gives 3000000, and any total above 3600000 gives 0.
    this.OooO0o.OooO0o(Math.max(0L, 3600000L - OooOO0o().OooOo0.OooO00o()));
  }
  // Lazily creates the handler bound to the main looper.
  private final void Oooo0() {
    // Synchronized so that concurrent first calls create only one Handler.
    synchronized (this) {
      if (OooO0OO == null) {
        OooO0OO = new com.google.android.gms.internal.base.LooperHandler(Looper.getMainLooper());
      }
    }
  }
  final void Oooo000(long timestamp) {
    OooO0o();
    Oooo0();
    this.OooO0o0.OooO00o();
    this.OooO0o.OooO00o();
    OooO0O0().Oooo0o().OooO0Oo("Activity paused, time", Long.valueOf(timestamp));
    // A zero start time skips the add. For example, a start of 5000, a pause at 8000 and a total
    // of 1000 give a new total of 4000. OooO0Oo itself is not changed here.
    if (OooO0Oo != 0L) {
      OooOO0o().OooOo0.OooO0O0(OooOO0o().OooOo0.OooO00o() + (timestamp - OooO0Oo));
    }
  }
  private final void Oooo00O(long timestamp) {
    OooO0o();
    // This OooO00o() reading is used only for logging; the values sent below use the timestamp
    // argument.
    long startTime = OooO0o0().OooO00o();
    OooO0O0().Oooo0o().OooO0Oo("Session started, time", Long.valueOf(startTime));
    if (OooOOO0().OooOooo(OooOOo0().OooOoo())) {
      // Converts milliseconds to whole seconds by integer division, so 12345678 gives 12345.
      long sessionId = timestamp / 1000L;
      OooOOOo().OoooOOO("auto", "_sid", Long.valueOf(sessionId), timestamp);
    } else {
      OooOOOo().OoooOOO("auto", "_sid", null, timestamp);
    }
    // Clearing the flag stops later calls from starting another session until the gap check sets
    // it again.
    OooOO0o().OooOOo.OooO0O0(false);
    Bundle bundle = new Bundle();
    if (OooOOO0().OooOooo(OooOOo0().OooOoo())) {
      bundle.putLong("_sid", timestamp / 1000L);
    }
    OooOOOo().OoooO0O("auto", "_s", timestamp, bundle);
    OooOO0o().OooOo00.OooO0O0(timestamp);
  }
  final void Oooo0OO() {
    OooO0o();
    Oooo0o0(false);
    OooOOOO().OooOooo(OooO0o0().OooO00o());
  }
  final void OooOooo(long currentTime) {
    OooO0o();
    Oooo0();
    this.OooO0o0.OooO00o();
    this.OooO0o.OooO00o();
    // The same gap check as in OooOooO, made against the given time.
    if (currentTime - OooOO0o().OooOOo0.OooO00o() > OooOO0o().OooOo00.OooO00o()) {
      OooOO0o().OooOOo.OooO0O0(true);
      OooOO0o().OooOo0.OooO0O0(0L);
    }
    if (OooOO0o().OooOOo.OooO00o()) {
      Oooo00O(currentTime);
    } else {
      this.OooO0o.OooO0o(Math.max(0L, 3600000L - OooOO0o().OooOo0.OooO00o()));
    }
  }
  @Override
  protected final boolean OooOoO0() {
    return false;
  }
  protected final void Oooo0O0() {
    OooO0o();
    // Starts a session at once at the OooO0O0() time, without the gap check.
    Oooo00O(OooO0o0().OooO0O0());
  }
  public final boolean Oooo0o0(boolean force) {
    OooO0o();
    OooOo0o();
    long now = OooO0o0().OooO00o();
    // This is set before the 1000 ms check, so it changes even when no event is sent.
    OooOO0o().OooOo00.OooO0O0(OooO0o0().OooO0O0());
    long elapsed = now - this.OooO0Oo;
    // OooO0Oo stays unchanged on this early return, so the short span carries over into the next
    // call.
    if (!force && elapsed < 1000L) {
      OooO0O0().Oooo0o().OooO0Oo("Screen exposed for less than 1000 ms. Event not sent. time", Long.valueOf(elapsed));
      return false;
    }
    // Overwrites the accumulated total with this span instead of adding to it.
    OooOO0o().OooOo0.OooO0O0(elapsed);
    OooO0O0().Oooo0o().OooO0Oo("Recording user engagement, ms", Long.valueOf(elapsed));
    Bundle bundle = new Bundle();
    bundle.putLong("_et", elapsed);
    o00OO.Oooo0O0(OooOOoo().Oooo0oo(), bundle, true);
    OooOOOo().Oooo0OO("auto", "_e", bundle);
    this.OooO0Oo = now;
    this.OooO0o.OooO00o();
    // The total now equals this span, so 2500 ms of engagement sets the delay to 3597500.
    this.OooO0o.OooO0o(Math.max(0L, 3600000L - OooOO0o().OooOo0.OooO00o()));
    return true;
  }

}
