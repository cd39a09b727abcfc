package com.amap.api.col.sl2;

// Each node forwards its calls to the next node in the chain, if there is one.
public abstract class ooo0o {
    /**
     * Next node in the chain. Null marks the tail, where forwarding stops.
     */
    ooo0o OooO00o;

    protected abstract boolean OooO0OO();

    public ooo0o() {
    }

    public ooo0o(ooo0o parent) {
        this.OooO00o = parent;
    }

    public void OooO00o(int value) {
        if (this.OooO00o != null) {
            this.OooO00o.OooO00o(value);
        }
    }

    public void OooO0O0(boolean flag) {
        if (this.OooO00o != null) {
            this.OooO00o.OooO0O0(flag);
        }
    }

    public int OooO0Oo() {
        // The tail returns 2147483647. Any other node returns the next node's result, because a
        // min against Integer.MAX_VALUE never lowers it.
        return Math.min(2147483647, this.OooO00o != null ? this.OooO00o.OooO0Oo() : 2147483647);
    }

    /**
     * The chain ahead is checked first, so the tail's OooO0OO runs first. A false from any node
     * skips every node nearer the head.
     */
    public final boolean OooO0o0() {
        if (this.OooO00o == null || this.OooO00o.OooO0o0()) {
            return OooO0OO();
        }
        return false;
    }
}
