/*
 * Binds a RecyclerView and a ViewPager into the target activity and sends clicks on the back and
 * photo-add views to its onClick with the tapped view. Those two views are kept in fields so
 * unbind can detach their listeners.
 */
package com.briralix.date.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.briralix.date.R;

public class ZimAlbumActivityBinding<T extends ZimAlbumActivity_keyuan> implements Unbinder {
  protected T target;

  private View backView;
  private View photoAddView;

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public ZimAlbumActivityBinding(final T target, Finder finder,Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    backView = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    // A DebouncingOnClickListener drops a click that arrives too soon after the previous one, so a
    // quick double tap reaches onClick once.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    photoAddView = finder.findRequiredView(source, R.id.photo_add, "method 'onClick'");
    photoAddView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.mViewPager = null;

    // Clearing the listeners drops the anonymous classes, which still hold the target.
    backView.setOnClickListener(null);
    backView = null;
    photoAddView.setOnClickListener(null);
    photoAddView = null;

    this.target = null;
  }
}
