/*
 * Declares a BaseQuickAdapter over ZimGirlBean whose protected constructor passes layout id 0 and
 * whose convert sets no views.
 */
package com.briralix.date.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briralix.date.ui.entity.ZimGirlBean;

public class ZimGirlListPageAdapter extends BaseQuickAdapter<ZimGirlBean, BaseViewHolder> {

    protected ZimGirlListPageAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZimGirlBean item) {

    }
}
