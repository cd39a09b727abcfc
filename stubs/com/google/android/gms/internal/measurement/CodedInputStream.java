// Stand-in for the measurement protobuf-lite input base: the reads a coded input offers, and the nesting depth of messages being read.
package com.google.android.gms.internal.measurement;

public abstract class CodedInputStream {
    int recursionDepth;
    int recursionLimit = 100;

    public abstract void checkLastTagWas(int value) throws InvalidProtocolBufferException;
    public abstract boolean skipField(int tag) throws InvalidProtocolBufferException;
    /**
     * isAtEnd and the reads below declare no checked exception here; protobuf's CodedInputStream
     * declares IOException on them.
     */
    public abstract boolean isAtEnd();
    public abstract int readTag();
    public abstract double readDouble();
    public abstract float readFloat();
    public abstract long readUInt64();
    public abstract long readInt64();
    public abstract int readInt32();
    public abstract long readFixed64();
    public abstract int readFixed32();
    public abstract boolean readBool();
    public abstract String readString();
    public abstract String readStringRequireUtf8();
    public abstract ByteString readBytes();
    public abstract int readUInt32();
    public abstract int readEnum();
    public abstract int readSFixed32();
    public abstract long readSFixed64();
    public abstract int readSInt32();
    public abstract long readSInt64();
    public abstract <T extends MessageLite> T readMessage(Parser<T> parser, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException;
    public abstract int pushLimit(int byteLimit) throws InvalidProtocolBufferException;
    public abstract void popLimit(int oldLimit);
    public abstract int getBytesUntilLimit();
    public abstract void skipRawBytes(int n) throws InvalidProtocolBufferException;
}
