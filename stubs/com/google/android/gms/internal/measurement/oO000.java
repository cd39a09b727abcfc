// Stand-in for the unknown fields of the obfuscated measurement proto messages: the raw bytes of each unknown field; OooO0OO() tells whether there are none.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class oO000 {
    private final List<byte[]> fields = new ArrayList<>();

    void add(byte[] field) {
        fields.add(field);
    }

    public boolean OooO0OO() {
        return fields.isEmpty();
    }

    int size() {
        int size = 0;
        for (byte[] field : fields) {
            size += field.length;
        }
        return size;
    }

    void writeTo(ProtoOutput output) throws ProtoParseException {
        for (byte[] field : fields) {
            output.writeRawBytes(field);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof oO000)) {
            return false;
        }
        List<byte[]> other = ((oO000) o).fields;
        if (other.size() != fields.size()) {
            return false;
        }
        for (int i = 0; i < fields.size(); i++) {
            if (!Arrays.equals(fields.get(i), other.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 17;
        for (byte[] field : fields) {
            hash = hash * 31 + Arrays.hashCode(field);
        }
        return hash;
    }
}
