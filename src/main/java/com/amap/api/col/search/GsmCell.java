/*
 * A GSM cell that adds lac, cid and four radio fields defaulting to Integer.MAX_VALUE until set.
 * Its copy() makes a new instance with the same flags, fills base fields through copyFrom and then
 * these six, and clone() returns that copy. toString puts these fields before the base text.
 */
package com.amap.api.col.search;

public final class GsmCell extends BaseCell {

    public int lac = 0;
    public int cid = 0;
    public int psc = Integer.MAX_VALUE;
    public int arfcn = Integer.MAX_VALUE;
    public int bsic = Integer.MAX_VALUE;
    public int timingAdvance = Integer.MAX_VALUE;

    public GsmCell(boolean mainCell, boolean newApi) {
        super(mainCell, newApi);
    }

    @Override
    public final BaseCell copy() {
        GsmCell amapCellGsm = new GsmCell(this.main, this.newApi);
        amapCellGsm.copyFrom(this);
        amapCellGsm.lac = this.lac;
        amapCellGsm.cid = this.cid;
        amapCellGsm.psc = this.psc;
        amapCellGsm.arfcn = this.arfcn;
        amapCellGsm.bsic = this.bsic;
        amapCellGsm.timingAdvance = this.timingAdvance;
        return amapCellGsm;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    @Override
    public final String toString() {
        return "AmapCellGsm{lac=" + this.lac + ", cid=" + this.cid + ", psc=" + this.psc + ", arfcn=" + this.arfcn + ", bsic=" + this.bsic + ", timingAdvance=" + this.timingAdvance + '}' + super.toString();
    }
}
