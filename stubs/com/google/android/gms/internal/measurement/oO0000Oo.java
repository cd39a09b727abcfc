// Stand-in for the obfuscated measurement proto message base: keeps unknown fields (OooO0O0) and writes and sizes them after the known ones.
package com.google.android.gms.internal.measurement;

public abstract class oO0000Oo<M extends oO0000Oo<M>> extends oO0Ooooo {
    protected oO000 OooO0O0;

    /** Keeps the field whose tag was just read; false for an end-group tag. */
    protected final boolean OooO0oO(oO00000o input, int tag) throws zzzf {
        int start = input.getPosition();
        if (!input.skipField(tag)) {
            return false;
        }
        int end = input.getPosition();
        byte[] tagBytes = new byte[ProtoOutput.computeRawVarint32Size(tag)];
        try {
            new ProtoOutput(tagBytes, 0, tagBytes.length).writeRawVarint32(tag);
        } catch (ProtoParseException e) {
            throw new IllegalStateException(e);
        }
        byte[] body = input.getData(start, end - start);
        byte[] field = new byte[tagBytes.length + body.length];
        System.arraycopy(tagBytes, 0, field, 0, tagBytes.length);
        System.arraycopy(body, 0, field, tagBytes.length, body.length);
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
