/*
 * Shows topic cards, each with the topic name and a background picture. The picture is loaded
 * through GlideUtil with a transform value of 5. A tap on the card container is reported as a
 * child click.
 */
package com.briralix.date.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briralix.date.R;
import com.briralix.date.ui.entity.ZimTopicEntity;
import com.briralix.date.utils.GlideUtil;

import java.util.List;

public class ZimTopicDynamicAdapter extends BaseQuickAdapter<ZimTopicEntity.DataBean, BaseViewHolder> {
    public ZimTopicDynamicAdapter(List<ZimTopicEntity.DataBean> data) {
        super(R.layout.item_topic_keyuan, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ZimTopicEntity.DataBean item) {
        helper.setText(R.id.item_topic_tv, item.getName());
        // The same context is passed twice, and 5 is the transform amount handed to GlideUtil.
        GlideUtil.loadImageWithTransform(mContext, mContext, item.getBgPic(), (ImageView) helper.getView(R.id
                .item_topic_iv), 5);
        helper.addOnClickListener(R.id.ll_topic);
    }
}
