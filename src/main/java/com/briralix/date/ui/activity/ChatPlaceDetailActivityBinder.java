/*
 * ButterKnife view binder: the constructor looks up five views in source and writes them into the
 * target activity's fields, and unbind clears those fields so the activity no longer holds the
 * views. It must be built after the layout is inflated, and unbind may run only once.
 */
package com.briralix.date.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.briralix.date.R;

/**
 * Binds ZimChatPlaceDetailActivity_keyuan from its @BindView fields and @OnClick methods.
 * Each lookup is required, so a missing id or a view of another type throws.
 */
public class ChatPlaceDetailActivityBinder<T extends ZimChatPlaceDetailActivity_keyuan> implements Unbinder {
  protected T target;

  public ChatPlaceDetailActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // The first lookup that fails throws, which leaves every later field unset.
    target.ivLeft = finder.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvPlaceInfo = finder.findRequiredViewAsType(source, R.id.tvPlaceInfo, "field 'tvPlaceInfo'", TextView.class);
    target.ivPlaceBg = finder.findRequiredViewAsType(source, R.id.ivPlaceBg, "field 'ivPlaceBg'", ImageView.class);
    target.tvPlaceDec = finder.findRequiredViewAsType(source, R.id.tvPlaceDec, "field 'tvPlaceDec'", TextView.class);
    target.recommendRecycler = finder.findRequiredViewAsType(source, R.id.recommendRecycler, "field 'recommendRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvPlaceInfo = null;
    target.ivPlaceBg = null;
    target.tvPlaceDec = null;
    target.recommendRecycler = null;

    this.target = null;
  }
}
