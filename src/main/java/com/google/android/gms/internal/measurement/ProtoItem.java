/*
 * Message type with four optional fields: field 1 a StringFilter message, field 2 a NumberFilter
 * message, field 3 a boolean and field 4 a string. mergeFrom fills them from tagged input, and
 * writeTo emits the non-null ones in field order. computeSerializedSize counts the same bytes
 * writeTo emits. A null member means the field is absent.
 */
package com.google.android.gms.internal.measurement;

import java.io.IOException;

public final class ProtoItem extends ProtoMessage<ProtoItem> {
    /**
     * Lazily created zero-length array shared by all callers of emptyArray.
     */
    private static volatile ProtoItem[] emptyCache;
    public Boolean active = null;
    public StringFilter key = null;
    public String name = null;
    public NumberFilter value = null;

    public ProtoItem() {
        this.unknownFields = null;
        this.cachedSize = -1;
    }

    /**
     * Same double-checked locking as the other message types, under the shared ProtoUtil lock.
     */
    public static ProtoItem[] emptyArray() {
        if (emptyCache == null) {
            synchronized (ProtoUtil.lock) {
                if (emptyCache == null) {
                    emptyCache = new ProtoItem[0];
                }
            }
        }
        return emptyCache;
    }

    /**
     * Tags encode field number times 8 plus wire type. Tags 10 and 18 are fields 1 and 2 as
     * length-delimited messages, 24 is field 3 as a varint, and 34 is field 4 as a string; tag 0
     * ends the input.
     */
    @Override
    public final ProtoResult mergeFrom(ProtoInput protoInput) throws IOException {
        while (true) {
            int readTag = protoInput.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                // An existing key object is reused, so a second field-1 entry is read into the
                // same instance instead of replacing it.
                if (this.key == null) {
                    this.key = new StringFilter();
                }
                protoInput.readMessage(this.key);
            } else if (readTag == 18) {
                if (this.value == null) {
                    this.value = new NumberFilter();
                }
                protoInput.readMessage(this.value);
            } else if (readTag == 24) {
                this.active = protoInput.readBool();
            } else if (readTag != 34) {
                if (!super.parseUnknownField(protoInput, readTag)) {
                    return this;
                }
            } else {
                this.name = protoInput.readString();
            }
        }
    }

    /**
     * Writes key, value, active and name in field order, each only when non-null, then calls
     * super.writeTo.
     */
    @Override
    public final void writeTo(ProtoOutput protoOutput) throws ProtoParseException {
        StringFilter stringFilter = this.key;
        if (stringFilter != null) {
            protoOutput.writeMessage(1, stringFilter);
        }
        NumberFilter numberFilter = this.value;
        if (numberFilter != null) {
            protoOutput.writeMessage(2, numberFilter);
        }
        Boolean bool = this.active;
        if (bool != null) {
            protoOutput.writeBool(3, bool);
        }
        String str = this.name;
        if (str != null) {
            protoOutput.writeString(4, str);
        }
        super.writeTo(protoOutput);
    }

    /**
     * Must match writeTo exactly: each non-null field adds its tagged size, and the bool adds one
     * byte on top of computeBoolSize whatever its value.
     */
    @Override
    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        StringFilter stringFilter = this.key;
        if (stringFilter != null) {
            computeSerializedSize += ProtoOutput.computeMessageSize(1, stringFilter);
        }
        NumberFilter numberFilter = this.value;
        if (numberFilter != null) {
            computeSerializedSize += ProtoOutput.computeMessageSize(2, numberFilter);
        }
        Boolean bool = this.active;
        if (bool != null) {
            bool.booleanValue();
            computeSerializedSize += ProtoOutput.computeBoolSize(3) + 1;
        }
        String str = this.name;
        return str != null ? computeSerializedSize + ProtoOutput.computeStringSize(4, str) : computeSerializedSize;
    }

    /**
     * Null members match only null members, and unknown fields compare equal when both are null or
     * empty.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProtoItem)) {
            return false;
        }
        ProtoItem protoItem = (ProtoItem) obj;
        StringFilter stringFilter = this.key;
        if (stringFilter == null) {
            if (protoItem.key != null) {
                return false;
            }
        } else if (!stringFilter.equals(protoItem.key)) {
            return false;
        }
        NumberFilter numberFilter = this.value;
        if (numberFilter == null) {
            if (protoItem.value != null) {
                return false;
            }
        } else if (!numberFilter.equals(protoItem.value)) {
            return false;
        }
        Boolean bool = this.active;
        if (bool == null) {
            if (protoItem.active != null) {
                return false;
            }
        } else if (!bool.equals(protoItem.active)) {
            return false;
        }
        String str = this.name;
        if (str == null) {
            if (protoItem.name != null) {
                return false;
            }
        } else if (!str.equals(protoItem.name)) {
            return false;
        }
        UnknownFields unknownFields2 = this.unknownFields;
        if (unknownFields2 != null && !unknownFields2.isEmpty()) {
            return this.unknownFields.equals(protoItem.unknownFields);
        }
        UnknownFields unknownFields3 = protoItem.unknownFields;
        return unknownFields3 == null || unknownFields3.isEmpty();
    }

    /**
     * Begins at the class name hash plus 527 and folds in key, value, active and name with a
     * multiply by 31, a null adding 0. Empty unknown fields add 0, so messages that are equal hash
     * alike.
     */
    @Override
    public final int hashCode() {
        int hashCode = (ProtoItem.class.getName().hashCode() + 527) * 31;
        StringFilter stringFilter = this.key;
        int i = 0;
        int hashCode2 = (hashCode + (stringFilter == null ? 0 : stringFilter.hashCode())) * 31;
        NumberFilter numberFilter = this.value;
        int hashCode3 = (hashCode2 + (numberFilter == null ? 0 : numberFilter.hashCode())) * 31;
        Boolean bool = this.active;
        int hashCode4 = (hashCode3 + (bool == null ? 0 : bool.hashCode())) * 31;
        String str = this.name;
        int hashCode5 = (hashCode4 + (str == null ? 0 : str.hashCode())) * 31;
        UnknownFields unknownFields2 = this.unknownFields;
        if (unknownFields2 != null && !unknownFields2.isEmpty()) {
            i = this.unknownFields.hashCode();
        }
        return hashCode5 + i;
    }
}
