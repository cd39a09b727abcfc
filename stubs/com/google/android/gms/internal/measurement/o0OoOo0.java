// Stand-in for a nested measurement proto message (o0OoOo0): its fields are not read by the tree, so it keeps them all as unknown fields and writes them back.
package com.google.android.gms.internal.measurement;

public final class o0OoOo0 extends oO0000Oo<o0OoOo0> {

    private static volatile o0OoOo0[] empty;

    public static o0OoOo0[] OooO0oo() {
        if (empty == null) {
            synchronized (oO000O0O.OooO0O0) {
                if (empty == null) {
                    empty = new o0OoOo0[0];
                }
            }
        }
        return empty;
    }

    @Override
    public o0OoOo0 OooO00o(oO00000o input) throws zzzf {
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
        if (!(o instanceof o0OoOo0)) {
            return false;
        }
        oO000 other = ((o0OoOo0) o).OooO0O0;
        if (OooO0O0 == null || OooO0O0.OooO0OO()) {
            return other == null || other.OooO0OO();
        }
        return OooO0O0.equals(other);
    }

    @Override
    public int hashCode() {
        return (o0OoOo0.class.getName().hashCode() + 527) * 31
                + (OooO0O0 == null || OooO0O0.OooO0OO() ? 0 : OooO0O0.hashCode());
    }
}
