/*
 * Declares one load method whose result is delivered through a raw ResultCallback2 passed by the
 * caller.
 */
package com.briralix.date.model;

import com.briralix.date.callback.ResultCallback2;

public interface ZimLoadModel {
    public void load(ResultCallback2 callback);
}
