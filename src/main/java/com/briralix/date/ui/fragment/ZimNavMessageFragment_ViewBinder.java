package com.briralix.date.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point for ZimNavMessageFragment. All binding is handed to ZimNavMessageFragmentUnbinder.
 */
public final class ZimNavMessageFragment_ViewBinder implements ViewBinder<ZimNavMessageFragment> {
  @Override
  public Unbinder bind(Finder finder, ZimNavMessageFragment target, Object source) {
    // Called through ButterKnife.bind. The fragment keeps the returned Unbinder and unbinds it in
    // onDestroyView.
    return new ZimNavMessageFragmentUnbinder<>(target, finder, source);
  }
}
