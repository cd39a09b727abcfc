package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binding for ZimGuiZeActivity_keyuan is handed entirely to GuiZeActivityBinder, with source
 * passed through unchanged.
 */
public final class ZimGuiZeActivity_keyuan_ViewBinder implements ViewBinder<ZimGuiZeActivity_keyuan> {
  @Override
  public Unbinder bind(Finder finder, ZimGuiZeActivity_keyuan target, Object source) {
    return new GuiZeActivityBinder<>(target, finder, source);
  }
}
