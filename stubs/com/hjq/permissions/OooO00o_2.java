// Stand-in for the permission-result callback of XXPermissions under its obfuscated name
// (com.hjq.permissions.OooO00o_2; the library is not served).
package com.hjq.permissions;

import java.util.List;

public interface OooO00o_2 {
    /** The permissions granted; all is true when every requested one was granted. */
    void OooO0O0(List<String> granted, boolean all);

    /** The permissions denied; never is true when one of them may no longer be asked for. */
    default void OooO00o(List<String> denied, boolean never) {
    }
}
