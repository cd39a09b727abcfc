// Stand-in for the Tencent raster map core's logo rules (no registry serves it): zoom ranges, each
// with the districts whose logo it shows. The context carries only a zoom (nothing here sets it), so a
// level's match is its district of the highest priority (the frontier test is not made here).
package lib.map.base.common;

import java.util.List;

public final class LogoRules {
    public static final class Zoom {
        private float zoom;

        public float getZoom() {
            return zoom;
        }
    }

    public static final class District {
        private final int priority;
        private final String logoName;
        private final String logoUrl;

        public District(int rule, int priority, String logoName, String logoUrl, String frontier) {
            this.priority = priority;
            this.logoName = logoName;
            this.logoUrl = logoUrl;
        }
    }

    public static final class Level {
        private final int minZoom;
        private final int maxZoom;
        private final List<District> districts;

        public Level(int minZoom, int maxZoom, List<District> districts) {
            this.minZoom = minZoom;
            this.maxZoom = maxZoom;
            this.districts = districts;
        }

        public int getMinZoom() {
            return minZoom;
        }

        public int getMaxZoom() {
            return maxZoom;
        }

        /** The logo name and URL of the district of the highest priority, or null when there is none. */
        public String[] match(Zoom zoom) {
            District best = null;
            for (District district : districts) {
                if (best == null || district.priority > best.priority) {
                    best = district;
                }
            }
            return best == null ? null : new String[]{best.logoName, best.logoUrl};
        }
    }
}
