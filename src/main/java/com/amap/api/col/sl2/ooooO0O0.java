/*
 * Writes six mixed-width values into the given j0 after passing 6 to OooOOO, then returns
 * OooOOO0's int.
 */
package com.amap.api.col.sl2;

public final class ooooO0O0 extends k0 {
    public static int OooO00o(j0 protoWriter, boolean value0, long value1, short value2, int value3, short value4, short value5) {
        protoWriter.OooOOO(6);
        protoWriter.OooO(1, value1);
        protoWriter.OooOOOO(3, value3);
        protoWriter.OooOO0(5, value5);
        protoWriter.OooOO0(4, value4);
        protoWriter.OooOO0(2, value2);
        // The boolean goes last and takes no slot index.
        protoWriter.OooOO0o(value0);
        return protoWriter.OooOOO0();
    }
}
