/*
 * Shows topic choices on the release screen as tappable labels. Each label's text is the topic
 * name, and its color reflects the item's click flag. Taps go to the host through the adapter's
 * child-click listener.
 */
package com.briralix.date.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briralix.date.R;
import com.briralix.date.ui.entity.ZimTopicEntity;

import java.util.List;

public class ZimReleaseDynamicTopAdapter extends BaseQuickAdapter<ZimTopicEntity.DataBean, BaseViewHolder> {
    public ZimReleaseDynamicTopAdapter(List<ZimTopicEntity.DataBean> data) {
        super(R.layout.item_topic_release_keyuan, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ZimTopicEntity.DataBean item) {
        helper.setText(R.id.item_release_tv, item.getName())
                .addOnClickListener(R.id.item_release_tv);
        TextView textView = helper.getView(R.id.item_release_tv);
        // A clicked topic is drawn in gray_d4 and an unclicked one in gray_A4. The color is set in
        // both branches so recycled rows never keep a previous item's color.
        if (item.isClick()) {
            textView.setTextColor(mContext.getResources().getColor(R.color.gray_d4));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.gray_A4));
        }
    }
}
