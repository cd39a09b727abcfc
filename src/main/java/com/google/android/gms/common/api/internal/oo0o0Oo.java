package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

/**
 * Receives the outcome of a sign-in run: either an account accessor with the requested scopes, or
 * a failure.
 */
public interface oo0o0Oo {
  /**
   * Receive account information once it's been determined.
   */
  void OooO0O0(IAccountAccessor accountAccessor, Set<Scope> scopes);

  /**
   * Something went wrong with sign-in.
   */
  void OooO0OO(ConnectionResult result);
}
