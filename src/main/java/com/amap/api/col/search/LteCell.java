/*
 * An LTE cell with lac, cid, pci, earfcn and timing advance. Its constructor always passes true as
 * newApi, yet copy() then copies the source's newApi through copyFrom, so a copy keeps whatever
 * value the source held.
 */
package com.amap.api.col.search;

public final class LteCell extends BaseCell {

    public int lac = 0;
    public int cid = 0;
    public int pci = Integer.MAX_VALUE;
    public int earfcn = Integer.MAX_VALUE;
    public int timingAdvance = Integer.MAX_VALUE;

    public LteCell(boolean mainCell) {
        super(mainCell, true);
    }

    @Override
    public final BaseCell copy() {
        LteCell amapCellLte = new LteCell(this.main);
        amapCellLte.copyFrom(this);
        amapCellLte.lac = this.lac;
        amapCellLte.cid = this.cid;
        amapCellLte.pci = this.pci;
        amapCellLte.earfcn = this.earfcn;
        amapCellLte.timingAdvance = this.timingAdvance;
        return amapCellLte;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    @Override
    public final String toString() {
        return "AmapCellLte{lac=" + this.lac + ", cid=" + this.cid + ", pci=" + this.pci + ", earfcn=" + this.earfcn + ", timingAdvance=" + this.timingAdvance + '}' + super.toString();
    }
}
