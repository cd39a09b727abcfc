// Stand-in for AMap's internal GSM cell record (no registry serves it): its identifying numbers, compared by the cell cache.
package com.amap.api.col.sl2;

public final class oOOOoo00 extends oOOO0OO0 {
    public int OooOO0;
    public int OooOO0O;

    @Override
    public boolean equals(Object other) {
        if (!super.equals(other)) {
            return false;
        }
        oOOOoo00 cell = (oOOOoo00) other;
        return cell.OooOO0 == this.OooOO0 && cell.OooOO0O == this.OooOO0O;
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31 + this.OooOO0 * 31 + this.OooOO0O;
    }
}
