package com.briralix.date.ui.weight;

/**
 * Callback that delivers one String result.
 */
public interface StringCallback {
    void onResult(String result);
}
