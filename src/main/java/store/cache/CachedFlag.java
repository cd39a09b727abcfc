/*
 * Holds an optional boolean flag with the key it was stored for; a null flag means unset and reads
 * as false.
 */
package store.cache;

import android.text.TextUtils;

class CachedFlag {
  Boolean flag;
  String key;
   void setFlag(boolean flag) {
    this.flag = flag;
  }
   boolean hasFlag() {
    return this.flag != null;
  }

  boolean matchesKey(String key) {
    // An empty or null key never matches, even if the stored key is also empty.
    if (TextUtils.isEmpty(key)) {
      return false;
    }
    return TextUtils.equals(this.key, key);
  }
   void setKey(String ssIds) {
    this.key = ssIds;
  }

  boolean isEnabled() {
    Boolean flag = this.flag;
    return flag != null ? flag.booleanValue() : false;
  }
}
