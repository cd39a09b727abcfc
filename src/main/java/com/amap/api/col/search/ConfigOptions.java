package com.amap.api.col.search;

/**
 * Holds one switch, false unless the intercept flag is true.
 */
final class ConfigOptions {
    private boolean enabled = false;

    // Only the second flag is kept
    public ConfigOptions(boolean joinAble, boolean interceptAble) {
        this.enabled = interceptAble;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }
}
