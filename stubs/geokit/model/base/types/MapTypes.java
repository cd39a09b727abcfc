// Stand-in for the Tencent raster map core's Mercator bounds (no registry serves it): holds a
// southwest and a northeast Mercator corner.
package geokit.model.base.types;

import camera.MercatorPoint;

public final class MapTypes {
    public static final class MercatorBounds {
        private final MercatorPoint southwest;
        private final MercatorPoint northeast;

        public MercatorBounds(MercatorPoint southwest, MercatorPoint northeast) {
            this.southwest = southwest;
            this.northeast = northeast;
        }

        public MercatorPoint getSouthwest() {
            return southwest;
        }

        public MercatorPoint getNortheast() {
            return northeast;
        }
    }
}
