/*
 * Serializes thirteen values into one table-style object through ProtoWriter. It returns the int
 * that endObject gives back for that object.
 */
package com.amap.api.col.search;

public final class FrameEncoder extends EncoderBase {

    public static int encode(ProtoWriter writer,
                             byte versionPart0,
                             int versionPart1Payload,
                             int tileCountPayload,
                             byte levelPayload,
                             int protocolVersionPayload,
                             int compressionPayload,
                             int formatPayload,
                             int bodyLengthPayload,
                             long transactionIdPayload,
                             int flagA,
                             int flagB,
                             int flagC,
                             int flagD) {
        // Declares 13 field slots, 0x00 to 0x0C, and each is filled exactly once below. Slots
        // follow the parameter order, from versionPart0 at 0x00 to flagD at 0x0C.
        writer.startObject(0x0D);

        // Values are added widest first: the long, then the ints, then the bytes. So the call
        // order groups values by width and does not follow slot numbers.
        writer.addLong(0x08, transactionIdPayload);
        writer.addInt(0x0C, flagD);
        writer.addInt(0x0B, flagC);
        writer.addInt(0x0A, flagB);
        writer.addInt(0x09, flagA);
        writer.addInt(0x07, bodyLengthPayload);
        writer.addInt(0x06, formatPayload);
        writer.addInt(0x05, compressionPayload);
        writer.addInt(0x04, protocolVersionPayload);
        writer.addInt(0x02, tileCountPayload);
        writer.addInt(0x01, versionPart1Payload);
        writer.addByte(0x03, levelPayload);
        writer.addByte(0x00, versionPart0);

        return writer.endObject();
    }
}
