/*
 * Connects ZimNavDynamicFragment to ButterKnife's ViewBinder: bind passes target, finder and
 * source to a new DynamicFragmentBinding, which it returns as the Unbinder.
 */
package com.briralix.date.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZimNavDynamicFragment_ViewBinder implements ViewBinder<ZimNavDynamicFragment> {
  @Override
  public Unbinder bind(Finder finder, ZimNavDynamicFragment target, Object source) {
    return new DynamicFragmentBinding<>(target, finder, source);
  }
}
