/*
 * Parcelable creator that delegates reading to BinderWrapper.CREATOR and allocates BinderWrapper
 * arrays of the requested size.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

final class o000000 implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel) {
    return BinderWrapper.CREATOR.createFromParcel(parcel);
  }

  @Override
  public final Object[] newArray(int i) {
    return new BinderWrapper[i];
  }
}
