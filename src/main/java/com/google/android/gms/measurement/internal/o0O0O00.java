/*
 * Stores measurement settings in one private SharedPreferences file that is opened in OooOOo. The
 * typed preference fields bind keys to defaults and read and write through this object. Every
 * accessor runs OooO0o() first, and OooOoo() adds OooOOOO() before it returns the preferences. The
 * object also caches the advertising id with an expiry time and can return a hex digest of that
 * id.
 */
package com.google.android.gms.measurement.internal;

import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Locale;

final class o0O0O00 extends oo00o {
    /**
     * Stays null until OooOOo runs; Oooo0O0 reads it directly.
     */
    private SharedPreferences OooO0OO;
    public o00000 OooO0Oo_2;
    /**
     * False only when this run is the first to open the preferences file.
     */
    public boolean OooOo0O;
    /**
     * Expiry time in milliseconds of the cached advertising id in OooOOO0 and its limit flag in
     * OooOOO.
     */
    private long OooOOOO;
    private String OooOOO0;
    private boolean OooOOO;
    /**
     * Each field binds a key to its default, e.g. time_before_start is 10000 ms and
     * session_timeout is 1800000 ms, which is 30 minutes.
     */
    public final o000000O OooO0o0 = new o000000O(this, "last_upload", 0L);
    public final o000000O OooO0o = new o000000O(this, "last_upload_attempt", 0L);
    public final o000000O OooO0oO = new o000000O(this, "backoff", 0L);
    public final o000000O OooO0oo = new o000000O(this, "last_delete_stale", 0L);
    public final o000000O OooOOOo = new o000000O(this, "time_before_start", 10000L);
    public final o000000O OooOOo0 = new o000000O(this, "session_timeout", 1800000L);
    public final o000000 OooOOo = new o000000(this, "start_new_session", true);
    public final o00000O0 OooOOoo = new o00000O0(this, "allow_ad_personalization", null);
    public final o000000O OooOo00 = new o000000O(this, "last_pause_time", 0L);
    public final o000000O OooOo0 = new o000000O(this, "time_active", 0L);
    public final o000000O OooO_3 = new o000000O(this, "midnight_offset", 0L);
    public final o000000O OooOO0 = new o000000O(this, "first_open_time", 0L);
    public final o000000O OooOO0O = new o000000O(this, "app_install_time", 0L);
    public final o00000O0 OooOO0o = new o00000O0(this, "app_instance_id", null);

    static final Pair<String, Long> OooOo0o = new Pair<>("", 0L);

    o0O0O00(o000O000 context) {
        super(context);
    }

    @Override
    protected final boolean OooOOo0() {
        return true;
    }

    final SharedPreferences OooOoo() {
        OooO0o();
        OooOOOO();
        return OooO0OO;
    }

    @Override
    protected final void OooOOo() {
        // Mode 0 is Context.MODE_PRIVATE.
        OooO0OO = getContext().getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
        // The flag is read before it is written, so it reflects the state before this run.
        OooOo0O = OooO0OO.getBoolean("has_been_opened", false);

        // Marks that we've run before
        if (!OooOo0O) {
            SharedPreferences.Editor editor = OooO0OO.edit();
            editor.putBoolean("has_been_opened", true);
            editor.apply();
        }

        // Start building the health monitor preference
        OooO0Oo_2 = new o00000(this, "health_monitor", Math.max(0L, OooO.OooOOO0.OooO00o().longValue()));
    }

    final void OooOo(String appId) {
        OooO0o();
        SharedPreferences.Editor editor = OooOoo().edit();
        editor.putString("gmp_app_id", appId);
        editor.apply();
    }

    final void OooOo00(boolean measurementEnabled) {
        OooO0o();
        OooO0O0().Oooo0o().OooO0Oo("Setting measurementEnabled", measurementEnabled);
        SharedPreferences.Editor editor = OooOoo().edit();
        editor.putBoolean("measurement_enabled", measurementEnabled);
        editor.apply();
    }

    final String OooOooO() {
        OooO0o();
        return OooOoo().getString("gmp_app_id", null);
    }

    final String OooOooo() {
        OooO0o();
        return OooOoo().getString("admob_app_id", null);
    }

    final void OooOoO(boolean useService) {
        OooO0o();
        OooO0O0().Oooo0o().OooO0Oo("Setting useService", useService);
        SharedPreferences.Editor editor = OooOoo().edit();
        editor.putBoolean("use_service", useService);
        editor.apply();
    }

    final void OooOoo0(boolean deferredAnalyticsCollection) {
        OooO0o();
        OooO0O0().Oooo0o().OooO0Oo("Updating deferred analytics collection", deferredAnalyticsCollection);
        SharedPreferences.Editor editor = OooOoo().edit();
        editor.putBoolean("deferred_analytics_collection", deferredAnalyticsCollection);
        editor.apply();
    }

    final boolean OooOoOO(boolean defaultValue) {
        OooO0o();
        return OooOoo().getBoolean("measurement_enabled", defaultValue);
    }

    final boolean Oooo0() {
        OooO0o();
        return OooOoo().getBoolean("deferred_analytics_collection", false);
    }

    /**
     * Returns null when the key was never written, so "unset" stays distinct from false.
     */
    final Boolean Oooo000() {
        OooO0o();
        if (!OooOoo().contains("use_service")) {
            return null;
        }
        return OooOoo().getBoolean("use_service", false);
    }

    /**
     * Clears all preferences, keeping only a stored measurement_enabled value.
     */
    final void Oooo00O() {
        OooO0o();
        OooO0O0().Oooo0o().OooO00o("Clearing collection preferences.");
        // The presence check runs before the clear; the default of true is used only when the key
        // exists.
        boolean contains = OooOoo().contains("measurement_enabled");
        boolean measurementEnabled = true;
        if (contains) {
            measurementEnabled = OooOoOO(true);
        }
        SharedPreferences.Editor editor = OooOoo().edit();
        editor.clear();
        editor.apply();
        // Example: a stored false is written back as false, and an absent key stays absent.
        if (contains) {
            OooOo00(measurementEnabled);
        }
    }

    /**
     * Returns the previously stored OS version and stores the current one if it differs.
     */
    protected final String Oooo00o() {
        OooO0o();
        // The old value is read before any write, so the result is the previous version, or null
        // on first use.
        String string = OooOoo().getString("previous_os_version", null);
        OooO().OooOOOO();
        String release = Build.VERSION.RELEASE;
        // Example: stored "13" and running "14" returns "13" and stores "14"; an empty or
        // unchanged release writes nothing.
        if (!TextUtils.isEmpty(release) && !release.equals(string)) {
            SharedPreferences.Editor editor = OooOoo().edit();
            editor.putString("previous_os_version", release);
            editor.apply();
        }
        return string;
    }

    final void OooOoO0(String appId) {
        OooO0o();
        SharedPreferences.Editor editor = OooOoo().edit();
        editor.putString("admob_app_id", appId);
        editor.apply();
    }

    /**
     * Returns the advertising id and its limit-tracking flag, reusing the cached values until
     * they expire.
     */
    final Pair<String, Boolean> OooOo0O(String type) {
        com.google.android.gms.ads.identifier.AdvertisingIdClient.Info advertisingInfo;

        OooO0o();
        long currentTimeMillis = OooO0o0().OooO00o();
        // A cached id is reused only while it is non-null and the time has not reached the expiry.
        if (OooOOO0 != null && currentTimeMillis < OooOOOO) {
            return new Pair<>(OooOOO0, OooOOO);
        }
        // The expiry is set before the lookup, so a failed lookup's "" result is also reused until
        // the expiry.
        OooOOOO = currentTimeMillis + OooOOO0().OooOOO(type, OooO.OooOO0o);
        // The version check is skipped only around this lookup and restored afterwards.
        com.google.android.gms.ads.identifier.AdvertisingIdClient.setShouldSkipGmsCoreVersionCheck(true);
        try {
            advertisingInfo = com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(getContext());
            // With null info, any earlier id and flag are kept, and a null id becomes "".
            if (advertisingInfo != null) {
                OooOOO0 = advertisingInfo.getId();
                OooOOO = advertisingInfo.isLimitAdTrackingEnabled();
            }
            if (OooOOO0 == null) {
                OooOOO0 = "";
            }
        } catch (Exception e) {
            // Any exception leaves the id as "" and the limit flag unchanged.
            OooO0O0().Oooo0o0().OooO0Oo("Unable to get advertising id", e);
            OooOOO0 = "";
        }
        com.google.android.gms.ads.identifier.AdvertisingIdClient.setShouldSkipGmsCoreVersionCheck(false);
        return new Pair<>(OooOOO0, OooOOO);
    }

    /**
     * Returns the advertising id as an uppercase hex digest, or null when no digest is available.
     */
    final String OooOo0o(String type) {
        OooO0o();
        // The first element is never null, because OooOo0O replaces a missing id with "".
        String format = (String) OooOo0O(type).first;
        MessageDigest messageDigest = oo0oO0.OooOo00();
        if (messageDigest == null) {
            return null;
        }
        // BigInteger(1, …) reads the digest as positive, and %032X pads it with leading zeros to
        // at least 32 uppercase hex digits; getBytes uses the platform default charset.
        return String.format(Locale.US, "%032X", new BigInteger(1, messageDigest.digest(format.getBytes())));
    }

    /**
     * Skips the checks the other accessors run, so OooOOo must already have run.
     */
    final boolean Oooo0O0() {
        return OooO0OO.contains("deferred_analytics_collection");
    }
}
