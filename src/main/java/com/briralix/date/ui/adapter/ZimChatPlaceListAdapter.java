/*
 * Fills each place row with a background photo, a name, an indented description and a people
 * count, and registers the heart and background views for the adapter's child-click callbacks.
 * `convert` first binds the text, then calls `loadImages` to fill three circular avatars from the
 * entity's photo array. It then branches on `isMe()`: for the current user, the first avatar comes
 * from the "user" shared preferences and the heart is drawn as on. In both branches the count text
 * that was just bound is parsed back and rewritten, and a heart flag is stored in preferences.
 */
package com.briralix.date.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briralix.date.R;
import com.briralix.date.ui.entity.ZimChatPlaceListEntity;
import com.briralix.date.utils.SharedPrefsUtil;

import java.util.List;

public class ZimChatPlaceListAdapter extends BaseQuickAdapter<ZimChatPlaceListEntity, BaseViewHolder> {
    /**
     * Eight spaces are prepended to every description, so only its first line appears indented in
     * `tvPlaceDec`.
     */
    private String descIndent = "        ";

    public ZimChatPlaceListAdapter(List<ZimChatPlaceListEntity> data) {
        super(R.layout.item_place_list_recycler_keyuan, data);
    }

    /**
     * Reads `getButy()` at offsets `imNum+1`, `imNum+2` and `imNum+3`. With `imNum` 0 that is
     * indices 1, 2 and 3, so the array needs at least `imNum+4` entries or indexing throws. Each
     * target wraps the decoded bitmap in a circular `RoundedBitmapDrawable` before setting it.
     */
    private void loadImages(final BaseViewHolder holder, ZimChatPlaceListEntity item) {
        // Slot 1 is skipped for the current user because `convert` fills it afterwards from the
        // saved user photo.
        if (!item.isMe()) {
            // 非本人时第一张头像也取自列表
            Glide.with(mContext).load(item.getButy()[item.getImNum() + 1]).asBitmap().centerCrop().into(new BitmapImageViewTarget((ImageView) holder.getView(R.id.item_place_im1)) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    ((ImageView) holder.getView(R.id.item_place_im1)).setImageDrawable(circularBitmapDrawable);
                }
            });
        }
        Glide.with(mContext).load(item.getButy()[item.getImNum() + 2]).asBitmap().centerCrop().into(new BitmapImageViewTarget((ImageView) holder.getView(R.id.item_place_im2)) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                ((ImageView) holder.getView(R.id.item_place_im2)).setImageDrawable(circularBitmapDrawable);
            }
        });
        Glide.with(mContext).load(item.getButy()[item.getImNum() + 3]).asBitmap().centerCrop().into(new BitmapImageViewTarget((ImageView) holder.getView(R.id.item_place_im3)) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                ((ImageView) holder.getView(R.id.item_place_im3)).setImageDrawable(circularBitmapDrawable);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, final ZimChatPlaceListEntity item) {
        // The background is loaded without crop or rounding.
        Glide.with(mContext).load(item.getPhoto()).asBitmap().into((ImageView) holder.getView(R.id.ivPlaceBg));
        // `getPlaceNum() + ""` turns the count into a string; the two click listeners make taps
        // reach the adapter's item-child click handler.
        holder.setText(R.id.tvPlaceInfo, item.getItemName()).setText(R.id.tvPlaceDec,
                descIndent + item.getDescr()).setText(R.id.item_place_people_num,
                item.getPlaceNum() + "").addOnClickListener(R.id.ivWantLikePlace).addOnClickListener(R.id.ivPlaceBg);
        // Runs before the `isMe` branch so the user-photo load for slot 1 is started after the
        // list photos.
        loadImages(holder, item);
        if (item.isMe()) {
            // 本人时第一张头像显示当前用户头像
            Glide.with(mContext).load(mContext.getSharedPreferences("user", Activity.MODE_PRIVATE)
                    .getString("userphoto", "--")).asBitmap().centerCrop().into(new BitmapImageViewTarget((ImageView) holder.getView(R.id.item_place_im1)) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    ((ImageView) holder.getView(R.id.item_place_im1)).setImageDrawable(circularBitmapDrawable);
                }
            });

            final ImageView ivWantLikePlace = holder.getView(R.id.ivWantLikePlace);
            // Parses back the count text bound above. It adds 1 and writes `num - 1`, so the shown
            // value stays `placeNum`: for example, 5 becomes 6, then 5 is written.
            int num = Integer.valueOf(((TextView) holder.getView(R.id.item_place_people_num)).getText().toString()) + 1;
            holder.setText(R.id.item_place_people_num, (num - 1) + "");
            ivWantLikePlace.setImageResource(R.drawable.img_014_on);
            // The flag key carries the item id, e.g. "heart_" followed by the id.
            SharedPrefsUtil.putBoolean(mContext, "heart_" + item.getItemid(), true);
        } else {
            final ImageView ivWantLikePlace = holder.getView(R.id.ivWantLikePlace);
            // For other users the shown count becomes `placeNum - 1`: for example, 5 is shown as
            // 4.
            int num = Integer.valueOf(((TextView) holder.getView(R.id.item_place_people_num)).getText().toString()) - 1;
            holder.setText(R.id.item_place_people_num, num + "");
            ivWantLikePlace.setImageResource(R.drawable.img_014);
            // This branch writes `false` under the fixed key "heart_" with no item id appended.
            SharedPrefsUtil.putBoolean(mContext, "heart_", false);
        }
    }
}
