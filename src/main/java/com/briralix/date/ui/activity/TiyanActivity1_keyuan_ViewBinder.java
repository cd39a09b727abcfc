package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point for TiyanActivity1_keyuan. All binding is handed to TiyanActivity1Binding.
 */
public final class TiyanActivity1_keyuan_ViewBinder implements ViewBinder<TiyanActivity1_keyuan> {
  /**
   * Every bind returns a fresh TiyanActivity1Binding.
   */
  @Override
  public Unbinder bind(Finder finder, TiyanActivity1_keyuan target, Object source) {
    return new TiyanActivity1Binding<>(target, finder, source);
  }
}
