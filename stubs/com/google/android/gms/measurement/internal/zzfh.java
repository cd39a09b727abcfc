// Stand-in for the measurement user-attribute parcel zzfh (leaked name; the served zzfh is an empty class): a named value of one of four kinds, written in the safe-parcel ids its creator o0OO000 reads.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzfh extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zzfh> CREATOR = new o0OO000();
    private final int OooO0Oo;
    public final String OooO0o0;
    public final long OooO0o;
    public final Long OooO0oO;
    private final Float OooO0oo;
    public final String OooO;
    public final String OooOO0;
    public final Double OooOO0O;

    zzfh(int version, String name, long timestamp, Long longValue, Float floatValue, String stringValue,
         String origin, Double doubleValue) {
        OooO0Oo = version;
        OooO0o0 = name;
        OooO0o = timestamp;
        OooO0oO = longValue;
        OooO0oo = floatValue;
        OooO = stringValue;
        OooOO0 = origin;
        OooOO0O = doubleValue;
    }

    /** Keeps a Long, Double or String value; any other value is kept as its string form. */
    zzfh(String name, long timestamp, Object value, String origin) {
        OooO0Oo = 2;
        OooO0o0 = name;
        OooO0o = timestamp;
        OooOO0 = origin;
        OooO0oo = null;
        OooO0oO = value instanceof Long ? (Long) value : null;
        OooOO0O = value instanceof Double ? (Double) value : null;
        OooO = value == null || value instanceof Long || value instanceof Double ? null : value.toString();
    }

    /** The value, whichever kind it was kept as; null when there is none. */
    public final Object OooOOOo() {
        if (OooO0oO != null) {
            return OooO0oO;
        }
        if (OooOO0O != null) {
            return OooOO0O;
        }
        if (OooO != null) {
            return OooO;
        }
        return OooO0oo != null ? Double.valueOf(OooO0oo.doubleValue()) : null;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, OooO0Oo);
        SafeParcelWriter.writeString(out, 2, OooO0o0, false);
        SafeParcelWriter.writeLong(out, 3, OooO0o);
        SafeParcelWriter.writeLongObject(out, 4, OooO0oO, false);
        SafeParcelWriter.writeFloatObject(out, 5, OooO0oo, false);
        SafeParcelWriter.writeString(out, 6, OooO, false);
        SafeParcelWriter.writeString(out, 7, OooOO0, false);
        SafeParcelWriter.writeDoubleObject(out, 8, OooOO0O, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
