package com.briralix.date.ui.activity;

/**
 * Finishes the activity held by the given handler when run.
 */
class FinishRunnable implements Runnable {
  final ZimVideoChatViewActivity_keyuan.VideoChatActivityHandler outer;

  FinishRunnable(ZimVideoChatViewActivity_keyuan.VideoChatActivityHandler outer) {
    this.outer = outer;
  }

  @Override
  public void run() {
    outer.activity.finish();
  }
}
