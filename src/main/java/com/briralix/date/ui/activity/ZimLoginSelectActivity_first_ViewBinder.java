package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point for this activity. All binding is handed to LoginSelectActivityBinder.
 */
public final class ZimLoginSelectActivity_first_ViewBinder implements ViewBinder<ZimLoginSelectActivity_first> {
  @Override
  public Unbinder bind(Finder finder, ZimLoginSelectActivity_first target, Object source) {
    // The returned Unbinder is what ButterKnife.bind hands back to this activity for unbinding
    // later.
    return new LoginSelectActivityBinder<>(target, finder, source);
  }
}
