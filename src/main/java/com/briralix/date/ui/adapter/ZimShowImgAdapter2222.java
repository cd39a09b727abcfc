/*
 * Renders a media picker grid from string entries. The entry "add" shows the upload placeholder, a
 * name ending in "mp4" shows a thumbnail with play and delete icons, and anything else is treated
 * as an image with a delete icon. Images get rounded corners through a transformation built from
 * the activity given by setActivity. Image and delete taps are reported as child clicks.
 */
package com.briralix.date.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import cn.trinea.android.common.util.StringUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briralix.date.R;
import com.briralix.date.utils.GlideUtil;
import com.briralix.date.utils.RoundedCornersTransformation;

import java.util.List;

public class ZimShowImgAdapter2222 extends BaseQuickAdapter<String, BaseViewHolder> {
    Activity activity;

    public ZimShowImgAdapter2222(List<String> data) {
        super(R.layout.item_showimg_recycler_layout, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {
        ImageView imageView = helper.getView(R.id.ivshowImg);
        ImageView delete = helper.getView(R.id.iv_delete);
        ImageView play = helper.getView(R.id.iv_play);
        // A 5 dp corner radius is converted to pixels using the activity field, so setActivity
        // must have been called before rows are bound.
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(activity, RoundedCornersTransformation
                .dpToPx(activity, 5));
        // "add" is a marker entry rather than a path, so it shows the fixed upload drawable and
        // hides both overlay icons.
        if (item.equals("add")) {
            Glide.with(mContext).load(R.drawable.release_icon_upload_default)
                    .into(imageView);
            delete.setVisibility(View.GONE);
            play.setVisibility(View.GONE);
        } else {
            // The check only looks at the suffix, so "clip.mp4" counts as a video but "clip.MP4"
            // falls through to the image branch.
            if (item.endsWith("mp4")) {
                delete.setVisibility(View.VISIBLE);
                play.setVisibility(View.VISIBLE);
                GlideUtil.loadTransformImage(mContext, transformation, item, imageView);
            } else {
                delete.setVisibility(View.VISIBLE);
                play.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(item)) {
                    GlideUtil.loadTransformImage(mContext, transformation, item, imageView);
                } else {
                    // An empty entry hides the image view instead of starting a load with an empty
                    // path.
                    helper.setVisible(R.id.ivshowImg, false);
                }
            }
        }
        helper.addOnClickListener(R.id.ivshowImg);
        helper.addOnClickListener(R.id.iv_delete);

    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
