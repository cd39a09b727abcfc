/*
 * Writes a five-slot record with wider values first: the int, then the short, then the three
 * bytes.
 */
package com.amap.api.col.sl2;

public final class oOO0O00O extends k0 {
   public static int OooO00o(j0 writer, byte slot0, byte slot1, short slot2, byte slot3, int slot4) {
      writer.OooOOO(5);
      writer.OooOOOO(4, slot4);
      writer.OooOO0(2, slot2);
      writer.OooO0o(3, slot3);
      writer.OooO0o(1, slot1);
      writer.OooO0o(0, slot0);
      return writer.OooOOO0();
   }
}
