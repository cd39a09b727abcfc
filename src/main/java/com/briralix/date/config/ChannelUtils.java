package com.briralix.date.config;

/**
 * Same as {@link ChannelConfig}.
 */
public class ChannelUtils {

    /**
     * Asks the PackageManager again on every call; no value is cached.
     */
    public static String getChannel() {
        return ChannelConfig.getChannel();
    }
}
