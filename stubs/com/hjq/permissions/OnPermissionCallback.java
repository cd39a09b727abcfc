// Stand-in for the permission-result callback of XXPermissions (the library is not served).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** The permissions granted; all is true when every requested one was granted. */
    void onGranted(List<String> granted, boolean all);

    /** The permissions denied; never is true when one of them may no longer be asked for. */
    default void onDenied(List<String> denied, boolean never) {
    }
}
