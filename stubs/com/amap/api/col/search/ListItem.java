// Stand-in for AMap's internal tile entry (no registry serves it): a tile's x, y and zoom, its rank, screen position and
// bitmap slot.
package com.amap.api.col.search;

import android.graphics.PointF;

public class ListItem {
    public int x;
    public int y;
    public int zoom;
    public int rank;
    public int bitmapIndex;
    public PointF position;

    public ListItem(int x, int y, int zoom, int bitmapIndex) {
        this.x = x;
        this.y = y;
        this.zoom = zoom;
        this.bitmapIndex = bitmapIndex;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ListItem)) {
            return false;
        }
        ListItem item = (ListItem) other;
        return item.x == this.x && item.y == this.y && item.zoom == this.zoom;
    }

    @Override
    public int hashCode() {
        return (this.x * 31 + this.y) * 31 + this.zoom;
    }
}
