/*
 * Message type with five optional fields in protobuf wire form: field 1 priority as an int32,
 * fields 2 and 3 as repeated PropertyFilter and ProtoRecord messages, and fields 4 and 5 as
 * booleans. mergeFrom reads tagged fields from a ProtoInput into these members, and writeTo emits
 * the non-null ones in field order. computeSerializedSize must count exactly the bytes writeTo
 * produces. A null member means the field is absent.
 */
package com.google.android.gms.internal.measurement;

import java.io.IOException;

public final class ProtoEntry extends ProtoMessage<ProtoEntry> {
    /**
     * Zero-length array created lazily, once, and handed out by emptyArray; it is volatile so the
     * unlocked first check sees a fully built array.
     */
    private static volatile ProtoEntry[] emptyCache;
    /**
     * Starts as the shared empty array rather than null; mergeFrom grows it with a larger copy.
     */
    public PropertyFilter[] items = PropertyFilter.emptyArray();
    public Integer priority = null;
    public ProtoRecord[] records = ProtoRecord.emptyArray();
    private Boolean flag4 = null;
    private Boolean flag5 = null;

    public ProtoEntry() {
        this.unknownFields = null;
        this.cachedSize = -1;
    }

    /**
     * Double-checked locking on the lock shared through ProtoUtil: the second null test inside the
     * block stops two threads from each creating an array. A zero-length array can be shared by
     * every caller.
     */
    public static ProtoEntry[] emptyArray() {
        if (emptyCache == null) {
            synchronized (ProtoUtil.lock) {
                if (emptyCache == null) {
                    emptyCache = new ProtoEntry[0];
                }
            }
        }
        return emptyCache;
    }

    /**
     * Reads tags until tag 0 or until the base class declines an unknown tag. Each tag is field
     * number times 8 plus wire type, so 8 is field 1 as a varint, 18 and 26 are fields 2 and 3 as
     * length-delimited messages, and 32 and 40 are fields 4 and 5 as varints. A scalar field read
     * twice keeps the later value.
     */
    @Override
    public final ProtoResult mergeFrom(ProtoInput protoInput) throws IOException {
        while (true) {
            int readTag = protoInput.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.priority = protoInput.readInt32();
            } else if (readTag == 18) {
                // Grows items by the count of field-2 entries. With 2 items held and a count of 3,
                // a new array of 5 is made, the old 2 are copied, and slots 2 to 4 are read from
                // the input.
                int count = ProtoArrays.countRepeatedTags(protoInput, 18);
                PropertyFilter[] propertyFilterArr = this.items;
                int length = propertyFilterArr == null ? 0 : propertyFilterArr.length;
                PropertyFilter[] propertyFilterArr2 = new PropertyFilter[(count + length)];
                if (length != 0) {
                    System.arraycopy(this.items, 0, propertyFilterArr2, 0, length);
                }
                // Between elements, readTag consumes the next entry's field-2 tag, so each
                // readMessage starts at a message body.
                while (length < propertyFilterArr2.length - 1) {
                    propertyFilterArr2[length] = new PropertyFilter();
                    protoInput.readMessage(propertyFilterArr2[length]);
                    protoInput.readTag();
                    length++;
                }
                // The last element is read without consuming the following tag, leaving it for the
                // outer loop's readTag.
                propertyFilterArr2[length] = new PropertyFilter();
                protoInput.readMessage(propertyFilterArr2[length]);
                this.items = propertyFilterArr2;
            } else if (readTag == 26) {
                // Same growth as for items, applied to records for field 3.
                int count2 = ProtoArrays.countRepeatedTags(protoInput, 26);
                ProtoRecord[] protoRecordArr = this.records;
                int length2 = protoRecordArr == null ? 0 : protoRecordArr.length;
                ProtoRecord[] protoRecordArr2 = new ProtoRecord[(count2 + length2)];
                if (length2 != 0) {
                    System.arraycopy(this.records, 0, protoRecordArr2, 0, length2);
                }
                while (length2 < protoRecordArr2.length - 1) {
                    protoRecordArr2[length2] = new ProtoRecord();
                    protoInput.readMessage(protoRecordArr2[length2]);
                    protoInput.readTag();
                    length2++;
                }
                protoRecordArr2[length2] = new ProtoRecord();
                protoInput.readMessage(protoRecordArr2[length2]);
                this.records = protoRecordArr2;
            } else if (readTag == 32) {
                this.flag4 = protoInput.readBool();
            } else if (readTag == 40) {
                this.flag5 = protoInput.readBool();
            } else if (!super.parseUnknownField(protoInput, readTag)) {
                return this;
            }
        }
    }

    /**
     * Emits set fields in ascending field number, skipping null members and null array elements,
     * then calls super.writeTo.
     */
    @Override
    public final void writeTo(ProtoOutput protoOutput) throws ProtoParseException {
        Integer num = this.priority;
        if (num != null) {
            protoOutput.writeInt32(1, num);
        }
        PropertyFilter[] propertyFilterArr = this.items;
        // Counter used only by the records loop below; the items loop has its own.
        int i = 0;
        if (propertyFilterArr != null && propertyFilterArr.length > 0) {
            int i2 = 0;
            while (true) {
                PropertyFilter[] propertyFilterArr2 = this.items;
                if (i2 >= propertyFilterArr2.length) {
                    break;
                }
                PropertyFilter propertyFilter = propertyFilterArr2[i2];
                if (propertyFilter != null) {
                    protoOutput.writeMessage(2, propertyFilter);
                }
                i2++;
            }
        }
        ProtoRecord[] protoRecordArr = this.records;
        if (protoRecordArr != null && protoRecordArr.length > 0) {
            while (true) {
                ProtoRecord[] protoRecordArr2 = this.records;
                if (i >= protoRecordArr2.length) {
                    break;
                }
                ProtoRecord protoRecord = protoRecordArr2[i];
                if (protoRecord != null) {
                    protoOutput.writeMessage(3, protoRecord);
                }
                i++;
            }
        }
        Boolean bool = this.flag4;
        if (bool != null) {
            protoOutput.writeBool(4, bool);
        }
        Boolean bool2 = this.flag5;
        if (bool2 != null) {
            protoOutput.writeBool(5, bool2);
        }
        super.writeTo(protoOutput);
    }

    /**
     * Adds to the base size the bytes of each field writeTo would emit, with the same null checks.
     * A field added to one method must be added to the other, or the two will disagree.
     */
    @Override
    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        Integer num = this.priority;
        if (num != null) {
            computeSerializedSize += ProtoOutput.computeInt32Size(1, num);
        }
        PropertyFilter[] propertyFilterArr = this.items;
        int i = 0;
        if (propertyFilterArr != null && propertyFilterArr.length > 0) {
            int i2 = 0;
            while (true) {
                PropertyFilter[] propertyFilterArr2 = this.items;
                if (i2 >= propertyFilterArr2.length) {
                    break;
                }
                PropertyFilter propertyFilter = propertyFilterArr2[i2];
                if (propertyFilter != null) {
                    computeSerializedSize += ProtoOutput.computeMessageSize(2, propertyFilter);
                }
                i2++;
            }
        }
        ProtoRecord[] protoRecordArr = this.records;
        if (protoRecordArr != null && protoRecordArr.length > 0) {
            while (true) {
                ProtoRecord[] protoRecordArr2 = this.records;
                if (i >= protoRecordArr2.length) {
                    break;
                }
                ProtoRecord protoRecord = protoRecordArr2[i];
                if (protoRecord != null) {
                    computeSerializedSize += ProtoOutput.computeMessageSize(3, protoRecord);
                }
                i++;
            }
        }
        Boolean bool = this.flag4;
        if (bool != null) {
            // The value is discarded: a bool costs one byte beyond computeBoolSize whether it is
            // true or false.
            bool.booleanValue();
            computeSerializedSize += ProtoOutput.computeBoolSize(4) + 1;
        }
        Boolean bool2 = this.flag5;
        if (bool2 == null) {
            return computeSerializedSize;
        }
        bool2.booleanValue();
        return computeSerializedSize + ProtoOutput.computeBoolSize(5) + 1;
    }

    /**
     * Compares field by field, with null matching only null and arrays compared through
     * ProtoUtil.arraysEqual. Null and empty unknown fields count as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProtoEntry)) {
            return false;
        }
        ProtoEntry protoEntry = (ProtoEntry) obj;
        Integer num = this.priority;
        if (num == null) {
            if (protoEntry.priority != null) {
                return false;
            }
        } else if (!num.equals(protoEntry.priority)) {
            return false;
        }
        if (!ProtoUtil.arraysEqual(this.items, protoEntry.items)) {
            return false;
        }
        if (!ProtoUtil.arraysEqual(this.records, protoEntry.records)) {
            return false;
        }
        Boolean bool = this.flag4;
        if (bool == null) {
            if (protoEntry.flag4 != null) {
                return false;
            }
        } else if (!bool.equals(protoEntry.flag4)) {
            return false;
        }
        Boolean bool2 = this.flag5;
        if (bool2 == null) {
            if (protoEntry.flag5 != null) {
                return false;
            }
        } else if (!bool2.equals(protoEntry.flag5)) {
            return false;
        }
        UnknownFields unknownFields2 = this.unknownFields;
        if (unknownFields2 != null && !unknownFields2.isEmpty()) {
            return this.unknownFields.equals(protoEntry.unknownFields);
        }
        UnknownFields unknownFields3 = protoEntry.unknownFields;
        return unknownFields3 == null || unknownFields3.isEmpty();
    }

    @Override
    public final int hashCode() {
        // Starts from the class name hash plus 527, which is 17 times 31. Each field is then
        // folded in with a multiply by 31, in the order equals checks them, and a null field adds
        // 0.
        int hashCode = (ProtoEntry.class.getName().hashCode() + 527) * 31;
        Integer num = this.priority;
        int i = 0;
        int hashCode2 = (((((hashCode + (num == null ? 0 : num.hashCode())) * 31) + ProtoUtil.arrayHash(this.items)) * 31) + ProtoUtil.arrayHash(this.records)) * 31;
        Boolean bool = this.flag4;
        int hashCode3 = (hashCode2 + (bool == null ? 0 : bool.hashCode())) * 31;
        Boolean bool2 = this.flag5;
        int hashCode4 = (hashCode3 + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        UnknownFields unknownFields2 = this.unknownFields;
        // Empty unknown fields add 0, as a null set does, keeping hashCode consistent with equals.
        if (unknownFields2 != null && !unknownFields2.isEmpty()) {
            i = this.unknownFields.hashCode();
        }
        return hashCode4 + i;
    }
}
