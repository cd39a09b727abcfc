// Stand-in for a nested measurement proto message (Oooo0; o0OoOo0, o0ooOOo and OooOO0O are the same stand-in under their names): its fields are not read by the tree, so it keeps them all as unknown fields and writes them back.
package com.google.android.gms.internal.measurement;

public class Oooo0 extends oO0000Oo<Oooo0> {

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
        return o == this || (o != null && o.getClass() == getClass()
                && UnknownFields.same(OooO0O0, ((Oooo0) o).OooO0O0));
    }

    @Override
    public int hashCode() {
        return UnknownFields.hash(getClass(), OooO0O0);
    }
}
