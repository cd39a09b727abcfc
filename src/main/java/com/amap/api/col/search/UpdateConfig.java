/*
 * Mutable settings shared by the upload calls: timing, processing chain, upload condition, cache
 * directory, transform and key.
 */
package com.amap.api.col.search;

public final class UpdateConfig {
    public long timestamp;
    public int version;
    public int updateInterval;

    public ChainStep chain;
    public ChainNode checker;
    public String cacheDir;
    public String sdkName;

    public ByteTransform encryptor;

    public String cipherKey;
}
