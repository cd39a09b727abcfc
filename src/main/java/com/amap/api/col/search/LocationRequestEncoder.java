/*
 * Serializes one location request into a byte array made of a location record, an optional cell
 * section and an optional Wi-Fi section, joined by a root record. Each nested item is written
 * first, and the offset it returns is passed to the record that refers to it, so strings and
 * vectors come before their parents. The encoder inherited from ProtoBase is constructed with 2048
 * as its size argument and reused across calls. Any Throwable is sent to ErrorReporter and null is
 * returned.
 */
package com.amap.api.col.search;

import android.os.SystemClock;

import com.amap.api.col.sl2.oOO00O0;
import com.amap.api.col.sl2.oOO0O000;
import com.amap.api.col.sl2.oOO0O00O;
import com.amap.api.col.sl2.oOO0O0O;
import com.amap.api.col.sl2.oOO0O0O0;
import com.amap.api.col.sl2.oOO0OO;
import com.amap.api.col.sl2.oOO0OO0O;
import com.amap.api.col.sl2.oOO0OOO;
import com.amap.api.col.sl2.oOO0Oo00;
import com.amap.api.col.sl2.oOO0OoO0;
import com.amap.api.col.sl2.ooooO000;
import com.amap.api.col.sl2.ooooO0O0;

import java.util.List;

public final class LocationRequestEncoder extends ProtoBase {
    public LocationRequestEncoder() {
        super(2048);
    }

    /**
     * cellInfo and list may be null or empty, and their sections are then left out; the method
     * returns null only when encoding throws.
     */
    public final byte[] encodeRequest(GpsInfo gpsInfo, CellScanner.CellInfo cellInfo, long macAddress, List<WifiScanResult> list) {
        // Runs before anything is written, so each call begins a new request in the reused
        // encoder.
        super.flush();
        byte[] bArr = null;
        // Offsets of the cell and Wi-Fi sections. They stay -1 when a section is skipped, and the
        // root links a section only when its offset is above zero.
        int i = -1;
        int wifiOffset = -1;
        try {
            long j = gpsInfo.timestamp;
            long j2 = gpsInfo.lastUpdate;
            // Degrees are scaled by 1,000,000 and truncated to int, so longitude 116.397128
            // becomes 116397128; altitude, bearing and accuracy are truncated to int and speed to
            // short.
            int scaledLong = oOO0O0O0.OooO00o(this.encoder, j2, j, (int) (gpsInfo.longitude * 1000000.0d), (int) (gpsInfo.latitude * 1000000.0d), (int) gpsInfo.altitude, (int) gpsInfo.bearing, (int) gpsInfo.accuracy, (short) ((int) gpsInfo.speed), gpsInfo.status);
            if (cellInfo != null && cellInfo.cells != null && cellInfo.cells.size() > 0) {
                List<BaseCell> list2 = cellInfo.cells;
                if (!(list2 == null || list2.size() == 0)) {
                    // The first pass stores in each cell's age the value CellRecords gives for its
                    // packed identity: lac and cid for GSM, LTE and WCDMA, nid and bid for CDMA.
                    // Other subclasses keep their age.
                    for (BaseCell baseCell : list2) {
                        if (baseCell instanceof GsmCell) {
                            GsmCell gsmCell = (GsmCell) baseCell;
                            baseCell.age = CellRecords.getCellType(CellRecords.packInts(gsmCell.lac, gsmCell.cid));
                        } else if (baseCell instanceof LteCell) {
                            LteCell lteCell = (LteCell) baseCell;
                            baseCell.age = CellRecords.getCellType(CellRecords.packInts(lteCell.lac, lteCell.cid));
                        } else if (baseCell instanceof WcdmaCell) {
                            WcdmaCell wcdmaCell = (WcdmaCell) baseCell;
                            baseCell.age = CellRecords.getCellType(CellRecords.packInts(wcdmaCell.lac, wcdmaCell.cid));
                        } else if (baseCell instanceof CdmaCell) {
                            CdmaCell cdmaCell = (CdmaCell) baseCell;
                            baseCell.age = CellRecords.getCellType(CellRecords.packInts(cdmaCell.nid, cdmaCell.bid));
                        }
                    }
                }
                // The second pass encodes the cells in list order, and iArr collects the offset of
                // each wrapper record.
                int[] iArr = new int[list2.size()];
                boolean allCellsEncoded = true;
                for (int i2 = 0; i2 < iArr.length; i2++) {
                    BaseCell baseCell2 = list2.get(i2);
                    int cellOffset;
                    int cellType;
                    if (baseCell2 instanceof GsmCell) {
                        GsmCell gsmCell2 = (GsmCell) baseCell2;
                        // newApi selects the longer form with mcc, mnc, arfcn, bsic and asu level;
                        // otherwise only lac, cid, signal and psc are written.
                        cellOffset = !gsmCell2.newApi ? oOO0O0O.OooO00o(this.encoder, gsmCell2.lac, gsmCell2.cid, gsmCell2.signalStrength, gsmCell2.psc) : oOO0O0O.OooO0O0(this.encoder, gsmCell2.getMcc(), gsmCell2.getMnc(), gsmCell2.lac, gsmCell2.cid, gsmCell2.signalStrength, gsmCell2.arfcn, gsmCell2.bsic, gsmCell2.asuLevel, gsmCell2.psc);
                        cellType = 1;
                    } else if (baseCell2 instanceof LteCell) {
                        LteCell lteCell2 = (LteCell) baseCell2;
                        cellOffset = oOO0OO0O.OooO00o(this.encoder, lteCell2.getMcc(), lteCell2.getMnc(), lteCell2.lac, lteCell2.cid, lteCell2.pci, lteCell2.signalStrength, lteCell2.earfcn, lteCell2.asuLevel);
                        cellType = 3;
                    } else if (baseCell2 instanceof CdmaCell) {
                        CdmaCell cdmaCell2 = (CdmaCell) baseCell2;
                        cellOffset = !cdmaCell2.newApi ? ooooO000.OooO00o(this.encoder, cdmaCell2.sid, cdmaCell2.nid, cdmaCell2.bid, cdmaCell2.latitude, cdmaCell2.longitude, cdmaCell2.signalStrength) : ooooO000.OooO0O0(this.encoder, cdmaCell2.sid, cdmaCell2.nid, cdmaCell2.bid, cdmaCell2.latitude, cdmaCell2.longitude, cdmaCell2.signalStrength, cdmaCell2.asuLevel);
                        cellType = 2;
                    } else if (baseCell2 instanceof WcdmaCell) {
                        WcdmaCell wcdmaCell2 = (WcdmaCell) baseCell2;
                        cellOffset = oOO0Oo00.OooO00o(this.encoder, wcdmaCell2.getMcc(), wcdmaCell2.getMnc(), wcdmaCell2.lac, wcdmaCell2.cid, wcdmaCell2.psc, wcdmaCell2.signalStrength, wcdmaCell2.uarfcn, wcdmaCell2.asuLevel);
                        cellType = 4;
                    } else {
                        // An unknown subclass gets type 0 and offset -1, which triggers the abort
                        // below.
                        cellOffset = -1;
                        cellType = 0;
                    }
                    // a cell that cannot be encoded drops the whole cell section
                    if (cellOffset == -1) {
                        allCellsEncoded = false;
                        break;
                    }
                    // The wrapper takes the main and newApi flags as bytes, the age as a short,
                    // the type code (1 GSM, 2 CDMA, 3 LTE, 4 WCDMA) and the cell offset.
                    iArr[i2] = oOO0O00O.OooO00o(this.encoder, (byte) (baseCell2.main ? 1 : 0), (byte) (baseCell2.newApi ? 1 : 0), (short) baseCell2.age, (byte) cellType, cellOffset);
                }
                if (allCellsEncoded) {
                    // The operator string and the cell vector are written before the header that
                    // points to them.
                    int writeString = this.encoder.writeString(cellInfo.operator);
                    int writeIntVector = PacketHeaderWriter.writeIntVector(this.encoder, iArr);
                    int[] iArr2 = new int[cellInfo.historyMainCellList.size()];
                    for (int i8 = 0; i8 < iArr2.length; i8++) {
                        BaseCell baseCell3 = cellInfo.historyMainCellList.get(i8);
                        // Seconds since the history cell was last seen. Negative values and values
                        // above 32767 are clamped to 32767, so 40000 becomes 32767 and the short
                        // cast cannot wrap.
                        long elapsedRealtime = (SystemClock.elapsedRealtime() - baseCell3.lastUpdateSystemMills) / 1000;
                        if (elapsedRealtime > 32767 || elapsedRealtime < 0) {
                            elapsedRealtime = 32767;
                        }
                        int i9 = 0;
                        int i10 = 0;
                        // GSM, LTE and WCDMA share one record layout with type 1, and CDMA uses
                        // sid, nid and bid with type 2. Any other type leaves both type and offset
                        // at 0.
                        if (baseCell3 instanceof GsmCell) {
                            GsmCell gsmCell3 = (GsmCell) baseCell3;
                            i9 = oOO0OOO.OooO00o(this.encoder, gsmCell3.lac, gsmCell3.cid, (short) ((int) elapsedRealtime));
                            i10 = 1;
                        } else if (baseCell3 instanceof LteCell) {
                            LteCell lteCell3 = (LteCell) baseCell3;
                            i9 = oOO0OOO.OooO00o(this.encoder, lteCell3.lac, lteCell3.cid, (short) ((int) elapsedRealtime));
                            i10 = 1;
                        } else if (baseCell3 instanceof CdmaCell) {
                            CdmaCell cdmaCell3 = (CdmaCell) baseCell3;
                            i9 = oOO0OO.OooO00o(this.encoder, cdmaCell3.sid, cdmaCell3.nid, cdmaCell3.bid, (short) ((int) elapsedRealtime));
                            i10 = 2;
                        } else if (baseCell3 instanceof WcdmaCell) {
                            WcdmaCell wcdmaCell3 = (WcdmaCell) baseCell3;
                            i9 = oOO0OOO.OooO00o(this.encoder, wcdmaCell3.lac, wcdmaCell3.cid, (short) ((int) elapsedRealtime));
                            i10 = 1;
                        }
                        iArr2[i8] = oOO0O000.OooO00o(this.encoder, (byte) i10, i9);
                    }
                    // i takes the header's offset; it stays -1 when there are no cells or a cell
                    // could not be encoded.
                    i = PacketHeaderWriter.writeHeader(this.encoder, writeString, cellInfo.radio, writeIntVector, PacketHeaderWriter.writeIntList(this.encoder, iArr2));
                }
            }
            if (list != null && list.size() > 0) {
                for (WifiScanResult wifiScanResult : list) {
                    // Each scan result's freshness is reset from CellRecords by its mac before
                    // encoding.
                    wifiScanResult.freshness = CellRecords.getCellFlag(wifiScanResult.mac);
                }
                int size = list.size();
                if (size > 0) {
                    int[] iArr3 = new int[size];
                    for (int i11 = 0; i11 < iArr3.length; i11++) {
                        WifiScanResult wifiScanResult2 = list.get(i11);
                        // The boolean is true only when mac equals macAddress and is not -1. The
                        // ssid string is written while the arguments are evaluated, before the
                        // entry that takes its offset.
                        iArr3[i11] = ooooO0O0.OooO00o(this.encoder, (wifiScanResult2.mac != macAddress || wifiScanResult2.mac == -1) ? false : true, wifiScanResult2.mac, (short) wifiScanResult2.rssi, this.encoder.writeString(wifiScanResult2.ssid), wifiScanResult2.freshness, (short) wifiScanResult2.frequency);
                    }
                    // The entry offsets become a vector, and that vector's offset is passed into
                    // the Wi-Fi section record.
                    wifiOffset = oOO0OoO0.OooO00o(this.encoder, oOO0OoO0.OooO0O0(this.encoder, iArr3));
                }
            }
            // The root is written only after all nested data. It takes the location offset, then
            // the cell and Wi-Fi offsets when they exist.
            oOO00O0.OooO00o(this.encoder);
            oOO00O0.OooO0O0(this.encoder, scaledLong);
            if (i > 0) {
                oOO00O0.OooO0o0(this.encoder, i);
            }
            if (wifiOffset > 0) {
                oOO00O0.OooO0Oo(this.encoder, wifiOffset);
            }
            // The int returned by the last root call goes to setTotalLength, and only then are the
            // bytes copied out with toByteArray.
            int onFinish = oOO00O0.OooO0OO(this.encoder);
            this.encoder.setTotalLength(onFinish);
            bArr = this.encoder.toByteArray();
        } catch (Throwable th) {
            ErrorReporter.logError(th);
        }
        return bArr;
    }
}
