/*
 * Rebuilds a zai from a SafeParcel-encoded Parcel. The loop runs until the end position taken from
 * the object header. Field 1 is the int version and field 2 a zat, and other ids are skipped. A
 * missing field leaves 0 or null, and a repeated id keeps the last value.
 */
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class OooOOO0 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        zat resolveAccountRequest = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Fields are dispatched by id, so their order in the parcel does not matter.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    resolveAccountRequest = SafeParcelReader.createParcelable(parcel, header, zat.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Confirms that the loop consumed exactly up to end before the zai is constructed.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zai(versionCode, resolveAccountRequest);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Sized for the caller, and every element starts as null.
        return new zai[size];
    }
}
