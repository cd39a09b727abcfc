/*
 * Decides whether network requests should move to HTTPS, and rewrites URLs to that scheme. A
 * singleton holds a volatile DecisionConfig that combines a persisted "isTargetRequired" flag, the
 * app's targetSdkVersion and a forced override. load must run with a context before the target SDK
 * is known. shouldUseHttps returns false on API 19 and true when the caller says it is in China;
 * otherwise it defers to the config.
 */
package com.amap.api.col.search;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

public final class HttpsDecisionUtil
{
    /**
     * The instance is created when getInstance first touches this holder class, and class loading
     * makes that creation thread safe.
     */
    static final class Holder
    {
        static HttpsDecisionUtil instance;
        static {
            HttpsDecisionUtil.Holder.instance = new HttpsDecisionUtil();
        }
    }

    private static final class DecisionConfig {
        private boolean forced;
        protected boolean targetRequired;
        private int targetSdk;

        public DecisionConfig()
        {
            targetSdk = 0;
            targetRequired = true;
            forced = false;
        }

        public final void loadTargetSdk(Context context)
        {
            // The target SDK is read at most once; a null context, a value already above zero or
            // an API level below 4 leaves it untouched.
            if (context == null || targetSdk > 0 || Build.VERSION.SDK_INT < 4)
                return;

            targetSdk = context.getApplicationContext().getApplicationInfo().targetSdkVersion;
        }

        public final void setTargetRequired(boolean required)
        {
            targetRequired = required;
        }

        public final void setForced(boolean forced)
        {
            this.forced = forced;
        }

        public final boolean isHttpsRequired()
        {
            // Returns true when forced. Otherwise it needs the device at API 28 or higher and,
            // when targetRequired is set, a target SDK of at least 28, where an unread target (0)
            // counts as 28. Example: device API 29 with target 26 and required true gives false;
            // the same device with required false gives true.
            if (!forced) {
                boolean flagSdk = Build.VERSION.SDK_INT >= 28;

                boolean flagTarget;
                if (!targetRequired)
                    flagTarget = true;
                else {
                    int sdk;
                    if (targetSdk > 0)
                        sdk = targetSdk;
                    else
                        sdk = 0x1c;
                    flagTarget = sdk >= 0x1c;
                }

                if ( !(flagSdk && flagTarget) ) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Each method that uses the config first recreates it if it is null.
     */
    private volatile DecisionConfig config = new DecisionConfig();
    private PrefsStore prefs = new PrefsStore("HttpsDecisionUtil");

    public static HttpsDecisionUtil getInstance()
    {
        return Holder.instance;
    }

    public static String toHttps(String url)
    {
        // Empty strings and URLs already starting with "https" are returned as is, and a parse
        // failure also returns the original string.
        if (!TextUtils.isEmpty(url) && !url.startsWith("https")) {
            try {
                Uri uri = Uri.parse(url);
                Uri.Builder builder = uri.buildUpon();
                builder.scheme("https");
                url = builder.build().toString();
            } catch (Throwable throwable) {
            }
        }

        return url;
    }

    public static final boolean isKitKat()
    {
        return Build.VERSION.SDK_INT == 19;
    }

    public final void load(Context context)
    {
        if (config == null) {
            config = new DecisionConfig();
        }
        // Overwrites targetRequired with the stored preference, whatever PrefsStore returns for
        // that key, and only then reads the target SDK.
        boolean required = prefs.getBoolean(context, "isTargetRequired");
        config.setTargetRequired(required);

        config.loadTargetSdk(context);
    }

    final void save(Context context, boolean required)
    {
        if (config == null) {
            config = new DecisionConfig();
        }
        prefs.putBoolean(context, "isTargetRequired", required);
        config.setTargetRequired(required);
    }

    public final void reset(Context context)
    {
        // Writes true only to preferences and leaves the in-memory config alone, so the change
        // takes effect on the next load.
        prefs.putBoolean(context, "isTargetRequired", true);
    }

    public final void setForced(boolean force)
    {
        if (config == null) {
            config = new DecisionConfig();
        }
        config.setForced(force);
    }

    public final boolean shouldUseHttps(boolean isInChina)
    {
        if (isKitKat()) {
            return false;
        }

        if (!isInChina) {
            if (config == null) {
                config = new DecisionConfig();
            }

            DecisionConfig decisionConfig = config;
            if (!decisionConfig.isHttpsRequired())
                return false;
        }

        return true;
    }
}
