// Stand-in for AMap's internal marker overlay manager (no registry serves it): keeps the markers it is given in z-index order and the one that shows
// its info window, and draws through the map view it is given.
package com.amap.api.col.search;

import android.graphics.Point;
import android.graphics.PointF;

import com.amap.api.interfaces.IProjection;
import com.amap.api.maps2d.Projection;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.VisibleRegion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class az {
    /** The map view the markers redraw and project through. */
    public static final class Host {
        private final MapView2 map;

        public Host(MapView2 map) {
            this.map = map;
        }

        public void postInvalidate() {
            if (this.map != null) {
                this.map.postInvalidate();
            }
        }

        /** The map's projection, in the served map2d jar's Projection. */
        public Projection OooOoO() {
            return new Projection(new IProjection() {
                @Override
                public LatLng fromScreenLocation(Point point) {
                    GeoPoint2 geo = Host.this.map.getProjection().fromScreenLocation(point.x, point.y);
                    return new LatLng(geo.getLatitude(), geo.getLongitude());
                }

                @Override
                public Point toScreenLocation(LatLng latLng) {
                    GeoPoint2 geo = new GeoPoint2((int) (latLng.latitude * 1000000.0D), (int) (latLng.longitude * 1000000.0D));
                    return Host.this.map.getProjection().toScreenLocation(geo, new Point());
                }

                @Override
                public PointF toMapLocation(LatLng latLng) {
                    Point point = toScreenLocation(latLng);
                    return new PointF(point.x, point.y);
                }

                @Override
                public VisibleRegion getVisibleRegion() {
                    LatLngBounds bounds = Host.this.map.getMapBounds();
                    LatLng northWest = new LatLng(bounds.northeast.latitude, bounds.southwest.longitude);
                    LatLng southEast = new LatLng(bounds.southwest.latitude, bounds.northeast.longitude);
                    return new VisibleRegion(bounds.southwest, southEast, northWest, bounds.northeast, bounds);
                }
            });
        }

        public Projector c() {
            return new Projector(this.map);
        }

        /** The geo point under the screen point. */
        public void o00O0O(int x, int y, x1 out) {
            GeoPoint2 point = this.map.getProjection().fromScreenLocation(x, y);
            out.OooO00o = point.getLongitude();
            out.OooO0O0 = point.getLatitude();
        }
    }

    public static final class Projector {
        private final MapView2 map;

        Projector(MapView2 map) {
            this.map = map;
        }

        public Point OooO00o(GeoPoint2 point, Point out) {
            return this.map.getProjection().toScreenLocation(point, out);
        }
    }

    public Host OooO0Oo;
    private final List<MarkerDelegateImp> markers = new ArrayList<MarkerDelegateImp>();
    private MarkerDelegateImp shown;

    public az(MapView2 map) {
        this.OooO0Oo = new Host(map);
    }

    public synchronized void add(MarkerDelegateImp marker) {
        this.markers.add(marker);
        OooOOO();
    }

    /** Shows the marker's info window. */
    public synchronized void OooOOo0(MarkerDelegateImp marker) {
        this.shown = marker;
    }

    /** Hides the marker's info window. */
    public synchronized void OooOOoo(MarkerDelegateImp marker) {
        if (this.shown == marker) {
            this.shown = null;
        }
    }

    public synchronized boolean OooOo0(MarkerDelegateImp marker) {
        return this.shown == marker;
    }

    public synchronized boolean OooOOO0(MarkerDelegateImp marker) {
        OooOOoo(marker);
        return this.markers.remove(marker);
    }

    /** Sorts the markers by z-index. */
    public synchronized void OooOOO() {
        Collections.sort(this.markers, new Comparator<MarkerDelegateImp>() {
            @Override
            public int compare(MarkerDelegateImp a, MarkerDelegateImp b) {
                return Float.compare(a.getZIndex(), b.getZIndex());
            }
        });
    }
}
