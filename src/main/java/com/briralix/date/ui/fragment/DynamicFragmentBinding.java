/*
 * Binds seven views of a ZimNavDynamicFragment layout to the fragment's fields, among them two
 * RecyclerViews, a refresh layout and a ScrollView. unbind nulls all seven before dropping its own
 * target reference, so a repeat call throws.
 */
package com.briralix.date.ui.fragment;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.briralix.date.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicFragmentBinding<T extends ZimNavDynamicFragment> implements Unbinder {
  protected T target;

  public DynamicFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Field and id names differ here: rv_msg fills mRecyclerView and refresh_layout fills
    // refreshLayout. Below, dynamic_topic, dynamic_scroll and dynamic_lookMore fill dynamicTopic,
    // dynamicScroll and lookMore.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_msg, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivEdit = finder.findRequiredViewAsType(source, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
    // A second RecyclerView. A view of the wrong type under this id makes the lookup throw, with
    // the quoted field name in the message.
    target.dynamicTopic = finder.findRequiredViewAsType(source, R.id.dynamic_topic, "field 'dynamicTopic'", RecyclerView.class);
    target.dynamicScroll = finder.findRequiredViewAsType(source, R.id.dynamic_scroll, "field 'dynamicScroll'", ScrollView.class);
    target.lookMore = finder.findRequiredViewAsType(source, R.id.dynamic_lookMore, "field 'lookMore'", TextView.class);
    target.mImgShield = finder.findRequiredViewAsType(source, R.id.img_shield, "field 'mImgShield'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.ivEdit = null;
    target.dynamicTopic = null;
    target.dynamicScroll = null;
    target.lookMore = null;
    target.mImgShield = null;

    this.target = null;
  }
}
