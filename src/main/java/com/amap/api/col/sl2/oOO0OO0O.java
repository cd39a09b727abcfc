/*
 * Writes an eight-slot record with one int per slot, from slot 7 down to slot 0.
 */
package com.amap.api.col.sl2;

public final class oOO0OO0O extends k0 {
   public static int OooO00o(j0 writer, int slot0, int slot1, int slot2, int slot3, int slot4, int slot5, int slot6, int slot7) {
      writer.OooOOO(8);
      writer.OooO0oO(7, slot7);
      writer.OooO0oO(6, slot6);
      writer.OooO0oO(5, slot5);
      writer.OooO0oO(4, slot4);
      writer.OooO0oO(3, slot3);
      writer.OooO0oO(2, slot2);
      writer.OooO0oO(1, slot1);
      writer.OooO0oO(0, slot0);
      return writer.OooOOO0();
   }
}
