/*
 * Shows selected images in a grid with rounded corners and an always visible delete icon. Taps on
 * the image and on the delete icon are reported as child clicks. setActivity supplies the activity
 * used to build the corner transformation.
 */
package com.briralix.date.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briralix.date.R;
import com.briralix.date.utils.GlideUtil;
import com.briralix.date.utils.RoundedCornersTransformation;

import java.util.List;

public class ZimShowImgAdapter4 extends BaseQuickAdapter<String, BaseViewHolder> {
    Activity activity;

    public ZimShowImgAdapter4(List<String> data) {
        super(R.layout.item_showimg_recycler_layout4, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {
        ImageView imageView = helper.getView(R.id.ivshowImg);
        ImageView delete = helper.getView(R.id.iv_delete);
        // The 5 dp radius is converted with the activity field, so setActivity must run before
        // rows are bound.
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(activity, RoundedCornersTransformation
                .dpToPx(activity, 5));
        // The delete icon is made visible on every bind, because each entry here is treated as a
        // removable image.
        delete.setVisibility(View.VISIBLE);
        GlideUtil.loadTransformImage(mContext, transformation, item, imageView);
        helper.addOnClickListener(R.id.ivshowImg);
        helper.addOnClickListener(R.id.iv_delete);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
