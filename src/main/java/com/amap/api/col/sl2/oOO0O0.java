/*
 * Writes a two-slot record with a byte in slot 0 and an int in slot 1, and writes a byte array
 * element by element from the end.
 */
package com.amap.api.col.sl2;

public final class oOO0O0 extends k0 {
   public static int OooO00o(j0 writer, byte slot0, int slot1) {
      writer.OooOOO(2);
      writer.OooOOOO(1, slot1);
      writer.OooO0o(0, slot0);
      return writer.OooOOO0();
   }

   public static int OooO0O0(j0 writer, byte[] bytes) {
      writer.OooO0oo(1, bytes.length, 1);

      for(int index = bytes.length - 1; index >= 0; --index) {
         writer.OooO0Oo(bytes[index]);
      }

      return writer.OooO00o();
   }
}
