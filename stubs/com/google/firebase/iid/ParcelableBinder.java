// Stand-in for Firebase instance-id's binder wrapper that ParcelBinderCreator reads from a Parcel (no registry
// serves it under this name): keeps the binder.
package com.google.firebase.iid;

import android.os.IBinder;

final class ParcelableBinder {
    private final IBinder binder;

    ParcelableBinder(IBinder binder) {
        this.binder = binder;
    }
}
