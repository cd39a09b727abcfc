/*
 * Binds each `ZimGirlBean` into a dialog row, setting the name text and loading the photo without
 * animation through `GlideUtil`.
 */
package com.briralix.date.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briralix.date.R;
import com.briralix.date.ui.entity.ZimGirlBean;
import com.briralix.date.utils.GlideUtil;

import java.util.List;

/**
 * @describe 弹出抽奖的adapter
 */
public class ZimDialogLotAdapter extends BaseQuickAdapter<ZimGirlBean, BaseViewHolder> {

    public ZimDialogLotAdapter(List<ZimGirlBean> data) {
        super(R.layout.item_dialog_lot_keyuan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZimGirlBean item) {
        helper.setText(R.id.item_dialog_tv,item.getName());
        GlideUtil.loadImageNoAnimate(mContext,item.getPhotoUrl(), (ImageView) helper.getView(R.id.item_dialog_iv));
        // Registering `item_lot_bx` routes its taps to the adapter's item-child click listener.
        helper.addOnClickListener(R.id.item_lot_bx);
    }
}
