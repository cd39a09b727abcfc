// Stand-in for AMap's internal text overlay list (no registry serves it): keeps the text overlays it is given, in z-index order.
package com.amap.api.col.search;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MarkerOverlay {
    private final List<TextDelegate> overlays = new ArrayList<TextDelegate>();

    public synchronized void addOverlay(TextDelegate overlay) {
        this.overlays.add(overlay);
        refreshZIndex();
    }

    public synchronized boolean removeOverlay(TextDelegate overlay) {
        return this.overlays.remove(overlay);
    }

    public synchronized void refreshZIndex() {
        Collections.sort(this.overlays, new Comparator<TextDelegate>() {
            @Override
            public int compare(TextDelegate a, TextDelegate b) {
                return Float.compare(a.getZIndex(), b.getZIndex());
            }
        });
    }
}
