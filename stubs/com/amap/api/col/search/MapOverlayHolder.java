// Stand-in for AMap's internal overlay refresh notifier (no registry serves it): counts the overlay refreshes and notifications it is asked for.
package com.amap.api.col.search;

public final class MapOverlayHolder {
    private static final MapOverlayHolder instance = new MapOverlayHolder();
    private int refreshes;

    public static MapOverlayHolder getInstance() {
        return instance;
    }

    public synchronized void notifyListeners() {
        this.refreshes++;
    }

    public synchronized void refresh() {
        this.refreshes++;
    }
}
