package com.briralix.date.ui.activity;

/**
 * Finishes the given call screen when run.
 */
class FinishRunnable implements Runnable {
  final ZimVideoChatViewActivity_keyuan outer;

  FinishRunnable(ZimVideoChatViewActivity_keyuan outer) {
    this.outer = outer;
  }

  @Override
  public void run() {
    outer.finish();
  }
}
