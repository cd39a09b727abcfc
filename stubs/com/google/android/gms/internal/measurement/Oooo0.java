// Stand-in for a nested measurement proto message (Oooo0): its fields are not read by the tree, so it keeps them all as unknown fields and writes them back.
package com.google.android.gms.internal.measurement;

public final class Oooo0 extends oO0000Oo<Oooo0> {

    private static volatile Oooo0[] empty;

    public static Oooo0[] OooO0oo() {
        if (empty == null) {
            synchronized (oO000O0O.OooO0O0) {
                if (empty == null) {
                    empty = new Oooo0[0];
                }
            }
        }
        return empty;
    }

    @Override
    public Oooo0 OooO00o(oO00000o input) throws zzzf {
        while (true) {
            int tag = input.OooOOO();
            if (tag == 0 || !OooO0oO(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Oooo0)) {
            return false;
        }
        oO000 other = ((Oooo0) o).OooO0O0;
        if (OooO0O0 == null || OooO0O0.OooO0OO()) {
            return other == null || other.OooO0OO();
        }
        return OooO0O0.equals(other);
    }

    @Override
    public int hashCode() {
        return (Oooo0.class.getName().hashCode() + 527) * 31
                + (OooO0O0 == null || OooO0O0.OooO0OO() ? 0 : OooO0O0.hashCode());
    }
}
