/*
 * Hooks the feedback activity into ButterKnife by returning a FeedbackActivityUnbinder built from
 * the target, finder and source.
 */
package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZimFeedbackActivity_ViewBinder implements ViewBinder<ZimFeedbackActivity> {
  @Override
  public Unbinder bind(Finder finder, ZimFeedbackActivity target, Object source) {
    return new FeedbackActivityUnbinder<>(target, finder, source);
  }
}
