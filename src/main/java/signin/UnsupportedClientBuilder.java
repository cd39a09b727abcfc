/*
 * Builder for SignIn.INTERNAL_API whose OooO00o never returns a client.
 */
package signin;

import android.content.Context;
import android.os.Looper;

/** Client builder for the internal API; building a client is not supported. */
final class UnsupportedClientBuilder extends com.google.android.gms.common.api.OooO00o_2.OooO00o_3 {
    @Override
    public final com.google.android.gms.common.api.OooO00o_2.OooOO0 OooO00o(Context context,
                                           Looper looper,
                                           com.google.android.gms.common.internal.ClientSettings clientSettings,
                                           Object whatever,
                                           com.google.android.gms.common.api.OooO0o_2 connectionCallbacks,
                                           com.google.android.gms.common.api.OnConnectionFailedListener connectionFailedListener) {
        // NoSuchMethodError is an Error, not an Exception, so catch (Exception e) around a build
        // call will not stop it; it is thrown before any argument is examined.
        throw new NoSuchMethodError();
    }
}
