/*
 * Global mutable switches; enabled starts true and debugMode starts false.
 */
package com.amap.api.col.search;

public final class FeatureFlags {
    public static boolean enabled = true;

    public static boolean debugMode;
}
