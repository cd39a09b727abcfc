/*
 * Message type with seven optional fields: field 1 level as an int32, field 2 label as a string,
 * field 3 a repeated list of ProtoItem messages, field 5 a NumberFilter message, and fields 4, 6
 * and 7 as booleans. mergeFrom fills them from tagged input, and writeTo emits the non-null ones
 * in ascending field order. computeSerializedSize must count exactly those bytes. A null member
 * means the field is absent.
 */
package com.google.android.gms.internal.measurement;

import java.io.IOException;

public final class ProtoRecord extends ProtoMessage<ProtoRecord> {
    /**
     * Zero-length array created once and shared by every emptyArray call.
     */
    private static volatile ProtoRecord[] emptyCache;
    public NumberFilter detail = null;
    /**
     * Holds the shared empty array at first, so writeTo and the size count see no entries until
     * mergeFrom replaces it with a larger copy.
     */
    public ProtoItem[] entries = ProtoItem.emptyArray();
    public Boolean hidden = null;
    public Integer level = null;
    public String label = null;
    /**
     * Private and set only by mergeFrom from field 4; it still takes part in writeTo, the size,
     * equals and hashCode.
     */
    private Boolean visible = null;
    public Boolean locked = null;

    public ProtoRecord() {
        this.unknownFields = null;
        this.cachedSize = -1;
    }

    /**
     * Double-checked locking under ProtoUtil.lock; the volatile read lets the common path skip the
     * lock.
     */
    public static ProtoRecord[] emptyArray() {
        if (emptyCache == null) {
            synchronized (ProtoUtil.lock) {
                if (emptyCache == null) {
                    emptyCache = new ProtoRecord[0];
                }
            }
        }
        return emptyCache;
    }

    /**
     * Loops until tag 0 or until the base class declines an unknown tag. Each tag is field number
     * times 8 plus wire type: 8 is field 1 as a varint, 18, 26 and 42 are fields 2, 3 and 5 as
     * length-delimited values, and 32, 48 and 56 are fields 4, 6 and 7 as varints.
     */
    @Override
    public final ProtoResult mergeFrom(ProtoInput protoInput) throws IOException {
        while (true) {
            int readTag = protoInput.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 8 is handled in the else branch, so every other tag walks the chain below first.
            if (readTag != 8) {
                if (readTag == 18) {
                    this.label = protoInput.readString();
                } else if (readTag == 26) {
                    // Grows entries by the count of field-3 entries. Holding 1 item with a count
                    // of 2 gives a new array of 3: the old item is copied to slot 0, and slots 1
                    // and 2 are read from the input.
                    int count = ProtoArrays.countRepeatedTags(protoInput, 26);
                    ProtoItem[] protoItemArr = this.entries;
                    int length = protoItemArr == null ? 0 : protoItemArr.length;
                    ProtoItem[] protoItemArr2 = new ProtoItem[(count + length)];
                    if (length != 0) {
                        System.arraycopy(this.entries, 0, protoItemArr2, 0, length);
                    }
                    // Between elements, readTag consumes the next field-3 tag, so each readMessage
                    // starts at a message body. The last element, read after the loop, leaves the
                    // following tag for the outer loop.
                    while (length < protoItemArr2.length - 1) {
                        protoItemArr2[length] = new ProtoItem();
                        protoInput.readMessage(protoItemArr2[length]);
                        protoInput.readTag();
                        length++;
                    }
                    protoItemArr2[length] = new ProtoItem();
                    protoInput.readMessage(protoItemArr2[length]);
                    this.entries = protoItemArr2;
                } else if (readTag == 32) {
                    this.visible = protoInput.readBool();
                } else if (readTag == 42) {
                    // An existing detail object is reused, so a repeated field 5 is read into the
                    // same instance.
                    if (this.detail == null) {
                        this.detail = new NumberFilter();
                    }
                    protoInput.readMessage(this.detail);
                } else if (readTag == 48) {
                    this.hidden = protoInput.readBool();
                } else if (readTag == 56) {
                    this.locked = protoInput.readBool();
                } else if (!super.parseUnknownField(protoInput, readTag)) {
                    return this;
                }
            } else {
                this.level = protoInput.readInt32();
            }
        }
    }

    /**
     * Writes fields 1 to 7 in order, each only when non-null, skips null elements of entries, then
     * calls super.writeTo.
     */
    @Override
    public final void writeTo(ProtoOutput protoOutput) throws ProtoParseException {
        Integer num = this.level;
        if (num != null) {
            protoOutput.writeInt32(1, num);
        }
        String str = this.label;
        if (str != null) {
            protoOutput.writeString(2, str);
        }
        ProtoItem[] protoItemArr = this.entries;
        if (protoItemArr != null && protoItemArr.length > 0) {
            int i = 0;
            while (true) {
                ProtoItem[] protoItemArr2 = this.entries;
                if (i >= protoItemArr2.length) {
                    break;
                }
                ProtoItem protoItem = protoItemArr2[i];
                if (protoItem != null) {
                    protoOutput.writeMessage(3, protoItem);
                }
                i++;
            }
        }
        Boolean bool = this.visible;
        if (bool != null) {
            protoOutput.writeBool(4, bool);
        }
        NumberFilter numberFilter = this.detail;
        if (numberFilter != null) {
            protoOutput.writeMessage(5, numberFilter);
        }
        Boolean bool2 = this.hidden;
        if (bool2 != null) {
            protoOutput.writeBool(6, bool2);
        }
        Boolean bool3 = this.locked;
        if (bool3 != null) {
            protoOutput.writeBool(7, bool3);
        }
        super.writeTo(protoOutput);
    }

    /**
     * Starts from the base size and adds each field with the same null checks and order as
     * writeTo; a change to one method needs the same change to the other.
     */
    @Override
    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        Integer num = this.level;
        if (num != null) {
            computeSerializedSize += ProtoOutput.computeInt32Size(1, num);
        }
        String str = this.label;
        if (str != null) {
            computeSerializedSize += ProtoOutput.computeStringSize(2, str);
        }
        ProtoItem[] protoItemArr = this.entries;
        if (protoItemArr != null && protoItemArr.length > 0) {
            int i = 0;
            while (true) {
                ProtoItem[] protoItemArr2 = this.entries;
                if (i >= protoItemArr2.length) {
                    break;
                }
                ProtoItem protoItem = protoItemArr2[i];
                if (protoItem != null) {
                    computeSerializedSize += ProtoOutput.computeMessageSize(3, protoItem);
                }
                i++;
            }
        }
        Boolean bool = this.visible;
        if (bool != null) {
            // The value is read and dropped: a bool costs one byte beyond computeBoolSize whether
            // it is true or false.
            bool.booleanValue();
            computeSerializedSize += ProtoOutput.computeBoolSize(4) + 1;
        }
        NumberFilter numberFilter = this.detail;
        if (numberFilter != null) {
            computeSerializedSize += ProtoOutput.computeMessageSize(5, numberFilter);
        }
        Boolean bool2 = this.hidden;
        if (bool2 != null) {
            bool2.booleanValue();
            computeSerializedSize += ProtoOutput.computeBoolSize(6) + 1;
        }
        Boolean bool3 = this.locked;
        if (bool3 == null) {
            return computeSerializedSize;
        }
        bool3.booleanValue();
        return computeSerializedSize + ProtoOutput.computeBoolSize(7) + 1;
    }

    /**
     * Compares field by field, with null matching only null and entries compared through
     * ProtoUtil.arraysEqual. Null or empty unknown fields count as the same.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProtoRecord)) {
            return false;
        }
        ProtoRecord protoRecord = (ProtoRecord) obj;
        Integer num = this.level;
        if (num == null) {
            if (protoRecord.level != null) {
                return false;
            }
        } else if (!num.equals(protoRecord.level)) {
            return false;
        }
        String str = this.label;
        if (str == null) {
            if (protoRecord.label != null) {
                return false;
            }
        } else if (!str.equals(protoRecord.label)) {
            return false;
        }
        if (!ProtoUtil.arraysEqual(this.entries, protoRecord.entries)) {
            return false;
        }
        Boolean bool = this.visible;
        if (bool == null) {
            if (protoRecord.visible != null) {
                return false;
            }
        } else if (!bool.equals(protoRecord.visible)) {
            return false;
        }
        NumberFilter numberFilter = this.detail;
        if (numberFilter == null) {
            if (protoRecord.detail != null) {
                return false;
            }
        } else if (!numberFilter.equals(protoRecord.detail)) {
            return false;
        }
        Boolean bool2 = this.hidden;
        if (bool2 == null) {
            if (protoRecord.hidden != null) {
                return false;
            }
        } else if (!bool2.equals(protoRecord.hidden)) {
            return false;
        }
        Boolean bool3 = this.locked;
        if (bool3 == null) {
            if (protoRecord.locked != null) {
                return false;
            }
        } else if (!bool3.equals(protoRecord.locked)) {
            return false;
        }
        UnknownFields unknownFields2 = this.unknownFields;
        if (unknownFields2 != null && !unknownFields2.isEmpty()) {
            return this.unknownFields.equals(protoRecord.unknownFields);
        }
        UnknownFields unknownFields3 = protoRecord.unknownFields;
        return unknownFields3 == null || unknownFields3.isEmpty();
    }

    /**
     * Starts from the class name hash plus 527, then folds in each field in equals order with a
     * multiply by 31, nulls adding 0. The visible term is multiplied by 31 on the following line
     * rather than its own.
     */
    @Override
    public final int hashCode() {
        int hashCode = (ProtoRecord.class.getName().hashCode() + 527) * 31;
        Integer num = this.level;
        int i = 0;
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        String str = this.label;
        int hashCode3 = (((hashCode2 + (str == null ? 0 : str.hashCode())) * 31) + ProtoUtil.arrayHash(this.entries)) * 31;
        Boolean bool = this.visible;
        int hashCode4 = hashCode3 + (bool == null ? 0 : bool.hashCode());
        NumberFilter numberFilter = this.detail;
        int hashCode5 = ((hashCode4 * 31) + (numberFilter == null ? 0 : numberFilter.hashCode())) * 31;
        Boolean bool2 = this.hidden;
        int hashCode6 = (hashCode5 + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        Boolean bool3 = this.locked;
        int hashCode7 = (hashCode6 + (bool3 == null ? 0 : bool3.hashCode())) * 31;
        UnknownFields unknownFields2 = this.unknownFields;
        // Empty unknown fields add 0, matching equals, which treats them like null.
        if (unknownFields2 != null && !unknownFields2.isEmpty()) {
            i = this.unknownFields.hashCode();
        }
        return hashCode7 + i;
    }
}
