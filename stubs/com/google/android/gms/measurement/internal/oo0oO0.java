// Stand-in for the measurement utilities (no registry serves them under this name): name and value checks,
// bundle cleaning and copying, truncation, the random source, MD5 and package facts read from the PackageManager.
package com.google.android.gms.measurement.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Parcelable;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

final class oo0oO0 extends o00O00o0 {
    private static final int MAX_PARAM_NAME_LENGTH = 40;
    private static final int MAX_STRING_VALUE_LENGTH = 100;
    private static final int MAX_USER_PROPERTY_VALUE_LENGTH = 36;
    private final SecureRandom random = new SecureRandom();

    oo0oO0(o000O000 core) {
        super(core);
    }

    /** Whether the app declares the measurement service (or its job service) and it is enabled. */
    static boolean OooOooo(Context context, boolean jobService) {
        String name = jobService ? "com.google.android.gms.measurement.AppMeasurementJobService"
                : "com.google.android.gms.measurement.AppMeasurementService";
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return false;
            }
            ServiceInfo info = packageManager.getServiceInfo(new ComponentName(context, name), 0);
            return info != null && info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Internal names start with "_". */
    static boolean OoooO(String name) {
        return name != null && name.startsWith("_");
    }

    static boolean o00O0O(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Cuts a string to max characters, with "..." when ellipsize is set. */
    static String OooOoO0(String value, int max, boolean ellipsize) {
        if (value == null) {
            return null;
        }
        if (value.codePointCount(0, value.length()) <= max) {
            return value;
        }
        String cut = value.substring(0, value.offsetByCodePoints(0, max));
        return ellipsize ? cut + "..." : null;
    }

    /** The bundles an array or list value holds, or null for any other value. */
    static Bundle[] OoooOoO(Object value) {
        if (value instanceof Bundle) {
            return new Bundle[]{(Bundle) value};
        }
        if (value instanceof Parcelable[]) {
            Parcelable[] items = (Parcelable[]) value;
            List<Bundle> bundles = new ArrayList<>();
            for (Parcelable item : items) {
                if (item instanceof Bundle) {
                    bundles.add((Bundle) item);
                }
            }
            return bundles.toArray(new Bundle[0]);
        }
        if (value instanceof ArrayList) {
            List<Bundle> bundles = new ArrayList<>();
            for (Object item : (ArrayList<?>) value) {
                if (item instanceof Bundle) {
                    bundles.add((Bundle) item);
                }
            }
            return bundles.toArray(new Bundle[0]);
        }
        return null;
    }

    /** A copy of the bundle, nested bundles copied too. */
    static Bundle OoooOoo(Bundle bundle) {
        if (bundle == null) {
            return new Bundle();
        }
        Bundle copy = new Bundle(bundle);
        for (String key : copy.keySet()) {
            Object value = copy.get(key);
            if (value instanceof Bundle) {
                copy.putBundle(key, new Bundle((Bundle) value));
            }
        }
        return copy;
    }

    static MessageDigest OooOo00() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /** A name of letters, digits and "_" that starts with a letter (or "_" for internal names). */
    boolean Ooooooo(String type, String name) {
        if (name == null || name.isEmpty()) {
            OooO0O0().OooOooo().OooO0Oo("Name is required and can't be empty. Type", type);
            return false;
        }
        int first = name.codePointAt(0);
        if (!Character.isLetter(first) && first != '_') {
            OooO0O0().OooOooo().OooO0OO("Name must start with a letter or _. Type, name", type, name);
            return false;
        }
        for (int i = Character.charCount(first); i < name.length(); ) {
            int c = name.codePointAt(i);
            if (c != '_' && !Character.isLetterOrDigit(c)) {
                OooO0O0().OooOooo().OooO0OO("Name must consist of letters, digits or _. Type, name", type, name);
                return false;
            }
            i += Character.charCount(c);
        }
        return true;
    }

    /** False when the name is one of the reserved names. */
    boolean Oooo0O0(String type, String[] reserved, String name) {
        if (name == null) {
            return false;
        }
        for (String taken : reserved) {
            if (taken.equals(name)) {
                OooO0O0().OooOooo().OooO0OO("Name is reserved. Type, name", type, name);
                return false;
            }
        }
        return true;
    }

    /** False when the name is longer than max characters. */
    boolean Oooo00O(String type, int max, String name) {
        if (name == null) {
            return false;
        }
        if (name.codePointCount(0, name.length()) > max) {
            OooO0O0().OooOooo().OooO0OO("Name is too long. Type, name", type, name);
            return false;
        }
        return true;
    }

    /** 0 for a valid event name, else 2. */
    int Oooo(String name) {
        return Ooooooo("event", name) && Oooo00O("event", MAX_PARAM_NAME_LENGTH, name) ? 0 : 2;
    }

    /** 0 for a valid user property name, 15 for a reserved one, else 6. */
    int OoooO00(String name) {
        if (!Ooooooo("user property", name)) {
            return 6;
        }
        if (!Oooo0O0("user property", com.google.android.gms.measurement.AppMeasurement.UserProperty.zza, name)) {
            return 15;
        }
        return Oooo00O("user property", 24, name) ? 0 : 6;
    }

    /** 0 for a value a user property can hold, else 7. */
    int OooooO0(String name, Object value) {
        if (value instanceof String || value instanceof CharSequence) {
            String text = String.valueOf(value);
            return text.codePointCount(0, text.length()) <= MAX_USER_PROPERTY_VALUE_LENGTH ? 0 : 7;
        }
        return value instanceof Long || value instanceof Integer || value instanceof Short
                || value instanceof Byte || value instanceof Double || value instanceof Float || value instanceof Boolean ? 0 : 7;
    }

    /** The value as kept: whole numbers as Long, other numbers as Double, text as String. */
    Object OooooOO(String name, Object value) {
        if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1L : 0L;
        }
        if (value instanceof Float || value instanceof Double) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String || value instanceof CharSequence) {
            return OooOoO0(String.valueOf(value), MAX_USER_PROPERTY_VALUE_LENGTH, true);
        }
        return null;
    }

    /** A copy of the params that keeps valid names and values; the reserved keys are kept as they are. */
    Bundle OooOo0O(String appId, String eventName, Bundle params, List reservedKeys, boolean validatePublicName, boolean topLevel) {
        if (params == null) {
            return null;
        }
        Bundle cleaned = new Bundle();
        for (String key : params.keySet()) {
            Object value = params.get(key);
            if (reservedKeys != null && reservedKeys.contains(key)) {
                cleaned.putAll(singleton(key, value));
                continue;
            }
            if (!Ooooooo("event param", key) || !Oooo00O("event param", MAX_PARAM_NAME_LENGTH, key)) {
                continue;
            }
            if (value instanceof String || value instanceof CharSequence) {
                cleaned.putString(key, OooOoO0(String.valueOf(value), MAX_STRING_VALUE_LENGTH, true));
            } else if (value instanceof Long || value instanceof Integer || value instanceof Double
                    || value instanceof Float || value instanceof Bundle[] || value instanceof Parcelable[]
                    || value instanceof ArrayList || value instanceof Bundle) {
                cleaned.putAll(singleton(key, value));
            }
        }
        return cleaned;
    }

    @SuppressWarnings("unchecked")
    private static Bundle singleton(String key, Object value) {
        Bundle one = new Bundle();
        if (value instanceof String) {
            one.putString(key, (String) value);
        } else if (value instanceof Long) {
            one.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            one.putInt(key, (Integer) value);
        } else if (value instanceof Double) {
            one.putDouble(key, (Double) value);
        } else if (value instanceof Float) {
            one.putFloat(key, (Float) value);
        } else if (value instanceof Bundle) {
            one.putBundle(key, (Bundle) value);
        } else if (value instanceof Parcelable[]) {
            one.putParcelableArray(key, (Parcelable[]) value);
        } else if (value instanceof ArrayList) {
            ArrayList<Parcelable> items = new ArrayList<>();
            for (Object item : (ArrayList<?>) value) {
                if (item instanceof Parcelable) {
                    items.add((Parcelable) item);
                }
            }
            one.putParcelableArrayList(key, items);
        }
        return one;
    }

    /** The params with their values kept as user properties keep them. */
    Bundle OoooOOo(Bundle params) {
        Bundle normalized = new Bundle();
        if (params != null) {
            for (String key : params.keySet()) {
                Object value = OooooOO(key, params.get(key));
                if (value instanceof Long) {
                    normalized.putLong(key, (Long) value);
                } else if (value instanceof Double) {
                    normalized.putDouble(key, (Double) value);
                } else if (value instanceof String) {
                    normalized.putString(key, (String) value);
                }
            }
        }
        return normalized;
    }

    /** The event of a conditional property, or null when it has no name. */
    zzad OooOo0o(String appId, String eventName, Bundle params, String origin, long timestamp, boolean validate, boolean internal) {
        if (eventName == null || eventName.isEmpty()) {
            return null;
        }
        Bundle cleaned = OooOo0O(appId, eventName, params == null ? new Bundle() : params,
                Collections.singletonList("_o"), validate, false);
        return new zzad(eventName, new zzaa(cleaned), origin, timestamp);
    }

    Random Oooooo0() {
        return random;
    }

    /** The installed Play services version in thousands, 0 when it is not installed. */
    int Oooooo() {
        try {
            return getContext().getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode / 1000;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** When the package was first installed, 0 when it is unknown. */
    long o000oOoO(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** Reports a rejected name or value: written to the log. */
    void OooOoOO(int error, String paramName, String value, int length) {
        OooOooO(null, error, paramName, value, length);
    }

    void OooOooO(String appId, int error, String paramName, String value, int length) {
        OooO0O0().Oooo00O().OooO0O0("Rejected value. error, param, value", error, paramName, value);
    }
}
