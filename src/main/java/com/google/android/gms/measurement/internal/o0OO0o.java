/*
 * Resolves measurement settings. Flag lookups can be overridden per string key through a
 * replaceable resolver, and other methods read app manifest metadata, a debug system property and
 * the current process name. Each typed flag getter asks the resolver for the flag's key. It falls
 * back to the flag's OooO00o() value when the string is null, the answer is empty or a number
 * fails to parse, and parsed values pass through the flag's OooO0O0 before being returned. The
 * resolver starts as the o0OO0oO0 singleton, which answers null, so overrides apply only after
 * OooOOOO installs another one. The lite-mode flag and the main-process answer are cached after
 * they are first computed.
 */
package com.google.android.gms.measurement.internal;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.android.gms.common.wrappers.Wrappers;

import java.lang.reflect.InvocationTargetException;

public final class o0OO0o extends o00O00o0 {
    /**
     * Source of per-string overrides: every typed getter calls its OooO0OO(str, key), so replacing
     * it through OooOOOO changes all later results.
     */
    private o0OO OooO0OO = o0OO0oO0.OooO00o;
    /**
     * Cached main-process answer; null means Oooo00o has not computed it yet.
     */
    private Boolean OooO0Oo;
    /**
     * Cached app_measurement_lite metadata value, set to FALSE when the manifest lacks the key.
     */
    private Boolean OooO0O0;

    o0OO0o(o000O000 context) {
        super(context);
        OooO.OooO00o(context);
    }

    static String Oooo0OO() {
        return OooO.OooOO0O.OooO00o();
    }

    public static long Oooo0oO() {
        return OooO.Oooo0oO.OooO00o().longValue();
    }

    public static long Oooo0oo() {
        return OooO.OooOOO.OooO00o().longValue();
    }

    static boolean OoooO() {
        return OooO.OooooOo.OooO00o().booleanValue();
    }

    static boolean OoooO0() {
        return OooO.OooooO0.OooO00o().booleanValue();
    }

    public static boolean OoooO00() {
        return OooO.OooOO0.OooO00o().booleanValue();
    }

    /**
     * A null str skips the resolver entirely. Otherwise "250" parses to 250 and goes through the
     * flag, while "abc" or an empty answer gives the flag default.
     */
    public final long OooOOO(String str, OooO.OooO00o_2<Long> flag) {
        if (str == null) {
            return flag.OooO00o().longValue();
        }
        String resolve = OooO0OO.OooO0OO(str, flag.OooO0OO());
        if (TextUtils.isEmpty(resolve)) {
            return flag.OooO00o().longValue();
        }
        try {
            return flag.OooO0O0(Long.parseLong(resolve)).longValue();
        } catch (NumberFormatException unused) {
            return flag.OooO00o().longValue();
        }
    }

    final void OooOOOO(o0OO resolver) {
        OooO0OO = resolver;
    }

    public final boolean OooOOOo(OooO.OooO00o_2<Boolean> flag) {
        return Oooo00O(null, flag);
    }

    /**
     * Returns null rather than false when the key is absent or metadata cannot be read, so callers
     * can tell an unset switch from an explicit false; lookup failures are logged, an absent key
     * is not.
     */
    final Boolean OooOOo(String key) {
        com.google.android.gms.common.internal.o0OoOo0.OooO0o0(key);
        try {
            if (getContext().getPackageManager() == null) {
                OooO0O0().OooOooo().OooO00o("Failed to load metadata: PackageManager is null");
                return null;
            }
            ApplicationInfo applicationInfo = Wrappers.packageManager(getContext()).getApplicationInfo(getContext().getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo == null) {
                OooO0O0().OooOooo().OooO00o("Failed to load metadata: ApplicationInfo is null");
                return null;
            } else if (applicationInfo.metaData == null) {
                OooO0O0().OooOooo().OooO00o("Failed to load metadata: Metadata bundle is null");
                return null;
            } else if (!applicationInfo.metaData.containsKey(key)) {
                return null;
            } else {
                return Boolean.valueOf(applicationInfo.metaData.getBoolean(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            OooO0O0().OooOooo().OooO0Oo("Failed to load metadata: Package name not found", e);
            return null;
        }
    }

    public final int OooOOo0(String str) {
        return OooOo(str, OooO.OooOoO0);
    }

    public final boolean OooOOoo(String str) {
        // Only the exact string "1" enables this; "true", or null from the resolver, gives false.
        return "1".equals(OooO0OO.OooO0OO(str, "gaia_collection_enabled"));
    }

    /**
     * Same fallback rules as the long variant, but Integer.parseInt also rejects values outside
     * the int range, so "3000000000" falls back to the default.
     */
    public final int OooOo(String str, OooO.OooO00o_2<Integer> flag) {
        if (str == null) {
            return flag.OooO00o().intValue();
        }
        String resolve = OooO0OO.OooO0OO(str, flag.OooO0OO());
        if (TextUtils.isEmpty(resolve)) {
            return flag.OooO00o().intValue();
        }
        try {
            return flag.OooO0O0(Integer.parseInt(resolve)).intValue();
        } catch (NumberFormatException unused) {
            return flag.OooO00o().intValue();
        }
    }

    final boolean OooOo0(String str) {
        return Oooo00O(str, OooO.OoooO0);
    }

    public final boolean OooOo00(String str) {
        // Uses the same "1"-only test as OooOOoo, so with the initial null-returning resolver this
        // is false.
        return "1".equals(OooO0OO.OooO0OO(str, "measurement.event_sampling_enabled"));
    }

    final boolean OooOo0O(String str) {
        return Oooo00O(str, OooO.OoooO);
    }

    final boolean OooOo0o(String str) {
        return Oooo00O(str, OooO.OoooOO0);
    }

    final boolean OooOoO(String str) {
        return Oooo00O(str, OooO.OoooOOO);
    }

    final boolean OooOoO0(String str) {
        return Oooo00O(str, OooO.o000oOoO);
    }

    final boolean OooOoOO(String str) {
        return Oooo00O(str, OooO.OoooOoO);
    }

    final boolean OooOoo(String str) {
        return Oooo00O(str, OooO.Ooooo0o);
    }

    final boolean OooOoo0(String str) {
        return Oooo00O(str, OooO.OoooOoo);
    }

    final boolean OooOooO(String str) {
        return Oooo00O(str, OooO.Ooooo00);
    }

    final boolean OooOooo(String str) {
        return Oooo00O(str, OooO.Oooooo0);
    }

    /**
     * Reads the debug.firebase.analytics.app system property with an empty-string default, and
     * also returns an empty string after logging any reflection failure.
     */
    public final String Oooo() {
        // SystemProperties is a hidden class, so it is reached through reflection.
        try {
            return (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class).invoke(null, "debug.firebase.analytics.app", "");
        } catch (ClassNotFoundException e) {
            OooO0O0().OooOooo().OooO0Oo("Could not find SystemProperties class", e);
            return "";
        } catch (NoSuchMethodException e2) {
            OooO0O0().OooOooo().OooO0Oo("Could not find SystemProperties.get() method", e2);
            return "";
        } catch (IllegalAccessException e3) {
            OooO0O0().OooOooo().OooO0Oo("Could not access SystemProperties.get()", e3);
            return "";
        } catch (InvocationTargetException e4) {
            OooO0O0().OooOooo().OooO0Oo("SystemProperties.get() threw an exception", e4);
            return "";
        }
    }

    public final boolean Oooo0(String str, OooO.OooO00o_2<Boolean> flag) {
        return Oooo00O(str, flag);
    }

    final boolean Oooo000(String str) {
        return Oooo00O(str, OooO.Oooooo);
    }

    /**
     * Central boolean lookup behind the single-string flag getters above and Oooo0.
     */
    public final boolean Oooo00O(String str, OooO.OooO00o_2<Boolean> flag) {
        if (str == null) {
            return flag.OooO00o().booleanValue();
        }
        String resolve = OooO0OO.OooO0OO(str, flag.OooO0OO());
        if (TextUtils.isEmpty(resolve)) {
            return flag.OooO00o().booleanValue();
        }
        // Boolean.parseBoolean accepts only "true", ignoring case, so "1" or "yes" resolve to
        // false instead of falling back to the default.
        return flag.OooO0O0(Boolean.valueOf(Boolean.parseBoolean(resolve))).booleanValue();
    }

    /**
     * Double-checked locking computes the answer once; later calls read the cached Boolean without
     * synchronizing.
     */
    public final boolean Oooo00o() {
        if (OooO0Oo == null) {
            synchronized (this) {
                if (OooO0Oo == null) {
                    ApplicationInfo applicationInfo = getContext().getApplicationInfo();
                    String currentProcess = com.google.android.gms.common.util.ProcessUtils.getMyProcessName();
                    if (applicationInfo != null) {
                        String str = applicationInfo.processName;
                        // A null processName, or one that differs from the running process name,
                        // yields false.
                        OooO0Oo = Boolean.valueOf(str != null && str.equals(currentProcess));
                    }
                    // Reached only when getApplicationInfo returned null; the method then assumes
                    // true and logs.
                    if (OooO0Oo == null) {
                        OooO0Oo = Boolean.TRUE;
                        OooO0O0().OooOooo().OooO00o("My process not in the list of running processes");
                    }
                }
            }
        }
        return OooO0Oo.booleanValue();
    }

    public final long Oooo0O0() {
        OooO00o();
        return 13001;
    }

    public final Boolean Oooo0o() {
        OooO00o();
        return OooOOo("firebase_analytics_collection_enabled");
    }

    public final boolean Oooo0o0() {
        OooO00o();
        Boolean deactivated = OooOOo("firebase_analytics_collection_deactivated");
        // A missing key counts as not deactivated.
        return deactivated != null && deactivated.booleanValue();
    }

    final boolean OoooO0O() {
        if (OooO0O0 == null) {
            Boolean lite = OooOOo("app_measurement_lite");
            OooO0O0 = lite;
            if (lite == null) {
                OooO0O0 = Boolean.FALSE;
            }
        }
        // True when lite mode is set in the manifest or OooO00o.Oooo0oO() reports false; the
        // manifest is read only on the first call.
        if (OooO0O0.booleanValue() || !OooO00o.Oooo0oO()) {
            return true;
        }
        return false;
    }

}
