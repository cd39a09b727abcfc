// Stand-in for the Tencent raster map core's coordinate converter (no registry serves it): converts a
// GPS (WGS-84) longitude and latitude to China's GCJ-02 by the published offset formula; points
// outside China are returned as they are.
package app.geo.coords;

class CoordinateConverter {
    private static final double A = 6378245.0d;
    private static final double EE = 0.00669342162296594323d;

    static double[] convert(double lon, double lat) {
        if (lon < 72.004d || lon > 137.8347d || lat < 0.8293d || lat > 55.8271d) {
            return new double[]{lon, lat};
        }
        double dLat = transformLat(lon - 105.0d, lat - 35.0d);
        double dLon = transformLon(lon - 105.0d, lat - 35.0d);
        double radLat = lat / 180.0d * Math.PI;
        double magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0d) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLon = (dLon * 180.0d) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{lon + dLon, lat + dLat};
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0d + 2.0d * x + 3.0d * y + 0.2d * y * y + 0.1d * x * y + 0.2d * Math.sqrt(Math.abs(x));
        ret += (20.0d * Math.sin(6.0d * x * Math.PI) + 20.0d * Math.sin(2.0d * x * Math.PI)) * 2.0d / 3.0d;
        ret += (20.0d * Math.sin(y * Math.PI) + 40.0d * Math.sin(y / 3.0d * Math.PI)) * 2.0d / 3.0d;
        ret += (160.0d * Math.sin(y / 12.0d * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0d)) * 2.0d / 3.0d;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0d + x + 2.0d * y + 0.1d * x * x + 0.1d * x * y + 0.1d * Math.sqrt(Math.abs(x));
        ret += (20.0d * Math.sin(6.0d * x * Math.PI) + 20.0d * Math.sin(2.0d * x * Math.PI)) * 2.0d / 3.0d;
        ret += (20.0d * Math.sin(x * Math.PI) + 40.0d * Math.sin(x / 3.0d * Math.PI)) * 2.0d / 3.0d;
        ret += (150.0d * Math.sin(x / 12.0d * Math.PI) + 300.0d * Math.sin(x / 30.0d * Math.PI)) * 2.0d / 3.0d;
        return ret;
    }
}
