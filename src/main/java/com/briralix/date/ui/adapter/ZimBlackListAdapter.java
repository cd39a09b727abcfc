/*
 * Displays a fixed list of 30 generated entries as rows, each with a circular avatar and a name.
 * The constructor fills items once. getItemCount sizes the list from items, and onBindViewHolder
 * reads it by position. onCreateViewHolder inflates item_black_list_keyuan, and Butter Knife binds
 * the photo and name views. Every bound row loads the same remote image through Glide and turns it
 * into a circle.
 */
package com.briralix.date.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.briralix.date.R;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;

import java.util.ArrayList;
import java.util.List;

public class ZimBlackListAdapter extends RecyclerView.Adapter<ZimBlackListAdapter.BlackListViewHolder> {

    private static final String TAG = ZimChatAdapter.class.getName();

    private List<String> items = new ArrayList<>();

    /**
     * Refers to the holder most recently created by onCreateViewHolder; each creation replaces it.
     */
    BlackListViewHolder lastViewHolder;
    private Context context;
    public ZimBlackListAdapter(Context context) {
        this.context = context;
        // Builds 30 labels of the form "group-index" with group i/10+1; for example i=0 gives
        // "1-0", i=15 gives "2-15" and i=29 gives "3-29".
        for (int i = 0; i < 30 ; i++) {
            items.add(String.format("%s-%s", i /10 +1, i));
        }
    }

    @Override
    public BlackListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_black_list_keyuan, parent, false);
        lastViewHolder = new BlackListViewHolder(view);
        return lastViewHolder;
    }

    @Override
    public void onBindViewHolder(final BlackListViewHolder holder, int position) {
        // Shows a fixed display prefix followed by the label at this position.
        holder.name.setText(String.format("神仙姐姐%s", items.get(position)));
        // Loads the image as a center-cropped bitmap; the custom target swaps the plain bitmap for
        // a circular RoundedBitmapDrawable before it reaches the photo view.
        Glide.with(ZimChatApplication_keyuan.getInstance())
                .load("http://bucket.example/1569420295847.jpg")
                .asBitmap()
                .centerCrop().into(
                new BitmapImageViewTarget(holder.photo) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        holder.photo.setImageDrawable(circularBitmapDrawable);
                    }
                });
        Log.d(TAG, "position : " + position);
    }

    @Override
    public int getItemViewType(int position) {
        // Gives each position its own view type, so RecyclerView never shares a holder between
        // different positions and creates new holders instead.
        return position;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    class BlackListViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.photo)
        ImageView photo;
        @BindView(R.id.name)
        TextView name;
        public BlackListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
