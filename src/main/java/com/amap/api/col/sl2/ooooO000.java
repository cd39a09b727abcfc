/*
 * Static helpers that write a run of int values into the given j0 and return the int that j0
 * yields once the writes are done.
 */
package com.amap.api.col.sl2;

public final class ooooO000 extends k0 {
    public static int OooO00o(j0 protoWriter, int value0, int value1, int value2, int value3, int value4, int value5) {
        // Both methods pass 7 to OooOOO before any write, then write from the highest slot down to
        // 0. OooO00o fills slots 5 to 0, OooO0O0 fills 6 to 0.
        protoWriter.OooOOO(7);
        protoWriter.OooO0oO(5, value5);
        protoWriter.OooO0oO(4, value4);
        protoWriter.OooO0oO(3, value3);
        protoWriter.OooO0oO(2, value2);
        protoWriter.OooO0oO(1, value1);
        protoWriter.OooO0oO(0, value0);
        // OooOOO0 is called only after the last write, and its int is returned as is.
        return protoWriter.OooOOO0();
    }

    public static int OooO0O0(j0 protoWriter, int value0, int value1, int value2, int value3, int value4, int value5, int value6) {
        protoWriter.OooOOO(7);
        protoWriter.OooO0oO(6, value6);
        protoWriter.OooO0oO(5, value5);
        protoWriter.OooO0oO(4, value4);
        protoWriter.OooO0oO(3, value3);
        protoWriter.OooO0oO(2, value2);
        protoWriter.OooO0oO(1, value1);
        protoWriter.OooO0oO(0, value0);
        return protoWriter.OooOOO0();
    }
}
