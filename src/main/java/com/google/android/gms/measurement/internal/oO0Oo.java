/*
 * The initialization hook caches the device's UTC offset in minutes and a lowercase
 * "language-country" locale tag. The two getters return these only after oo00o marks the object
 * initialized. A separate method caches whether a package lookup succeeded.
 */
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class oO0Oo extends oo00o {
  private long OooO0OO;
  private String OooO0Oo;
  private Boolean OooO0o0;
  oO0Oo(o000O000 context) {
    super(context);
  }
  @Override
  protected final boolean OooOOo0() {
    Calendar instance = Calendar.getInstance();
    // Adds the zone and daylight offsets in ms and converts the sum to minutes; for example,
    // 3600000 plus 3600000 gives 120.
    this.OooO0OO = TimeUnit.MINUTES.convert(
        (long) (instance.get(Calendar.ZONE_OFFSET) + instance.get(Calendar.DST_OFFSET)),
        TimeUnit.MILLISECONDS);
    Locale locale = Locale.getDefault();
    // Lowercased with Locale.ENGLISH so the result doesn't depend on the default locale's case
    // rules. For example, en_US gives "en-us", and an empty country leaves "en-".
    String language = locale.getLanguage().toLowerCase(Locale.ENGLISH);
    String country = locale.getCountry().toLowerCase(Locale.ENGLISH);
    StringBuilder stringBuilder = new StringBuilder(
        (String.valueOf(language).length() + 1) + String.valueOf(country).length());
    stringBuilder.append(language).append("-").append(country);
    this.OooO0Oo = stringBuilder.toString();
    // Returning false lets oo00o.OooOOoo mark this object initialized.
    return false;
  }
  public final String OooOo0() {
    // Throws IllegalStateException if initialization hasn't run yet.
    OooOOOO();
    return this.OooO0Oo;
  }
  public final long OooOo00() {
    OooOOOO();
    return this.OooO0OO;
  }
  public final boolean OooOo0O(Context context) {
    // The result is cached after the first call, so later calls return the same answer whatever
    // Context they pass.
    if (this.OooO0o0 == null) {
      OooO00o();
      // Preset to FALSE, so a null PackageManager or a NameNotFoundException leaves the answer
      // false.
      this.OooO0o0 = Boolean.FALSE;
      try {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager != null) {
          packageManager.getPackageInfo("com.google.android.gms", PackageManager.GET_META_DATA);
          this.OooO0o0 = Boolean.TRUE;
        }
      } catch (PackageManager.NameNotFoundException e) {
        // Package not found
      }
    }
    return this.OooO0o0;
  }
}
