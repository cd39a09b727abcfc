/*
 * Connects the recycler and refresh views of a ZimChatPlaceFragment layout to its fields and
 * clears them in unbind, which works only once.
 */
package com.briralix.date.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.briralix.date.R;

public class ChatPlaceFragmentBinding<T extends ZimChatPlaceFragment> implements Unbinder {
  protected T target;

  public ChatPlaceFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.placeRecycler = finder.findRequiredViewAsType(source, R.id.placeRecycler, "field 'placeRecycler'", RecyclerView.class);
    // Here the refresh view is the androidx SwipeRefreshLayout, not the SmartRefreshLayout used by
    // ChatPeopleFragmentBinding, so the layout must use that class.
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.placeRecycler = null;
    target.swipeRefreshLayout = null;

    this.target = null;
  }
}
