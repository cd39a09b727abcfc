/*
 * Abstract ApiCall taking an int configuration; for a given client, subclasses supply a boolean
 * answer and a Feature array.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.Feature;

public abstract class o0ooOOo extends ApiCall {
  public o0ooOOo(int configuration) {
    super(configuration);
  }

  public abstract boolean OooO0oo(OooO0O0_2.OooO00o_2<?> apiClient);

  public abstract Feature[] OooO0oO(OooO0O0_2.OooO00o_2<?> apiClient);
}
