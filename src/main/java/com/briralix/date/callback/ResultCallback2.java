package com.briralix.date.callback;

/**
 * Callback type taken by the load models (ZimLoadModel, ZimGirlZimLoadModel); no member of it is called.
 */
public interface ResultCallback2<T> {
}
