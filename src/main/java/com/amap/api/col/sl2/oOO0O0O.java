/*
 * Writes nine-slot records whose slots all hold ints set through OooO0oO.
 */
package com.amap.api.col.sl2;

public final class oOO0O0O extends k0 {
   /**
    * Only slots 2, 3, 4 and 8 are written here; the other slots stay unset.
    */
   public static int OooO00o(j0 writer, int slot2, int slot3, int slot4, int slot8) {
      writer.OooOOO(9);
      writer.OooO0oO(4, slot4);
      writer.OooO0oO(3, slot3);
      writer.OooO0oO(2, slot2);
      writer.OooO0oO(8, slot8);
      return writer.OooOOO0();
   }

   /**
    * Sets all nine slots, from slot 8 down to slot 0.
    */
   public static int OooO0O0(j0 writer, int slot0, int slot1, int slot2, int slot3, int slot4, int slot5, int slot6, int slot7, int slot8) {
      writer.OooOOO(9);
      writer.OooO0oO(8, slot8);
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
