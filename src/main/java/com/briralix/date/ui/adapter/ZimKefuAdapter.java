/*
 * Renders a customer-service chat as a two-sided list. Messages whose sendFrom is "user" appear on
 * the right with the avatar given to the constructor. All others appear on the left with the
 * bundled ic_kefu drawable cut into a circle. convert toggles the two side layouts so exactly one
 * shows per row, then fills in the matching avatar and message text.
 */
package com.briralix.date.ui.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briralix.date.R;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.entity.ZimKefuMsg;
import com.briralix.date.utils.GlideUtil;

import java.util.List;

public class ZimKefuAdapter extends BaseQuickAdapter<ZimKefuMsg.DataBean, BaseViewHolder> {

    /**
     * Avatar source supplied by the caller and used for every user message.
     */
    private String userAvatar ;

    public ZimKefuAdapter(@Nullable List<ZimKefuMsg.DataBean> data, String avatar) {
        super(R.layout.item_kefu_keyuan, data);
        this.userAvatar = avatar ;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZimKefuMsg.DataBean item) {

        // setGone with true shows a view, so these two calls are opposites: a "user" message shows
        // only the right layout, and any other sender shows only the left.
        helper.setGone(R.id.item_layout_l,!item.getSendFrom().equals("user"));
        helper.setGone(R.id.item_layout_r,item.getSendFrom().equals("user"));

        if(item.getSendFrom().equals("user")){
            ImageView iv = helper.getView(R.id.item_photo_r);
            GlideUtil.loadRoundedImageCtx(mContext, userAvatar, iv);
            helper.setText(R.id.item_msg_r,item.getContent());
        }else{
            ImageView photo = helper.getView(R.id.item_photo_l);
            // The custom BitmapImageViewTarget replaces the default display step: setResource
            // wraps the decoded bitmap in a circular RoundedBitmapDrawable before setting it on
            // photo, which is the same item_photo_l view.
            Glide.with(ZimChatApplication_keyuan.getInstance()).load(R.drawable.ic_kefu)
                    .asBitmap().centerCrop().into(new BitmapImageViewTarget((ImageView) helper.getView(R.id.item_photo_l)) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    photo.setImageDrawable(circularBitmapDrawable);
                }
            });

            helper.setText(R.id.item_msg_l,item.getContent());
        }
    }




}
