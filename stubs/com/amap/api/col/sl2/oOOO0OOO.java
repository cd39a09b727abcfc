// Stand-in for AMap's internal CDMA cell record (no registry serves it): its identifying numbers, compared by the cell cache.
package com.amap.api.col.sl2;

public final class oOOO0OOO extends oOOO0OO0 {
    public int OooOO0;
    public int OooOO0O;
    public int OooOO0o;

    @Override
    public boolean equals(Object other) {
        if (!super.equals(other)) {
            return false;
        }
        oOOO0OOO cell = (oOOO0OOO) other;
        return cell.OooOO0 == this.OooOO0 && cell.OooOO0O == this.OooOO0O && cell.OooOO0o == this.OooOO0o;
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31 + this.OooOO0 * 31 + this.OooOO0O * 31 + this.OooOO0o;
    }
}
