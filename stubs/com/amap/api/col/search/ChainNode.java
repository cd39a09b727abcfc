// Stand-in for AMap's internal update-check chain (no registry serves it): each node checks itself once the nodes after it
// pass, and forwards flags, counts and limits along the chain.
package com.amap.api.col.search;

public abstract class ChainNode {
    protected ChainNode parent;

    public ChainNode() {
    }

    public ChainNode(ChainNode parent) {
        this.parent = parent;
    }

    protected abstract boolean checkSelf();

    public void forwardFlag(boolean flag) {
        if (this.parent != null) {
            this.parent.forwardFlag(flag);
        }
    }

    public void forwardInt(int count) {
        if (this.parent != null) {
            this.parent.forwardInt(count);
        }
    }

    public int getLimit() {
        return this.parent != null ? this.parent.getLimit() : Integer.MAX_VALUE;
    }

    /** True when every node of the chain passes its check. */
    public final boolean canUpdate() {
        if (this.parent == null || this.parent.canUpdate()) {
            return checkSelf();
        }
        return false;
    }

    public final void setLocked(boolean locked) {
        forwardFlag(locked);
    }

    public final void recordBytes(int count) {
        forwardInt(count);
    }

    public final int getMaxBytes() {
        return getLimit();
    }
}
