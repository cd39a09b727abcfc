// Stand-in for AMap's internal GPS offset (no registry serves it): WGS-84 to GCJ-02 inside China, unchanged elsewhere.
package com.amap.api.col.search;

import android.content.Context;

import com.amap.api.location.DPoint;

public final class OffsetUtil {
    public static DPoint convert(Context context, DPoint point) {
        if (!GeoBoundsChecker.isInBounds(point.getLatitude(), point.getLongitude())) {
            return point;
        }
        double[] shifted = CoordTransform.transform(point.getLongitude(), point.getLatitude());
        return new DPoint(shifted[1], shifted[0]);
    }
}
