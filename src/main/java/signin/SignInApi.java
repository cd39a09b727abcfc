/*
 * Static holder that builds two API descriptors when the class initializes. Each descriptor pairs
 * a name with a client builder and its own client key; signInApiBuilder is the only public member.
 */
package signin;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.signin.SignInOptions;

/** Registers the sign-in APIs together with their client keys and builders. */
public final class SignInApi {
    /**
     * Separate key objects keep the public and internal APIs distinct, even though both use the
     * same client type.
     */
    private static final com.google.android.gms.common.api.OooO00o_2.OooOO0O<com.google.android.gms.signin.internal.OooO00o_2> clientKey =
            new com.google.android.gms.common.api.OooO00o_2.OooOO0O<>();

    private static final com.google.android.gms.common.api.OooO00o_2.OooOO0O<com.google.android.gms.signin.internal.OooO00o_2> internalClientKey =
            new com.google.android.gms.common.api.OooO00o_2.OooOO0O<>();

    public static final com.google.android.gms.common.api.OooO00o_2.OooO00o_3<com.google.android.gms.signin.internal.OooO00o_2, SignInOptions> signInApiBuilder =
            new SignInClientBuilder();

    private static final com.google.android.gms.common.api.OooO00o_2.OooO00o_3<com.google.android.gms.signin.internal.OooO00o_2, Object> internalApiBuilder =
            new UnsupportedClientBuilder();

    static {
        new Scope("profile");
        new Scope("email");
        new com.google.android.gms.common.api.OooO00o_2<>("SignIn.API", signInApiBuilder, clientKey);
        // The internal API's builder, UnsupportedClientBuilder, throws on any attempt to build a
        // client.
        new com.google.android.gms.common.api.OooO00o_2<>("SignIn.INTERNAL_API", internalApiBuilder, internalClientKey);
    }
}
