package com.google.android.gms.common.api.internal;

/**
 * Plain holder for a call, an API instance and an int value.
 */
public final class oo000o {
  public ApiCall OooO00o;
  public com.google.android.gms.common.api.OooO0OO_2<?> OooO0OO;
  /**
   * Public fields with no checks. This int stays zero until it is assigned.
   */
  public int OooO0O0;
}
