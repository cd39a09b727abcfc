/*
 * Converts between latitude/longitude, Web Mercator coordinates and screen pixels, and computes
 * great-circle distance. Screen conversions take a center point, the pixel it sits at and a zoom
 * whose scale is Mercator units per pixel. Screen y grows down and Mercator y grows up, so y
 * offsets change sign in both directions.
 */
package app.map.control;

import camera.MercatorPoint;
import camera.ZoomLevel;

import android.graphics.PointF;

import com.tencent.mapsdk.raster.model.LatLng;

public class MercatorMath {
    // Great-circle distance, derived from the chord between both points on the unit sphere
    public static double calculateDistance(LatLng first, LatLng last) {
        double lon1 = first.getLongitude();
        double lat1 = first.getLatitude();
        double lon2 = last.getLongitude();
        double lat2 = last.getLatitude();
        double radLonFirst = lon1 * 0.01745329251994329d;
        double radLatFirst = lat1 * 0.01745329251994329d;
        double radLonLast = lon2 * 0.01745329251994329d;
        double radLatLast = lat2 * 0.01745329251994329d;
        double cosRadLatFirst = Math.cos(radLatFirst);
        double cosRadLatLast = Math.cos(radLatLast);
        double[] cartesian1 = {Math.cos(radLonFirst) * cosRadLatFirst, Math.sin(radLonFirst) * cosRadLatFirst, Math.sin(radLatFirst)};
        double[] cartesian2 = {Math.cos(radLonLast) * cosRadLatLast, Math.sin(radLonLast) * cosRadLatLast, Math.sin(radLatLast)};
        // Half the chord length is the sine of half the central angle, so asin gives half the
        // angle and the constant acts as the sphere's diameter.
        return Math.asin(Math.sqrt(((cartesian1[0] - cartesian2[0]) * (cartesian1[0] - cartesian2[0])) + ((cartesian1[1] - cartesian2[1]) * (cartesian1[1] - cartesian2[1])) + ((cartesian1[2] - cartesian2[2]) * (cartesian1[2] - cartesian2[2]))) / 2.0d) * 1.27420015798544E7d;
    }

    // Web Mercator projection of a geographic coordinate
    public static MercatorPoint toMercator(LatLng latLng) {
        if (latLng == null) {
            return null;
        }
        double lat = latLng.getLatitude();
        double y = latLng.getLongitude();
        // Longitude scales linearly, with 180 degrees mapping to 2.003750834E7, so longitude 90
        // gives 1.001875417E7.
        double x = (2.003750834E7d * y) / 180.0d;
        // Latitude 0 gives tan(π/4) = 1 and y = 0, while latitudes of ±90 give an infinite y.
        return new MercatorPoint(x, ((Math.log(Math.tan(((90.0d + lat) * 3.141592653589793d) / 360.0d)) / 0.017453292519943295d) * 2.003750834E7d) / 180.0d);
    }

    public static PointF toScreenPoint(MercatorPoint loc, MercatorPoint center, PointF zeroPoint, double density) {
        PointF point = new PointF();
        // Dividing by density turns Mercator units into pixels, so density must be units per
        // pixel, which latLngToScreen supplies as zoom.getScale().
        point.x = (float) (((loc.getX() - center.getX()) / density) + zeroPoint.x);
        point.y = (float) (zeroPoint.y - ((loc.getY() - center.getY()) / density));
        return point;
    }

    public static PointF latLngToScreen(LatLng latLng, MercatorPoint center, PointF screenCenter, ZoomLevel zoom) {
        MercatorPoint loc = toMercator(latLng);
        return toScreenPoint(loc, center, screenCenter, zoom.getScale());
    }

    public static LatLng screenToLatLng(PointF screenPoint, MercatorPoint center, PointF screenCenter, ZoomLevel zoom) {
        return mercatorToLatLng(screenToMercator(screenPoint, center, screenCenter, zoom));
    }

    public static LatLng mercatorToLatLng(MercatorPoint loc) {
        float longitude = (float) ((180.0d * loc.getX()) / 2.003750834E7d);
        float latitude = (float) ((180.0d * loc.getY()) / 2.003750834E7d);
        // Inverts the latitude formula of toMercator; the intermediates are floats, so both
        // coordinates come back at float precision.
        float Y = (float) (((2.0d * Math.atan(Math.exp((3.141592653589793d * latitude) / 180.0d))) - 1.5707963267948966d) * 57.29577951308232d);
        return new LatLng(Y, longitude);
    }

    public static MercatorPoint screenToMercator(PointF screenPoint, MercatorPoint center, PointF screenCenter, ZoomLevel zoom) {
        // Inverse of toScreenPoint: the pixel offset times the scale, with y negated. Example:
        // scale 2 and a point 10 px right of and 10 px below the screen center gives center + (20,
        // −20).
        double x = ((double) (screenPoint.x - screenCenter.x)) * zoom.getScale();
        double y = ((double) (screenPoint.y - screenCenter.y)) * zoom.getScale();
        double mX = center.getX() + x;
        return new MercatorPoint(mX, center.getY() - y);
    }
}
