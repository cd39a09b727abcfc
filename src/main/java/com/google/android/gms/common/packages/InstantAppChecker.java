/*
 * Decides whether the app runs as an instant app and caches the answer in static fields guarded by
 * the class lock.
 */
package com.google.android.gms.common.packages;

import android.content.Context;

import com.google.android.gms.common.util.PlatformVersion;

public class InstantAppChecker {
    private static Boolean cachedResult;
    private static Context cachedContext;

    public InstantAppChecker() {
    }

    /**
     * Result is cached for the last application context seen.
     */
    public static synchronized boolean isInstantApp2(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (cachedContext != null && cachedResult != null && cachedContext == applicationContext) {
            return cachedResult;
        }

        // Cleared first, so that if the lookup below throws, the next call's cache check fails and
        // the answer is recomputed.
        cachedResult = null;
        if (PlatformVersion.isAtLeastO()) {
            cachedResult = applicationContext.getPackageManager().isInstantApp();
        } else {
            try {
                // Before Android O, the presence of this runtime class in the given context's
                // class loader is taken as the answer.
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedResult = true;
            } catch (ClassNotFoundException e) {
                cachedResult = false;
            }
        }

        cachedContext = applicationContext;
        return cachedResult;
    }
}
