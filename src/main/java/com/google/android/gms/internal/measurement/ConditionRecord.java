/*
 * Holds a four-field protocol buffer message (an int32, two nested Operand messages and a bool)
 * and converts it to and from the wire format. mergeFrom reads tagged fields from a ProtoInput
 * into the public fields, writeTo emits the non-null ones in field-number order, and
 * computeSerializedSize must count exactly the bytes writeTo produces. Null means absent
 * throughout: absent fields are neither written nor counted, and equals and hashCode treat null as
 * its own state. Fields the parser does not recognise are kept by the superclass and take part in
 * writing, sizing, equality and hashing.
 */
package com.google.android.gms.internal.measurement;

import java.io.IOException;

public final class ConditionRecord extends ProtoMessage<ConditionRecord> {
    /**
     * Shared zero-length array; volatile so the double-checked creation in emptyArray is seen by
     * other threads.
     */
    private static volatile ConditionRecord[] cachedArray;
    public Integer operator = null;
    public Operand leftOperand = null;
    public Operand rightOperand = null;
    public Boolean negated = null;

    public ConditionRecord() {
        this.unknownFields = null;
        // Starts at -1, a value no serialized size can take, so the size reads as not yet
        // computed.
        this.cachedSize = -1;
    }

    /**
     * Returns the same zero-length instance on every call; the second null check under
     * ProtoUtil.lock keeps two racing first callers from each allocating one.
     */
    public static ConditionRecord[] emptyArray() {
        if (cachedArray == null) {
            synchronized (ProtoUtil.lock) {
                if (cachedArray == null) {
                    cachedArray = new ConditionRecord[0];
                }
            }
        }
        return cachedArray;
    }

    @Override
    public final ProtoResult mergeFrom(ProtoInput protoInput) throws IOException {
        while (true) {
            int readTag = protoInput.readTag();
            if (readTag == 0) {
                break;
            } else if (readTag == 8) {
                this.operator = protoInput.readInt32();
            } else if (readTag == 18) {
                // Reusing an existing Operand makes a second occurrence of field 2 merge into the
                // first instead of replacing it.
                if (this.leftOperand == null) {
                    this.leftOperand = new Operand();
                }
                protoInput.readMessage(this.leftOperand);
            } else if (readTag == 26) {
                if (this.rightOperand == null) {
                    this.rightOperand = new Operand();
                }
                protoInput.readMessage(this.rightOperand);
            } else if (readTag == 32) {
                this.negated = protoInput.readBool();
            } else if (!super.parseUnknownField(protoInput, readTag)) {
                return this;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(ProtoOutput protoOutput) throws ProtoParseException {
        Integer num = this.operator;
        if (num != null) {
            protoOutput.writeInt32(1, num.intValue());
        }
        Operand operand = this.leftOperand;
        if (operand != null) {
            protoOutput.writeMessage(2, operand);
        }
        Operand operand2 = this.rightOperand;
        if (operand2 != null) {
            protoOutput.writeMessage(3, operand2);
        }
        Boolean bool = this.negated;
        if (bool != null) {
            protoOutput.writeBool(4, bool.booleanValue());
        }
        super.writeTo(protoOutput);
    }

    @Override
    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        Integer num = this.operator;
        if (num != null) {
            computeSerializedSize += ProtoOutput.computeInt32Size(1, num.intValue());
        }
        Operand operand = this.leftOperand;
        if (operand != null) {
            computeSerializedSize += ProtoOutput.computeMessageSize(2, operand);
        }
        Operand operand2 = this.rightOperand;
        if (operand2 != null) {
            computeSerializedSize += ProtoOutput.computeMessageSize(3, operand2);
        }
        Boolean bool = this.negated;
        if (bool != null) {
            bool.booleanValue();
            // A bool always encodes as one varint byte, so it costs the tag size plus 1 whatever
            // its value.
            computeSerializedSize += ProtoOutput.computeTagSize(4) + 1;
        }
        return computeSerializedSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ConditionRecord)) {
            return false;
        }
        ConditionRecord conditionRecord = (ConditionRecord) obj;
        Integer num = this.operator;
        if (num == null) {
            if (conditionRecord.operator != null) {
                return false;
            }
        } else if (!num.equals(conditionRecord.operator)) {
            return false;
        }
        Operand operand = this.leftOperand;
        if (operand == null) {
            if (conditionRecord.leftOperand != null) {
                return false;
            }
        } else if (!operand.equals(conditionRecord.leftOperand)) {
            return false;
        }
        Operand operand2 = this.rightOperand;
        if (operand2 == null) {
            if (conditionRecord.rightOperand != null) {
                return false;
            }
        } else if (!operand2.equals(conditionRecord.rightOperand)) {
            return false;
        }
        Boolean bool = this.negated;
        if (bool == null) {
            if (conditionRecord.negated != null) {
                return false;
            }
        } else if (!bool.equals(conditionRecord.negated)) {
            return false;
        }
        UnknownFields unknownFields = this.unknownFields;
        // A null and an empty unknown-field set count as equal, so a parsed message with no extras
        // equals a freshly built one.
        if (unknownFields == null || unknownFields.isEmpty()) {
            UnknownFields unknownFields2 = conditionRecord.unknownFields;
            return unknownFields2 == null || unknownFields2.isEmpty();
        }
        return this.unknownFields.equals(conditionRecord.unknownFields);
    }

    @Override
    public final int hashCode() {
        // Starts from 527 (17 × 31) plus the class-name hash, then adds each field and multiplies
        // by 31; a null field adds 0, and empty unknown fields add 0 to match equals.
        int hashCode = (ConditionRecord.class.getName().hashCode() + 527) * 31;
        Integer num = this.operator;
        int i = 0;
        int hashCode2 = hashCode + (num == null ? 0 : num.hashCode());
        int i2 = hashCode2 * 31;
        Operand operand = this.leftOperand;
        int hashCode3 = operand == null ? 0 : operand.hashCode();
        int i3 = i2 + hashCode3;
        int i4 = i3 * 31;
        Operand operand2 = this.rightOperand;
        int hashCode4 = operand2 == null ? 0 : operand2.hashCode();
        int i5 = i4 + hashCode4;
        int i6 = i5 * 31;
        Boolean bool = this.negated;
        int hashCode5 = bool == null ? 0 : bool.hashCode();
        int i7 = (i6 + hashCode5) * 31;
        UnknownFields unknownFields = this.unknownFields;
        if (unknownFields != null && !unknownFields.isEmpty()) {
            i = this.unknownFields.hashCode();
        }
        return i7 + i;
    }
}
