/*
 * Declares a single method that builds a string key from x, y and zoom.
 */
package com.amap.api.col.search;

interface KeyBuilder {
    String buildKey(int x, int y, int zoom);
}
