/*
 * Keeps the map's overlays and markers and passes drawing and input to them. Shapes live in a
 * copy-on-write list kept sorted by z-index, so drawing and event loops read a stable snapshot
 * while overlays are added or removed. Markers are kept in a separate map keyed by id and are not
 * drawn or sent events here. On SDK versions above 11, each non-circle shape switches the map view
 * to a software layer. The last one removed switches it back to hardware. Adding, removing and
 * clearing all refresh the map.
 */
package app.map.control;

import app.geo.map.core.coords.CircleDelegate;
import app.geo.map.core.coords.GroundOverlayDelegate;
import app.geo.coords.MarkerImpl;
import geo.map.raster.core.coords.PolygonOverlay;
import geo.map.raster.core.coords.PolylineOverlay;

import geo.map.model.overlay.Circle;
import geo.map.model.overlay.GroundOverlay;
import geo.map.model.overlay.Overlay2;
import geo.map.model.overlay.Polygon;
import geo.map.model.overlay.Polyline;

import android.graphics.Canvas;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.mapsdk.raster.model.CircleOptions;
import com.tencent.mapsdk.raster.model.GeoPoint;
import com.tencent.mapsdk.raster.model.GroundOverlayOptions;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.mapsdk.raster.model.PolygonOptions;
import com.tencent.mapsdk.raster.model.PolylineOptions;
import com.tencent.tencentmap.mapsdk.map.Overlay;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class OverlayManager {
    /**
     * Drawn and given events in list order, so lower z-index comes first and higher z-index is
     * painted on top.
     */
    private CopyOnWriteArrayList<Overlay2> overlays;
    private SortedMap<String, MarkerImpl> namedOverlays;    // all the named overlays
    private ZIndexComparator zIndexComparator;
    /**
     * Number of non-circle shapes added on SDK above 11; while it is positive the view stays on a
     * software layer and the engine layer is disabled.
     */
    private int hardwareLayerCount = 0;

    private MapEngine mapView;

    public OverlayManager(MapEngine mapView2) {
        this.overlays = new CopyOnWriteArrayList<Overlay2>();
        this.namedOverlays = new TreeMap<String, MarkerImpl>();
        this.zIndexComparator = new ZIndexComparator();
        this.mapView = mapView2;
    }

    /**
     * Shared by every manager and never reset, so ids stay unique for the process; e.g. prefix
     * "poly" yields "poly1", then "poly2".
     */
    private static int idCounter = 0;

    private Overlay2 findById(String id) {
        for (Overlay2 o : overlays) {
            if (o != null && o.getId().equals(id))
                return o;
        }

        return null;
    }

    public static String generateId(String idPrefix) {
        idCounter = idCounter + 1;
        return idPrefix + idCounter;
    }

    /**
     * With more than 20 overlays, only those passing checkInBounds are drawn, to skip off-screen
     * work; smaller sets are drawn without that check.
     */
    public void draw(Canvas canvas) {
        int total = overlays.size();
        for (Overlay2 o : overlays) {
            if (o.isVisible()) {
                if (total > 20) {   // draw visible overlays only

                    if (o.checkInBounds())
                        o.draw(canvas);
                } else {
                    o.draw(canvas);
                }
            }
        }
    }

    /**
     * Markers go only into the named map, so removal goes through removeNamedOverlay rather than
     * removeOverlayById.
     */
    public MarkerImpl addMarker(MarkerOptions markerOptions) {
        MarkerImpl m = new MarkerImpl(mapView, markerOptions);
        namedOverlays.put(m.getId(), m);
        return m;
    }

    public Circle addCircle(CircleOptions op) {
        CircleDelegate circle = new CircleDelegate(mapView, op);
        addOverlay(circle);
        return circle;
    }

    public GroundOverlay addGroundOverlay(GroundOverlayOptions op) {
        GroundOverlayDelegate groundOverlay = new GroundOverlayDelegate(mapView, op);
        addOverlay(groundOverlay);
        return groundOverlay;
    }

    public Polygon addPolygon(PolygonOptions op) {
        PolygonOverlay polygon = new PolygonOverlay(mapView, op);
        addOverlay(polygon);
        return polygon;
    }

    public Polyline addPolyline(PolylineOptions op) {
        PolylineOverlay polyline = new PolylineOverlay(mapView, op);
        addOverlay(polyline);
        return polyline;
    }

    /**
     * Rebuilds the list from a sorted copy instead of sorting in place. The copy-on-write list is
     * replaced wholesale, and Arrays.sort on objects is stable, so overlays with equal z-index
     * keep their insertion order.
     */
    public void sortOverlays() {
        Object[] overlayArray = overlays.toArray();
        Arrays.sort(overlayArray, this.zIndexComparator);
        overlays.clear();
        for (Object o : overlayArray) {
            Overlay2 overlay = (Overlay2) o;
            this.overlays.add(overlay);
        }
    }

	/**
	 * Any overlay with the same id is removed first, which also undoes its layer count, so
	 * re-adding replaces rather than duplicates.
	 */
	public void addOverlay(Overlay2 overlay) {
        removeOverlayById(overlay.getId());
        this.overlays.add(overlay);

        //非圆形覆盖物改用软件绘制图层
        if (Build.VERSION.SDK_INT > 11 && !(overlay instanceof Circle)) {
            ++hardwareLayerCount;
            if (hardwareLayerCount > 0 && mapView.getMapView() != null) {
                mapView.getMapView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
        }
        // Also runs for circles, so the engine layer stays disabled while any non-circle shape
        // remains.
        if (hardwareLayerCount > 0) {
            mapView.setLayerEnabled(false);
        }

        // Sorting after every add keeps the z-order right for draw and the event loops.
        sortOverlays();

        mapView.refresh(false, false);
    }

    public boolean onTouchEvent2(MotionEvent event) {
        //传递触摸消息给overlays
        for (Overlay2 o : overlays) {
            if (o instanceof Overlay) {
                ((Overlay) o).onTouchEvent(event, mapView.getMapProjection());
            }
        }
        // Always false: every overlay sees the event, and the caller never treats it as consumed.
        return false;
    }

    @Deprecated
    public boolean onTap2(GeoPoint point) {
        boolean handled = false;
        //传递点击消息给overlays
        for (Overlay2 o : overlays) {
            if (o instanceof Overlay) {
                if (((Overlay) o).onTap(point, mapView.getMapProjection())) {
                    handled = true;
                    break;
                }
            }
        }
        if (!handled) {
            for (Overlay2 o : overlays) {
                if (o instanceof Overlay) {
                    ((Overlay) o).onEmptyTap(point);
                }
            }
        }
        return handled;
    }

    public boolean onLongPress2(GeoPoint point, MotionEvent event) {
        boolean handled = false;
        //传递长按消息给overlays
        for (Overlay2 o : overlays) {
            if (o instanceof Overlay) {
                if (((Overlay) o).onLongPress(point, event, mapView.getMapProjection())) {
                    handled = true;
                    break;
                }
            }
        }
        return handled;
    }

    public boolean removeNamedOverlay(String id) {
        // Removes from the map before calling remove() on the marker, so a missing id just returns
        // false.
        MarkerImpl m = namedOverlays.remove(id);
        if (m == null) {
            return false;
        } else {
            m.remove();
            return true;
        }
    }

    public void removeAll() {
        // Any exception while clearing is swallowed, so a failure part way can leave some overlays
        // or the layer state unchanged.
        try {
            for (Map.Entry<String, MarkerImpl> entry : namedOverlays.entrySet()) {
                entry.getValue().remove();
            }
            namedOverlays.clear();

            for (Overlay2 o : overlays) {
                o.destroy();
            }
            overlays.clear();
            // Reset directly because every tracked shape is gone, then the hardware layer and
            // engine layer are restored.
            hardwareLayerCount = 0;
            mapView.setLayerEnabled(true);

            //启用硬件加速
            if (Build.VERSION.SDK_INT > 11) {
                if (mapView.getMapView() != null) {
                    mapView.getMapView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
            }
        } catch (Exception ex) {
        }
    }

    protected void onDetach() {
        removeAll();
    }

	public boolean removeOverlayById(String id) {
        Overlay2 o = findById(id);
        if (o != null) {
            boolean success = overlays.remove(o);

            //非圆形覆盖物全部移除后恢复硬件加速
            if (Build.VERSION.SDK_INT > 11 && success) {
                // Only non-circle shapes were counted, so only they decrement. The hardware layer
                // returns when the count reaches exactly zero.
                if (!(o instanceof Circle) && --hardwareLayerCount == 0 && mapView.getMapView() != null) {
                    mapView.getMapView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
            }
            // Checked even when nothing was decremented, so removing a circle with no counted
            // shapes also re-enables the engine layer.
            if (hardwareLayerCount <= 0) {
                mapView.setLayerEnabled(true);
            }

            mapView.refresh(false, false);
            return success;
        }
        return false;
    }

    /**
     * Orders by ascending z-index; a null argument or an exception from getZIndex counts as equal.
     */
    private class ZIndexComparator implements Comparator<Object> {

        @Override
        public int compare(Object lhs, Object rhs) {
            Overlay2 overlay1 = (Overlay2) lhs;
            Overlay2 overlay2 = (Overlay2) rhs;

            if (overlay1 == null || overlay2 == null) return 0;

            int result = 0;
            try {
                if (overlay1.getZIndex() > overlay2.getZIndex()) {
                    // lhs的ZIndex大，lhs的图标显示在上面，排序返回1
                    result = 1;
                } else if (overlay1.getZIndex() < overlay2.getZIndex()) {
                    result = -1;
                } else {
                    result = 0;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return result;
        }
    }
}
