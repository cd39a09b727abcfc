/*
 * Rebuilds a zzh from a Parcel in the safe-parcel format. It reads the object header to learn
 * where the object ends, then loops over field headers. Each recognised id from 2 to 19 is stored
 * in its own local, and any other id is skipped. Ids missing from the parcel keep the defaults set
 * before the loop. The values reach the zzh constructor in ascending id order.
 */
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class o0OO0 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // end is the position where this object's data stops, and the loop reads field headers
        // only while the parcel is before it.
        int end = SafeParcelReader.validateObjectHeader(in);
        String stringField2 = null;
        String stringField3 = null;
        String stringField4 = null;
        String stringField5 = null;
        long longField6 = 0;
        String stringField8 = null;
        // Defaults used when an id is absent: strings are null and numbers 0, ids 9, 16 and 17 are
        // true, and ids 10 and 18 are false.
        boolean boolField9 = true;
        boolean boolField10 = false;
        String stringField12 = null;
        long longField7 = 0;
        long longField13 = 0;
        long longField14 = 0;
        int intField15 = 0;
        // Id 11 is the one number that defaults to -2147483648 instead of 0 when missing.
        long longField11 = -2147483648L;
        boolean boolField16 = true;
        boolean boolField17 = true;
        boolean boolField18 = false;
        String stringField19 = null;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            // Each header carries a field id and the field's size, and the matching reader uses
            // that header to consume exactly that field.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    stringField2 = SafeParcelReader.createString(in, header);
                    break;
                case 3:
                    stringField3 = SafeParcelReader.createString(in, header);
                    break;
                case 4:
                    stringField4 = SafeParcelReader.createString(in, header);
                    break;
                case 5:
                    stringField5 = SafeParcelReader.createString(in, header);
                    break;
                case 6:
                    longField6 = SafeParcelReader.readLong(in, header);
                    break;
                case 7:
                    longField7 = SafeParcelReader.readLong(in, header);
                    break;
                case 8:
                    stringField8 = SafeParcelReader.createString(in, header);
                    break;
                case 9:
                    boolField9 = SafeParcelReader.readBoolean(in, header);
                    break;
                case 10:
                    boolField10 = SafeParcelReader.readBoolean(in, header);
                    break;
                case 11:
                    longField11 = SafeParcelReader.readLong(in, header);
                    break;
                case 12:
                    stringField12 = SafeParcelReader.createString(in, header);
                    break;
                case 13:
                    longField13 = SafeParcelReader.readLong(in, header);
                    break;
                case 14:
                    longField14 = SafeParcelReader.readLong(in, header);
                    break;
                case 15:
                    intField15 = SafeParcelReader.readInt(in, header);
                    break;
                case 16:
                    boolField16 = SafeParcelReader.readBoolean(in, header);
                    break;
                case 17:
                    boolField17 = SafeParcelReader.readBoolean(in, header);
                    break;
                case 18:
                    boolField18 = SafeParcelReader.readBoolean(in, header);
                    break;
                case 19:
                    stringField19 = SafeParcelReader.createString(in, header);
                    break;
                // Unknown ids, id 1 among them, are skipped by their recorded size. A parcel
                // carrying extra fields still decodes the known ones.
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        // Throws unless the loop stopped exactly at end, so an overrun of the object's bounds is
        // reported.
        SafeParcelReader.ensureAtEnd(in, end);
        return new zzh(stringField2, stringField3, stringField4, stringField5, longField6,
                longField7, stringField8, boolField9, boolField10, longField11, stringField12,
                longField13, longField14, intField15, boolField16, boolField17, boolField18,
                stringField19);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzh[size];
    }
}
