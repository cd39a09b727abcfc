// Stand-in for the toast helpers of trinea-android-common under their obfuscated names
// (cn.trinea.android.common.OooO00o.OooO0O0_2; the library is not served).
package cn.trinea.android.common.OooO00o;

import android.content.Context;
import android.widget.Toast;

public class OooO0O0_2 {
    /** Shows the text in a short toast. */
    public static void OooO00o(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** Shows the text in a long toast. */
    public static void OooO0OO(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
