// Stand-in for the Tencent raster map core's default configuration (no registry serves it): the
// versions the map config starts from before any stored config is read; none is known here.
package app.map;

public class DefaultConfig {
    public static final int TENCENT_VERSION = 0;
    public static final int SAT_VERSION = 0;
    public static final int TENCENT_CLEAN_CACHE_VERSION = 0;
    public static final int WORLD_MAP_SCENE = 0;
    public static final int WORLD_MAP_VERSION = 0;
}
