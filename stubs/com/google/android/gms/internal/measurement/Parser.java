// Stand-in for the measurement protobuf-lite parser: reads one message from a coded input.
package com.google.android.gms.internal.measurement;

public interface Parser<MessageType> {
    MessageType parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException;
}
