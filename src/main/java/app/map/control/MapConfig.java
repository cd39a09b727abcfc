/*
 * Keeps process-wide map settings in static fields, split into two groups that each have their own
 * lock object: the tile group (style, version, satellite version, cache-clean version) under
 * tencentLock and the world-map group under worldMapLock. Getters and setters lock the matching
 * group. refreshConfig reloads both groups from PreferenceStore, doing the store reads outside the
 * locks and assigning each group inside one synchronized block. clearWorldMapConfig only deletes
 * stored keys, so the in-memory values stay until the next refreshConfig.
 */
package app.map.control;

import app.map.DefaultConfig;

import app.map.util.PreferenceStore;

public class MapConfig {
    /**
     * Starts from DefaultConfig values, which are kept until setTencentConfig or a complete
     * refreshConfig read replaces them.
     */
    private static int tencentVersion = DefaultConfig.TENCENT_VERSION;
    private static int tencentStyle = 1000;
    private static int satVersion = DefaultConfig.SAT_VERSION;
    private static int tencentCleanCacheVersion = DefaultConfig.TENCENT_CLEAN_CACHE_VERSION;
    /**
     * These zero-length arrays serve only as monitors; every access to a group's fields goes
     * through its own lock.
     */
    private static byte[] tencentLock = new byte[0];
    private static byte[] worldMapLock = new byte[0];
    /**
     * Marked volatile, yet every access still takes worldMapLock.
     */
    private static volatile boolean worldMapEnabled;
    /**
     * Only refreshConfig assigns this; no setter exists.
     */
    private static int rawConfigValue;
    private static int worldMapStyle = 1000;
    private static int worldMapScene = DefaultConfig.WORLD_MAP_SCENE;
    private static int worldMapVersion = DefaultConfig.WORLD_MAP_VERSION;
    private static int worldMapProtocolVersion;
    private static String worldMapLogoRuleJson;

    public static int getTencentStyle() {
        synchronized (tencentLock) {
            return tencentStyle;
        }
    }

    public static void setTencentConfig(int style, int version, int clean, int sat) {
        synchronized (tencentLock) {
            tencentStyle = style;
            tencentVersion = version;
            tencentCleanCacheVersion = clean;
            satVersion = sat;
        }
    }

    /**
     * Updates memory only and never writes PreferenceStore, so a later refreshConfig replaces
     * these values with the stored ones.
     */
    public static void setWorldMapConfig(int scene, int style, int version, int protocolVersion, String tileUrlRegex, String logoRuleJson) {
        synchronized (worldMapLock) {
            worldMapScene = scene;
            worldMapStyle = style;
            worldMapVersion = version;
            worldMapProtocolVersion = protocolVersion;
            worldMapLogoRuleJson = logoRuleJson;
        }
    }

    public static void setWorldMapLogoRuleJson(String logoRuleJson) {
        synchronized (worldMapLock) {
            worldMapLogoRuleJson = logoRuleJson;
        }
    }

    public static void setWorldMapEnabled(boolean enabled) {
        synchronized (worldMapLock) {
            worldMapEnabled = enabled;
        }
    }

    public static int getRawConfigValue() {
        synchronized (worldMapLock) {
            return rawConfigValue;
        }
    }

    /**
     * Holds worldMapLock while deleting the stored world-map keys, and returns whatever removeKeys
     * reports; the fields in this class keep their current values.
     */
    public static boolean clearWorldMapConfig() {
        synchronized (worldMapLock) {
            return PreferenceStore.getInstance().removeKeys(new String[]{"", "world_map_scene", "world_map_style", "world_map_version", "world_map_tile_url_regex", "world_map_logo_change_rule_json", "world_map_protocol_version"});
        }
    }

    public static int getSatVersion() {
        synchronized (tencentLock) {
            return satVersion;
        }
    }

    public static int getTencentCleanCacheVersion() {
        synchronized (tencentLock) {
            return tencentCleanCacheVersion;
        }
    }

    public static int getTencentVersion() {
        synchronized (tencentLock) {
            return tencentVersion;
        }
    }

    public static String getWorldMapLogoRuleJson() {
        synchronized (worldMapLock) {
            return worldMapLogoRuleJson;
        }
    }

    public static int getWorldMapProtocolVersion() {
        synchronized (worldMapLock) {
            return worldMapProtocolVersion;
        }
    }

    /**
     * The tile group is all-or-nothing: if any of its four stored ints reads as -1, none of the
     * four fields change. For example, a stored style of 2 with a sat_version of -1 leaves all
     * four at their previous values. The world-map group has no such check.
     */
    public static void refreshConfig() {
        PreferenceStore instance = PreferenceStore.getInstance();
        int tencentVersionTmp = instance.getInt("tencent_version");
        int tencentStyleTmp = instance.getInt("tencent_style");
        int satVersionTmp = instance.getInt("sat_version");
        int tencentCleanCacheVersionTmp = instance.getInt("tencent_clean_cache_version");
        synchronized (tencentLock) {
            // Together with the inner test, this requires all four reads to differ from -1 before
            // anything is assigned.
            if (tencentStyleTmp != -1) {
                if (tencentVersionTmp != -1 && satVersionTmp != -1 && tencentCleanCacheVersionTmp != -1) {
                    tencentVersion = tencentVersionTmp;
                    tencentStyle = tencentStyleTmp;
                    satVersion = satVersionTmp;
                    tencentCleanCacheVersion = tencentCleanCacheVersionTmp;
                }
            }
        }
        // These reads have no -1 check, so whatever the store returns overwrites the defaults and
        // any earlier setWorldMapConfig values.
        int rawConfigValueTmp = instance.getInt("");
        int worldMapStyleTmp = instance.getInt("world_map_style");
        int worldMapSceneTmp = instance.getInt("world_map_scene");
        int worldMapVersionTmp = instance.getInt("world_map_version");
        int worldMapProtocolVersionTmp = instance.getInt("world_map_protocol_version");
        boolean worldMapEnabledTmp = instance.getBoolean("world_map_enable");
        instance.getString("world_map_tile_url_regex");
        String worldMapLogoRuleJsonTmp = instance.getString("world_map_logo_change_rule_json");
        // All world-map fields are assigned in one block, so a single getter call never runs in
        // the middle of this update.
        synchronized (worldMapLock) {
            worldMapStyle = worldMapStyleTmp;
            worldMapScene = worldMapSceneTmp;
            worldMapVersion = worldMapVersionTmp;
            worldMapProtocolVersion = worldMapProtocolVersionTmp;
            worldMapEnabled = worldMapEnabledTmp;
            worldMapLogoRuleJson = worldMapLogoRuleJsonTmp;
            rawConfigValue = rawConfigValueTmp;
        }
    }

    public static boolean isWorldMapEnabled() {
        synchronized (worldMapLock) {
            return worldMapEnabled;
        }
    }

    public static int getWorldMapStyle() {
        synchronized (worldMapLock) {
            return worldMapStyle;
        }
    }

    public static int getWorldMapScene() {
        synchronized (worldMapLock) {
            return worldMapScene;
        }
    }

    public static int getWorldMapVersion() {
        synchronized (worldMapLock) {
            return worldMapVersion;
        }
    }
}
