package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point for ZimPlaceDescActivity_keyuan. All binding is handed to PlaceDescBinder.
 */
public final class ZimPlaceDescActivity_keyuan_ViewBinder implements ViewBinder<ZimPlaceDescActivity_keyuan> {
  @Override
  public Unbinder bind(Finder finder, ZimPlaceDescActivity_keyuan target, Object source) {
    // ButterKnife.bind in the activity reaches this, and the returned binder is its Unbinder.
    return new PlaceDescBinder<>(target, finder, source);
  }
}
