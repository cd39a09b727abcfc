// Stand-in for AMap's internal cell record base (no registry serves it): the flags, signal and time that the cell cache reads and copies.
package com.amap.api.col.sl2;

public class oOOO0OO0 implements Cloneable {
    /** Seen through the newer cell API. */
    public boolean OooO;
    /** Registered (serving) cell. */
    public boolean OooO0oo;
    /** Signal strength. */
    public int OooO0OO;
    /** When it was last seen (elapsed real time). */
    public long OooO0o0;

    /** A copy of this record, of the same kind. */
    public oOOO0OO0 OooO0O0() {
        try {
            return (oOOO0OO0) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && ((oOOO0OO0) other).OooO == this.OooO;
    }

    @Override
    public int hashCode() {
        return getClass().hashCode() * 31 + (this.OooO ? 1 : 0);
    }
}
