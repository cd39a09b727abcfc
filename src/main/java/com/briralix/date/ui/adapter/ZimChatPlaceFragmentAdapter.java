/*
 * Binds ZimChatPlaceEntity items into item_chat_place_recycler_keyuan rows, loading each photo
 * with Glide and showing its serial name and address. The showTitle flag passed to the constructor
 * stays fixed for the adapter and decides whether every row shows the title.
 */
package com.briralix.date.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briralix.date.R;
import com.briralix.date.ui.entity.ZimChatPlaceEntity;

import java.util.List;

public class ZimChatPlaceFragmentAdapter extends BaseQuickAdapter<ZimChatPlaceEntity, BaseViewHolder> {

    private Boolean showTitle;
    public ZimChatPlaceFragmentAdapter(List<ZimChatPlaceEntity> data, Boolean showTitle2) {
        super(R.layout.item_chat_place_recycler_keyuan, data);
        this.showTitle = showTitle2;
    }

    @Override
    protected void convert(BaseViewHolder holder, ZimChatPlaceEntity entity) {
        // Rows with no address hide the address line as GONE.
        if (TextUtils.isEmpty(entity.getAddress())) {
            holder.setGone(R.id.tvPlaceAddress, false);
        } else {
            holder.setGone(R.id.tvPlaceAddress, true);
        }

        if (showTitle) {
            holder.setGone(R.id.tvTitle, true);
        } else {
            holder.setGone(R.id.tvTitle, false);
        }
        ImageView img = holder.getView(R.id.ivPlaceBg);
        // If loading fails, Glide shows defult_bg; dontAnimate skips the fade-in.
        Glide.with(mContext).load(entity.getPhoto()).dontAnimate().error(R.drawable.defult_bg).into(img);
        // The serial name fills both the info text and the title.
        holder.setText(R.id.tvPlaceInfo, entity.getSerialName())
                .setText(R.id.tvPlaceAddress, entity.getAddress())
                .setText(R.id.tvTitle, entity.getSerialName())
                .addOnClickListener(R.id.ivPlaceBg);
    }
}
