/*
 * Pairs a value and a code with an expiry 24 hours after creation.
 */
package store.cache;

class TimedValue {
   public String value;
   public int code;
   public long expiresAt;

   public TimedValue(String value, int code) {
    this.value = value;
    this.code = code;
    // Valid for 24 hours
    this.expiresAt = System.currentTimeMillis() + 86400000L;
  }

  @Override
  public String toString() {
    // Prints the expiry time under the label expired.
    return "ValueData{value='" + this.value + "', code=" + this.code + ", expired=" + this.expiresAt + '}';
  }
}
