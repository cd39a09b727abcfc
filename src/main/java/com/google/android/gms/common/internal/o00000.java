/*
 * Parcelable creator that decodes a GetServiceRequest from safe-parcel fields. Ids 1 to 8 and 10
 * to 12 fill the matching locals, any other id is skipped, and the last three constructor
 * arguments are fixed at 0, false and null.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class o00000 implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Every field is optional and a missing id leaves its default. A parcel carrying only ids 1
    // and 6 gives 0 for the other two ints, null for the string, binder, bundle, account and both
    // feature arrays, and false for the boolean.
    int i = 0;
    int i2 = 0;
    int i3 = 0;
    String str = null;
    IBinder iBinder = null;
    Scope[] scopeArr = null;
    Bundle bundle = null;
    Account account = null;
    Feature[] featureArr = null;
    Feature[] featureArr2 = null;
    boolean z = false;
    while (parcel.dataPosition() < end) {
      int i4 = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(i4)) {
        case 1:
          i = SafeParcelReader.readInt(parcel, i4);
          break;
        case 2:
          i2 = SafeParcelReader.readInt(parcel, i4);
          break;
        case 3:
          i3 = SafeParcelReader.readInt(parcel, i4);
          break;
        case 4:
          str = SafeParcelReader.createString(parcel, i4);
          break;
        case 5:
          iBinder = SafeParcelReader.readIBinder(parcel, i4);
          break;
        case 6:
          scopeArr = SafeParcelReader.createTypedArray(parcel, i4, Scope.CREATOR);
          break;
        case 7:
          bundle = SafeParcelReader.createBundle(parcel, i4);
          break;
        case 8:
          account = SafeParcelReader.createParcelable(parcel, i4, Account.CREATOR);
          break;
        case 10:
          featureArr = SafeParcelReader.createTypedArray(parcel, i4, Feature.CREATOR);
          break;
        case 11:
          featureArr2 = SafeParcelReader.createTypedArray(parcel, i4, Feature.CREATOR);
          break;
        case 12:
          z = SafeParcelReader.readBoolean(parcel, i4);
          break;
        // Id 9 has no case, so it is skipped like any unknown id.
        default:
          SafeParcelReader.skipUnknownField(parcel, i4);
          break;
      }
    }
    // Fails if reading did not stop exactly at the object's end.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new GetServiceRequest(i, i2, i3, str, iBinder, scopeArr, bundle, account, featureArr, featureArr2, z, 0, false, null);
  }

  @Override
  public final Object[] newArray(int i) {
    return new GetServiceRequest[i];
  }
}
