/*
 * Decides whether a new Wi-Fi scan is worth sending and, if so, returns its strongest entries. A
 * scan that passes the freshness gate is accepted when there is no prior location, when the device
 * has moved far enough, or when the scan shares too few macs with the cached one. An accepted scan
 * replaces cachedRecords and lastLocation and refills sortedRecords, the list returned on every
 * accepted call.
 */
package com.amap.api.col.search;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class ResultCache {
    private GpsInfo lastLocation;
    private List<WifiScanResult> cachedRecords = new ArrayList<>();
    private ArrayList<WifiScanResult> sortedRecords = new ArrayList<>();

    private void fillTopRecords(List<WifiScanResult> list, List<WifiScanResult> list2) {
        list.clear();
        if (list2 != null) {
            ArrayList<WifiScanResult> arrayList = new ArrayList<>();
            HashMap<Integer, WifiScanResult> hashMap = new HashMap<>();
            for (int i = 0; i < list2.size(); i++) {
                WifiScanResult wifiScanResult = list2.get(i);
                // The key is rssi, so among results with equal rssi only the last one in the list
                // survives.
                hashMap.put(wifiScanResult.rssi, wifiScanResult);
            }
            arrayList.addAll(hashMap.values());
            Collections.sort(arrayList, new ScoreComparator(this));
            // Keeps at most 40 results, strongest first.
            int min = Math.min(arrayList.size(), 40);
            for (int i2 = 0; i2 < min; i2++) {
                list.add(arrayList.get(i2));
            }
        }
    }

    final List<WifiScanResult> tryUpdateCache(GpsInfo gpsInfo, List<WifiScanResult> list, boolean z, long j, long j2) {
        boolean shouldUpdate = false;
        // Gate: z must be true, j positive, j2 - j under 2000 when accuracy is 10 or more (3500
        // otherwise), and the list non-empty. Failing any of these returns null.
        if (z && j > 0 && j2 - j < (gpsInfo.accuracy >= 10.0f ? 2000 : 3500) && list != null && list.size() > 0) {
            if (this.lastLocation == null) {
                shouldUpdate = true;
            } else if (gpsInfo.distanceTo(this.lastLocation) > (gpsInfo.accuracy > 10.0f ? 200.0f : gpsInfo.accuracy > 2.0f ? 50.0f : 10.0f)) {
                shouldUpdate = true;
            } else {
                // near the last location: refresh only when the scan differs enough from the cached one
                boolean similar = false;
                List<WifiScanResult> list2 = this.cachedRecords;
                if (list != null && list2 != null) {
                    int size = list.size();
                    int size2 = list2.size();
                    int total = size + size2;
                    List<WifiScanResult> larger;
                    List<WifiScanResult> smaller;
                    if (size > size2) {
                        larger = list;
                        smaller = list2;
                    } else {
                        larger = list2;
                        smaller = list;
                    }
                    HashMap hashMap = new HashMap(larger.size());
                    for (WifiScanResult wifiScanResult : larger) {
                        hashMap.put(wifiScanResult.mac, 1);
                    }
                    int matches = 0;
                    for (WifiScanResult wifiScanResult2 : smaller) {
                        if ((Integer) hashMap.get(wifiScanResult2.mac) != null) {
                            matches++;
                        }
                    }
                    // The scans count as similar when matches is at least a quarter of the
                    // combined size; 10 new and 10 cached entries need 5 shared macs.
                    if (matches * 2.0d >= total * 0.5d) {
                        similar = true;
                    }
                }
                shouldUpdate = !similar;
            }
        }
        if (shouldUpdate) {
            fillTopRecords(this.sortedRecords, list);
            this.cachedRecords.clear();
            this.cachedRecords.addAll(list);
            this.lastLocation = gpsInfo;
            // Returns the shared sortedRecords list, which the next accepted call clears and
            // refills.
            return this.sortedRecords;
        }
        return null;
    }
}
