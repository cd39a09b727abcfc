/*
 * Binds the report activity's views for ButterKnife by returning a ReportActivityUnbinder built
 * from the target, finder and source.
 */
package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZimActivity_Report_keyuan_ViewBinder implements ViewBinder<ZimActivity_Report_keyuan> {
  @Override
  public Unbinder bind(Finder finder, ZimActivity_Report_keyuan target, Object source) {
    return new ReportActivityUnbinder<>(target, finder, source);
  }
}
