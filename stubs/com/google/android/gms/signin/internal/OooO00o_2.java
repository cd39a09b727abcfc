// Stand-in for a Play services internal (no registry serves it under this name): the sign-in client that
// signin.SignInClientBuilder builds. It keeps what it is given; it reaches no sign-in service.
package com.google.android.gms.signin.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

import signin.SignInClient;
import com.google.android.gms.signin.SignInOptions;

/**
 * Only stores its constructor arguments and the callbacks set later. connect and disconnect just
 * flip a flag, OooO reports the library's own Play services version code, and OooO0oo returns
 * requiresSignIn.
 */
public class OooO00o_2 implements SignInClient {
    private final Context context;
    private final Looper looper;
    private final boolean requiresSignIn;
    private final ClientSettings clientSettings;
    private final SignInOptions options;
    private final com.google.android.gms.common.api.OooO0o_2 connectionCallbacks;
    private final OnConnectionFailedListener connectionFailedListener;
    private OooO0o_2 callbacks;
    private boolean connectRequested;

    public OooO00o_2(Context context, Looper looper, boolean requiresSignIn, ClientSettings clientSettings,
                     SignInOptions options, com.google.android.gms.common.api.OooO0o_2 connectionCallbacks,
                     OnConnectionFailedListener connectionFailedListener) {
        this.context = context;
        this.looper = looper;
        this.requiresSignIn = requiresSignIn;
        this.clientSettings = clientSettings;
        this.options = options;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }

    /** Kept as asked; no sign-in service is reached. */
    @Override
    public void connect() {
        this.connectRequested = true;
    }

    @Override
    public void disconnect() {
        this.connectRequested = false;
    }

    @Override
    public void setCallbacks(OooO0o_2 callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public int OooO() {
        return GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
    }

    @Override
    public boolean OooO0oo() {
        return this.requiresSignIn;
    }
}
