/*
 * Holds static log settings and runs two background tasks on ErrorReporter2's executor that share
 * one UpdateConfig reached through cacheRef. configure sets the batch size, the daily-limit flag
 * and the cache sizes. initAsync installs the upload chain, key name and a TimedCondition wrapping
 * DailyCountLimit, then flushes the cache. uploadAsync stores one entry keyed by the current time.
 * Both tasks read the static fields when they run, so a configure call made before they execute
 * takes effect.
 */
package com.amap.api.col.search;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

public class OfflineMapConfig {
    static int batchSize = 1000;
    static boolean encryptEnabled = false;
    private static WeakReference<UpdateConfig> cacheRef = null;
    static int cacheSize = 20;
    private static int minCacheSize = 10;

    /**
     * 日志配置
     *
     * @param batchSize 一次最多上传的日志条数
     * @param encrypt   是否启用每日上限检查
     * @param dirCache  缓存大小，有效范围10--100，超出范围时取20
     */
    public static synchronized void configure(int batchSize, boolean encrypt, int dirCache) {
        OfflineMapConfig.batchSize = batchSize;
        OfflineMapConfig.encryptEnabled = encrypt;
        // Example: 5 or 150 become 20, while 50 stays 50.
        if (dirCache < 10 || dirCache > 100) {
            dirCache = 20;
        }
        cacheSize = dirCache;
        //下限取缓存大小的五分之一，只增不减
        if (dirCache / 5 > minCacheSize) {
            minCacheSize = dirCache / 5;
        }
    }

    /**
     * 异步初始化上传配置
     */
    public static void initAsync(final Context ctx) {
        ErrorReporter2.getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    UpdateConfig config = ConfigStore2.getConfig(cacheRef);
                    String preName = LogConfig.KEY_F;
                    ConfigStore2.initConfig(ctx, config, preName, batchSize, 1024 * 1024 * 2, "6");

                    // 1000*60*60*4 = 14,400,000, passed below to TimedCondition as its interval.
                    config.updateInterval = 1000 * 60 * 60 * 4;

                    // The chain is built once per config object, and later runs reuse it.
                    if (config.chain == null) {
                        config.chain = new JsonLogStep(new EnvelopeStep(ctx, new PayloadTransformer(), new EncryptTransform(new DecodeTransform(new CryptTransform())), new String(EncodedStrings.getBlock(10)), ApiKeyManager.getApiKeyRefreshed(ctx), DeviceInfo.getImei(ctx), DeviceInfo.getWifiMacAddress(ctx), DeviceInfo.getSettingsDeviceId(ctx), DeviceInfo.getExternalId(), Build.MANUFACTURER, Build.DEVICE, DeviceInfo.getImsi(ctx), ApiKeyManager.getPackageName(ctx), Build.MODEL, ApiKeyManager.getVersionName(ctx), ApiKeyManager.getAppName(ctx)));
                    }

                    // Fallback key name when none was loaded; TimedCondition receives it below.
                    if (TextUtils.isEmpty(config.cipherKey)) {
                        config.cipherKey = "fKey";
                    }

                    // DailyCountLimit receives minCacheSize*1024 as its maxCount and
                    // cacheSize*1024 as its minCount; with the defaults these are 10240 and 20480.
                    // Its limit flag is encryptEnabled.
                    config.checker = new TimedCondition(ctx, config.updateInterval, config.cipherKey, new DailyCountLimit(ctx, encryptEnabled, minCacheSize * 1024, cacheSize * 1024, "offLocKey"));
                    CacheFileManager.flushCache(config);
                } catch (Throwable e) {
                    // Any failure is reported with the tags ofm and uold instead of being thrown
                    // from the task.
                    ErrorReporter2.reportThrowable(e, "ofm", "uold");
                }

            }
        });
    }

    /**
     * 异步写入一条日志
     */
    public synchronized static void uploadAsync(final RequestParams2 rq, final Context ctx) {
        ErrorReporter2.getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // Taking the class lock here orders each write against configure, which locks
                    // the same class; the method's own synchronized only covers submitting the
                    // task.
                    synchronized (OfflineMapConfig.class) {
                        String time = Long.toString(System.currentTimeMillis());
                        UpdateConfig config = ConfigStore2.getConfig(cacheRef);
                        String preName = LogConfig.KEY_F;
                        ConfigStore2.initConfig(ctx, config, preName, batchSize, 1024 * 1024 * 2, "6");
                        // The encryptor is created once per config and then reused for later
                        // entries.
                        if (config.encryptor == null) {
                            config.encryptor = new EncryptTransform(new DecodeTransform(new CryptTransform(new DecodeTransform())));
                        }
                        CacheFileManager.saveEntry(time, rq.getContent(), config);
                    }
                } catch (Throwable e) {
                    ErrorReporter2.reportThrowable(e, "ofm", "aple");
                }

            }
        });
    }
}
