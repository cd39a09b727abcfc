/*
 * Queues statistic packets for caching and upload on the shared CoreUtils executor. saveRecord and
 * saveRecords serialize packets with buildPacket and store them as one cache entry under a random
 * file name, using a config from ConfigStore2 with defaults applied. scheduleStaticUpload adds the
 * processing chain and the upload condition to that config and asks CacheFileManager to flush.
 * Save tasks lock StatUploader.class, the monitor that the synchronized static methods use.
 */
package com.amap.api.col.search;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Random;

public class StatUploader {
    /**
     * Copied by value into DailyCountLimit when scheduleStaticUpload builds a checker.
     */
    static boolean enabled = false;  // 用于设置上传开关
    /**
     * Sizes in megabytes, multiplied by 1024 before being passed to DailyCountLimit, so 20 becomes
     * 20480.
     */
    private static int maxFileMb = 20;
    static int maxBufferMb = 20;
    private static WeakReference<UpdateConfig> cachedConfig;

    public synchronized static void setEnabled(boolean enable) {
        enabled = enable;
    }

    // 保存上传记录
    public synchronized static void saveRecord(final RequestPacket packet, final Context context) {
        // The work runs later; this method returns once the task is queued, so its own lock covers
        // only the submission.
        CoreUtils.getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // The task locks the class monitor again because the caller's lock is released
                    // before the task runs.
                    synchronized (StatUploader.class) {
                        final byte[] data = packet.buildPacket();

                        UpdateConfig config = ConfigStore2.getConfig(cachedConfig);
                        // The same limits, 1000 and 300 * 1024 = 307200, and the tag "2" are used
                        // by all three tasks.
                        ConfigStore2.applyDefaults(context, config, LogConfig.KEY_E,
                                1000,
                                300 * 1024,
                                "2");
                        if (config.encryptor == null) {
                            config.encryptor = new NoopTransform();
                        }

                        // A random 0 to 99 prefix joined to the nanosecond clock, so 42 and
                        // 123456789 give 42123456789; collisions are unlikely but still possible.
                        final String fileName = Integer.toString(new Random().nextInt(100))
                                + Long.toString(System.nanoTime());
                        try {
                            // A failed save is logged on its own, so the outer handler sees only
                            // config and packet errors.
                            CacheFileManager.saveEntry(fileName, data, config);
                        } catch (Throwable e) {
                            CoreUtils.logError(e, "stm", "wts");
                        }
                    }
                } catch (Throwable e) {
                    CoreUtils.logError(e, "stm", "as");
                }
            }
        });
    }

    public synchronized static void saveRecords(final List<RequestPacket> packets, final Context context) {
        try {
            // An empty list queues nothing; a null list passes this check, and the task then logs
            // the failure and saves an empty entry.
            if (packets.size() == 0) {
                return;
            }
        } catch (Throwable t) {
        }

        CoreUtils.getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (StatUploader.class) {
                        byte[] data = new byte[]{};
                        ByteArrayOutputStream out = null;
                        try {
                            out = new ByteArrayOutputStream();
                            for (RequestPacket packet : packets) {
                                // Null packets are skipped; all the others are joined into one
                                // entry.
                                if (packet != null) {
                                    out.write(packet.buildPacket());
                                }
                            }
                            // If any packet fails to build, data stays empty and an empty entry is
                            // still saved.
                            data = out.toByteArray();
                        } catch (final Throwable thx) {
                            CoreUtils.logError(thx, "stm", "aStB");
                        } finally {
                            if (out != null) {
                                try {
                                    out.close();
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        UpdateConfig config = ConfigStore2.getConfig(cachedConfig);
                        ConfigStore2.applyDefaults(context, config, LogConfig.KEY_E, 1000, 300 * 1024, "2");
                        if (config.encryptor == null) {
                            config.encryptor = new NoopTransform();
                        }

                        final String fileName = Integer.toString(new Random().nextInt(100)) + Long.toString(System.nanoTime());
                        try {
                            CacheFileManager.saveEntry(fileName, data, config);
                        } catch (Throwable e) {
                            CoreUtils.logError(e, "stm", "wts");
                        }
                    }
                } catch (Throwable t) {
                    CoreUtils.logError(t, "stm", "apb");
                }
            }
        });
    }

    public static void scheduleStaticUpload(final Context context) {
        CoreUtils.getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // 静态流程上传配置
                    UpdateConfig config = ConfigStore2.getConfig(cachedConfig);
                    ConfigStore2.applyDefaults(context, config, LogConfig.KEY_E, 1000, 300 * 1024, "2");

                    // Built only when missing: buffer the written records, prepend device info,
                    // encrypt, prepend a timestamp, then run PayloadTransformer.
                    if (config.chain == null) {
                        config.chain = new BufferedStep(
                                new DeviceInfoStep(context,
                                        new EncryptStep(
                                                new TimestampStep(new PayloadTransformer())))
                        );
                    }

                    // One hour in milliseconds, 3,600,000, set again on every call.
                    config.updateInterval = 1 * 60 * 60 * 1000;

                    if (TextUtils.isEmpty(config.cipherKey)) {
                        config.cipherKey = "cKey";
                    }

                    // Nested upload condition: TimedCondition wraps DirectoryFullCheck, which
                    // wraps DailyCountLimit.
                    if (config.checker == null) {
                        config.checker = new TimedCondition(context, config.updateInterval, config.cipherKey,
                                new DirectoryFullCheck(config.cacheDir,
                                        new DailyCountLimit(
                                                context,
                                                StatUploader.enabled,  // 用于设置上传开关
                                                StatUploader.maxFileMb * 1024,
                                                StatUploader.maxBufferMb * 1024,
                                                "staticUpdate"
                                        )
                                )
                        );
                    }

                    CacheFileManager.flushCache(config);
                } catch (Throwable e) {
                    CoreUtils.logError(e, "stm", "usd");
                }
            }
        });
    }
}
