/*
 * Argument checks: a blank-string test, plus wrappers over Preconditions that return their
 * argument or throw.
 */
package com.google.android.gms.common.internal;

import java.util.regex.Pattern;

public class o0OoOo0 {

    public static boolean OooO00o(String str) {
        // Strings of only whitespace count as blank, e.g. "  " gives true, as does null.
        return str == null || str.trim().isEmpty();
    }

    public static <T> T OooO(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static String OooO0o0(String string) {
        return Preconditions.checkNotEmpty(string);
    }

    public static <T> T OooOO0(T reference, Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }

    //编译匹配字符串中${变量}占位符的正则，结果未使用
    static {
        Pattern.compile("\\$\\{(.*?)\\}");
    }
}
