/*
 * Lazily builds one shared PackageHelper and returns it for every later call, whatever Context is
 * passed.
 */
package com.google.android.gms.common.packages;

import android.content.Context;

public class PackageHelperProvider {
    private static PackageHelperProvider instance = new PackageHelperProvider();
    private PackageHelper helper = null;

    public static PackageHelper getHelper(Context context) {
        return instance.getOrCreateHelper(context);
    }

    /**
     * Synchronized, so concurrent first calls still create only one helper.
     */
    private final synchronized PackageHelper getOrCreateHelper(Context context) {
        if (this.helper == null) {
            Context applicationContext = context.getApplicationContext();
            // Keeps the application context, so the shared helper holds no shorter-lived context;
            // if it is null, the given context is used instead.
            if (applicationContext == null) {
                applicationContext = context;
            }

            this.helper = new PackageHelper(applicationContext);
        }

        return this.helper;
    }
}
