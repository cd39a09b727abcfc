/*
 * Single no-argument action that callers run on demand.
 */
package com.briralix.date.utils.callback;

public interface ActionCallback {
    void execute();
}
