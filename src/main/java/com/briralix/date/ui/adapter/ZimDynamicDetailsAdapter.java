/*
 * Fills comment rows for a post's detail screen from ZimCommentTalkEntity items. The user's own
 * comments show the real name, text and rounded photo. Other people's comments get a half-hidden
 * name, fixed replacement text and a blurred circular photo, and tapping that photo shows a
 * no-permission toast.
 */
package com.briralix.date.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briralix.date.R;
import com.briralix.date.ui.entity.ZimCommentTalkEntity;
import com.briralix.date.utils.AppUtils;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ZimDynamicDetailsAdapter extends BaseQuickAdapter<ZimCommentTalkEntity, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, final ZimCommentTalkEntity item) {
        String talkName = item.getTalkName();
        ImageView ivTalkPhoto = helper.getView(R.id.ivTalkPhoto);
        String msg;
        if (item.isSelf()) {
            msg = item.getMsg();
            AppUtils.loadRoundedImage(ivTalkPhoto, mContext, item.getTalkPhoto());
        } else  {
            // Keeps the first half of the name and appends "***": a 5-character name keeps 2
            // characters (5/2 = 2 by integer division).
            talkName = talkName.substring(0, talkName.length()/2) + "***";
            msg = "对Ta说了悄悄话";

            // The photo is blurred with radius 14 and sampling 4, then drawn circular the same way
            // as the avatars in the feed.
            Glide.with(mContext).load(item.getTalkPhoto())
                    .asBitmap().centerCrop()
                    .transform(new BlurTransformation( mContext, 14, 4))
                    .into(new BitmapImageViewTarget(ivTalkPhoto) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            ivTalkPhoto.setImageDrawable(circularBitmapDrawable);
                        }
                    });

        }

        String time = new String();


        // The floor label is the talk count with a fixed suffix, and the date is shown exactly as
        // the entity holds it.
        helper.setText(R.id.tvTalkTime, item.getDate())
                .setText(R.id.tvTalkName, talkName)
                .setText(R.id.tvTalkNumber, item.getTalkCount() + "楼")
                .setText(R.id.msg, msg);

        ivTalkPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only another person's photo reacts; tapping your own photo does nothing.
                if (!item.isSelf()) {
                    Toast.makeText(mContext,"你无权查看对方空间",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Passes 0 as the layout id to BaseQuickAdapter.
     */
    protected ZimDynamicDetailsAdapter() {
        super(0);
    }
}
