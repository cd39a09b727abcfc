/*
 * Holds a pair of strings as a two-field protocol buffer message: mergeFrom fills paramName from
 * field 1 and paramValue from field 2, writeTo emits whichever are non-null, and
 * computeSerializedSize counts the same bytes. emptyArray supplies the starting value of
 * EventRecord.params.
 */
package com.google.android.gms.internal.measurement;

public final class KeyValueRecord extends ProtoMessage<KeyValueRecord> {
    /**
     * Shared zero-length array; volatile so the double-checked creation in emptyArray is seen by
     * other threads.
     */
    private static volatile KeyValueRecord[] cachedArray;
    public String paramName = null;
    public String paramValue = null;

    public KeyValueRecord() {
        this.unknownFields = null;
        this.cachedSize = -1;
    }

    /**
     * Returns the same zero-length instance on every call; the inner null check under
     * ProtoUtil.lock keeps racing first callers from each allocating one.
     */
    public static KeyValueRecord[] emptyArray() {
        if (cachedArray == null) {
            synchronized (ProtoUtil.lock) {
                if (cachedArray == null) {
                    cachedArray = new KeyValueRecord[0];
                }
            }
        }
        return cachedArray;
    }

    @Override
    public final ProtoResult mergeFrom(ProtoInput protoInput) throws ProtoDecodeException {
        while (true) {
            int readTag = protoInput.readTag();
            if (readTag == 0) {
                break;
            } else if (readTag == 10) {
                this.paramName = protoInput.readString();
            } else if (readTag == 18) {
                this.paramValue = protoInput.readString();
            } else if (!super.parseUnknownField(protoInput, readTag)) {
                return this;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(ProtoOutput protoOutput) throws ProtoParseException {
        String str = this.paramName;
        if (str != null) {
            protoOutput.writeString(1, str);
        }
        String str2 = this.paramValue;
        if (str2 != null) {
            protoOutput.writeString(2, str2);
        }
        super.writeTo(protoOutput);
    }

    @Override
    protected final int computeSerializedSize() {
        // Must match writeTo: a null string adds nothing here and is not written there.
        int computeSerializedSize = super.computeSerializedSize();
        String str = this.paramName;
        if (str != null) {
            computeSerializedSize += ProtoOutput.computeStringSize(1, str);
        }
        String str2 = this.paramValue;
        return str2 != null ? computeSerializedSize + ProtoOutput.computeStringSize(2, str2) : computeSerializedSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KeyValueRecord)) {
            return false;
        }
        KeyValueRecord keyValueRecord = (KeyValueRecord) obj;
        String str = this.paramName;
        if (str == null) {
            if (keyValueRecord.paramName != null) {
                return false;
            }
        } else if (!str.equals(keyValueRecord.paramName)) {
            return false;
        }
        String str2 = this.paramValue;
        if (str2 == null) {
            if (keyValueRecord.paramValue != null) {
                return false;
            }
        } else if (!str2.equals(keyValueRecord.paramValue)) {
            return false;
        }
        UnknownFields unknownFields = this.unknownFields;
        // A null and an empty unknown-field set count as equal, which is why hashCode below also
        // adds 0 for an empty set.
        if (unknownFields == null || unknownFields.isEmpty()) {
            UnknownFields unknownFields2 = keyValueRecord.unknownFields;
            return unknownFields2 == null || unknownFields2.isEmpty();
        }
        return this.unknownFields.equals(keyValueRecord.unknownFields);
    }

    @Override
    public final int hashCode() {
        // Hash starts at (class-name hash + 527) × 31, then folds in each string, 0 when null,
        // with another multiply by 31.
        int hashCode = (KeyValueRecord.class.getName().hashCode() + 527) * 31;
        String str = this.paramName;
        int i = 0;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.paramValue;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        UnknownFields unknownFields = this.unknownFields;
        if (unknownFields != null && !unknownFields.isEmpty()) {
            i = this.unknownFields.hashCode();
        }
        return hashCode3 + i;
    }
}
