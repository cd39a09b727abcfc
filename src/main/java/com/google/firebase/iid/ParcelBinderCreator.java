/*
 * Rebuilds a ParcelableBinder by reading a strong binder reference from a parcel, and sizes typed
 * arrays for the Parcelable framework.
 */
package com.google.firebase.iid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

final class ParcelBinderCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new ParcelableBinder[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        IBinder binder = parcel.readStrongBinder();
        // A null binder yields a null entry rather than an empty wrapper.
        if (binder == null) {
            return null;
        }
        return new ParcelableBinder(binder);
    }
}
