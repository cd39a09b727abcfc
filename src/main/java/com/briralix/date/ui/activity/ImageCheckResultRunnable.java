/*
 * Acts on the image review result on the UI thread, either sending the picture to the current peer
 * or showing a toast.
 */
package com.briralix.date.ui.activity;

import android.text.TextUtils;

class ImageCheckResultRunnable implements Runnable {
    final ImageCheckCallback callback;
    final String result;

    ImageCheckResultRunnable(ImageCheckCallback callback, String result) {
        this.callback = callback;
        this.result = result;
    }

    public void run() {
        // Data "0" means the image passed. Any other non-empty value is a rejection, and a null or
        // empty value is reported as a send failure.
        if (!TextUtils.isEmpty(result)) {
            ZimMessageActivity_keyuan activity;
            if (result.equals("0")) {
                activity = callback.activity;
                activity.sendPictureMessage(callback.pictureUrl, activity.peerId);
                return;
            }
            callback.activity.showToast("图片审核不通过，发送失败");
            return;
        }
        callback.activity.showToast("图片发送失败");
    }
}
