/*
 * Rebuilds a zax from a safe-parcel by reading field headers until the object's end position. Ids
 * 1, 2 and 3 are ints, id 4 is a Scope array, and any other id is skipped.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class o000OOo
    implements Parcelable.Creator
{

    public o000OOo()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        Scope scopes[] = null;
        int buttonSize = 0;
        int colorScheme = 0;
        do
        {
            if (parcel.dataPosition() >= end)
            {
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Constructor arguments follow field ids 1, 2, 3 and then the id-4 array. Absent
                // ints stay 0 and an absent array stays null; for example, a parcel holding only
                // field 2 = 1 builds zax(0, 1, 0, null).
                return new zax(versionCode, buttonSize, colorScheme, scopes);
            }
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header))
            {
            default:
                SafeParcelReader.skipUnknownField(parcel, header);
                break;

            case 1:
                // A repeated id overwrites the earlier value, so the last occurrence wins.
                versionCode = SafeParcelReader.readInt(parcel, header);
                break;

            case 2:
                buttonSize = SafeParcelReader.readInt(parcel, header);
                break;

            case 3:
                colorScheme = SafeParcelReader.readInt(parcel, header);
                break;

            case 4:
                scopes = SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                break;
            }
        } while (true);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new zax[size];
    }
}
