package com.briralix.date.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point for ZimNavMyFragment. All binding is handed to MyFragmentBinding.
 */
public final class ZimNavMyFragment_ViewBinder implements ViewBinder<ZimNavMyFragment> {
  @Override
  public Unbinder bind(Finder finder, ZimNavMyFragment target, Object source) {
    // Each call makes a new binding, so every new view of the fragment gets its own Unbinder.
    return new MyFragmentBinding<>(target, finder, source);
  }
}
