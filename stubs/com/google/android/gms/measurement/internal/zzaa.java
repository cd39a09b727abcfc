// Stand-in for the measurement event-parameters parcel zzaa (leaked name; the served zzaa is another type, an interface): keeps a Bundle and hands out copies.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzaa extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzaa> CREATOR = new Parcelable.Creator<zzaa>() {
        @Override
        public zzaa createFromParcel(Parcel in) {
            int end = SafeParcelReader.validateObjectHeader(in);
            Bundle bundle = null;
            while (in.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(in);
                if (SafeParcelReader.getFieldId(header) == 2) {
                    bundle = SafeParcelReader.createBundle(in, header);
                } else {
                    SafeParcelReader.skipUnknownField(in, header);
                }
            }
            SafeParcelReader.ensureAtEnd(in, end);
            return new zzaa(bundle);
        }

        @Override
        public zzaa[] newArray(int size) {
            return new zzaa[size];
        }
    };
    private final Bundle OooO0Oo;

    zzaa(Bundle bundle) {
        OooO0Oo = bundle;
    }

    /** A copy of the parameters. */
    public final Bundle OooOoO() {
        return new Bundle(OooO0Oo);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeBundle(out, 2, OooOoO(), false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
