/*
 * Writes a three-slot record of ints in one call, and writes byte and int arrays; each method
 * returns the writer's result.
 */
package com.amap.api.col.sl2;

public final class oOO00OO extends k0 {
   public static int OooO00o(j0 writer, int slot0, int slot1, int slot2) {
      writer.OooOOO(3);
      // Slots are written from the highest index down to slot 0.
      writer.OooOOOO(2, slot2);
      writer.OooOOOO(1, slot1);
      writer.OooOOOO(0, slot0);
      return writer.OooOOO0();
   }

   public static int OooO0O0(j0 writer, byte[] bytes) {
      writer.OooO0oo(1, bytes.length, 1);

      // After OooO0oo receives the element size, the count and the alignment value, elements are
      // pushed from the last index down to zero.
      for(int index = bytes.length - 1; index >= 0; --index) {
         writer.OooO0Oo(bytes[index]);
      }

      return writer.OooO00o();
   }

   public static int OooO0OO(j0 writer, int[] values) {
      // Same pattern as the byte arrays, with four-byte ints.
      writer.OooO0oo(4, values.length, 4);

      for(int index = values.length - 1; index >= 0; --index) {
         writer.OooO0o0(values[index]);
      }

      return writer.OooO00o();
   }

   public static int OooO0Oo(j0 writer, byte[] bytes) {
      writer.OooO0oo(1, bytes.length, 1);

      for(int index = bytes.length - 1; index >= 0; --index) {
         writer.OooO0Oo(bytes[index]);
      }

      return writer.OooO00o();
   }
}
