/*
 * Keyed cache record holding a status code, a token and an expiry in epoch milliseconds.
 */
package store.cache;

class CacheEntry {
  int status;
  long expiresAt;
  String key;
  String token;

  CacheEntry(String key) {
    this.key = key;
  }

  void setStatus(int status) {
    this.status = status;
  }
   void setExpiresAt(long expiresAt) {
     this.expiresAt = expiresAt;
  }
   void setToken(String token) {
     this.token = token;
  }
  /**
   * Requires an expiry strictly later than now, so expire's zero always fails.
   */
  boolean isValid() {
    return this.expiresAt > System.currentTimeMillis();
  }
  void expire() {
    this.expiresAt = 0L;
  }
}
