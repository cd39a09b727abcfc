// Stand-in for AMap's internal pending-tile list (no registry serves it): keeps the items given to it; subclasses take them out.
package com.amap.api.col.search;

import java.util.ArrayList;

public abstract class ItemList<T> {
    protected ArrayList<T> items = new ArrayList<T>();

    protected abstract ArrayList<T> takeItems(int maxSize, boolean visible);
}
