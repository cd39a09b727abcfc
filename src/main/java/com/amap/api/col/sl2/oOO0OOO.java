/*
 * Writes a four-slot record whose slot 0 always holds the byte 1.
 */
package com.amap.api.col.sl2;

public final class oOO0OOO extends k0 {
   public static int OooO00o(j0 writer, int slot1, int slot2, short slot3) {
      writer.OooOOO(4);
      writer.OooO0oO(2, slot2);
      writer.OooO0oO(1, slot1);
      writer.OooOO0(3, slot3);
      writer.OooO0o(0, (byte)1);
      return writer.OooOOO0();
   }
}
