/*
 * Butter Knife view binder for ZimTopicActivity_keyuan: bind wraps the target, finder and source
 * in a new TopicActivityBinder, returned as its Unbinder.
 */
package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZimTopicActivity_keyuan_ViewBinder implements ViewBinder<ZimTopicActivity_keyuan> {
  @Override
  public Unbinder bind(Finder finder, ZimTopicActivity_keyuan target, Object source) {
    return new TopicActivityBinder<>(target, finder, source);
  }
}
