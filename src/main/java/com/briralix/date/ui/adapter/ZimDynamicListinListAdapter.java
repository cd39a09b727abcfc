/*
 * Renders one post inside a dynamic-list group: its text, its review-state label, a thumbnail of
 * its first media URL and a count of its URLs. convert picks one of three fixed labels from the
 * DataBean's state. It then splits the comma-separated photo URL string into photoUrls and loads
 * the first entry through GlideUtil unless that entry names an mp4 file. Finally it writes the
 * list size into tvDynamicNum. photoUrls is rebuilt on every bind, so it only describes the row
 * bound last.
 */
package com.briralix.date.ui.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.briralix.date.R;
import com.briralix.date.ui.entity.ZimDynamicListEntity;
import com.briralix.date.utils.GlideUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ZimDynamicListinListAdapter extends BaseQuickAdapter<ZimDynamicListEntity.DataBean, BaseViewHolder> {

    /**
     * Working list for the row being bound; it is replaced before the URL step of each bind, so
     * nothing carries over between rows.
     */
    private List<String> photoUrls = new ArrayList<>() ;

    public ZimDynamicListinListAdapter(@Nullable List<ZimDynamicListEntity.DataBean> data) {
        super(R.layout.item_dynamic_recycler_layout3, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZimDynamicListEntity.DataBean item) {

        helper.setText(R.id.tvDynamicName, item.getContent()) ;

        ImageView tvPhoto = helper.getView(R.id.ivDynamicPhoto) ;

        LinearLayout llLayout = helper.getView(R.id.ly_layout) ;

        // States other than 1, 2 and 3 set no text, so tvState keeps whatever the view showed
        // before.
        switch (item.getState()) {
            case 1: {
                // 待审核
                helper.setText(R.id.tvState, "待审核") ;
            }
            break;

            case 2: {
                // 审核通过
                helper.setText(R.id.tvState, "审核通过") ;
            }
            break;

            case 3: {
                // 审核未通过
                helper.setText(R.id.tvState, "审核不通过") ;
            }
            break;
        }

        photoUrls = new ArrayList<>();
        // In BaseViewHolder.setGone a true flag makes the view visible, so the thumbnail starts
        // shown and is hidden only when there is no URL.
        helper.setGone(R.id.ivDynamicPhoto, true) ;
        if (TextUtils.isEmpty(item.getPhotoUrl())) {
            helper.setGone(R.id.ivDynamicPhoto, false) ;
        } else if (item.getPhotoUrl().contains(",")) {
            // split drops trailing empty strings, so "a.jpg,b.mp4" gives two entries and "a.jpg,"
            // gives one; Arrays.asList returns a fixed-size list, which no later step adds to.
            photoUrls = Arrays.asList(item.getPhotoUrl().split(",")) ;
            Log.d("zml", "convert: " + new Gson().toJson(photoUrls));
            if (photoUrls!=null && photoUrls.size()>0) {
                // Only the first entry decides the thumbnail; an entry containing "mp4" anywhere
                // clears the image instead of loading one.
                if (!photoUrls.get(0).contains("mp4")) {
                    GlideUtil.loadCustomTransformImage(mContext, photoUrls.get(0), tvPhoto, 8);
                } else {
                    tvPhoto.setImageDrawable(null);
                }
            }
        } else {
            // Without a comma the whole string is treated as one URL, so the count becomes 1.
            photoUrls.add(item.getPhotoUrl());
            GlideUtil.loadCustomTransformImage(mContext, item.getPhotoUrl(), tvPhoto, 8);
        }

        // Count label taken from the list built above: 0 for an empty URL, 1 for a single URL, and
        // "a.jpg,b.jpg,c.jpg" gives 共3张.
        helper.setText(R.id.tvDynamicNum, "共"+photoUrls.size()+"张");

        llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }
}
