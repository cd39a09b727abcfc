// Stand-in for the measurement proto repeated-field helper: counts a run of consecutive fields with one tag, then rewinds.
package com.google.android.gms.internal.measurement;

public final class ProtoArrays {
    private ProtoArrays() {
    }

    /** How many fields with this tag follow one another from here, the current one included. */
    public static int countRepeatedTags(ProtoInput input, int tag) throws ProtoDecodeException {
        int start = input.getPosition();
        input.skipField(tag);
        int count = 1;
        while (input.readTag() == tag) {
            input.skipField(tag);
            count++;
        }
        input.rewindToPosition(start);
        return count;
    }

    public static int repeatedFieldLength(ProtoInput input, int tag) throws ProtoDecodeException {
        return countRepeatedTags(input, tag);
    }
}
