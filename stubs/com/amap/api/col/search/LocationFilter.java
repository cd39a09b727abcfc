// Stand-in for AMap's internal GPS fix filter (no registry serves it): drops a fix that jumps faster than 100 m/s from the
// last one kept.
package com.amap.api.col.search;

import com.amap.api.location.AMapLocation;

public final class LocationFilter {
    private AMapLocation last;

    public final AMapLocation filter(AMapLocation location) {
        if (location == null) {
            return null;
        }
        if (this.last != null) {
            long seconds = Math.max(1L, (location.getTime() - this.last.getTime()) / 1000L);
            if (LocationUtil.distance(this.last, location) / seconds > 100.0F) {
                return this.last;
            }
        }
        this.last = location;
        return location;
    }

    public final void reset() {
        this.last = null;
    }
}
