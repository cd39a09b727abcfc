// Stand-in for the Tencent raster map core's zoom level (no registry serves it; the tree also names it
// camera.MapModel.ZoomLevel, MapTypes.ZoomLevel and app.map.ZoomLevel): holds a whole level, the
// scale ratio within it (zoom = level + log2(ratio)) and a display scale factor (a zoom step it is
// given is not kept), and gives the Web Mercator resolution from them.
package camera;

public final class ZoomLevel {
    public static final int MIN_ZOOM = 0;
    public static int minLevel = MIN_ZOOM;

    private int level;
    private double ratio = 1.0d;
    private double scaleFactor = 1.0d;

    public ZoomLevel(double zoom) {
        setZoom(zoom);
    }

    public ZoomLevel(int level, double ratio) {
        this.level = level;
        this.ratio = ratio;
    }

    /** Metres (Mercator units) per pixel at a whole zoom, for 256-pixel tiles. */
    public static double resolutionForZoom(int zoom) {
        return 156543.0339d / Math.pow(2.0d, zoom);
    }

    public double getZoom() {
        return level + Math.log(ratio) / Math.log(2.0d);
    }

    public void setZoom(double zoom) {
        this.level = (int) Math.floor(zoom);
        this.ratio = Math.pow(2.0d, zoom - level);
    }

    public int getLevel() {
        return level;
    }

    public int getBaseZoom() {
        return level;
    }

    public void setBaseZoom(int level) {
        this.level = level;
    }

    public double getScaleRatio() {
        return ratio;
    }

    /** Sets the ratio within the level. */
    public void setScale(double ratio) {
        this.ratio = ratio;
    }

    public void setScaleFactor(double scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public void setZoomStep(double zoomStep) {
    }

    /** Metres per map pixel. */
    public double getResolution() {
        return resolutionForZoom(level) / ratio;
    }

    /** Mercator units per screen pixel: the resolution, with map pixels drawn scaleFactor times larger. */
    public double getScale() {
        return getResolution() / scaleFactor;
    }
}
