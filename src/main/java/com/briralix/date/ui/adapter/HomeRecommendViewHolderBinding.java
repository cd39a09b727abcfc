/*
 * Binds the eleven child views of a home recommendation row to fields on the row's view holder:
 * name, photo, status texts, button layout, distance views and an icon. unbind clears them again.
 * Every lookup is required, so the constructor must run against a view that contains each id with
 * a matching view type, or the finder throws. unbind nulls every field and the target reference so
 * the binding no longer holds the holder, and calling it a second time throws.
 */
package com.briralix.date.ui.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.briralix.date.R;
import com.briralix.date.widget.ZimRoundRectImageView;

public class HomeRecommendViewHolderBinding<T extends ZimHomeAdapter.RecommendViewHolder> implements Unbinder {
  protected T target;

  public HomeRecommendViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // photo is typed as the app's rounded-rect image view, so the layout view with this id must be
    // that class or a subclass, or the typed lookup fails.
    target.photo = finder.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ZimRoundRectImageView.class);
    target.topInfo = finder.findRequiredViewAsType(source, R.id.top_info, "field 'topInfo'", RelativeLayout.class);
    target.line = finder.findRequiredViewAsType(source, R.id.line, "field 'line'", RelativeLayout.class);
    target.status = finder.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.status_txt = finder.findRequiredViewAsType(source, R.id.status_txt, "field 'status_txt'", TextView.class);
    target.btn_layout = finder.findRequiredViewAsType(source, R.id.btn_layout, "field 'btn_layout'", RelativeLayout.class);
    target.btn_layout_txt = finder.findRequiredViewAsType(source, R.id.btn_layout_txt, "field 'btn_layout_txt'", TextView.class);
    target.bottom_km = finder.findRequiredViewAsType(source, R.id.bottom_km, "field 'bottom_km'", TextView.class);
    target.km_view = finder.findRequiredViewAsType(source, R.id.km_view, "field 'km_view'", RelativeLayout.class);
    target.ic_img = finder.findRequiredViewAsType(source, R.id.ic_img, "field 'ic_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind has finished, so this check turns a repeated
    // call into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.photo = null;
    target.topInfo = null;
    target.line = null;
    target.status = null;
    target.status_txt = null;
    target.btn_layout = null;
    target.btn_layout_txt = null;
    target.bottom_km = null;
    target.km_view = null;
    target.ic_img = null;

    this.target = null;
  }
}
