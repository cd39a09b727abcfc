/*
 * Collects camera callbacks for one MapViewImpl in a copy-on-write list, so adding a callback
 * never disturbs an iteration already under way.
 */
package com.amap.api.col.search;

import java.util.concurrent.CopyOnWriteArrayList;

final class CameraCallbackHolder
{
	MapViewImpl mapView;
	private CopyOnWriteArrayList<CameraUpdateFactory2> listeners = null;
    public CameraCallbackHolder(MapViewImpl mapView) {
        this.listeners = new CopyOnWriteArrayList<>();
        this.mapView = mapView;
    }

    public final void addCallback(CameraUpdateFactory2 callback) {
        this.listeners.add(callback);
    }
}
