/*
 * Writes a ten-slot record with wider values first: two longs, five ints, a short and a byte; slot
 * 9 is never written.
 */
package com.amap.api.col.sl2;

public final class oOO0O0O0 extends k0 {
   public static int OooO00o(j0 writer, long slot0, long slot1, int slot2, int slot3, int slot4, int slot5, int slot6, short slot7, byte slot8) {
      writer.OooOOO(10);
      writer.OooO(1, slot1);
      writer.OooO(0, slot0);
      writer.OooO0oO(6, slot6);
      writer.OooO0oO(5, slot5);
      writer.OooO0oO(4, slot4);
      writer.OooO0oO(3, slot3);
      writer.OooO0oO(2, slot2);
      writer.OooOO0(7, slot7);
      writer.OooO0o(8, slot8);
      return writer.OooOOO0();
   }
}
