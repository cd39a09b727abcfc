// Stand-in for the permission-group constants of XXPermissions under their obfuscated name
// (com.hjq.permissions.OooO0O0_2; the library is not served).
package com.hjq.permissions;

public final class OooO0O0_2 {
    /** Storage: read and write external storage. */
    public static final String[] OooO00o = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    private OooO0O0_2() {
    }
}
