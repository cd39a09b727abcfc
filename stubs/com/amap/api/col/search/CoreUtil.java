// Stand-in for AMap's internal device helpers (no registry serves them): permission checks, the SDK's prefixed Base64
// strings, and method lookup by an encoded name.
package com.amap.api.col.search;

import android.content.Context;
import android.content.pm.PackageManager;

import java.lang.reflect.Method;

public final class CoreUtil {
    public static boolean checkPermission(Context context, String permission) {
        return context != null && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static String decodeString(String encoded) {
        return StringDecoder.decode(encoded);
    }

    /** The method whose name the encoded string holds, or null. */
    public static Method findMethod(Class<?> type, String encodedName, Class<?>... parameterTypes) {
        try {
            return type.getMethod(decodeString(encodedName), parameterTypes);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
