// Stand-in for AMap's internal flat-buffer writer (no registry serves it): builds a little-endian buffer from the back,
// tables with a field table (vtable) before them, vectors with their count first.
package com.amap.api.col.sl2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

public class j0 {
    protected ByteBuffer bb;
    protected int space;
    private int minAlign = 1;
    private int[] vtable;
    private int objectStart;
    private int vectorCount;

    public j0(ByteBuffer buffer) {
        OooOo00(buffer);
    }

    /** Starts again on the given buffer. */
    public final void OooOo00(ByteBuffer buffer) {
        this.bb = buffer;
        this.bb.clear();
        this.bb.order(ByteOrder.LITTLE_ENDIAN);
        this.space = buffer.capacity();
        this.minAlign = 1;
        this.vtable = null;
    }

    /** Bytes written so far, counted from the end of the buffer. */
    public final int OooOo0() {
        return this.bb.capacity() - this.space;
    }

    private void prep(int size, int additional) {
        if (size > this.minAlign) {
            this.minAlign = size;
        }
        int alignSize = (~(this.bb.capacity() - this.space + additional) + 1) & (size - 1);
        while (this.space < alignSize + size + additional) {
            int oldCapacity = this.bb.capacity();
            ByteBuffer grown = ByteBuffer.allocate(Math.max(1, oldCapacity * 2)).order(ByteOrder.LITTLE_ENDIAN);
            this.bb.position(0);
            grown.position(grown.capacity() - oldCapacity);
            grown.put(this.bb);
            this.bb = grown;
            this.space += grown.capacity() - oldCapacity;
        }
        for (int i = 0; i < alignSize; i++) {
            this.bb.put(--this.space, (byte) 0);
        }
    }

    private void slot(int field) {
        this.vtable[field] = OooOo0();
    }

    /** A byte, no field. */
    public final void OooO0Oo(byte value) {
        prep(1, 0);
        this.bb.put(--this.space, value);
    }

    /** A boolean, no field. */
    public final void OooOO0o(boolean value) {
        OooO0Oo((byte) (value ? 1 : 0));
    }

    private void putShort(short value) {
        prep(2, 0);
        this.space -= 2;
        this.bb.putShort(this.space, value);
    }

    /** An int, no field. */
    public final void OooO0o0(int value) {
        prep(4, 0);
        this.space -= 4;
        this.bb.putInt(this.space, value);
    }

    private void putLong(long value) {
        prep(8, 0);
        this.space -= 8;
        this.bb.putLong(this.space, value);
    }

    /** Byte field. */
    public final void OooO0o(int field, byte value) {
        OooO0Oo(value);
        slot(field);
    }

    /** Short field. */
    public final void OooOO0(int field, short value) {
        putShort(value);
        slot(field);
    }

    /** Int field. */
    public final void OooO0oO(int field, int value) {
        OooO0o0(value);
        slot(field);
    }

    /** Long field. */
    public final void OooO(int field, long value) {
        putLong(value);
        slot(field);
    }

    /** Field holding the offset of a table, vector or string written before. */
    public final void OooOOOO(int field, int offset) {
        prep(4, 0);
        OooO0o0(OooOo0() - offset + 4);
        slot(field);
    }

    /** Starts a table of the given number of fields. */
    public final void OooOOO(int fields) {
        this.vtable = new int[fields];
        this.objectStart = OooOo0();
    }

    /** Ends the table: writes its field table and returns the table's offset. */
    public final int OooOOO0() {
        OooO0o0(0);
        int tableOffset = OooOo0();
        int last = this.vtable.length - 1;
        while (last >= 0 && this.vtable[last] == 0) {
            last--;
        }
        for (int i = last; i >= 0; i--) {
            putShort((short) (this.vtable[i] != 0 ? tableOffset - this.vtable[i] : 0));
        }
        putShort((short) (tableOffset - this.objectStart));
        putShort((short) ((last + 1 + 2) * 2));
        this.bb.putInt(this.bb.capacity() - tableOffset, OooOo0() - tableOffset);
        this.vtable = null;
        return tableOffset;
    }

    /** Starts a vector of count elements of elementSize bytes. */
    public final void OooO0oo(int elementSize, int count, int alignment) {
        this.vectorCount = count;
        prep(4, elementSize * count);
        prep(alignment, elementSize * count);
    }

    /** Ends the vector: writes its count and returns its offset. */
    public final int OooO00o() {
        this.space -= 4;
        this.bb.putInt(this.space, this.vectorCount);
        return OooOo0();
    }

    /** A zero-terminated UTF-8 string; returns its offset. */
    public int OooOOo0(CharSequence text) {
        byte[] bytes = text.toString().getBytes(Charset.forName("UTF-8"));
        OooO0Oo((byte) 0);
        OooO0oo(1, bytes.length, 1);
        this.space -= bytes.length;
        this.bb.position(this.space);
        this.bb.put(bytes);
        return OooO00o();
    }

    /** Ends the buffer with the offset of its root table. */
    public final void OooOOoo(int root) {
        prep(this.minAlign, 4);
        prep(4, 0);
        OooO0o0(OooOo0() - root + 4);
        this.bb.position(this.space);
    }

    /** The written bytes. */
    public final byte[] OooOo(){
        byte[] out = new byte[this.bb.capacity() - this.space];
        this.bb.position(this.space);
        this.bb.get(out);
        return out;
    }
}
