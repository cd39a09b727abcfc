/*
 * Holds an int code and a byte array given to the constructor and returns both unchanged; the
 * array is not copied.
 */
package com.amap.api.col.sl2;

public final class oOO000o {
   private int OooO00o;
   private byte[] OooO0O0;

   public oOO000o(int code, byte[] data) {
      this.OooO00o = code;
      this.OooO0O0 = data;
   }

   public final int OooO00o() {
      return this.OooO00o;
   }

   public final byte[] OooO0O0() {
      return this.OooO0O0;
   }
}
