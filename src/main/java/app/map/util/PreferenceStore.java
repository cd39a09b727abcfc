package app.map.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Process-wide wrapper over one SharedPreferences file named after the package. Until init runs,
 * every call returns a default without touching storage.
 */
public class PreferenceStore {
    private static volatile PreferenceStore instance;
    private SharedPreferences preferences;

    /**
     * 获取Store单例
     *
     * @return 单例
     */
    public static PreferenceStore getInstance() {
        // Double-checked locking. The volatile field stops another thread from seeing a partly
        // built instance.
        if (instance == null) {
            synchronized (PreferenceStore.class) {
                if (instance == null) {
                    instance = new PreferenceStore();
                }
            }
        }
        return instance;
    }

    private PreferenceStore() {
    }

    /**
     * 初始化
     *
     * @param context 应用上下文
     */
    public void init(Context context) {
        // The application context outlives any Activity passed in.
        context = context.getApplicationContext();
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * String
     *
     * @param key 键
     * @return 值
     */
    @SuppressLint("ApplySharedPref")
    public String getString(String key) {
        if (preferences == null) {
            return null;
        }
        return preferences.getString(key, null);
    }

    /**
     * boolean
     *
     * @param key 键
     * @return 值 默认false
     */
    public boolean getBoolean(String key) {
        if (preferences == null) {
            return false;
        }
        return preferences.getBoolean(key, false);
    }

    /**
     * 键值对(int)
     *
     * @param key   键
     * @param value 值
     * @return 存储结果
     */
    @SuppressLint("ApplySharedPref")
    public boolean putInt2(String key, int value) {
        if (preferences == null) {
            return false;
        }
        // commit writes synchronously and returns whether the write succeeded, which is why the
        // lint warning is suppressed.
        final boolean rst = preferences.edit().putInt(key, value)
                .commit();
        return rst;
    }

    /**
     * int
     *
     * @param key 键
     * @return 值（默认-1）
     */
    public int getInt(String key) {
        if (preferences == null) {
            return -1;
        }
        // -1 is also returned for a missing key, so a stored -1 cannot be told apart from absence.
        return preferences.getInt(key, -1);
    }

    /**
     * 键值对(boolean)
     *
     * @param key   键
     * @param value 值
     * @return 存储结果
     */
    @SuppressLint("ApplySharedPref")
    public boolean putBoolean2(String key, boolean value) {
        if (preferences == null) {
            return false;
        }
        boolean rst = preferences.edit().putBoolean(key, value).commit();
        return rst;
    }

    /**
     * 键值对(String)
     *
     * @param key   键
     * @param value 值
     * @return 存储结果
     */
    @SuppressLint("ApplySharedPref")
    public boolean putString2(String key, String value) {
        if (preferences == null) {
            return false;
        }
        boolean rst = preferences.edit().putString(key, value).commit();
        return rst;
    }

    /**
     * 删除键值对
     *
     * @param keys 键值对数组
     * @return 删除结果
     */
    @SuppressLint("ApplySharedPref")
    public boolean removeKeys(String[] keys) {
        if (preferences == null) {
            return false;
        }
        // All removals go through one editor and one commit, so they are applied together.
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        return editor.commit();
    }
}
