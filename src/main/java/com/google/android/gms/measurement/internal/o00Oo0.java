/*
 * Holds one string value, set at construction and never changed.
 */
package com.google.android.gms.measurement.internal;

final class o00Oo0 {

  final String OooO00o;

  public o00Oo0(String value) {

    this.OooO00o = value;
  }
}
