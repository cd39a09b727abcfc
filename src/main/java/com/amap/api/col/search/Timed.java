/*
 * Declares a count and a timestamp that implementing types expose.
 */
package com.amap.api.col.search;

public interface Timed {
    public abstract int getCount();

    long getTimestamp();
}
