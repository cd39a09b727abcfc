/*
 * Holds one recommendation row's photo ImageView, which Butter Knife fills through the matching
 * ViewBinder.
 */
package com.briralix.date.ui.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.briralix.date.R;

class TuiJianAdapter$RecommendViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.photo)
    ImageView photo;

    protected TuiJianAdapter$RecommendViewHolder() {
        super(null);
    }
}
