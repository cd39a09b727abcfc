/*
 * Typed configuration flags whose get resolves a value in a fixed order: a string from the
 * content-provider loader, then a string from Gservices, then the default given at construction.
 * Subclasses convert those strings with parseValue, and a null result falls through to the next
 * source. All flags share the static context set by init, which must run before any get, and a
 * cached permission answer; each flag lazily caches its own loader. Reads that throw
 * SecurityException are retried once with the Binder calling identity cleared.
 */
package com.google.android.gms.internal.measurement;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.util.Log;

import androidx.core.content.PermissionChecker;

import javax.annotation.Nullable;

public abstract class PhenotypeFlag<T> {
    @SuppressLint({"StaticFieldLeak"})
    private static Context applicationContext;
    private static final Object LOCK = new Object();
    /**
     * Cached answer to the READ_GSERVICES permission check; null means not yet checked.
     */
    private static volatile Boolean gservicesPermissionCache;
    /**
     * This flag's loader, fetched on first use. It stays null while fetching throws
     * SecurityException, so the fetch is retried on later reads.
     */
    private volatile ConfigurationContentLoader cachedConfiguration = null;
    private final FlagConfiguration configuration;
    private final T defaultValue;
    /**
     * gservicesPrefix followed by name; the key looked up in Gservices.
     */
    private final String gservicesKey;
    /**
     * phenotypePrefix followed by name; the key looked up in the loader's flag map and used in log
     * messages.
     */
    final String phenotypeKey;

    /**
     * On API 24 and above, a device-protected-storage context is kept as given; otherwise the
     * application context replaces it when one exists.
     */
    public static void init(Context context) {
        synchronized (LOCK) {
            if (Build.VERSION.SDK_INT < 24 || !context.isDeviceProtectedStorage()) {
                Context appContext = context.getApplicationContext();
                if (appContext != null) {
                    context = appContext;
                }
            }
            // The permission answer belongs to a context, so a different context forces a fresh
            // check.
            if (applicationContext != context) {
                gservicesPermissionCache = null;
            }
            applicationContext = context;
        }
    }

    static PhenotypeFlag<Double> doubleFlag(FlagConfiguration configuration, String name, double defaultValue) {
        return new DoubleFlag(configuration, name, Double.valueOf(defaultValue));
    }

    static PhenotypeFlag<Long> longFlag(FlagConfiguration configuration, String name, long defaultValue) {
        return new LongFlag(configuration, name, Long.valueOf(defaultValue));
    }

    static PhenotypeFlag<Integer> intFlag(FlagConfiguration configuration, String name, int defaultValue) {
        return new IntegerFlag(configuration, name, Integer.valueOf(defaultValue));
    }

    static PhenotypeFlag<String> stringFlag(FlagConfiguration configuration, String name, String defaultValue) {
        return new StringFlag(configuration, name, defaultValue);
    }

    static PhenotypeFlag<Boolean> booleanFlag(FlagConfiguration configuration, String name, boolean defaultValue) {
        return new BooleanFlag(configuration, name, Boolean.valueOf(defaultValue));
    }

    /**
     * Requires contentProviderUri. Keys join each prefix with name, so prefix "a." and name "b"
     * give "a.b".
     */
    PhenotypeFlag(FlagConfiguration configuration, String name, T defaultValue) {
        String valueOf;
        if (configuration.contentProviderUri != null) {
            this.configuration = configuration;
            String valueOf2 = String.valueOf(configuration.gservicesPrefix);
            valueOf = String.valueOf(name);
            this.gservicesKey = valueOf.length() != 0 ? valueOf2.concat(valueOf) : new String(valueOf2);
            valueOf = String.valueOf(configuration.phenotypePrefix);
            String valueOf3 = String.valueOf(name);
            this.phenotypeKey = valueOf3.length() != 0 ? valueOf.concat(valueOf3) : new String(valueOf);
            this.defaultValue = defaultValue;
            return;
        }
        throw new IllegalArgumentException("Must pass a valid SharedPreferences file name or ContentProvider URI");
    }

    /**
     * On SecurityException, tries once more with the calling identity cleared, so the read is made
     * as this process. The identity is restored in finally, and a second SecurityException
     * propagates.
     */
    private static <V> V readWithIdentity(FlagValueSupplier<V> callable) {
        try {
            return callable.get();
        } catch (SecurityException e) {
            long callingId = Binder.clearCallingIdentity();
            try {
                V value = callable.get();
                return value;
            } finally {
                Binder.restoreCallingIdentity(callingId);
            }
        }
    }

    static boolean getGservicesBoolean(String key, boolean defaultValue) {
        try {
            if (canReadGservices()) {
                return ((Boolean) readWithIdentity(new GservicesSupplier(key, false))).booleanValue();
            }
            return false;
        } catch (SecurityException e) {
            Log.e("PhenotypeFlag", "Unable to read GServices, returning default value.", e);
            return false;
        }
    }

    /**
     * getGservicesBoolean calls this only after canReadGservices has confirmed that the context is
     * set.
     */
    static final Boolean queryGservicesBoolean(String key, boolean defaultValue) {
        return Gservices.getBoolean(applicationContext.getContentResolver(), key, defaultValue);
    }

    @Nullable
    @TargetApi(24)
    private final T getPhenotypeOverride() {
        if (getGservicesBoolean("gms:phenotype:phenotype_flag:debug_bypass_phenotype", false)) {
            String str = "PhenotypeFlag";
            String str2 = "Bypass reading Phenotype values for flag: ";
            String valueOf = String.valueOf(this.phenotypeKey);
            Log.w(str, valueOf.length() != 0 ? str2.concat(valueOf) : new String(str2));
            return null;
        } else if (this.configuration.contentProviderUri != null) {
            ConfigurationContentLoader configuration = getConfiguration();
            if (configuration == null) {
                return null;
            }
            String str3 = (String) readWithIdentity(new PhenotypeMapSupplier(this, configuration));
            if (str3 != null) {
                return parseValue(str3);
            }
            return null;
        }
        return null;
    }

    @Nullable
    private final T getGservicesOverride() {
        if (canReadGservices()) {
            String str;
            try {
                String str2 = readWithIdentity(() -> Gservices.getString(applicationContext.getContentResolver(), this.gservicesKey, null));
                if (str2 != null) {
                    return parseValue(str2);
                }
            } catch (SecurityException e) {
                str = "PhenotypeFlag";
                String str3 = "Unable to read GServices for flag: ";
                String valueOf = String.valueOf(this.phenotypeKey);
                Log.e(str, valueOf.length() != 0 ? str3.concat(valueOf) : new String(str3), e);
            }
        }
        return null;
    }

    /**
     * Without a context it returns false and caches nothing, so a check made after init still
     * happens. A result of 0 is PermissionChecker.PERMISSION_GRANTED.
     */
    private static boolean canReadGservices() {
        boolean z = false;
        if (gservicesPermissionCache == null) {
            Context context = applicationContext;
            if (context == null) {
                return false;
            }
            if (PermissionChecker.checkSelfPermission(context, "com.google.android.providers.gsf.permission.READ_GSERVICES") == 0) {
                z = true;
            }
            gservicesPermissionCache = Boolean.valueOf(z);
        }
        return gservicesPermissionCache.booleanValue();
    }

    private final ConfigurationContentLoader getConfiguration() {
        if (this.cachedConfiguration == null) {
            try {
                this.cachedConfiguration = ConfigurationContentLoader.getLoader(applicationContext.getContentResolver(), this.configuration.contentProviderUri);
            } catch (SecurityException e) {
                // Left unset; the flag falls back to GServices or its default.
            }
        }
        return this.cachedConfiguration;
    }

    /**
     * Returning null makes get fall through to the next source.
     */
    protected abstract T parseValue(String str);

    public final T get() {
        // The loader is consulted before Gservices, so when both hold a value the loader's value
        // wins.
        if (applicationContext != null) {
            T override = getPhenotypeOverride();
            if (override != null) {
                return override;
            }
            override = getGservicesOverride();
            if (override != null) {
                return override;
            }
            return this.defaultValue;
        }
        throw new IllegalStateException("Must call PhenotypeFlag.init() first");
    }

    public final T getDefaultValue() {
        return this.defaultValue;
    }
}
