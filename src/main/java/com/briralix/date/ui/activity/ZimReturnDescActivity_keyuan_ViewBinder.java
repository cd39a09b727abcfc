package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point for ZimReturnDescActivity_keyuan. All binding is handed to ReturnDescBinder.
 */
public final class ZimReturnDescActivity_keyuan_ViewBinder implements ViewBinder<ZimReturnDescActivity_keyuan> {
  /**
   * ButterKnife.bind in the activity reaches this, and the returned binder is its Unbinder.
   */
  @Override
  public Unbinder bind(Finder finder, ZimReturnDescActivity_keyuan target, Object source) {
    return new ReturnDescBinder<>(target, finder, source);
  }
}
