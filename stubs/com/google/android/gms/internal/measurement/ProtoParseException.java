// Stand-in for the proto write failure of the ProtoMessage family: the same failure as zzyz.
package com.google.android.gms.internal.measurement;

public class ProtoParseException extends zzyz {
    public ProtoParseException(String message) {
        super(message);
    }
}
