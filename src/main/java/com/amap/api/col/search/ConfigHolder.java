/*
 * Keeps one shared Config; setInstance ignores null, so once set the instance is never reset to
 * null.
 */
package com.amap.api.col.search;

public final class ConfigHolder {
    private static volatile Config instance;
    public static boolean enabled;

    public static Config getInstance(){
        return instance;
    }

    public static void setInstance(Config paramConfig) {
        if (paramConfig != null) {
            instance = paramConfig;
        }
    }
}
