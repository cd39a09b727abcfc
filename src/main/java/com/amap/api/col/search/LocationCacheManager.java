/*
 * Turns a location query into an encoded request frame, or null when nothing needs sending. One
 * shared instance holds the previous query's location, a reused GpsInfo, a cell scanner, a Wi-Fi
 * result cache and an encoder. queryLocation asks the scanner and the cache for data, copies the
 * query's fix into the reused GpsInfo, and hands everything to LocationRequestEncoder. The
 * resulting bytes are wrapped in an oOO000o whose first argument is 0.
 */
package com.amap.api.col.search;

import android.os.SystemClock;

import com.amap.api.col.sl2.oOO000o;

import java.util.List;

public final class LocationCacheManager {
    /**
     * volatile so that the double-checked lazy creation in getInstance hands other threads a fully
     * built instance.
     */
    private static volatile LocationCacheManager instance;
    private static Object instanceLock = new Object();
    private GpsInfo currentLocation = new GpsInfo();
    /**
     * Location of the previous query that got past the distance check; each new query is measured
     * against it.
     */
    private GpsInfo lastLocation;
    private CellScanner filter = new CellScanner();
    private ResultCache cache = new ResultCache();
    private LocationRequestEncoder encoder = new LocationRequestEncoder();

    private LocationCacheManager() {
    }

    public static LocationCacheManager getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new LocationCacheManager();
                }
            }
        }
        return instance;
    }

    public final oOO000o queryLocation(QueryRequest queryRequest) {
        if (queryRequest == null) {
            return null;
        }
        long currentTimeMillis = System.currentTimeMillis();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // A query closer than 10.0 to the previous one, by distanceTo, returns null here without
        // moving lastLocation, so slow drift is still measured from the older point.
        if (this.lastLocation != null && queryRequest.location.distanceTo(this.lastLocation) < 10.0d) {
            return null;
        }
        CellScanner.CellInfo scan = this.filter.scan(queryRequest.location, queryRequest.allowStale, queryRequest.mode, queryRequest.cacheKey, queryRequest.signalItems);
        List<WifiScanResult> tryUpdateCache = this.cache.tryUpdateCache(queryRequest.location, queryRequest.records, queryRequest.forceRefresh, queryRequest.deadline, currentTimeMillis);
        oOO000o binaryFrame = null;
        // A frame is built only when the scanner or the cache returns something; if both are null,
        // the call still records the location below and returns null.
        if (!(scan == null && tryUpdateCache == null)) {
            GpsInfo gpsInfo = this.currentLocation;
            GpsInfo gpsInfo2 = queryRequest.location;
            // Both time fields take the request's sessionId, and the same GpsInfo object is
            // overwritten on every call instead of a new one being made.
            gpsInfo.time = gpsInfo.timestamp = queryRequest.sessionId;
            gpsInfo.lastUpdate = currentTimeMillis;
            gpsInfo.longitude = gpsInfo2.longitude;
            gpsInfo.latitude = gpsInfo2.latitude;
            gpsInfo.altitude = gpsInfo2.altitude;
            gpsInfo.bearing = gpsInfo2.bearing;
            gpsInfo.accuracy = gpsInfo2.accuracy;
            gpsInfo.speed = gpsInfo2.speed;
            GpsInfo gpsInfo3 = this.currentLocation;
            // queryRequest.timestamp is passed as the value that each Wi-Fi mac is compared
            // against when the encoder flags an entry.
            binaryFrame = new oOO000o(0, this.encoder.encodeRequest(gpsInfo3, scan, queryRequest.timestamp, tryUpdateCache));
        }
        this.lastLocation = queryRequest.location;
        return binaryFrame;
    }

    public static final class QueryRequest {
        public long sessionId;
        public List<BaseCell> signalItems;
        public String cacheKey;
        public boolean allowStale;
        public byte mode;
        public GpsInfo location;
        public boolean forceRefresh;
        public List<WifiScanResult> records;
        public long deadline;
        public long timestamp;
    }
}
