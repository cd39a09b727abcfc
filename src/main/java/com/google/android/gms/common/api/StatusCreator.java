/*
 * Rebuilds a Status from a SafeParcel-encoded parcel by reading fields by id up to the object's
 * end offset, then calling the four-argument Status constructor. Ids 1, 2 and 3 carry the status
 * code, message and PendingIntent, and id 1000 carries the version code.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creates {@link Status} instances from a parcel.
 */
public final class StatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Absent fields keep these defaults: a null intent and message, and zero for both codes.
        PendingIntent pendingIntent = null;
        String statusMessage = null;
        int versionCode = 0;
        int statusCode = 0;

        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
            case 1:
                statusCode = SafeParcelReader.readInt(parcel, header);
                break;
            case 2:
                statusMessage = SafeParcelReader.createString(parcel, header);
                break;
            case 3:
                pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                break;
            default:
                // Only ids other than 1, 2 and 3 reach this point, so 1000 is checked in this
                // second switch. Any other id is skipped, so an unrecognised field is passed over
                // instead of failing the read.
                switch(SafeParcelReader.getFieldId(header)) {
                case 1000:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Status(versionCode, statusCode, statusMessage, pendingIntent);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Status[size];
    }
}
