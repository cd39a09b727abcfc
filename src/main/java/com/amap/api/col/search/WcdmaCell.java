/*
 * A WCDMA cell with lac, cid, psc and uarfcn, the last two defaulting to Integer.MAX_VALUE. Its
 * copy() builds a new instance, copies base fields through copyFrom and then these four, and
 * clone() returns it.
 */
package com.amap.api.col.search;

public final class WcdmaCell extends BaseCell {

    public int lac = 0;
    public int cid = 0;
    public int psc = Integer.MAX_VALUE;
    public int uarfcn = Integer.MAX_VALUE;

    public WcdmaCell(boolean mainCell, boolean newApi) {
        super(mainCell, newApi);
    }

    @Override
    public final BaseCell copy() {
        WcdmaCell amapCellWcdma = new WcdmaCell(this.main, this.newApi);
        amapCellWcdma.copyFrom(this);
        amapCellWcdma.lac = this.lac;
        amapCellWcdma.cid = this.cid;
        amapCellWcdma.psc = this.psc;
        amapCellWcdma.uarfcn = this.uarfcn;
        return amapCellWcdma;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    @Override
    public final String toString() {
        return "AmapCellWcdma{lac=" + this.lac + ", cid=" + this.cid + ", psc=" + this.psc + ", uarfcn=" + this.uarfcn + '}' + super.toString();
    }
}
