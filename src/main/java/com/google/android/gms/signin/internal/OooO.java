/*
 * Receives sign-in callbacks over Binder under the ISignInCallbacks descriptor.
 * dispatchTransaction maps each transaction code to an abstract callback declared in OooO0o_2,
 * reading the Parcelable arguments in the order the sender wrote them. It writes no-exception to
 * the reply and returns true. Code 5 and any unlisted code return false.
 */
package com.google.android.gms.signin.internal;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.base.BinderStub;
import ipc.ParcelCodec;

public abstract class OooO extends BinderStub implements OooO0o_2 {
    public OooO() {
        // The descriptor must match the one the calling proxy writes, or incoming transactions are
        // not accepted.
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    protected boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        switch (i) {
            case 3:
                // The arguments are read in order: the ConnectionResult first, then the zaa.
                OoooO0O(ParcelCodec.readParcelable(parcel, ConnectionResult.CREATOR), ParcelCodec.readParcelable(parcel, zaa.CREATOR));
                // If the callback throws, this line is never reached and the exception leaves
                // dispatchTransaction.
                parcel2.writeNoException();
                return true;
            case 4:
                Oooo0O0(ParcelCodec.readParcelable(parcel, Status.CREATOR));
                parcel2.writeNoException();
                return true;
            // Code 5 falls into default and is reported as unhandled, like any other code not
            // listed.
            case 5:
            default:
                return false;
            case 6:
                Oooo0oO(ParcelCodec.readParcelable(parcel, Status.CREATOR));
                parcel2.writeNoException();
                return true;
            case 7:
                // The Status is read before the GoogleSignInAccount, matching the sender's write
                // order.
                OooO0oo(ParcelCodec.readParcelable(parcel, Status.CREATOR), ParcelCodec.readParcelable(parcel, GoogleSignInAccount.CREATOR));
                parcel2.writeNoException();
                return true;
            case 8:
                OooOO0o(ParcelCodec.readParcelable(parcel, zak.CREATOR));
                parcel2.writeNoException();
                return true;
        }
    }
}
