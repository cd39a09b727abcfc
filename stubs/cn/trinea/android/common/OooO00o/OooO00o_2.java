// Stand-in for the string helpers of trinea-android-common under their obfuscated names
// (cn.trinea.android.common.OooO00o.OooO00o_2; the library is not served).
package cn.trinea.android.common.OooO00o;

public class OooO00o_2 {
    /** Whether the text is null or holds only whitespace. */
    public static boolean OooO00o(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** Whether the text is null or empty. */
    public static boolean OooO0O0(String str) {
        return str == null || str.length() == 0;
    }
}
