// Stand-in for AMap's internal flat-buffer writer under col.search's names (no registry serves it): the same writer as
// col.sl2's j0, with the names this package's callers use.
package com.amap.api.col.search;

import com.amap.api.col.sl2.j0;

import java.nio.ByteBuffer;

public abstract class ProtoWriter extends j0 {
    ProtoWriter(ByteBuffer buffer) {
        super(buffer);
    }

    public final void reset(ByteBuffer buffer) {
        OooOo00(buffer);
    }

    public final void startObject(int fields) {
        OooOOO(fields);
    }

    public final void reserveFields(int fields) {
        OooOOO(fields);
    }

    public final void addLong(int field, long value) {
        OooO(field, value);
    }

    public final void addInt(int field, int value) {
        OooO0oO(field, value);
    }

    public final void addByte(int field, byte value) {
        OooO0o(field, value);
    }

    public final void putInt(int field, int offset) {
        OooOOOO(field, offset);
    }

    public final void putByte(int field, byte value) {
        OooO0o(field, value);
    }

    public final int endObject() {
        return OooOOO0();
    }

    public final int size() {
        return OooOOO0();
    }

    public final void startVector(int elementSize, int count, int alignment) {
        OooO0oo(elementSize, count, alignment);
    }

    public final void writeInt(int value) {
        OooO0o0(value);
    }

    public final int endVector() {
        return OooO00o();
    }

    public int createString(CharSequence text) {
        return OooOOo0(text);
    }

    public final int writeString(String text) {
        return createString(text);
    }

    public final void setTotalLength(int root) {
        OooOOoo(root);
    }

    public final byte[] toByteArray() {
        return OooOo();
    }
}
