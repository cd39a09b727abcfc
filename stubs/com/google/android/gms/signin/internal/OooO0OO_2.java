// Stand-in for a Play services internal (no registry serves it under this name): the sign-in callbacks' base
// that the sign-in coordinator extends; every callback it does not override is received and ignored.
package com.google.android.gms.signin.internal;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

public class OooO0OO_2 extends OooO {
    @Override
    public void OoooO0O(ConnectionResult result, zaa authResult) {
    }

    @Override
    public void Oooo0O0(Status status) {
    }

    @Override
    public void Oooo0oO(Status status) {
    }

    @Override
    public void OooO0oo(Status status, GoogleSignInAccount account) {
    }

    @Override
    public void OooOO0o(zak response) {
    }
}
