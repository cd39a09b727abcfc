/*
 * Single-method interface taking a key and a default string and returning a string.
 */
package com.google.android.gms.measurement.internal;

interface o0OO {
    String OooO0OO(String key, String defaultValue);
}
