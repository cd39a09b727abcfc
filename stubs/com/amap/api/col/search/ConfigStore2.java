// Stand-in for AMap's internal log-cache config helper (no registry serves it): reuses or makes the UpdateConfig and fills
// in its folder, name, record count, size (kept in timestamp, which the disk cache opens with), the folder check and a
// buffering chain.
package com.amap.api.col.search;

import android.content.Context;

import java.io.File;
import java.lang.ref.WeakReference;

public final class ConfigStore2 {
    public static UpdateConfig getConfig(WeakReference<UpdateConfig> reference) {
        if (reference == null || reference.get() == null) {
            return new UpdateConfig();
        }
        return reference.get();
    }

    public static void applyDefaults(Context context, UpdateConfig config, String name, int count, int maxBytes, String type) {
        initConfig(context, config, name, count, maxBytes, type);
    }

    public static void initConfig(Context context, UpdateConfig config, String name, int count, int maxBytes, String type) {
        config.sdkName = type;
        config.timestamp = maxBytes;
        config.version = count;
        config.cacheDir = new File(context.getFilesDir(), name).getAbsolutePath();
        config.checker = new DirectoryFullCheck(config.cacheDir, new ConstantCondition(true));
        if (config.chain == null) {
            config.chain = new BufferedStep(null);
        }
    }
}
