/*
 * Rebuilds a zzl object from a safe-parcel Parcel by reading field headers up to the object's end
 * offset and routing each one by field id into typed locals. Strings, nested zzfh and zzad
 * parcelables, longs and a boolean are collected, then passed to the zzl constructor in field-id
 * order 2 through 12. Fields that never appear keep their initial null, zero or false values.
 */
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class o0OO0o00 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the absolute position where this object's data ends, which
        // bounds the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        zzfh userAttributeParcel = null;
        zzad eventParcel2 = null;
        zzad eventParcel22 = null;
        zzad eventParcel23 = null;
        String str2 = null;
        String str3 = null;
        boolean z = false;
        long j = 0;
        long j2 = 0;
        long j3 = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    str2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    userAttributeParcel = SafeParcelReader.createParcelable(parcel, header, zzfh.CREATOR);
                    break;
                case 5:
                    j = SafeParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    z = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    str3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    eventParcel2 = SafeParcelReader.createParcelable(parcel, header, zzad.CREATOR);
                    break;
                case 9:
                    j2 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 10:
                    eventParcel22 = SafeParcelReader.createParcelable(parcel, header, zzad.CREATOR);
                    break;
                case 11:
                    j3 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 12:
                    eventParcel23 = SafeParcelReader.createParcelable(parcel, header, zzad.CREATOR);
                    break;
                default:
                    // Unrecognised ids, including id 1, are stepped over so the reader stays
                    // aligned with the next header.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the cursor did not land exactly on the end offset, which signals a malformed
        // parcel.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzl(str, str2, userAttributeParcel, j, z, str3, eventParcel2, j2, eventParcel22, j3, eventParcel23);
    }

    @Override
    public final Object[] newArray(int i) {
        // Allocates the typed array that Parcelable.Creator requires; its elements start null.
        return new zzl[i];
    }
}
