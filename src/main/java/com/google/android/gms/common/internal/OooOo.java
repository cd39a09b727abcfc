/*
 * Escapes JSON-special characters in a string. A regex finds each backslash, quote, slash,
 * backspace, form feed, newline, carriage return or tab, and each match is replaced by its
 * two-character backslash form.
 */
package com.google.android.gms.common.internal;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 转义字符串中的JSON特殊字符
 */
public final class OooOo {
    private static final Pattern OooO00o = Pattern.compile("[\\\\\"/\b\f\n\r\t]");

    //编译匹配反斜杠转义序列的正则，结果未使用
    static {
        Pattern.compile("\\\\.");
    }

    /**
     * Null or empty input is returned as is, and input with no matches is returned as the same
     * object.
     */
    public static String OooO00o(String s) {
        if (TextUtils.isEmpty(s))
            return s;

        // Stays null until the first match, so input without special characters never allocates a
        // buffer.
        StringBuffer stringBuffer = null;
        final Matcher matcher = OooOo.OooO00o.matcher(s);
        while (matcher.find()) {

            if (stringBuffer == null)
                stringBuffer = new StringBuffer();

            // The cases are the char codes of the matched characters: 8 backspace, 9 tab, 10
            // newline, 12 form feed, 13 carriage return, 34 quote, 47 slash, 92 backslash.
            switch (matcher.group().charAt(0)) {
                case 8: {
                    // Replacement strings use regex replacement syntax, where a doubled backslash
                    // means one literal backslash. So "a" then a backspace char then "b" becomes
                    // a, backslash, b, b.
                    matcher.appendReplacement(stringBuffer, "\\\\b");
                    break;
                }
                case 9: {
                    matcher.appendReplacement(stringBuffer, "\\\\t");
                    break;
                }
                case 10: {//找到转义字符 换行符
                    matcher.appendReplacement(stringBuffer, "\\\\n");
                    break;
                }
                case 12: {//换页
                    matcher.appendReplacement(stringBuffer, "\\\\f");
                    break;
                }
                case 13: {//回车
                    matcher.appendReplacement(stringBuffer, "\\\\r");
                    break;
                }
                case 34: {
                    // The literal is backslash-backslash-backslash-quote, which appendReplacement
                    // turns into a backslash followed by a quote.
                    matcher.appendReplacement(stringBuffer, "\\\\\\\"");
                    break;
                }
                case 47: {
                    matcher.appendReplacement(stringBuffer, "\\\\/");
                    break;
                }
                case 92: {
                    matcher.appendReplacement(stringBuffer, "\\\\\\\\");
                    break;
                }
                default:
                    break;
            }
        }

        if (stringBuffer != null) {
            // Copies the text after the last match; without it that tail would be dropped from the
            // result.
            matcher.appendTail(stringBuffer);
            s = stringBuffer.toString();
        }

        return s;
    }
}
