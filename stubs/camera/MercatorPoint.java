// Stand-in for the Tencent raster map core's Mercator point (no registry serves it; the tree names it
// camera.MercatorPoint, camera.MapModel.MercatorPoint, MapTypes.MercatorPoint and MapPoint): holds
// a Web Mercator x and y, which the map moves in place.
package camera;

public final class MercatorPoint {
    private double x;
    private double y;

    public MercatorPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }
}
