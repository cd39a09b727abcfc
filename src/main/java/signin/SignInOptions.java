/*
 * Immutable option set with a single instance, DEFAULT. The constructor is private, so no other
 * instance can be made, and every getter returns false or null on it.
 */
package signin;

/** Options used to create the sign-in client. */
public final class SignInOptions implements com.google.android.gms.common.api.OooO00o_2.OooO0o_2 {
    /**
     * All eight fields are final and set only in the constructor, so an instance never changes
     * after creation.
     */
    private final boolean offlineAccess;
    private final boolean serverAuthCode;
    private final String hostedDomain;
    private final boolean idToken;
    private final boolean email;
    private final String serverClientId;
    /**
     * Boxed Long, so null means no value rather than zero; callers must check for null before
     * unboxing or they get a NullPointerException.
     */
    private final Long sessionTimeout;
    private final Long expirationTime;
    /**
     * Built from all-false and null arguments, which match what the constructor stores anyway.
     */
    public static final SignInOptions DEFAULT = new SignInOptions(
            false, false, null, false, null, false, null, null);

    // The arguments are ignored: every field keeps its default value.
    private SignInOptions(boolean offlineAccess,
                          boolean serverAuthCode,
                          String hostedDomain,
                          boolean idToken,
                          String serverClientId,
                          boolean email,
                          Long sessionTimeout,
                         Long expirationTime) {
        this.offlineAccess = false;
        this.serverAuthCode = false;
        this.hostedDomain = null;
        this.idToken = false;
        this.email = false;
        this.serverClientId = null;
        this.sessionTimeout = null;
        this.expirationTime = null;
    }

    public final String getServerClientId() {
        return serverClientId;
    }

    public final Long getSessionTimeout() {
        return sessionTimeout;
    }

    public final boolean isEmail() {
        return email;
    }

    public final String getHostedDomain() {
        return hostedDomain;
    }

    public final boolean isServerAuthCode() {
        return serverAuthCode;
    }

    public final boolean isOfflineAccess() {
        return offlineAccess;
    }

    public final boolean isIdToken() {
        return idToken;
    }

    public final Long getExpirationTime() {
        return expirationTime;
    }
}
