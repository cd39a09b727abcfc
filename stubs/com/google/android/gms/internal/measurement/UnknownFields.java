// Stand-in for the unknown fields that a measurement proto message keeps: the raw bytes of each field it did not know, written back as read.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UnknownFields {
    private final List<byte[]> fields = new ArrayList<>();

    void add(byte[] field) {
        fields.add(field);
    }

    public boolean isEmpty() {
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

    /** Whether two messages' unknown fields agree, an absent set counting as empty. */
    static boolean same(UnknownFields a, UnknownFields b) {
        if (a == null || a.isEmpty()) {
            return b == null || b.isEmpty();
        }
        return a.equals(b);
    }

    /** The hash of a message of the given class with these unknown fields, an absent set counting as empty. */
    static int hash(Class<?> type, UnknownFields fields) {
        return (type.getName().hashCode() + 527) * 31 + (fields == null || fields.isEmpty() ? 0 : fields.hashCode());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof UnknownFields)) {
            return false;
        }
        List<byte[]> other = ((UnknownFields) o).fields;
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
