// Stand-in for the measurement protobuf-lite constants: the UTF-8 charset and the empty byte array.
package com.google.android.gms.internal.measurement;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Internal {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    private Internal() {
    }
}
