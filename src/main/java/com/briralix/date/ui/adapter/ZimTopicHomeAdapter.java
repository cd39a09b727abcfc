/*
 * Binds topic cards with the name, a background image loaded with a transform value of 5, and a
 * child click on the card. Rows are bound the same way as in ZimTopicDynamicAdapter.
 */
package com.briralix.date.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briralix.date.R;
import com.briralix.date.ui.entity.ZimTopicEntity;
import com.briralix.date.utils.GlideUtil;

public class ZimTopicHomeAdapter extends BaseQuickAdapter<ZimTopicEntity.DataBean, BaseViewHolder> {
    @Override
    protected void convert(final BaseViewHolder helper, final ZimTopicEntity.DataBean item) {
        helper.setText(R.id.item_topic_tv, item.getName());
        GlideUtil.loadImageWithTransform(mContext, mContext, item.getBgPic(), (ImageView) helper.getView(R.id
                .item_topic_iv), 5);
        helper.addOnClickListener(R.id.ll_topic);
    }

    /**
     * The constructor is protected and takes no data, so only subclasses or same-package code
     * create it, and items must be supplied afterwards.
     */
    protected ZimTopicHomeAdapter() {
        super(R.layout.item_topic_keyuan);
    }
}
