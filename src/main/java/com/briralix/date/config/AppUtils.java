package com.briralix.date.config;

import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.utils.RandomUtils;
import com.briralix.date.utils.SharedPrefsUtil;

/**
 * Config-side helpers: the stored VIP level and random numbers.
 */
public class AppUtils {

    /** The stored VIP level ("vip"), 0 for a user without VIP. */
    public static int getVipFlag() {
        // Reads through the application instance, so callers need no Context of their own.
        return SharedPrefsUtil.getInt(ZimChatApplication_keyuan.getInstance(), "vip", 0);
    }

    /**
     * Passes straight through to RandomUtils.randomInt; the bounds rule is the one there.
     */
    public static int randomInt(int min, int max) {
        return RandomUtils.randomInt(min, max);
    }
}
