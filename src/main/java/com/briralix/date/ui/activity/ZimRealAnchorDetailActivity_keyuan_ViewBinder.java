package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point for ZimRealAnchorDetailActivity_keyuan. All binding is handed to RealAnchorDetailBinder.
 */
public final class ZimRealAnchorDetailActivity_keyuan_ViewBinder implements ViewBinder<ZimRealAnchorDetailActivity_keyuan> {
  @Override
  public Unbinder bind(Finder finder, ZimRealAnchorDetailActivity_keyuan target, Object source) {
    // The binder does all the work and is returned as the Unbinder for ButterKnife.bind on this
    // activity.
    return new RealAnchorDetailBinder<>(target, finder, source);
  }
}
