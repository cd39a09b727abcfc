/*
 * Shows picked images with list_item_image_keyuan rows, loading each ImageItem's local path
 * through GlideUtil without animation.
 */
package com.briralix.date.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.imagepicker.bean.ImageItem;
import com.briralix.date.R;
import com.briralix.date.utils.GlideUtil;

import java.util.List;

public class ZimImagePickerAdapter extends BaseQuickAdapter<ImageItem, BaseViewHolder> {
    public ZimImagePickerAdapter(@Nullable List<ImageItem> data) {
        super(R.layout.list_item_image_keyuan, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ImageItem item) {
        GlideUtil.loadImageNoAnimate(mContext, item.path, (ImageView) helper.getView(R.id.iv_img));
        // Registering iv_img for child click and long click makes BaseQuickAdapter forward those
        // taps, with the item position, to the item-child listeners set by the owner.
        helper.addOnClickListener(R.id.iv_img)
                .addOnLongClickListener(R.id.iv_img);
    }
}
