/*
 * Holds a value that may be a string (field 1), two bools (fields 2 and 3) or an int32 (field 4),
 * encoded as a protocol buffer message. mergeFrom reads these from a ProtoInput, writeTo emits
 * every non-null field in field order, and computeSerializedSize counts the same bytes; nothing
 * here stops more than one field from being set at once. emptyArray gives EventRecord.items its
 * starting value.
 */
package com.google.android.gms.internal.measurement;

public final class ValueRecord extends ProtoMessage<ValueRecord> {
    /**
     * Shared zero-length array; volatile so the double-checked creation in emptyArray is seen by
     * other threads.
     */
    private static volatile ValueRecord[] cachedArray;
    public String stringValue = null;
    public Boolean boolValue = null;
    public Boolean optionalBool = null;
    public Integer intValue = null;

    public ValueRecord() {
        this.unknownFields = null;
        // Starts at -1, a value no serialized size can take, so the size reads as not yet
        // computed.
        this.cachedSize = -1;
    }

    /**
     * Returns the same zero-length instance on every call; the second null check under
     * ProtoUtil.lock keeps racing first callers from each allocating one.
     */
    public static ValueRecord[] emptyArray() {
        if (cachedArray == null) {
            synchronized (ProtoUtil.lock) {
                if (cachedArray == null) {
                    cachedArray = new ValueRecord[0];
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
                this.stringValue = protoInput.readString();
            } else if (readTag == 16) {
                this.boolValue = protoInput.readBool();
            } else if (readTag == 24) {
                this.optionalBool = protoInput.readBool();
            } else if (readTag == 32) {
                this.intValue = protoInput.readInt32();
            } else if (!super.parseUnknownField(protoInput, readTag)) {
                return this;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(ProtoOutput protoOutput) throws ProtoParseException {
        String str = this.stringValue;
        if (str != null) {
            protoOutput.writeString(1, str);
        }
        Boolean bool = this.boolValue;
        if (bool != null) {
            protoOutput.writeBool(2, bool.booleanValue());
        }
        Boolean bool2 = this.optionalBool;
        if (bool2 != null) {
            protoOutput.writeBool(3, bool2.booleanValue());
        }
        Integer num = this.intValue;
        if (num != null) {
            protoOutput.writeInt32(4, num.intValue());
        }
        super.writeTo(protoOutput);
    }

    @Override
    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        String str = this.stringValue;
        if (str != null) {
            computeSerializedSize += ProtoOutput.computeStringSize(1, str);
        }
        Boolean bool = this.boolValue;
        if (bool != null) {
            bool.booleanValue();
            // A bool always encodes as one varint byte, so each costs its tag size plus 1 whatever
            // its value.
            computeSerializedSize += ProtoOutput.computeTagSize(2) + 1;
        }
        Boolean bool2 = this.optionalBool;
        if (bool2 != null) {
            bool2.booleanValue();
            computeSerializedSize += ProtoOutput.computeTagSize(3) + 1;
        }
        Integer num = this.intValue;
        return num != null ? computeSerializedSize + ProtoOutput.computeInt32Size(4, num.intValue()) : computeSerializedSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ValueRecord)) {
            return false;
        }
        ValueRecord valueRecord2 = (ValueRecord) obj;
        String str = this.stringValue;
        if (str == null) {
            if (valueRecord2.stringValue != null) {
                return false;
            }
        } else if (!str.equals(valueRecord2.stringValue)) {
            return false;
        }
        Boolean bool = this.boolValue;
        if (bool == null) {
            if (valueRecord2.boolValue != null) {
                return false;
            }
        } else if (!bool.equals(valueRecord2.boolValue)) {
            return false;
        }
        Boolean bool2 = this.optionalBool;
        if (bool2 == null) {
            if (valueRecord2.optionalBool != null) {
                return false;
            }
        } else if (!bool2.equals(valueRecord2.optionalBool)) {
            return false;
        }
        Integer num2 = this.intValue;
        if (num2 == null) {
            if (valueRecord2.intValue != null) {
                return false;
            }
        } else if (!num2.equals(valueRecord2.intValue)) {
            return false;
        }
        UnknownFields unknownFields = this.unknownFields;
        // A null and an empty unknown-field set count as equal, so a parsed value with no extras
        // equals a freshly built one.
        if (unknownFields == null || unknownFields.isEmpty()) {
            UnknownFields unknownFields2 = valueRecord2.unknownFields;
            return unknownFields2 == null || unknownFields2.isEmpty();
        }
        return this.unknownFields.equals(valueRecord2.unknownFields);
    }

    @Override
    public final int hashCode() {
        // Seed is (class-name hash + 527) × 31; each field in turn is added then multiplied by 31,
        // with 0 for null. Unknown fields add their hash only when non-empty, matching equals.
        int hashCode = (ValueRecord.class.getName().hashCode() + 527) * 31;
        String str = this.stringValue;
        int i = 0;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        Boolean bool = this.boolValue;
        int hashCode3 = (hashCode2 + (bool == null ? 0 : bool.hashCode())) * 31;
        Boolean bool2 = this.optionalBool;
        int hashCode4 = (hashCode3 + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        Integer num = this.intValue;
        int hashCode5 = num == null ? 0 : num.hashCode();
        int i2 = (hashCode4 + hashCode5) * 31;
        UnknownFields unknownFields = this.unknownFields;
        if (unknownFields != null && !unknownFields.isEmpty()) {
            i = this.unknownFields.hashCode();
        }
        return i2 + i;
    }
}
