// Stand-in for AMap's internal location-answer check (no registry serves it): an answer is usable when it has bytes.
package com.amap.api.col.search;

public final class DataValidator {
    public static boolean isValid(byte[] data) {
        return data != null && data.length > 0;
    }
}
