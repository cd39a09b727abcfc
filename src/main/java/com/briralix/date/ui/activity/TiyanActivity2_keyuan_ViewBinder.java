package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point for TiyanActivity2_keyuan. All binding is handed to TiyanActivity2Binding.
 */
public final class TiyanActivity2_keyuan_ViewBinder implements ViewBinder<TiyanActivity2_keyuan> {
  /**
   * Every bind returns a fresh TiyanActivity2Binding.
   */
  @Override
  public Unbinder bind(Finder finder, TiyanActivity2_keyuan target, Object source) {
    return new TiyanActivity2Binding<>(target, finder, source);
  }
}
