// Stand-in for the measurement event parcel zzad (no registry serves it under this name): an event's name, parameters, origin and time, read and written with the safe-parcel reader and writer.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzad extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzad> CREATOR = new Parcelable.Creator<zzad>() {
        @Override
        public zzad createFromParcel(Parcel in) {
            int end = SafeParcelReader.validateObjectHeader(in);
            String name = null;
            zzaa params = null;
            String origin = null;
            long timestamp = 0;
            while (in.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(in);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2:
                        name = SafeParcelReader.createString(in, header);
                        break;
                    case 3:
                        params = SafeParcelReader.createParcelable(in, header, zzaa.CREATOR);
                        break;
                    case 4:
                        origin = SafeParcelReader.createString(in, header);
                        break;
                    case 5:
                        timestamp = SafeParcelReader.readLong(in, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(in, header);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(in, end);
            return new zzad(name, params, origin, timestamp);
        }

        @Override
        public zzad[] newArray(int size) {
            return new zzad[size];
        }
    };
    public final String OooO0Oo;
    public final zzaa OooO0o0;
    public final String OooO0o;
    public final long OooO0oO;

    zzad(String name, zzaa params, String origin, long timestamp) {
        OooO0Oo = name;
        OooO0o0 = params;
        OooO0o = origin;
        OooO0oO = timestamp;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, OooO0Oo, false);
        SafeParcelWriter.writeParcelable(out, 3, OooO0o0, flags, false);
        SafeParcelWriter.writeString(out, 4, OooO0o, false);
        SafeParcelWriter.writeLong(out, 5, OooO0oO);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
