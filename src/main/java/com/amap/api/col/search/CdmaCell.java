/*
 * A CDMA cell that adds sid, nid, bid and integer coordinates to the shared base fields. Its
 * copy() builds a new instance with the same flags, copies base fields through copyFrom and then
 * these five, and clone() returns that copy.
 */
package com.amap.api.col.search;

public final class CdmaCell extends BaseCell {


    public int sid = 0;
    public int nid = 0;
    public int bid = 0;
    public int longitude;
    public int latitude;


    public CdmaCell(boolean mainCell, boolean newApi) {
        super(mainCell, newApi);
    }

    @Override
    public final BaseCell copy() {
        CdmaCell amapCellCdma = new CdmaCell(this.main, this.newApi);
        amapCellCdma.copyFrom(this);
        amapCellCdma.sid = this.sid;
        amapCellCdma.nid = this.nid;
        amapCellCdma.bid = this.bid;
        amapCellCdma.latitude = this.latitude;
        amapCellCdma.longitude = this.longitude;
        return amapCellCdma;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    @Override
    public final String toString() {
        return "AmapCellCdma{sid=" + this.sid + ", nid=" + this.nid + ", bid=" + this.bid + ", latitude=" + this.latitude + ", longitude=" + this.longitude + '}' + super.toString();
    }
}
