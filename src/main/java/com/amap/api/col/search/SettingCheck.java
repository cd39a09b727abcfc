/*
 * Condition node that passes when DeviceInfo reports a collection flag of 1.
 */
package com.amap.api.col.search;

import android.content.Context;

public final class SettingCheck extends ChainNode {
    private Context context;
    private boolean forced = false;

    public SettingCheck(Context ctx) {
        super();

        context = ctx;
        forced = false;
    }

    @Override
    protected final boolean checkSelf() {
        return DeviceInfo.getCollectionFlag(context) == 1 || forced;
    }
}
