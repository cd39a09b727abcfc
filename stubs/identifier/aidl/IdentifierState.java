// Stand-in for the HeyTap OpenID SDK's state holder (no registry serves it): whether the lookup was
// initialised and is supported.
package identifier.aidl;

public class IdentifierState {
    public static boolean enabled;
    public static boolean initialized;
}
