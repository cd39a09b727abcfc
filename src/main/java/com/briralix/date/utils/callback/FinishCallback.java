/*
 * Same no-argument onFinish shape as CompletionCallback, but a distinct type.
 */
package com.briralix.date.utils.callback;

public interface FinishCallback {
    void onFinish();
}
