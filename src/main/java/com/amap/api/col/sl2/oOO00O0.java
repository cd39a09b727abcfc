/*
 * Static helpers that build a three-slot record on the writer in separate calls. OooO00o opens the
 * record, the three setters fill slots 0 to 2 with ints, and OooO0OO closes it and returns the
 * writer's result.
 */
package com.amap.api.col.sl2;

public final class oOO00O0 extends k0 {
   public static void OooO00o(j0 writer) {
      writer.OooOOO(3);
   }

   public static void OooO0O0(j0 writer, int slot0) {
      writer.OooOOOO(0, slot0);
   }

   public static int OooO0OO(j0 writer) {
      return writer.OooOOO0();
   }

   public static void OooO0Oo(j0 writer, int slot1) {
      writer.OooOOOO(1, slot1);
   }

   public static void OooO0o0(j0 writer, int slot2) {
      writer.OooOOOO(2, slot2);
   }
}
