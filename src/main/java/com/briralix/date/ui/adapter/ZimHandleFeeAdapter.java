/*
 * Lists fee entries in a BaseQuickAdapter, inflating item_fee_recycler_keyuan for each row.
 */
package com.briralix.date.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briralix.date.R;
import com.briralix.date.ui.entity.ZimHandFeeEntity;

import java.util.List;

public class ZimHandleFeeAdapter extends BaseQuickAdapter<ZimHandFeeEntity, BaseViewHolder> {

    public ZimHandleFeeAdapter(@Nullable List<ZimHandFeeEntity> data) {
        super(R.layout.item_fee_recycler_keyuan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZimHandFeeEntity item) {
        // Each row shows the entity's name and info strings; setText returns the holder, so both
        // calls chain on the same row.
        helper.setText(R.id.nameText, item.getName())
                .setText(R.id.infoText, item.getInfo());
    }
}
