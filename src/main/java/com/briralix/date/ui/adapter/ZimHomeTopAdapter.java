/*
 * Feeds a list of ZimGirlBean photos, one image per row loaded through GlideUtil. Tapping an image
 * opens ZimAnchorDetailActivity_keyuan for that person, with the user id, name and anchorType
 * "voice" as extras. The list given to the constructor is kept by reference, and a null list
 * leaves the adapter empty.
 */
package com.briralix.date.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briralix.date.R;
import com.briralix.date.ui.activity.ZimAnchorDetailActivity_keyuan;
import com.briralix.date.ui.entity.ZimGirlBean;
import com.briralix.date.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ZimHomeTopAdapter extends RecyclerView.Adapter<ZimHomeTopAdapter.ViewHolder> {

    /**
     * Assigned the newest holder in onCreateViewHolder; nothing else in this class reads it.
     */
    ViewHolder lastHolder;
    private Context context;
    private List<ZimGirlBean> girls = new ArrayList<>();

    public ZimHomeTopAdapter(List<ZimGirlBean> Rndgirls, Context context) {
        this.context = context;
        if (Rndgirls != null) {
            girls = Rndgirls;
        }
    }

    /**
     * One view type per position, so a holder is reused only for the position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(ZimHomeTopAdapter.ViewHolder holder, int position) {
        ViewHolder vh = holder;
        ZimGirlBean girl = girls.get(position);

        // Set again on every bind, so the listener always opens the person at the bound position.
        vh.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ZimAnchorDetailActivity_keyuan.class);
                intent.putExtra("userid", "" + girl.getUserid());
                intent.putExtra("name", girl.getName());
                intent.putExtra("anchorType", "voice");
                context.startActivity(intent);
            }
        });

        // 20 is passed as GlideUtil's last argument, where the dynamic-list adapter passes 8.
        GlideUtil.loadCustomTransformImage(context, girl.getPhotoUrl(), vh.img, 20);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        lastHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_list_top_keyuan, parent, false));
        return lastHolder;
    }

    @Override
    public int getItemCount() {
        return girls.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
