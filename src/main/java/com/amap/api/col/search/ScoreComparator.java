/*
 * Sorts scan results by rssi from strongest to weakest, so -40 comes before -70.
 */
package com.amap.api.col.search;

import java.util.Comparator;

final class ScoreComparator implements Comparator {
    ScoreComparator(ResultCache resultCache) {
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ((WifiScanResult) obj2).rssi - ((WifiScanResult) obj).rssi;
    }
}
