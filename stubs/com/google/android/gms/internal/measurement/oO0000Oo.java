// Stand-in for the obfuscated measurement proto message base: like ProtoMessage (whose field reading it shares), keeps unknown fields (OooO0O0) and writes and sizes them after the known ones.
package com.google.android.gms.internal.measurement;

public abstract class oO0000Oo<M extends oO0000Oo<M>> extends oO0Ooooo {
    protected oO000 OooO0O0;

    /** Keeps the field whose tag was just read (read as ProtoMessage reads it); false for an end-group tag. */
    protected final boolean OooO0oO(oO00000o input, int tag) throws zzzf {
        byte[] field = ProtoMessage.readUnknownField(input, tag);
        if (field == null) {
            return false;
        }
        if (OooO0O0 == null) {
            OooO0O0 = new oO000();
        }
        OooO0O0.add(field);
        return true;
    }

    @Override
    public void OooO0O0(oO0000O output) throws zzyz {
        if (OooO0O0 != null) {
            OooO0O0.writeTo(output);
        }
    }

    @Override
    protected int OooO0OO() {
        return OooO0O0 == null ? 0 : OooO0O0.size();
    }
}
