/*
 * Lists the current user's own posts. Every row takes its name, age and avatar from saved
 * preferences rather than from the item, so all rows share one profile header. Each item supplies
 * only the content, the optional picture and the creation time, which is turned into a relative
 * time. Row taps are reported as child clicks on R.id.ll_dynamic through BaseQuickAdapter's
 * child-click listener.
 */
package com.briralix.date.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briralix.date.R;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.entity.ZimDynamicListEntity;
import com.briralix.date.utils.AppUtils;
import com.briralix.date.utils.DateDiff;
import com.briralix.date.utils.DateUtils;
import com.briralix.date.utils.GlideUtil;
import com.briralix.date.utils.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.List;

public class ZimDynamicListAdapter extends BaseQuickAdapter<ZimDynamicListEntity.DataBean, BaseViewHolder> {

    List<String> files = new ArrayList<>();
    public ZimDynamicListAdapter(List<ZimDynamicListEntity.DataBean> data) {
        super(R.layout.item_dynamic_recycler_layout_keyuan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZimDynamicListEntity.DataBean item) {
        // Missing preference values fall back to empty strings, so the header shows blank text
        // rather than failing.
        String name = SharedPrefsUtil.getString3(mContext.getApplicationContext(), "userName", "");
        String photoUrl = SharedPrefsUtil.getString3(mContext.getApplicationContext(), "photoUrl", "");
        String age = SharedPrefsUtil.getString3(mContext.getApplicationContext(), "age", "");

        ImageView photo = (ImageView) helper.getView(R.id.ivDynamicPhoto);
        AppUtils.loadRoundedImage(photo, mContext, photoUrl);

        helper.setText(R.id.tvDynamicName, name)
                .setText(R.id.tvDynamicAge, age)
                .setText(R.id.tvDynamicContent, item.getContent());

        ImageView imageView = (ImageView) helper.getView(R.id.item_iv);
        // The picture view is hidden when the item has no photo URL, so rows without images take
        // no space for one.
        if (!TextUtils.isEmpty(item.getPhotoUrl())) {
            imageView.setVisibility(View.VISIBLE);
            GlideUtil.loadImageNoAnimate(mContext, item.getPhotoUrl(), imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }

        // Unless "appointment.show" is "on", the comment icon and count are hidden, matching the
        // feed adapter.
        if(!SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(),"appointment.show","off").equals("on"))
        {

            helper.setVisible(R.id.comment,false);
            helper.setVisible(R.id.tv_number,false);

        };

        String str = "";
        DateDiff dd = DateUtils.parseDateTime(item.getCreateTime());
        // Uses the same integer buckets as the feed: 400 days gives 1 with the year suffix, and
        // under 2 minutes gives the just-now text; a null parse leaves the time blank.
        if (dd != null)
            if (dd.getDays() >= 365)
                str = dd.getDays() / 365 + "年前";
            else if (dd.getDays() >= 30)
                str = dd.getDays() / 30 + "月前";
            else if (dd.getDays() >= 1)
                str = dd.getDays() + "天前";
            else if (dd.getHours() >= 1)
                str = dd.getHours() + "小时前";
            else if (dd.getMinutes() < 2)
                str = "刚刚";
            else
                str = dd.getMinutes() + "分钟前";
        // Registering ll_dynamic makes a tap on it go to the item-child-click listener, not to a
        // handler in this class.
        helper.setText(R.id.time, str)
                .addOnClickListener(R.id.ll_dynamic);
    }


}
