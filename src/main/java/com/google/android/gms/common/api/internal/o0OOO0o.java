/*
 * Coordinates one sign-in attempt. o00Oo0 builds a sign-in client from the settings through the
 * builder, stores the oo0o0Oo callbacks, and either connects or, with no required scopes, posts a
 * failure. OooO0oO(Bundle) registers this instance on the client, and a response arriving in
 * OooOO0o is posted to the handler. o00o0O then reports either the account accessor with the
 * scopes or a failure, and disconnects. OooO0o and OooO0oO are set only in o00Oo0, so it must run
 * before any callback or response arrives.
 */
package com.google.android.gms.common.api.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;

import signin.SignInApi;
import signin.SignInClient;
import com.google.android.gms.signin.SignInOptions;

import java.util.Set;

/**
 * Runs a sign-in client for the given client settings and reports the outcome
 * to an {@link oo0o0Oo}. Sign-in results are handled on the handler it was
 * given.
 */
public final class o0OOO0o extends com.google.android.gms.signin.internal.OooO0OO_2
    implements com.google.android.gms.common.api.OooO0o_2,
        com.google.android.gms.common.api.OnConnectionFailedListener {
  /**
   * Default builder used by the three-argument constructor.
   */
  private static com.google.android.gms.common.api.OooO00o_2.OooO00o_3<? extends SignInClient, SignInOptions> OooO0oo =
      SignInApi.signInApiBuilder;
  private final com.google.android.gms.common.api.OooO00o_2.OooO00o_3<? extends SignInClient, SignInOptions>
      OooO0OO;
  private final Context OooO00o;
  private final Handler OooO0O0;
  private ClientSettings OooO0o0;
  private Set<Scope> OooO0Oo_2;
  private SignInClient OooO0o;
  oo0o0Oo OooO0oO;

  public o0OOO0o(Context context, Handler handler, ClientSettings settings) {
    this(context, handler, settings, OooO0oo);
  }

  public o0OOO0o(
          Context context,
          Handler handler,
          ClientSettings settings,
          com.google.android.gms.common.api.OooO00o_2.OooO00o_3<? extends SignInClient, SignInOptions> builder) {
    this.OooO00o = context;
    this.OooO0O0 = handler;
    com.google.android.gms.common.internal.o0OoOo0.OooOO0(settings, "ClientSettings must not be null");
    this.OooO0o0 = settings;
    // Required scopes are captured once here; o00Oo0 checks them for emptiness and o00o0O passes
    // them to the success callback.
    this.OooO0Oo_2 = settings.getRequiredScopes();
    this.OooO0OO = builder;
  }

  final void o00o0O(zak response) {
    ConnectionResult signInResult = response.zaa();

    // Success needs both the sign-in result and the nested resolve-account result; either one
    // failing is reported through OooO0OO.
    if (signInResult.isSuccess()) {
      zav resolveAccountResponse = response.zab();
      signInResult = resolveAccountResponse.zab();
      if (!signInResult.isSuccess()) {
        // Resolve account failed.
        String valueOf = String.valueOf(signInResult);
        // 48 is the length of the prefix appended next, so the builder holds the whole message
        // without growing.
        StringBuilder sb = new StringBuilder(valueOf.length() + 48);
        sb.append("Sign-in succeeded with resolve account failure: ");
        sb.append(valueOf);
        Log.wtf("SignInCoordinator", sb.toString(), new Exception());
        OooO0oO.OooO0OO(signInResult);
        OooO0o.disconnect();
        // Returns early because the client was already disconnected on this path; every path
        // through this method disconnects exactly once.
        return;
      }
      OooO0oO.OooO0O0(
          resolveAccountResponse.zaa(), OooO0Oo_2);
    } else {
      // Sign-in failed.
      OooO0oO.OooO0OO(signInResult);
    }
    OooO0o.disconnect();
  }

  @Override
  public final void onConnectionFailed(ConnectionResult result) {
    OooO0oO.OooO0OO(result);
  }

  @Override
  public final void OooO0oO(Bundle bundle) {
    OooO0o.setCallbacks(this);
  }

  @Override
  public final void OooOO0o(final zak response) {
    // Handle the result on the handler this instance was given.
    OooO0O0.post(new SignInResponseRunnable(this, response));
  }

  public final void o00Oo0(oo0o0Oo connectionCallbacks) {
    // Disconnect a client left over from an earlier sign-in.
    if (OooO0o != null) {
      OooO0o.disconnect();
    }

    // The identity hash of this instance is written into the settings before the client is built
    // from them.
    OooO0o0.zae(System.identityHashCode(this));
    // The client runs on the handler's looper and gets this instance as both its connection
    // callbacks and its failure listener.
    OooO0o = OooO0OO.OooO00o(OooO00o,
            this.OooO0O0.getLooper(),
            OooO0o0,
            OooO0o0.zac(),
            this,
            this);
    this.OooO0oO = connectionCallbacks;

    if (OooO0Oo_2 == null || OooO0Oo_2.isEmpty()) {
      // With no scopes to request, report a failure asynchronously.
      OooO0O0.post(new o0Oo0oo(this));
    } else {
      // Get a sign-in service going.
      OooO0o.connect();
    }
  }

  public final void o00Ooo() {
    if (OooO0o != null) {
      OooO0o.disconnect();
    }
  }

  /**
   * Unlike o00Ooo, this does not check for a null client, so it relies on o00Oo0 having created
   * one.
   */
  @Override
  public final void onConnectionSuspended(int cause) {
    // On suspension, just disconnect.
    OooO0o.disconnect();
  }
}
