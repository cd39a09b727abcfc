/*
 * Writes a one-slot record holding an int, and writes int arrays from the last element to the
 * first.
 */
package com.amap.api.col.sl2;

public final class oOO0OoO0 extends k0 {
   public static int OooO00o(j0 writer, int slot0) {
      writer.OooOOO(1);
      writer.OooOOOO(0, slot0);
      return writer.OooOOO0();
   }

   public static int OooO0O0(j0 writer, int[] values) {
      writer.OooO0oo(4, values.length, 4);

      for(int index = values.length - 1; index >= 0; --index) {
         writer.OooO0o0(values[index]);
      }

      return writer.OooO00o();
   }
}
