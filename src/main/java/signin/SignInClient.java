package signin;

/** Client interface for the sign-in service. */
public interface SignInClient extends com.google.android.gms.common.api.OooO00o_2.OooOO0 {
    /**
     * Starts connecting the client.
     */
    void connect();

    void setCallbacks(com.google.android.gms.signin.internal.OooO0o_2 callbacks);
}
