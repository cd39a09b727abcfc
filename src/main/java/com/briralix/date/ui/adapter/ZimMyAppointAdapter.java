/*
 * Turns comment entities into rows of a list. Each row shows a relative time such as "N days ago",
 * the commenter's name, a floor number, the message text and a rounded avatar. convert computes
 * the time label from the entry's creation time first, then fills the row's views in one chain.
 * Taps on the avatar are registered as child clicks, so the hosting screen handles them through
 * the adapter's child-click listener.
 */
package com.briralix.date.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briralix.date.R;
import com.briralix.date.ui.entity.ZimDateBeanCommentEntity;
import com.briralix.date.utils.AppUtils;
import com.briralix.date.utils.DateDiff;
import com.briralix.date.utils.DateUtils;

import java.util.Date;
import java.util.List;

public class ZimMyAppointAdapter extends BaseQuickAdapter<ZimDateBeanCommentEntity, BaseViewHolder> {
    public ZimMyAppointAdapter(List<ZimDateBeanCommentEntity> data) {
        super(R.layout.item_comment_talk_layout_keyuan, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ZimDateBeanCommentEntity item) {
        // Stays empty when the entry has no creation time or no date difference can be computed,
        // so the time view is then cleared.
        String timeStr="";
        if (item.getCreateTime() != null) {
            Date mDate = DateUtils.formatDateTime(item.getCreateTime());
            DateDiff dateDiff = DateUtils.getDateDiff(mDate);
            if (dateDiff != null) {
                long days = dateDiff.getDays();
                // The checks run from the largest unit down, and integer division truncates. 400
                // days gives 400/365 = 1 year ago, 45 days gives 45/30 = 1 month ago, and 3 days
                // gives 3 days ago.
                if (days >= 365) {
                    timeStr = days / 365 + "年前";
                } else if (days >= 30) {
                    timeStr = days / 30 + "月前";
                } else if (days >= 1) {
                    timeStr = days + "天前";
                } else {
                    long hours = dateDiff.getHours();
                    if (hours >= 1) {
                        timeStr = hours + "小时前";
                    } else {
                        long minutes = dateDiff.getMinutes();
                        // Under one day and one hour, anything below two minutes reads as "just
                        // now". So 1 minute shows "just now" and 5 minutes shows "5 minutes ago".
                        if (minutes < 2) {
                            timeStr = "刚刚";
                        } else {
                            timeStr = minutes + "分钟前";
                        }
                    }
                }
            }
        }
        ImageView ivTalkPhoto=(ImageView)helper.getView(R.id.ivTalkPhoto);
        // The comment count is shown with a floor suffix, so a count of 3 renders as "3楼".
        helper.setText(R.id.tvTalkTime, timeStr)
                .setText(R.id.tvTalkName, item.getName())
                .setText(R.id.tvTalkNumber, item.getCommentCount() + "楼")
                .setText(R.id.msg, item.getContent())
                .addOnClickListener(R.id.ivTalkPhoto);
        AppUtils.loadRoundedImage(ivTalkPhoto, mContext, item.getPhoto());

    }

}
