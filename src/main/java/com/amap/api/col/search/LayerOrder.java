/*
 * Ordering contract: a float z-index plus an integer level that can be set.
 */
package com.amap.api.col.search;

public interface LayerOrder {
    float getZIndex();

    int getLevel();

    void setLevel(int level);
}
