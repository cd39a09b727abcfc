// Stand-in for AMap's internal tile and layer list (no registry serves it): a list that keeps what it is given.
package com.amap.api.col.search;

import java.util.ArrayList;

public class TileCollection<T> extends ArrayList<T> {
    public synchronized void addItem(T item) {
        add(item);
    }
}
