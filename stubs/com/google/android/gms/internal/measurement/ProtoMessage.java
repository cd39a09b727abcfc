// Stand-in for the measurement proto message base: keeps unknown fields and writes and sizes them after the known ones.
package com.google.android.gms.internal.measurement;

public abstract class ProtoMessage<M extends ProtoMessage<M>> extends ProtoResult {
    protected UnknownFields unknownFields;

    /** Keeps the field whose tag was just read; false for an end-group tag. */
    protected final boolean parseUnknownField(ProtoInput input, int tag) throws ProtoDecodeException {
        byte[] field = readUnknownField(input, tag);
        if (field == null) {
            return false;
        }
        if (unknownFields == null) {
            unknownFields = new UnknownFields();
        }
        unknownFields.add(field);
        return true;
    }

    /** The bytes (tag included) of the field whose tag was just read; null for an end-group tag. */
    static byte[] readUnknownField(ProtoInput input, int tag) throws ProtoDecodeException {
        int start = input.getPosition();
        if (!input.skipField(tag)) {
            return null;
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
        return field;
    }

    @Override
    public void writeTo(ProtoOutput protoOutput) throws ProtoParseException {
        if (unknownFields != null) {
            unknownFields.writeTo(protoOutput);
        }
    }

    @Override
    protected int computeSerializedSize() {
        return unknownFields == null ? 0 : unknownFields.size();
    }
}
