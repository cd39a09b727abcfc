/*
 * Rebuilds a zzfh from a safe-parcel Parcel with field ids 1 to 8. Other ids are skipped by size,
 * the read must finish exactly at the object's end, and the constructor gets the values in
 * ascending id order.
 */
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class o0OO000 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        String stringField2 = null;
        // Ids 4, 5 and 8 are boxed and read with the Object readers, so an absent field stays null
        // instead of becoming 0.
        Long longField4 = null;
        Float floatField5 = null;
        String stringField6 = null;
        String stringField7 = null;
        Double doubleField8 = null;
        // The primitive ids 1 and 3 default to 0 when absent.
        long longField3 = 0;
        int intField1 = 0;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    intField1 = SafeParcelReader.readInt(in, header);
                    break;
                case 2:
                    stringField2 = SafeParcelReader.createString(in, header);
                    break;
                case 3:
                    longField3 = SafeParcelReader.readLong(in, header);
                    break;
                case 4:
                    longField4 = SafeParcelReader.readLongObject(in, header);
                    break;
                case 5:
                    floatField5 = SafeParcelReader.readFloatObject(in, header);
                    break;
                case 6:
                    stringField6 = SafeParcelReader.createString(in, header);
                    break;
                case 7:
                    stringField7 = SafeParcelReader.createString(in, header);
                    break;
                case 8:
                    doubleField8 = SafeParcelReader.readDoubleObject(in, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new zzfh(intField1, stringField2, longField3, longField4, floatField5,
                stringField6, stringField7, doubleField8);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzfh[size];
    }
}
