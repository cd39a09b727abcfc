/*
 * Turns cell and wifi scan lists into Timed records and hands them to the CellInfoCache singleton:
 * cells go to updateMain and wifi results to updateAux. The two short getters forward a long key
 * to getCellAgeMain and getCellAgeAux. Every public method except packInts is static synchronized
 * on the class, so saves and reads never interleave.
 */
package com.amap.api.col.search;

import java.util.ArrayList;
import java.util.List;

public final class CellRecords {
    public static synchronized short getCellType(long paramLong) {
        return CellInfoCache.getInstance().getCellAgeMain(paramLong);
    }

    public static synchronized void saveCells(List<BaseCell> paramList) {
        // A null or empty list returns without touching the cache.
        if (paramList != null && !paramList.isEmpty()) {
            List<Timed> localArrayList = new ArrayList<Timed>(paramList.size());
            // GSM, LTE and WCDMA cells are keyed on lac and cid, CDMA cells on nid and bid, and
            // any other subclass is skipped; signal strength becomes the record's count.
            for (BaseCell cell : paramList) {
                if ((cell instanceof GsmCell)) {
                    GsmCell gsmCell = (GsmCell) cell;
                    localArrayList.add(new CellRecord(gsmCell.lac, gsmCell.cid, gsmCell.signalStrength));
                    continue;
                }
                if ((cell instanceof LteCell)) {
                    LteCell lteCell = (LteCell) cell;
                    localArrayList.add(new CellRecord(lteCell.lac, lteCell.cid, lteCell.signalStrength));
                    continue;
                }
                if ((cell instanceof WcdmaCell)) {
                    WcdmaCell wcdmaCell = (WcdmaCell) cell;
                    localArrayList.add(new CellRecord(wcdmaCell.lac, wcdmaCell.cid, wcdmaCell.signalStrength));
                    continue;
                }
                if ((cell instanceof CdmaCell)) {
                    CdmaCell cdmaCell = (CdmaCell) cell;
                    localArrayList.add(new CellRecord(cdmaCell.nid, cdmaCell.bid, cdmaCell.signalStrength));
                }
            }
            CellInfoCache.getInstance().updateMain(localArrayList);
            return;
        }
    }

    public static synchronized short getCellFlag(long paramLong) {
        return CellInfoCache.getInstance().getCellAgeAux(paramLong);
    }

    public static synchronized void saveWifis(List<WifiScanResult> paramList) {
        if (paramList != null && !paramList.isEmpty()) {
            List<Timed> paramListNew = new ArrayList<Timed>(paramList.size());
            for (WifiScanResult wifiScanResult : paramList) {
                paramListNew.add(new WifiRecord(wifiScanResult.mac, wifiScanResult.rssi));
            }
            CellInfoCache.getInstance().updateAux(paramListNew);
            return;
        }
    }

    // first value in the high 32 bits, second in the low 32 bits
    public static long packInts(int paramInt1, int paramInt2) {
        // Masking both values prevents sign extension, so packInts(1, -1) gives 0x00000001FFFFFFFF
        // rather than -1.
        long s1 = paramInt1;
        long s2 = paramInt2;
        return s2 & 0xffffffffL | (s1 & 0xffffffffL) << 32;
    }

    /**
     * getTimestamp carries the mac value and getCount carries the rssi.
     */
    public static final class WifiRecord
            implements Timed {
        private long mac;
        private int rssi;

        WifiRecord(long paramLong, int paramInt) {
            this.mac = paramLong;
            this.rssi = paramInt;
        }

        @Override
        public final long getTimestamp() {
            return this.mac;
        }

        @Override
        public final int getCount() {
            return this.rssi;
        }
    }

    /**
     * getTimestamp packs areaCode and cellId with packInts, so area 1 and cell 2 give 4294967298;
     * getCount returns the stored signal strength.
     */
    public static final class CellRecord
            implements Timed {
        private int areaCode;
        private int cellId;
        private int count;

        CellRecord(int paramInt1, int paramInt2, int paramInt3) {
            this.areaCode = paramInt1;
            this.cellId = paramInt2;
            this.count = paramInt3;
        }

        @Override
        public final int getCount() {
            return this.count;
        }

        @Override
        public final long getTimestamp() {

            return CellRecords.packInts(this.areaCode, this.cellId);
        }
    }
}
