/*
 * Factory that SignInApi registers as signInApiBuilder. OooO00o passes its arguments straight to a
 * new signin.internal OooO00o_2 client, substituting the shared SignInOptions.zaa when no options
 * are given.
 */
package signin;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.signin.SignInOptions;

/** Builds the sign-in client, falling back to the default options when none are given. */
final class SignInClientBuilder extends com.google.android.gms.common.api.OooO00o_2.OooO00o_3 {
    @Override
    public final com.google.android.gms.common.api.OooO00o_2.OooOO0 OooO00o(Context context,
                                           Looper looper,
                                           com.google.android.gms.common.internal.ClientSettings clientSettings,
                                           Object signInOptions,
                                           com.google.android.gms.common.api.OooO0o_2 connectionCallbacks,
                                           com.google.android.gms.common.api.OnConnectionFailedListener connectionFailedListener) {
        // The options arrive as Object; anything other than null or a SignInOptions throws
        // ClassCastException here.
        SignInOptions givenOptions = (SignInOptions) signInOptions;
        // A null argument becomes zaa, so the client is never handed null options.
        SignInOptions options = givenOptions == null ? SignInOptions.zaa : givenOptions;
        return new com.google.android.gms.signin.internal.OooO00o_2(
                context,
                looper,
                true,
                clientSettings,
                options,
                connectionCallbacks,
                connectionFailedListener);
    }
}
