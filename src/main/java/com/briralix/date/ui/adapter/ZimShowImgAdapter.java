/*
 * Shows a list of image addresses, loading each into its row through GlideUtil and reporting image
 * taps as child clicks.
 */
package com.briralix.date.ui.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briralix.date.R;
import com.briralix.date.utils.GlideUtil;

import java.util.List;

public class ZimShowImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ZimShowImgAdapter(List<String> data) {
        super(R.layout.item_showimg_recycler_layout_keyuan, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {
        ImageView imageView = helper.getView(R.id.ivshowImg);
        // The adapter's context is cast to Activity, so it must be attached to a RecyclerView
        // inside an Activity or the cast fails.
        GlideUtil.loadImage((Activity) mContext, item, imageView);
        helper.addOnClickListener(R.id.ivshowImg);

    }
}
