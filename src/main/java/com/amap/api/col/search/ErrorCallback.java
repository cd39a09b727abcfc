/*
 * Empty type; ErrorReporter keeps one instance of it as its callback.
 */
package com.amap.api.col.search;

public interface ErrorCallback {
}
