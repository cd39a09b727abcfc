/*
 * Writes a five-slot record whose slot 0 always holds the byte 2, plus three ints and a short.
 */
package com.amap.api.col.sl2;

public final class oOO0OO extends k0 {
   public static int OooO00o(j0 writer, int slot1, int slot2, int slot3, short slot4) {
      writer.OooOOO(5);
      writer.OooO0oO(3, slot3);
      writer.OooO0oO(2, slot2);
      writer.OooO0oO(1, slot1);
      writer.OooOO0(4, slot4);
      writer.OooO0o(0, (byte)2);
      return writer.OooOOO0();
   }
}
