/*
 * Writes a two-slot record holding a byte in slot 0 and an int in slot 1.
 */
package com.amap.api.col.sl2;

public final class oOO0O000 extends k0 {
   public static int OooO00o(j0 writer, byte slot0, int slot1) {
      writer.OooOOO(2);
      writer.OooOOOO(1, slot1);
      writer.OooO0o(0, slot0);
      return writer.OooOOO0();
   }
}
