/*
 * Derives a content provider authority from the package name, so each app gets its own.
 */
package com.lzy.imagepicker.util;

import android.content.Context;

public class ProviderUtils {

    /**
     * 获取FileProvider使用的authority,即包名加".provider"
     * @return authority
     */
    public static String getAuthority(Context context) {
        return context.getPackageName() + ".provider";
    }

}
