/*
 * Collects fixes from the platform GPS provider and turns them into AMapLocation results that are
 * posted to a Handler. startLocating registers a GpsLocationListener and a GpsStatus listener on
 * the calling thread's looper, or on the main looper if the thread has none. It also schedules a
 * delayed error message (what 8), which the first listener callback cancels. Each fix passes
 * through mock checks, optional coordinate conversion, satellite tagging, time correction,
 * filtering and address requests (what 5), and deliverLocation then throttles it into a what 2
 * message. selectLocation lets a caller swap another result for the last GPS fix or a navigation
 * fix while GPS data is recent, and stopLocating unregisters the listeners and resets per-session
 * state.
 */
package com.amap.api.col.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.DPoint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class GpsLocation {
    private Context context;
    LocationManager locationManager;
    Handler handler;
    /**
     * Elapsed time at which updates were last requested; the first valid fix reports its delay
     * from this value.
     */
    private long requestTime = 0;
    /**
     * Elapsed time of the newest valid fix, set to zero by stopLocating and when the provider is
     * disabled or out of service; isLocationFresh and selectLocation measure the GPS gap from it.
     */
    long lastFixTime = 0;
    boolean firstFixLogged = false;
    /**
     * Number of valid fixes since the last stopLocating; the filter is applied only once this
     * reaches 3.
     */
    private int fixCount = 0;
    LocationFilter filter = null;
    AMapLocationClientOption clientOption;
    /**
     * A fix takes address fields from addressLocation only when it lies closer than this many
     * meters to it.
     */
    int maxJumpDistance = 240;
    /**
     * A new address request (what 5) is sent only when a fix has moved more than this many meters
     * from addressLocation.
     */
    int addressRefreshDistance = 80;
    AMapLocation lastLocation = null;
    /**
     * Guarded by addressLock; onLocationChanged reads it to decide on address requests and to copy
     * address fields.
     */
    public AMapLocation addressLocation = null;
    /**
     * Timestamp difference and distance between the two newest valid fixes; selectLocation uses
     * them to estimate speed when the reported speed is zero.
     */
    long lastTimeDelta = 0;
    float lastDistance = 0;
    Object addressLock = new Object();
    Object locationLock = new Object();
    AMapLocationClientOption.GeoLanguage geoLanguage = AMapLocationClientOption.GeoLanguage.DEFAULT;
    /**
     * Cleared when requesting updates throws SecurityException, so checkGpsState then returns 4.
     */
    boolean securityGranted = true;
    /**
     * Elapsed time of the last interval-throttled delivery, also used to hold back address
     * requests.
     */
    long lastSentTime = 0;
    /**
     * Consecutive mocked fixes seen while mock locations are not allowed; reset by any fix that is
     * not mocked.
     */
    int mockCount = 0;
    LocationListener locationListener = null;
    /**
     * Static memo shared by all instances: once the provider list has been read,
     * isGpsProviderAvailable returns gpsProviderEnabled without asking again.
     */
    static boolean providerChecked;
    static boolean gpsProviderEnabled;
    private int satelliteCount = 0;
    private GpsStatus gpsStatus = null;
    /**
     * Newest valid fix and its elapsed time, shared across instances under cacheLock;
     * startLocating replays it when it is at most 5000 ms old.
     */
    static long cachedLocationTime;
    static AMapLocation cachedLocation;

    static Object cacheLock = new Object();
    /**
     * Wall-clock time of the last forced assisted-data injection, persisted under key "lagt" so
     * the three-day spacing survives restarts.
     */
    static long lastXtraInjectionTime;

    /**
     * Keeps satelliteCount current, and the listener fills it into each fix as its satellite
     * count.
     */
    private GpsStatus.Listener gpsStatusListener = new GpsStatus.Listener() {
        public final void onGpsStatusChanged(int event) {
            try {
                if (locationManager == null) {
                    return;
                }
                // Passing the previous GpsStatus lets the platform refill that object instead of
                // creating a new one.
                gpsStatus = locationManager.getGpsStatus(gpsStatus);
                int gpsCount = 0;
                switch (event) {
                    case GpsStatus.GPS_EVENT_STOPPED:
                        satelliteCount = 0;
                        break;

                    case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
                        // Count the satellites that take part in the current fix
                        try {
                            if (gpsStatus != null) {
                                Iterable<GpsSatellite> sats = gpsStatus.getSatellites();
                                if (sats != null) {
                                    Iterator<GpsSatellite> it = sats.iterator();
                                    int maxSats = gpsStatus.getMaxSatellites();
                                    // The loop stops at getMaxSatellites, so the count can never
                                    // exceed what the engine reports as possible.
                                    while (it.hasNext() && gpsCount < maxSats) {
                                        GpsSatellite s = it.next();
                                        if (s.usedInFix())
                                            gpsCount++;
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            LogUtil.logException(e, "GpsLocation", "GPS_EVENT_SATELLITE_STATUS");
                        }
                        // If iteration throws part way, the number counted so far is still stored.
                        satelliteCount = gpsCount;
                        break;

                    default:
                        break;
                }
            } catch (Throwable e) {
                LogUtil.logException(e, "GpsLocation", "onGpsStatusChanged");
            }
        }
    };
    /**
     * State for selectLocation: the source string recorded while GPS is good, whether the last fix
     * may be reused after the normal threshold, and the run of accurate results; each new valid
     * GPS fix clears all three.
     */
    private String lastSource = null;
    private boolean trustedFallback = false;
    private int consecutiveGoodFixes = 0;

    /**
     * The constructor does not start anything; startLocating must be called first, because
     * clientOption stays null until then and the listener reads it.
     */
    public GpsLocation(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        try {
            this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        } catch (Throwable e) {
            LogUtil.logException(e, "GpsLocation", "<init>");
        }
        this.filter = new LocationFilter();
    }

    /**
     * Returns true only when both source strings split into at least 8 entries and LocationUtil
     * judges them similar; any exception counts as not the same.
     */
    private boolean isSameSource(String currentSource) {
        try {
            ArrayList<String> ssids1 = LocationUtil.splitToList(currentSource);
            ArrayList<String> ssids2 = LocationUtil.splitToList(lastSource);
            if (ssids1.size() < 8 || ssids2.size() < 8) {
                return false;
            }
            return LocationUtil.isSimilarList(lastSource, currentSource);
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Holds its owner through a field that detach clears, so any callback that arrives after
     * stopLocating returns at once.
     */
    static final class GpsLocationListener implements LocationListener {
        private GpsLocation owner;

        GpsLocationListener(GpsLocation owner) {
            this.owner = owner;
        }

        final void detach() {
            this.owner = null;
        }

        @Override
        public final void onLocationChanged(Location loc) {
            try {
                if (owner == null) {
                    return;
                }
                try {
                    if (owner.handler != null) {
                        // Any callback, even one with a null location, cancels the pending "no
                        // enough satellites" error message (what 8).
                        owner.handler.removeMessages(8);
                    }
                    if (loc == null) {
                        return;
                    }

                    try {
                        AMapLocation location = new AMapLocation(loc);
                        if (!LocationUtil.isLocationValid(location)) {
                            return;
                        }
                        location.setProvider("gps");
                        location.setLocationType(1);
                        // The first-fix delay is reported only once for each GpsLocation instance.
                        if (!owner.firstFixLogged && LocationUtil.isLocationValid(location)) {
                            ReportUtil.reportFirstFixTime(owner.context, LocationUtil.elapsedTime() - owner.requestTime, LogUtil.needsOffset(location.getLatitude(), location.getLongitude()));
                            owner.firstFixLogged = true;
                        }
                        // When mocks are allowed the fix is only marked mock with trusted level 4.
                        // Otherwise fixes are dropped while mockCount is 0 to 3, each drop
                        // counting up by one, so the fifth consecutive mocked fix is the first
                        // sent as error 15 with zeroed values.
                        if (LocationUtil.isMockLocation(loc, owner.satelliteCount)) {
                            location.setMock(true);
                            location.setTrustedLevel(4);
                            if (!owner.clientOption.isMockEnable()) {
                                // Report a mocked location only after it was seen more than three times in a row
                                if (owner.mockCount > 3) {
                                    ReportUtil.reportEvent(null, 2152);
                                    location.setErrorCode(15);
                                    location.setLocationDetail("GpsLocation has been mocked!#1501");
                                    location.setLatitude(0);
                                    location.setLongitude(0);
                                    location.setAltitude(0);
                                    location.setSpeed(0);
                                    location.setAccuracy(0);
                                    location.setBearing(0);
                                    location.setExtras(null);
                                    // deliverLocation drops this error 15 result unless the mode
                                    // is Device_Sensors.
                                    owner.deliverLocation(location);
                                    return;
                                }
                                owner.mockCount++;
                                return;
                            }
                        } else {
                            owner.mockCount = 0;
                        }
                        location.setSatellites(owner.satelliteCount);
                        try {
                            // Coordinates become GCJ02 only when the position needs an offset and
                            // the option asks for it; otherwise, or if conversion throws, the fix
                            // stays WGS84 with offset false.
                            if (LogUtil.needsOffset(location.getLatitude(), location.getLongitude()) && owner.clientOption.isOffset()) {
                                DPoint pt = OffsetUtil.convert(owner.context, new DPoint(location.getLatitude(), location.getLongitude()));
                                location.setLatitude(pt.getLatitude());
                                location.setLongitude(pt.getLongitude());
                                location.setOffset(owner.clientOption.isOffset());
                                location.setCoordType("GCJ02");
                            } else {
                                location.setOffset(false);
                                location.setCoordType("WGS84");
                            }
                        } catch (Throwable e) {
                            location.setOffset(false);
                            location.setCoordType("WGS84");
                        }

                        try {
                            // Four or more satellites in the fix gives status 1, none gives -1,
                            // and one to three gives 0.
                            if (owner.satelliteCount >= 4) {
                                location.setGpsAccuracyStatus(1);
                            } else if (owner.satelliteCount == 0) {
                                location.setGpsAccuracyStatus(-1);
                            } else {
                                location.setGpsAccuracyStatus(0);
                            }
                        } catch (Throwable e) {
                        }

                        // The fix time is replaced only when correctTime returns a different
                        // value, and each replacement is reported with both the GPS and the device
                        // time.
                        if (LocationUtil.isLocationValid(location) && ConfigUtil.isTimeCorrectionEnabled()) {
                            long gpsTime = location.getTime();
                            long deviceTime = System.currentTimeMillis();
                            long corrected = TimeUtil.correctTime(gpsTime, deviceTime, ConfigUtil.getTimeCorrectionConfig());
                            if (corrected != gpsTime) {
                                location.setTime(corrected);
                                ReportUtil.reportTimeCorrection(gpsTime, deviceTime);
                            }
                        }

                        // Accuracy and speed that are negative or Float.MAX_VALUE are set to 0
                        // before filtering. Filtering starts with the fourth valid fix, when
                        // fixCount is 3.
                        if (LocationUtil.isLocationValid(location) && owner.fixCount >= 3) {
                            if (location.getAccuracy() < 0 || location.getAccuracy() == Float.MAX_VALUE) {
                                location.setAccuracy(0);
                            }
                            if (location.getSpeed() < 0 || location.getSpeed() == Float.MAX_VALUE) {
                                location.setSpeed(0);
                            }
                            location = owner.filter.filter(location);
                        }
                        if (LocationUtil.isLocationValid(location)) {
                            owner.lastFixTime = LocationUtil.elapsedTime();
                            // A clone is cached so later changes to this location do not alter the
                            // shared copy.
                            synchronized (cacheLock) {
                                cachedLocationTime = LocationUtil.elapsedTime();
                                cachedLocation = location.clone();
                            }
                            owner.fixCount++;
                        }
                        if (LocationUtil.isLocationValid(location) && owner.handler != null && owner.clientOption.isNeedAddress()) {
                            long now = LocationUtil.elapsedTime();
                            // With an interval above 8000 ms, requests are held back until
                            // interval minus 8000 ms has passed since the last delivery. For
                            // example, an interval of 10000 requires more than 2000 ms, while
                            // intervals of 8000 or less never hold back.
                            if (owner.clientOption.getInterval() > 8000 &&
                                    now - owner.lastSentTime <= owner.clientOption.getInterval() - 8000) {
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putDouble("lat", location.getLatitude());
                                bundle.putDouble("lon", location.getLongitude());
                                Message msg = Message.obtain();
                                msg.setData(bundle);
                                msg.what = 5;

                                // A request is sent when no address is known yet or the fix has
                                // moved more than addressRefreshDistance from it.
                                synchronized (owner.addressLock) {
                                    if (owner.addressLocation == null) {
                                        owner.handler.sendMessage(msg);
                                    } else if (LocationUtil.distance(location, owner.addressLocation) > owner.addressRefreshDistance) {
                                        owner.handler.sendMessage(msg);
                                    }
                                }
                            }
                        }

                        synchronized (owner.addressLock) {
                            AMapLocation address = owner.addressLocation;
                            if (address != null && owner.clientOption.isNeedAddress() &&
                                    LocationUtil.distance(location, address) < owner.maxJumpDistance) {
                                LogUtil.copyAddress(location, address);
                            }
                        }

                        try {
                            if (LocationUtil.isLocationValid(location)) {
                                if (owner.lastLocation != null) {
                                    // Uses the raw platform time of this fix and the stored time
                                    // of the previous one, so a time correction on the previous
                                    // fix shows up in the difference.
                                    owner.lastTimeDelta = loc.getTime() - owner.lastLocation.getTime();
                                    owner.lastDistance = LocationUtil.distance(owner.lastLocation, location);
                                }
                                synchronized (owner.locationLock) {
                                    owner.lastLocation = location.clone();
                                }
                                // A fresh valid GPS fix restarts selectLocation's source tracking
                                // and fallback state.
                                owner.lastSource = null;
                                owner.trustedFallback = false;
                                owner.consecutiveGoodFixes = 0;
                            }
                        } catch (Throwable e) {
                            LogUtil.logException(e, "GpsLocation", "onLocationChangedLast");
                        }
                        owner.deliverLocation(location);
                    } catch (Throwable e) {
                        LogUtil.logException(e, "GpsLocation", "onLocationChanged");
                    }
                } catch (Throwable e) {
                }
            } catch (Throwable e) {
                return;
            }
        }

        @Override
        public final void onProviderDisabled(String p) {
            try {
                if (owner == null) {
                    return;
                }
                try {
                    if (LocationManager.GPS_PROVIDER.equalsIgnoreCase(p)) {
                        owner.lastFixTime = 0;
                        owner.satelliteCount = 0;
                    }
                } catch (Throwable e) {
                }
            } catch (Throwable e) {
            }
        }

        @Override
        public final void onProviderEnabled(String p) {
        }

        @Override
        public final void onStatusChanged(String provider, int status, Bundle extras) {
            try {
                if (owner == null) return;
                try {
                    if (status == LocationProvider.OUT_OF_SERVICE) {
                        owner.lastFixTime = 0;
                        owner.satelliteCount = 0;
                    }
                } catch (Throwable e) {
                }
            } catch (Throwable e) {
            }
        }

    }

    /**
     * Error 15 passes only in Device_Sensors mode. In that mode with a distance filter above 0,
     * every fix is sent at once and lastSentTime is not updated, because the platform already
     * applies the interval and distance. Otherwise a fix goes out only when at least interval
     * minus 200 ms has passed; with interval 2000, a fix 1800 ms after the last send is delivered.
     */
    private void deliverLocation(AMapLocation location) {
        if (location.getErrorCode() == 15
                && !AMapLocationClientOption.AMapLocationMode.Device_Sensors.equals(this.clientOption.getLocationMode())) {
            return;
        }
        if (this.clientOption.getLocationMode().equals(AMapLocationClientOption.AMapLocationMode.Device_Sensors)
                && this.clientOption.getDeviceModeDistanceFilter() > 0.0F) {
            sendLocation(location);
            return;
        }
        if (LocationUtil.elapsedTime() - this.lastSentTime >= this.clientOption.getInterval() - 200L) {
            this.lastSentTime = LocationUtil.elapsedTime();
            sendLocation(location);
        }
    }

    /**
     * Posts an error location only in Device_Sensors mode and only when a handler exists; in any
     * other mode nothing is sent.
     */
    private void sendDelayedError(int what, int errorCode, String detail, long delayMs) {
        try {
            if (this.handler != null && this.clientOption.getLocationMode() == AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
                Message msg = Message.obtain();
                AMapLocation errLocation = new AMapLocation("");
                errLocation.setProvider(LocationManager.GPS_PROVIDER);
                errLocation.setErrorCode(errorCode);
                errLocation.setLocationDetail(detail);
                errLocation.setLocationType(1);
                msg.obj = errLocation;
                msg.what = what;
                this.handler.sendMessageDelayed(msg, delayMs);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Checks whether the provider exists at all, not whether it is switched on. If reading the
     * list throws, providerChecked stays false so the next call retries, and the stored value,
     * initially false, is returned.
     */
    private static boolean isGpsProviderAvailable(LocationManager lm) {
        try {
            if (providerChecked) {
                return gpsProviderEnabled;
            }
            List<String> providers = lm.getAllProviders();
            if (providers != null && providers.size() > 0) {
                gpsProviderEnabled = providers.contains(LocationManager.GPS_PROVIDER);
            } else {
                gpsProviderEnabled = false;
            }
            providerChecked = true;
            return gpsProviderEnabled;
        } catch (Throwable e) {
        }
        return gpsProviderEnabled;
    }

    /**
     * Message what 2 carries a finished location to the handler; it is sent only when a handler
     * exists.
     */
    private void sendLocation(AMapLocation location) {
        if (this.handler != null) {
            Message msg = Message.obtain();
            msg.obj = location;
            msg.what = 2;
            this.handler.sendMessage(msg);
        }
    }

    /**
     * Makes the "use NaviLoc" log appear once per session; stopLocating clears it.
     */
    private boolean naviLocationLogged = false;

    /**
     * Calls a static method by reflection; any failure, including a null result that cannot be
     * unboxed, yields false.
     */
    private static boolean isNaviRunning() {
        try {
            return (Boolean) ReflectUtil.invokeStatic(StringDecoder.decode("KY29tLmFtYXAuYXBpLm5hdmkuQU1hcE5hdmk="), StringDecoder.decode("UaXNOYXZpU3RhcnRlZA=="), null, null);
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * Needs a valid lastLocation and the config switch. The navigation JSON is accepted only when
     * its time is within 5500 ms of wall-clock time and the point is within 300 m of lastLocation.
     * lastLocation is then updated in place under locationLock, so later selectLocation calls
     * build on the navigation position.
     */
    private AMapLocation getNaviLocation() {
        try {
            if (!LocationUtil.isLocationValid(lastLocation)) {
                return null;
            }
            if (!ConfigUtil.isNaviLocationEnabled()) {
                return null;
            }
            boolean isNaviRunning = isNaviRunning();
            if (isNaviRunning) {
                String _naviLocation = (String) ReflectUtil.invokeStatic(StringDecoder.decode("KY29tLmFtYXAuYXBpLm5hdmkuQU1hcE5hdmk="), StringDecoder.decode("UZ2V0TmF2aUxvY2F0aW9u"), null, null);
                JSONObject snavi = new JSONObject(_naviLocation);
                // Missing lat or lng default to 0, and unparseable accuracy, bearing or speed
                // strings leave those values at 0.
                long phoneTime = snavi.optLong("time");
                if (!naviLocationLogged) {
                    naviLocationLogged = true;
                    ReportUtil.reportLog("useNaviLoc", "use NaviLoc");
                }
                if (LocationUtil.wallClockTime() - phoneTime <= 5500) {
                    double lat = snavi.optDouble("lat", 0);
                    double lon = snavi.optDouble("lng", 0);
                    float acc = 0;
                    try {
                        acc = Float.parseFloat(snavi.optString("accuracy", "0"));
                    } catch (NumberFormatException ignored) {
                    }

                    double alt = snavi.optDouble("altitude", 0);
                    float bear = 0;
                    try {
                        bear = Float.parseFloat(snavi.optString("bearing", "0"));
                    } catch (NumberFormatException ignored) {
                    }
                    float ldmdHour = 0;
                    try {
                        ldmdHour = Float.parseFloat(snavi.optString("speed", "0"));
                    } catch (NumberFormatException ignored) {
                    }
                    // km/h to m/s
                    float ldms = ldmdHour * 10 / 36;
                    // Speed arrives in km/h and is scaled by 10/36, so 36 km/h becomes 10 m/s.
                    AMapLocation newLocation = new AMapLocation("lbs");
                    newLocation.setLocationType(9);
                    newLocation.setLatitude(lat);
                    newLocation.setLongitude(lon);
                    newLocation.setAccuracy(acc);
                    newLocation.setAltitude(alt);
                    newLocation.setBearing(bear);
                    newLocation.setSpeed(ldms);
                    newLocation.setTime(phoneTime);
                    newLocation.setCoordType("GCJ02");
                    float deltaDis = LocationUtil.distance(newLocation, this.lastLocation);
                    if (deltaDis <= 300) {
                        synchronized (this.locationLock) {
                            this.lastLocation.setLongitude(lon);
                            this.lastLocation.setLatitude(lat);
                            this.lastLocation.setAccuracy(acc);
                            this.lastLocation.setBearing(bear);
                            this.lastLocation.setSpeed(ldms);
                            this.lastLocation.setTime(phoneTime);
                            this.lastLocation.setCoordType("GCJ02");
                        }
                        return newLocation;
                    }
                }
            }
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Returns current unless a valid, permitted GPS fix is stored. A usable navigation fix wins
     * with trusted level 2. Otherwise the GPS gap since lastFixTime is compared with a speed-based
     * threshold. Past 30000 ms current always wins. Below the threshold a clone of the last GPS
     * fix is returned with level 2. At or above it, a level 3 clone is returned only if fallback
     * is trusted and the source matches; otherwise the GPS state is cleared.
     */
    public final AMapLocation selectLocation(AMapLocation current, String source) {
        if (lastLocation == null) {
            return current;
        }
        if (!this.clientOption.isMockEnable() && lastLocation.isMock()) {
            return current;
        }
        if (!LocationUtil.isLocationValid(lastLocation)) {
            return current;
        }
        AMapLocation naviLoc = getNaviLocation();
        if (naviLoc != null && LocationUtil.isLocationValid(naviLoc)) {
            naviLoc.setTrustedLevel(2);
            return naviLoc;
        }
        long gnssGap = LocationUtil.elapsedTime() - lastFixTime;
        long threshold;
        float speed = lastLocation.getSpeed();
        float speedMs;
        // Speed is derived only when the reported speed is 0 and the last time delta lies strictly
        // between 0 and 8 with a positive distance; for example, 6 over 2 gives 3.
        if (speed == 0 && lastTimeDelta > 0 && lastTimeDelta < 8 && lastDistance > 0) {
            speedMs = lastDistance / lastTimeDelta;
        } else {
            speedMs = speed;
        }
        if (current != null && LocationUtil.isLocationValid(current)) {
            // An accurate current result (under 200) gives thresholds of 10000 ms above 5 m/s and
            // 15000 ms otherwise. For example, at 3 m/s a 12000 ms gap keeps the GPS fix, while
            // 16000 ms goes to the fallback check.
            if (current.getAccuracy() < 200) {
                consecutiveGoodFixes++;
                // Fallback is trusted only after at least two accurate results while no source has
                // yet been recorded.
                if (lastSource == null && consecutiveGoodFixes >= 2) {
                    trustedFallback = true;
                }
                threshold = (speedMs > 5) ? 10000 : 15000;
            } else {
                // An inaccurate result cancels fallback only when a source was already recorded,
                // and allows thresholds of 20000 or 30000 ms.
                if (!TextUtils.isEmpty(lastSource)) {
                    trustedFallback = false;
                    consecutiveGoodFixes = 0;
                }
                threshold = (speedMs > 5) ? 20000 : 30000;
            }
        } else {
            threshold = 30000;
        }
        if (gnssGap > 30000) {
            return current;
        }
        if (gnssGap >= threshold) {
            // Past the threshold the old fix is reused only if the caller's source still matches
            // the one recorded while GPS was good.
            if (trustedFallback && isSameSource(source)) {
                AMapLocation fallback = lastLocation.clone();
                fallback.setTrustedLevel(3);
                return fallback;
            }
            // Clearing lastLocation makes every later call return current until a new GPS fix
            // arrives.
            lastSource = null;
            consecutiveGoodFixes = 0;
            synchronized (locationLock) {
                lastLocation = null;
            }
            lastTimeDelta = 0;
            lastDistance = 0;
            return current;
        }
        // The source is recorded once, on the first call under the threshold after two accurate
        // results, and it stays fixed until a new GPS fix or a reset clears it.
        if (lastSource == null && consecutiveGoodFixes >= 2) {
            lastSource = source;
        }
        AMapLocation cachedClone = lastLocation.clone();
        cachedClone.setTrustedLevel(2);
        return cachedClone;
    }

    /**
     * Each step has its own try block so one failure does not skip the rest. Updates are removed
     * before the listener is detached and the reference dropped, so the next startLocating creates
     * a fresh listener. The pending what 8 error is also cancelled before the per-session counters
     * and the filter are reset.
     */
    public final void stopLocating() {
        if (this.locationManager == null) {
            return;
        }
        try {
            if (this.locationListener != null) {
                this.locationManager.removeUpdates(this.locationListener);
                ((GpsLocationListener) this.locationListener).detach();
                this.locationListener = null;
            }
        } catch (Throwable e) {
        }
        try {
            if (this.gpsStatusListener != null) {
                this.locationManager.removeGpsStatusListener(this.gpsStatusListener);
            }
        } catch (Throwable e) {
        }
        try {
            if (this.handler != null) {
                this.handler.removeMessages(8);
            }
        } catch (Throwable e) {
        }

        this.satelliteCount = 0;
        this.requestTime = 0;
        this.lastSentTime = 0;
        this.lastFixTime = 0;
        this.fixCount = 0;
        this.mockCount = 0;
        this.filter.reset();
        this.lastLocation = null;
        this.lastTimeDelta = 0;
        this.lastDistance = 0;
        this.lastSource = null;
        naviLocationLogged = false;
    }

    /**
     * A null option is replaced by defaults. A cached fix no older than 5000 ms is delivered at
     * once unless it is mocked and mocks are not allowed. Updates use the interval and distance
     * filter only in Device_Sensors mode with a positive distance filter; otherwise they come
     * every 900 ms with no distance limit and deliverLocation throttles them.
     */
    public final void startLocating(AMapLocationClientOption option) {
        this.clientOption = option;
        if (this.clientOption == null) {
            this.clientOption = new AMapLocationClientOption();
        }
        try {
            lastXtraInjectionTime = PrefsUtil.getLong(this.context, "pref", "lagt", lastXtraInjectionTime);
        } catch (Throwable e) {
        }
        if (this.locationManager == null) {
            return;
        }

        try {
            if (LocationUtil.elapsedTime() - cachedLocationTime <= 5000 && LocationUtil.isLocationValid(cachedLocation)) {
                if (!this.clientOption.isMockEnable() && cachedLocation.isMock()) {
                } else {
                    this.lastFixTime = LocationUtil.elapsedTime();
                    deliverLocation(cachedLocation);
                }
            }

            this.securityGranted = true;
            Looper thisLooper = Looper.myLooper();
            if (thisLooper == null) {
                thisLooper = this.context.getMainLooper();
            }
            this.requestTime = LocationUtil.elapsedTime();
            if (isGpsProviderAvailable(this.locationManager)) {
                // Force an assisted GPS data refresh at most once every three days
                try {
                    // 259200000 ms is the three-day spacing; the new time is written to
                    // preferences so the spacing survives a restart.
                    if (LocationUtil.wallClockTime() - lastXtraInjectionTime >= 259200000) {
                        this.locationManager.sendExtraCommand(LocationManager.GPS_PROVIDER, "force_xtra_injection", null);
                        lastXtraInjectionTime = LocationUtil.wallClockTime();
                        SharedPreferences.Editor editor = PrefsUtil.getEditor(this.context, "pref");
                        PrefsUtil.putLong(editor, "lagt", lastXtraInjectionTime);
                        PrefsUtil.commit(editor);
                    }
                } catch (Throwable e) {
                }
                if (this.locationListener == null) {
                    this.locationListener = new GpsLocationListener(this);
                }
                if (this.clientOption.getLocationMode().equals(AMapLocationClientOption.AMapLocationMode.Device_Sensors)
                        && this.clientOption.getDeviceModeDistanceFilter() > 0) {
                    this.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, this.clientOption.getInterval(), this.clientOption.getDeviceModeDistanceFilter(), this.locationListener, thisLooper);
                } else {
                    this.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 900, 0, this.locationListener, thisLooper);
                }

                this.locationManager.addGpsStatusListener(this.gpsStatusListener);
                // If no callback arrives within the HTTP timeout, error 14 is posted; the
                // listener's first callback removes this message.
                sendDelayedError(8, 14, "no enough satellites#1401", this.clientOption.getHttpTimeOut());
            } else {
                sendDelayedError(8, 14, "no gps provider#1402", 0);
            }
        } catch (SecurityException e) {
            this.securityGranted = false;
            ReportUtil.reportEvent(null, 2121);
            sendDelayedError(2, 12, e.getMessage() + "#1201", 0);
        } catch (Throwable e) {
            LogUtil.logException(e, "GpsLocation", "requestLocationUpdates part2");
        }
    }

    /**
     * A fix counts as fresh for 2800 ms of elapsed time; a zero lastFixTime after stop or loss of
     * service makes this false.
     */
    public final boolean isLocationFresh() {
        return LocationUtil.elapsedTime() - this.lastFixTime <= 2800;
    }

    /**
     * Returns 1 when there is no manager or no GPS provider, 2 when location is off, 3 for
     * battery-saving mode, 4 when permission was refused, and 0 otherwise. Before KitKat only the
     * provider switch is read; later the LOCATION_MODE setting is read, defaulting to off, and the
     * high-accuracy and sensors-only modes both fall through.
     */
    @SuppressLint({"NewApi"})
    public final int checkGpsState() {
        if (this.locationManager == null) {
            return 1;
        }
        if (!isGpsProviderAvailable(this.locationManager)) {
            return 1;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            if (!this.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                return 2;
            }
        } else {
            int mode = Settings.Secure.getInt(this.context.getContentResolver(),
                    Settings.Secure.LOCATION_MODE,
                    Settings.Secure.LOCATION_MODE_OFF);
            switch (mode) {
                case Settings.Secure.LOCATION_MODE_OFF:
                    return 2;
                case Settings.Secure.LOCATION_MODE_BATTERY_SAVING:
                    return 3;
                default:
                    break;
            }
        }
        if (!this.securityGranted) {
            return 4;
        }
        return 0;
    }
    /**
     * Number of satellites used in the latest fix as counted by the status listener; it is 0 after
     * stop, engine stop, provider disable or out of service.
     */
    public final int getSatelliteCount() {
        return this.satelliteCount;
    }
}
