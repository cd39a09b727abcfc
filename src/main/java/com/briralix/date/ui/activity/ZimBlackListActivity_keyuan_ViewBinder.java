package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point for ZimBlackListActivity_keyuan. All binding is handed to BlackListActivityBinding.
 */
public final class ZimBlackListActivity_keyuan_ViewBinder implements ViewBinder<ZimBlackListActivity_keyuan> {
  /**
   * Each bind creates a new BlackListActivityBinding, whose Unbinder should be unbound once.
   */
  @Override
  public Unbinder bind(Finder finder, ZimBlackListActivity_keyuan target, Object source) {
    return new BlackListActivityBinding<>(target, finder, source);
  }
}
