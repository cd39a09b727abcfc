// Stand-in for the measurement binder parcel helper: writes and reads a boolean, and a Parcelable preceded by a present flag.
package com.google.android.gms.internal.measurement;

import android.os.Parcel;
import android.os.Parcelable;

public final class o0OO00O {
    private o0OO00O() {
    }

    public static void OooO00o(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    public static boolean OooO0Oo(Parcel parcel) {
        return parcel.readInt() != 0;
    }

    public static void OooO0OO(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static <T extends Parcelable> T OooO0O0(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
