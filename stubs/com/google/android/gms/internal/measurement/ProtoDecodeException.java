// Stand-in for the proto read failure of the ProtoMessage family: the same failure as zzzf.
package com.google.android.gms.internal.measurement;

public class ProtoDecodeException extends zzzf {
    public ProtoDecodeException(String message) {
        super(message);
    }
}
