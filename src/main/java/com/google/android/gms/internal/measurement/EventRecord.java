/*
 * Holds an event message: a timestamp, a name, a count, three repeated nested lists
 * (KeyValueRecord, ValueRecord and ProtoEntry) and a string, read and written in protocol buffer
 * wire format. mergeFrom overwrites scalars and appends repeated entries to whatever arrays are
 * already present; writeTo emits fields 1 to 7 in order, skipping nulls, and computeSerializedSize
 * counts the same bytes. The array fields start as the shared empty arrays supplied by each
 * element type, and the code still guards against a caller setting one to null. equals and
 * hashCode cover every field plus the unknown fields kept by the superclass.
 */
package com.google.android.gms.internal.measurement;

import java.io.IOException;

public final class EventRecord extends ProtoMessage<EventRecord> {
    public Long eventTime = null;
    public String eventName = null;
    /**
     * Private, so within this class it is only ever set by mergeFrom; the same holds for origin.
     */
    private Integer eventCount = null;
    /**
     * Starts as the shared zero-length array, so the first parsed run appends from length 0 and
     * writeTo finds nothing to emit until then.
     */
    public KeyValueRecord[] params = KeyValueRecord.emptyArray();
    public ValueRecord[] items = ValueRecord.emptyArray();
    public ProtoEntry[] userProperties = ProtoEntry.emptyArray();
    private String origin = null;

    public EventRecord() {
        this.unknownFields = null;
        this.cachedSize = -1;
    }

    @Override
    public final ProtoResult mergeFrom(ProtoInput protoInput) throws IOException {
        while (true) {
            int readTag = protoInput.readTag();
            if (readTag == 0) {
                break;
            } else if (readTag == 8) {
                this.eventTime = protoInput.readInt64();
            } else if (readTag == 18) {
                this.eventName = protoInput.readString();
            } else if (readTag == 24) {
                this.eventCount = protoInput.readInt32();
            } else if (readTag == 34) {
                // The count from repeatedFieldLength sizes a new array that keeps existing entries
                // at the front. For example, with 2 params held and a run of 3, the array has 5
                // slots: slots 0 and 1 are copied, the loop fills slots 2 and 3, and slot 4 is
                // filled after it.
                int repeatedFieldLength = ProtoArrays.repeatedFieldLength(protoInput, 34);
                KeyValueRecord[] keyValueRecordArr = this.params;
                int length = keyValueRecordArr == null ? 0 : keyValueRecordArr.length;
                KeyValueRecord[] keyValueRecordArr2 = new KeyValueRecord[(repeatedFieldLength + length)];
                if (length != 0) {
                    System.arraycopy(this.params, 0, keyValueRecordArr2, 0, length);
                }
                // Every entry but the last is followed by a readTag that consumes the next entry's
                // tag; the last is read outside the loop so the tag after the run is left for the
                // outer readTag.
                while (length < keyValueRecordArr2.length - 1) {
                    keyValueRecordArr2[length] = new KeyValueRecord();
                    protoInput.readMessage(keyValueRecordArr2[length]);
                    protoInput.readTag();
                    length++;
                }
                keyValueRecordArr2[length] = new KeyValueRecord();
                protoInput.readMessage(keyValueRecordArr2[length]);
                // The field is swapped only after the whole run is read, so separate runs of field
                // 4 keep appending rather than replacing one another.
                this.params = keyValueRecordArr2;
            } else if (readTag == 42) {
                // Same append pattern as field 4, applied to items under tag 42.
                int repeatedFieldLength2 = ProtoArrays.repeatedFieldLength(protoInput, 42);
                ValueRecord[] valueRecordArr = this.items;
                int length2 = valueRecordArr == null ? 0 : valueRecordArr.length;
                ValueRecord[] valueRecordArr2 = new ValueRecord[(repeatedFieldLength2 + length2)];
                if (length2 != 0) {
                    System.arraycopy(this.items, 0, valueRecordArr2, 0, length2);
                }
                while (length2 < valueRecordArr2.length - 1) {
                    valueRecordArr2[length2] = new ValueRecord();
                    protoInput.readMessage(valueRecordArr2[length2]);
                    protoInput.readTag();
                    length2++;
                }
                valueRecordArr2[length2] = new ValueRecord();
                protoInput.readMessage(valueRecordArr2[length2]);
                this.items = valueRecordArr2;
            } else if (readTag == 50) {
                // Same append pattern again, for userProperties under tag 50.
                int repeatedFieldLength3 = ProtoArrays.repeatedFieldLength(protoInput, 50);
                ProtoEntry[] protoEntryArr = this.userProperties;
                int length3 = protoEntryArr == null ? 0 : protoEntryArr.length;
                ProtoEntry[] protoEntryArr2 = new ProtoEntry[(repeatedFieldLength3 + length3)];
                if (length3 != 0) {
                    System.arraycopy(this.userProperties, 0, protoEntryArr2, 0, length3);
                }
                while (length3 < protoEntryArr2.length - 1) {
                    protoEntryArr2[length3] = new ProtoEntry();
                    protoInput.readMessage(protoEntryArr2[length3]);
                    protoInput.readTag();
                    length3++;
                }
                protoEntryArr2[length3] = new ProtoEntry();
                protoInput.readMessage(protoEntryArr2[length3]);
                this.userProperties = protoEntryArr2;
            } else if (readTag == 58) {
                this.origin = protoInput.readString();
            } else if (!super.parseUnknownField(protoInput, readTag)) {
                return this;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(ProtoOutput protoOutput) throws ProtoParseException {
        Long l = this.eventTime;
        if (l != null) {
            protoOutput.writeInt64(1, l.longValue());
        }
        String str = this.eventName;
        if (str != null) {
            protoOutput.writeString(2, str);
        }
        Integer num = this.eventCount;
        if (num != null) {
            protoOutput.writeInt32(3, num.intValue());
        }
        KeyValueRecord[] keyValueRecordArr = this.params;
        if (keyValueRecordArr != null && keyValueRecordArr.length > 0) {
            int i = 0;
            while (true) {
                KeyValueRecord[] keyValueRecordArr2 = this.params;
                if (i >= keyValueRecordArr2.length) {
                    break;
                }
                KeyValueRecord keyValueRecord = keyValueRecordArr2[i];
                if (keyValueRecord != null) {
                    protoOutput.writeMessage(4, keyValueRecord);
                }
                i++;
            }
        }
        ValueRecord[] valueRecordArr = this.items;
        if (valueRecordArr != null && valueRecordArr.length > 0) {
            int i2 = 0;
            while (true) {
                ValueRecord[] valueRecordArr2 = this.items;
                if (i2 >= valueRecordArr2.length) {
                    break;
                }
                ValueRecord valueRecord = valueRecordArr2[i2];
                if (valueRecord != null) {
                    protoOutput.writeMessage(5, valueRecord);
                }
                i2++;
            }
        }
        ProtoEntry[] protoEntryArr = this.userProperties;
        if (protoEntryArr != null && protoEntryArr.length > 0) {
            int i3 = 0;
            while (true) {
                ProtoEntry[] protoEntryArr2 = this.userProperties;
                if (i3 >= protoEntryArr2.length) {
                    break;
                }
                ProtoEntry protoEntry = protoEntryArr2[i3];
                if (protoEntry != null) {
                    protoOutput.writeMessage(6, protoEntry);
                }
                i3++;
            }
        }
        String str2 = this.origin;
        if (str2 != null) {
            protoOutput.writeString(7, str2);
        }
        super.writeTo(protoOutput);
    }

    @Override
    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        Long l = this.eventTime;
        if (l != null) {
            computeSerializedSize += ProtoOutput.computeInt64Size(1, l.longValue());
        }
        String str = this.eventName;
        if (str != null) {
            computeSerializedSize += ProtoOutput.computeStringSize(2, str);
        }
        Integer num = this.eventCount;
        if (num != null) {
            computeSerializedSize += ProtoOutput.computeInt32Size(3, num.intValue());
        }
        KeyValueRecord[] keyValueRecordArr = this.params;
        if (keyValueRecordArr != null && keyValueRecordArr.length > 0) {
            int i = 0;
            while (true) {
                KeyValueRecord[] keyValueRecordArr2 = this.params;
                if (i >= keyValueRecordArr2.length) {
                    break;
                }
                KeyValueRecord keyValueRecord = keyValueRecordArr2[i];
                if (keyValueRecord != null) {
                    computeSerializedSize += ProtoOutput.computeMessageSize(4, keyValueRecord);
                }
                i++;
            }
        }
        ValueRecord[] valueRecordArr = this.items;
        if (valueRecordArr != null && valueRecordArr.length > 0) {
            int i2 = 0;
            while (true) {
                ValueRecord[] valueRecordArr2 = this.items;
                if (i2 >= valueRecordArr2.length) {
                    break;
                }
                ValueRecord valueRecord = valueRecordArr2[i2];
                if (valueRecord != null) {
                    computeSerializedSize += ProtoOutput.computeMessageSize(5, valueRecord);
                }
                i2++;
            }
        }
        ProtoEntry[] protoEntryArr = this.userProperties;
        if (protoEntryArr != null && protoEntryArr.length > 0) {
            int i3 = 0;
            while (true) {
                ProtoEntry[] protoEntryArr2 = this.userProperties;
                if (i3 >= protoEntryArr2.length) {
                    break;
                }
                ProtoEntry protoEntry = protoEntryArr2[i3];
                if (protoEntry != null) {
                    computeSerializedSize += ProtoOutput.computeMessageSize(6, protoEntry);
                }
                i3++;
            }
        }
        String str2 = this.origin;
        return str2 != null ? computeSerializedSize + ProtoOutput.computeStringSize(7, str2) : computeSerializedSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EventRecord)) {
            return false;
        }
        EventRecord eventRecord = (EventRecord) obj;
        Long l2 = this.eventTime;
        if (l2 == null) {
            if (eventRecord.eventTime != null) {
                return false;
            }
        } else if (!l2.equals(eventRecord.eventTime)) {
            return false;
        }
        String str2 = this.eventName;
        if (str2 == null) {
            if (eventRecord.eventName != null) {
                return false;
            }
        } else if (!str2.equals(eventRecord.eventName)) {
            return false;
        }
        Integer num2 = this.eventCount;
        if (num2 == null) {
            if (eventRecord.eventCount != null) {
                return false;
            }
        } else if (!num2.equals(eventRecord.eventCount)) {
            return false;
        }
        // The three lists are compared through ProtoUtil.arrayEquals after the scalars, in
        // declaration order.
        if (!ProtoUtil.arrayEquals(this.params, eventRecord.params)) {
            return false;
        }
        if (!ProtoUtil.arrayEquals(this.items, eventRecord.items)) {
            return false;
        }
        if (!ProtoUtil.arrayEquals(this.userProperties, eventRecord.userProperties)) {
            return false;
        }
        String str3 = this.origin;
        if (str3 == null) {
            if (eventRecord.origin != null) {
                return false;
            }
        } else if (!str3.equals(eventRecord.origin)) {
            return false;
        }
        UnknownFields unknownFields = this.unknownFields;
        // A null and an empty unknown-field set count as equal.
        if (unknownFields == null || unknownFields.isEmpty()) {
            UnknownFields unknownFields2 = eventRecord.unknownFields;
            return unknownFields2 == null || unknownFields2.isEmpty();
        }
        return this.unknownFields.equals(eventRecord.unknownFields);
    }

    @Override
    public final int hashCode() {
        // Seed is 527 (17 × 31) plus the class-name hash; each field in declaration order is added
        // after a multiply by 31, with 0 for a null scalar and ProtoUtil.arrayHashCode for each
        // list.
        int hashCode = (EventRecord.class.getName().hashCode() + 527) * 31;
        Long l = this.eventTime;
        int i = 0;
        int hashCode2 = (l == null ? 0 : l.hashCode()) + hashCode;
        int i2 = hashCode2 * 31;
        String str = this.eventName;
        int hashCode3 = str == null ? 0 : str.hashCode();
        int i3 = i2 + hashCode3;
        int i4 = i3 * 31;
        Integer num = this.eventCount;
        int hashCode4 = num == null ? 0 : num.hashCode();
        int arrayHashCode = ((((i4 + hashCode4) * 31 + ProtoUtil.arrayHashCode(this.params)) * 31
                + ProtoUtil.arrayHashCode(this.items)) * 31 + ProtoUtil.arrayHashCode(this.userProperties)) * 31;
        String str2 = this.origin;
        int hashCode5 = (arrayHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        UnknownFields unknownFields = this.unknownFields;
        // Empty unknown fields add 0, matching equals, which treats null and empty alike.
        if (unknownFields != null && !unknownFields.isEmpty()) {
            i = this.unknownFields.hashCode();
        }
        return hashCode5 + i;
    }
}
