// Stand-in for the HeyTap OpenID SDK's id lookup (no registry serves it): supported when the
// system's OpenID service package is installed; this stand-in binds no service, so it gives no id.
package identifier.aidl;

import android.content.Context;
import android.content.pm.PackageManager;

public class OuidStore {
    public static class OuidLookup {
        public static final OuidLookup INSTANCE = new OuidLookup();

        public boolean isSupported(Context context) {
            try {
                context.getPackageManager().getPackageInfo("com.heytap.openid", 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        public String getId(Context context, String idType) {
            return null;
        }
    }
}
