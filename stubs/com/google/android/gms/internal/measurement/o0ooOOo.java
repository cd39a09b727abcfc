// Stand-in for a nested measurement proto message (o0ooOOo): its fields are not read by the tree, so it keeps them all as unknown fields and writes them back.
package com.google.android.gms.internal.measurement;

public final class o0ooOOo extends oO0000Oo<o0ooOOo> {

    private static volatile o0ooOOo[] empty;

    public static o0ooOOo[] OooO0oo() {
        if (empty == null) {
            synchronized (oO000O0O.OooO0O0) {
                if (empty == null) {
                    empty = new o0ooOOo[0];
                }
            }
        }
        return empty;
    }

    @Override
    public o0ooOOo OooO00o(oO00000o input) throws zzzf {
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
        if (!(o instanceof o0ooOOo)) {
            return false;
        }
        oO000 other = ((o0ooOOo) o).OooO0O0;
        if (OooO0O0 == null || OooO0O0.OooO0OO()) {
            return other == null || other.OooO0OO();
        }
        return OooO0O0.equals(other);
    }

    @Override
    public int hashCode() {
        return (o0ooOOo.class.getName().hashCode() + 527) * 31
                + (OooO0O0 == null || OooO0O0.OooO0OO() ? 0 : OooO0O0.hashCode());
    }
}
