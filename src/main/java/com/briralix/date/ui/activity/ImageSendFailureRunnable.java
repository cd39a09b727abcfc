/*
 * Shows the image send failure toast on the UI thread after the review request fails.
 */
package com.briralix.date.ui.activity;

class ImageSendFailureRunnable implements Runnable {
    final ImageCheckCallback callback;

    ImageSendFailureRunnable(ImageCheckCallback callback) {
        this.callback = callback;
    }

    public void run() {
        callback.activity.showToast("图片发送失败");
    }
}
