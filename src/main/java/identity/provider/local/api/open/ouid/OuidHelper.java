/*
 * Static gate around an identifier lookup. init records in shared static flags whether lookup is
 * supported, and isEnabled and getOuid throw a RuntimeException until init has run.
 */
package identity.provider.local.api.open.ouid;

import identifier.aidl.IdentifierState;
import identifier.aidl.OuidStore;

import android.content.Context;

public class OuidHelper {


  /**
   * 初始化信息
   *
   * @param context 上下文
   */
  public static void init(Context context) {
    IdentifierState.enabled = OuidStore.OuidLookup.INSTANCE.isSupported(context.getApplicationContext());
    IdentifierState.initialized = true;
  }


  public static boolean isEnabled() {
    if (IdentifierState.initialized) {
      return IdentifierState.enabled;
    }
    throw new RuntimeException("SDK Need Init First!");
  }

  public static String getOuid(Context context) {
    if (IdentifierState.initialized) {
      // Runs the lookup even when isEnabled would return false; only init is checked.
      return OuidStore.OuidLookup.INSTANCE.getId(context.getApplicationContext(), "OUID");
    }
    throw new RuntimeException("SDK Need Init First!");
  }

}
