// Stand-in for the string helpers of trinea-android-common (the library is not served).
package cn.trinea.android.common.util;

public class StringUtils {
    /** Whether the text is null or holds only whitespace. */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** Whether the text is null or empty. */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
