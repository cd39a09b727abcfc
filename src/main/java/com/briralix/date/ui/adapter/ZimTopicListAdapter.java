/*
 * Lists topics, each showing its name and its number of posts. A tap on the row container is
 * reported as a child click.
 */
package com.briralix.date.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briralix.date.R;
import com.briralix.date.ui.entity.ZimTopicEntity;

import java.util.List;

public class ZimTopicListAdapter extends BaseQuickAdapter<ZimTopicEntity.DataBean, BaseViewHolder> {
    public ZimTopicListAdapter(List<ZimTopicEntity.DataBean> data) {
        super(R.layout.item_topic_list_keyuan, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ZimTopicEntity.DataBean item) {
        // The count gets a "posts" suffix, so a count of 12 renders as "12条动态".
        helper.setText(R.id.item_topic_list_topic, item.getName())
                .setText(R.id.item_topic_list_number, item.getCount() + "条动态")
                .addOnClickListener(R.id.item_ll_topic);
    }
}
