/*
 * Fills four view fields of a ZimChatPeopleFragment from its layout by id and nulls them again on
 * unbind. Calling unbind a second time throws.
 */
package com.briralix.date.ui.fragment;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.briralix.date.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChatPeopleFragmentBinding<T extends ZimChatPeopleFragment> implements Unbinder {
  protected T target;

  public ChatPeopleFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.appointRecycler = finder.findRequiredViewAsType(source, R.id.appointRecycler, "field 'appointRecycler'", RecyclerView.class);
    // Typed as the SmartRefreshLayout library class, so the view with id swipeRefreshLayout must
    // be that class or a subclass, or the lookup throws.
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.tvTip = finder.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    // The ll_app id must resolve to a FrameLayout.
    target.llApp = finder.findRequiredViewAsType(source, R.id.ll_app, "field 'llApp'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.appointRecycler = null;
    target.swipeRefreshLayout = null;
    target.tvTip = null;
    target.llApp = null;

    this.target = null;
  }
}
