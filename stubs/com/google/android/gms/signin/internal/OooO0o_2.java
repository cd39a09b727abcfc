// Stand-in for a Play services internal (no registry serves it under this name): the sign-in callbacks'
// binder interface, with the calls that its stub (signin.internal.OooO) dispatches.
package com.google.android.gms.signin.internal;

import android.os.IInterface;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

public interface OooO0o_2 extends IInterface {
    void OoooO0O(ConnectionResult result, zaa authResult);

    void Oooo0O0(Status status);

    void Oooo0oO(Status status);

    void OooO0oo(Status status, GoogleSignInAccount account);

    void OooOO0o(zak response);
}
