package com.briralix.date.ui.activity;

import butterknife.internal.Finder;

/**
 * The customer-service screen has the terms screen's views, so it is bound the same way.
 */
public class ServiceActivityBinder<T extends ZimServiceActivity_keyuan> extends ZimTermsActivityBinding<T> {
  /**
   * Adds nothing: the parent looks up the same ids, so the service layout must contain every view
   * the terms binding requires.
   */
  public ServiceActivityBinder(T target, Finder finder, Object source) {
    super(target, finder, source);
  }
}
