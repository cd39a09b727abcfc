/*
 * Rebuilds a zzi object from a safe-parcel. It reads the object header to learn where the object
 * ends, then reads field headers one at a time until that end. Field 1 is kept as a Bundle and
 * field 2 as a Feature array, and both are passed to the zzi constructor along with 0 and null.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class o000000O
    implements Parcelable.Creator
{

    public o000000O()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // end is the parcel position just after this object, and the loop stops there; a field
        // that never appears leaves its variable null.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        Feature features[] = null;
        do
        {
            if (parcel.dataPosition() >= end)
            {
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzi(bundle, features, 0, null);
            }
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header))
            {
            case 1:
                bundle = SafeParcelReader.createBundle(parcel, header);
                break;

            case 2:
                features = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                break;

            default:
                // Fields with any other id are skipped by their encoded length, so they do not
                // stop the read.
                SafeParcelReader.skipUnknownField(parcel, header);
                break;
            }
        } while (true);
    }

    @Override
    public final Object[] newArray(int size)
    {
        // Returns a zzi-typed array of the requested length, filled with nulls.
        return new zzi[size];
    }
}
