// Stand-in for a nested measurement proto message (OooOO0O): its fields are not read by the tree, so it keeps them all as unknown fields and writes them back.
package com.google.android.gms.internal.measurement;

public final class OooOO0O extends oO0000Oo<OooOO0O> {

    @Override
    public OooOO0O OooO00o(oO00000o input) throws zzzf {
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
        if (!(o instanceof OooOO0O)) {
            return false;
        }
        oO000 other = ((OooOO0O) o).OooO0O0;
        if (OooO0O0 == null || OooO0O0.OooO0OO()) {
            return other == null || other.OooO0OO();
        }
        return OooO0O0.equals(other);
    }

    @Override
    public int hashCode() {
        return (OooOO0O.class.getName().hashCode() + 527) * 31
                + (OooO0O0 == null || OooO0O0.OooO0OO() ? 0 : OooO0O0.hashCode());
    }
}
