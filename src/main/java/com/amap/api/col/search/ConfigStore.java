/*
 * Keeps one process-wide store that encodes a string through ValueProvider and writes it under a
 * caller-set key to up to three places: system settings, ValueSaver and a private
 * SharedPreferences file. A bit mask picks the targets, and work that starts on the main thread
 * moves to a new thread. setKey must come before any write, since every target uses settingKey as
 * its key. A Handler that holds the store by weak reference can also trigger writes, taking the
 * string from the message object and the mask from its what field.
 */
package com.amap.api.col.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public final class ConfigStore {
    private List<String> history;
    private final Context context;
    private String settingKey;
    /**
     * Created once by getInstance, so the first caller's context is the one kept and later
     * contexts are ignored.
     */
    private static ConfigStore instance;
    public static final String PREFS_NAME = StringDecoder.decode("SU2hhcmVkUHJlZmVyZW5jZUFkaXU");

    public static ConfigStore getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigStore.class) {
                if (instance == null) {
                    instance = new ConfigStore(context);
                }
            }
        }

        return instance;
    }

    private ConfigStore(Context context) {
        // The application context is kept so the singleton does not hold on to an Activity.
        this.context = context.getApplicationContext();
        // A Handler built without a Looper argument throws on a thread that has no Looper, so such
        // threads bind the handler to the main Looper instead.
        if (Looper.myLooper() == null) {
            new ConfigHandler(Looper.getMainLooper(), this);
        } else {
            new ConfigHandler(this);
        }

    }

    private static final class ConfigHandler extends Handler {
        private final WeakReference<ConfigStore> ref;

        ConfigHandler(ConfigStore store) {
            this.ref = new WeakReference(store);
        }

        ConfigHandler(Looper looper, ConfigStore store) {
            super(looper);
            this.ref = new WeakReference(store);
        }

        @Override
        public final void handleMessage(Message message) {
            // Only a weak reference is held, so the store may already be collected, in which case
            // the message is dropped.
            ConfigStore store = (ConfigStore) this.ref.get();
            if (store != null) {
                if (message != null && message.obj != null) {
                    store.persist((String) message.obj, message.what);
                }

            }
        }
    }

    // mask bits: 0x1 system settings, 0x10 ValueSaver, 0x100 shared preferences
    private synchronized void persist(final String input, final int mask) {
        // On the main thread the encoding and all storage writes run on a fresh thread; on any
        // other thread they run inline under the store's lock.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            (new Thread() {
                @Override
                public final void run() {
                    String encoded = ValueProvider.encode(input);
                    // A null or empty encoding skips every target.
                    if (!TextUtils.isEmpty(encoded)) {
                        if ((mask & 1) > 0) {
                            // Any exception from the system settings write, such as a
                            // SecurityException, is swallowed so the remaining targets are still
                            // written.
                            try {
                                if (Build.VERSION.SDK_INT >= 23) {
                                    Settings.System.putString(context.getContentResolver(), settingKey, encoded);
                                } else {
                                    Settings.System.putString(context.getContentResolver(), settingKey, encoded);
                                }
                            } catch (Exception ignored) {
                            }
                        }

                        if ((mask & 16) > 0) {
                            ValueSaver.save(context, settingKey, encoded);
                        }

                        if ((mask & 256) > 0) {
                            SharedPreferences.Editor editor = ConfigStore.this.context.getSharedPreferences(PREFS_NAME, 0).edit();
                            editor.putString(settingKey, encoded);
                            // apply writes to disk in the background, while commit writes
                            // synchronously.
                            if (Build.VERSION.SDK_INT >= 9) {
                                editor.apply();
                            } else {
                                editor.commit();
                            }
                        }
                    }

                }
            }).start();
        } else {
            String encoded = ValueProvider.encode(input);
            if (!TextUtils.isEmpty(encoded)) {
                if ((mask & 1) > 0) {
                    try {
                        if (Build.VERSION.SDK_INT >= 23) {
                            Settings.System.putString(this.context.getContentResolver(), this.settingKey, encoded);
                        } else {
                            Settings.System.putString(this.context.getContentResolver(), this.settingKey, encoded);
                        }
                    } catch (Exception ignored) {
                    }
                }

                if ((mask & 16) > 0) {
                    ValueSaver.save(this.context, this.settingKey, encoded);
                }

                if ((mask & 256) > 0) {
                    SharedPreferences.Editor editor = this.context.getSharedPreferences(PREFS_NAME, 0).edit();
                    editor.putString(this.settingKey, encoded);
                    if (Build.VERSION.SDK_INT >= 9) {
                        editor.apply();
                    } else {
                        editor.commit();
                    }
                }
            }

        }

    }

    public final void setKey(String key) {
        this.settingKey = key;
    }

    public final void addHistory(String str) {
        // When a list is present, it is replaced by the single newest entry.
        if (this.history != null) {
            this.history.clear();
            this.history.add(str);
        }

        // 273 is 256 + 16 + 1, so all three mask bits are set and the value goes to system
        // settings, ValueSaver and shared preferences.
        this.persist(str, 273);
    }
}
