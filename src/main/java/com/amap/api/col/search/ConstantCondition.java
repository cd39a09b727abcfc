/*
 * Chain node whose own check always yields the boolean fixed at construction.
 */
package com.amap.api.col.search;

public final class ConstantCondition extends ChainNode {

    private boolean value;

    public ConstantCondition(boolean value){
        this.value = value;
    }

    @Override
    protected final boolean checkSelf() {
        return value;
    }

}
