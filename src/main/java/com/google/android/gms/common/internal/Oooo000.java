package com.google.android.gms.common.internal;

import android.os.IInterface;

/**
 * Provides a generic method to get a service.
 */
public interface Oooo000 extends IInterface {
  /**
   * The result comes back through the callback, not as a return value.
   */
  void OooOOo(OooOo00 callback, GetServiceRequest request);
}
