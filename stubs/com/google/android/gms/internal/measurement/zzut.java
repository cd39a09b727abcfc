// Stand-in for the measurement lite-proto size helper zzut (leaked name): the size of a nested message field.
package com.google.android.gms.internal.measurement;

final class zzut {
    private zzut() {
    }

    static int Ooooo00(int fieldNumber, zzfq.zzb message) {
        int length = message.bytes().length;
        return ProtoOutput.computeTagSize(fieldNumber) + ProtoOutput.computeRawVarint32Size(length) + length;
    }
}
