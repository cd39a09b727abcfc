/*
 * Callback invoked when some work finishes; it takes no arguments.
 */
package com.briralix.date.utils.callback;

public interface CompletionCallback {
    void onFinish();
}
