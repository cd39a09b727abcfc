// Stand-in for the permission-group constants of XXPermissions (the library is not served).
package com.hjq.permissions;

public final class Permission {
    private Permission() {
    }

    public static final class Group {
        /** Storage: read and write external storage. */
        public static final String[] STORAGE = {
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"};

        private Group() {
        }
    }
}
