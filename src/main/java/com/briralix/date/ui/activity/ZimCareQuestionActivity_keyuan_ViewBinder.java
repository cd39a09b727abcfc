package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point for ZimCareQuestionActivity_keyuan. All binding is handed to CareQuestionActivityBinder.
 */
public final class ZimCareQuestionActivity_keyuan_ViewBinder implements ViewBinder<ZimCareQuestionActivity_keyuan> {
  @Override
  public Unbinder bind(Finder finder, ZimCareQuestionActivity_keyuan target, Object source) {
    // The returned Unbinder is what ButterKnife.bind hands back to the care question activity for
    // unbinding.
    return new CareQuestionActivityBinder<>(target, finder, source);
  }
}
