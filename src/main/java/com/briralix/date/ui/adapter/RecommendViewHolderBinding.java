/*
 * Binds the eighteen child views of a ZimDynamicAdapter recommendation row to its view holder:
 * name, photo, topic text, a single-image view with play icon and container, time, like icon,
 * count and layout, comment icon, greeting and number texts, and a button layout with icon and
 * label. Every lookup is required, so the row layout must declare each id with a compatible view
 * type or construction throws. unbind nulls every field and the target, and a second call throws.
 */
package com.briralix.date.ui.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.briralix.date.R;

public class RecommendViewHolderBinding<T extends ZimDynamicAdapter.RecommendViewHolder> implements Unbinder {
  protected T target;

  public RecommendViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.photo = finder.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.topic = finder.findRequiredViewAsType(source, R.id.topic, "field 'topic'", TextView.class);
    target.onlyOneImage = finder.findRequiredViewAsType(source, R.id.onlyOneImage, "field 'onlyOneImage'", ImageView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.likeIcon = finder.findRequiredViewAsType(source, R.id.like_icon, "field 'likeIcon'", ImageView.class);
    target.llLiked = finder.findRequiredViewAsType(source, R.id.ll_liked, "field 'llLiked'", LinearLayout.class);
    target.likeNum = finder.findRequiredViewAsType(source, R.id.like_num, "field 'likeNum'", TextView.class);
    target.mAttention = finder.findRequiredViewAsType(source, R.id.attention, "field 'mAttention'", TextView.class);
    // topInfo is a LinearLayout here, while the home recommendation binding types the same
    // top_info id as a RelativeLayout. One layout file cannot satisfy both bindings unchanged.
    target.topInfo = finder.findRequiredViewAsType(source, R.id.top_info, "field 'topInfo'", LinearLayout.class);
    target.play = finder.findRequiredViewAsType(source, R.id.play, "field 'play'", ImageView.class);
    target.comment = finder.findRequiredViewAsType(source, R.id.comment, "field 'comment'", ImageView.class);
    target.fl_dynamic_photo = finder.findRequiredViewAsType(source, R.id.fl_dynamic_photo, "field 'fl_dynamic_photo'", FrameLayout.class);
    target.tvSayHi = finder.findRequiredViewAsType(source, R.id.tvSayHi, "field 'tvSayHi'", TextView.class);
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // btn_layout, ic_img and btn_layout_txt use the same ids and view types as in the home
    // recommendation binding.
    target.btn_layout = finder.findRequiredViewAsType(source, R.id.btn_layout, "field 'btn_layout'", RelativeLayout.class);
    target.ic_img = finder.findRequiredViewAsType(source, R.id.ic_img, "field 'ic_img'", ImageView.class);
    target.btn_layout_txt = finder.findRequiredViewAsType(source, R.id.btn_layout_txt, "field 'btn_layout_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind has finished, so this check makes a second call
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.photo = null;
    target.topic = null;
    target.onlyOneImage = null;
    target.time = null;
    target.likeIcon = null;
    target.llLiked = null;
    target.likeNum = null;
    target.mAttention = null;
    target.topInfo = null;
    target.play = null;
    target.comment = null;
    target.fl_dynamic_photo = null;
    target.tvSayHi = null;
    target.tvNumber = null;
    target.btn_layout = null;
    target.ic_img = null;
    target.btn_layout_txt = null;

    this.target = null;
  }
}
