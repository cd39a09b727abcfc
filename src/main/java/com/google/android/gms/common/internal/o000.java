/*
 * Parcelable creator that reads a safe-parcel object whose only known field, id 1, is an int, and
 * builds a zzai from it.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class o000 implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int i = 0;
    // Other ids are skipped, and a missing id 1 leaves the value at 0.
    while (parcel.dataPosition() < end) {

      int i2 = SafeParcelReader.readHeader(parcel);
      if (SafeParcelReader.getFieldId(i2) != 1) {
        SafeParcelReader.skipUnknownField(parcel, i2);
      } else {
        i = SafeParcelReader.readInt(parcel, i2);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new zzai(i);
  }

  @Override
  public final Object[] newArray(int i) {
    return new zzai[i];
  }
}
