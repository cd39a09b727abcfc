/*
 * View holder for a recommendation row. Butter Knife fills its image, name and state views from
 * the @BindView ids; it builds no views itself.
 */
package com.briralix.date.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.briralix.date.R;

class ZimRecomendAdapter$RecommendViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.iv_url)
  ImageView ivUrl;

  @BindView(R.id.name)
  TextView tvName;

  @BindView(R.id.state)
  ImageView mState;

  protected ZimRecomendAdapter$RecommendViewHolder() {
    super(null);
  }
}
