// Stand-in for AMap's internal server config (no registry serves it): the web-service hosts and the SDK's own config record.
package com.amap.api.col.search;

public final class ServerConfig {
    public static String getWeatherHost() {
        return "https://restapi.amap.com/v3";
    }

    public static String getNearbyHost() {
        return "https://yuntuapi.amap.com";
    }

    public static String getServerUrl() {
        return getNearbyHost();
    }

    /** The SDK's config record; null while it cannot be built. */
    public static SdkConfig getSdkInfo(boolean map) {
        try {
            return new SdkConfig.Builder("search", "6.9.2", "AMAP_SEARCH_Android_6.9.2").setSdkPackages(new String[]{"com.amap.api.services"}).build();
        } catch (Throwable e) {
            return null;
        }
    }
}
