// Stand-in for AMap's internal key helper (no registry serves it): the MD5 hex of a name, used as a storage key.
package com.amap.api.col.search;

public final class KeyUtil {
    public static String toKey(String name) {
        return ValueProvider.derive(name);
    }
}
