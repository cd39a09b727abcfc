/*
 * Rebuilds a zak from a SafeParcel-encoded Parcel. It reads the object header to find where the
 * object ends, then loops over field headers until it reaches that end. Field 1 is an int, field 2
 * a ConnectionResult and field 3 a zav, and any other id is skipped. A field that is absent keeps
 * its default, 0 or null, and a repeated id overwrites the earlier value.
 */
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class OooOOO implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Gives the absolute position where this object's data ends, and that position bounds the
        // loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        zav resolveAccountResponse = null;
        int versionCode = 0;
        ConnectionResult connectionResult = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Fields are matched by id rather than by position, so they may arrive in any order.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    break;
                case 3:
                    resolveAccountResponse = SafeParcelReader.createParcelable(parcel, header, zav.CREATOR);
                    break;
                default:
                    // Skipping by the size in the header lets the parse get past fields it does
                    // not know.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that the read position landed exactly on end before the object is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zak(versionCode, connectionResult, resolveAccountResponse);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Returns an array of nulls of the requested size.
        return new zak[size];
    }
}
