/*
 * Keeps the latest acceptable location fix in a static cache shared by all instances and in a
 * database row with _id=1, and hands it back in place of failed fixes. setLastFix updates the
 * cache and lastFix and reports whether a save is due; saveLastFix then writes lastFix into the
 * row, passing its strings through p.OooO0oO and o0OOooO0.OooO0o with cipherKey. readLastFix
 * reverses those calls when refreshCachedFix reloads the cache, and fixLastLocation and
 * getLastLocation serve from the cache. initDb must run before any database access, and both
 * readLastFix and saveLastFix call it themselves.
 */
package com.amap.api.col.search;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;

import java.util.List;

import org.json.JSONObject;

public final class LastLocationManager {
    private Context context;
    /**
     * Shared by every instance and created once in initDb; destroy does not reset it.
     */
    static DatabaseDao dbOperation = null;
    /**
     * Stamped from h0.OooOoO() by refreshCachedFix and setLastFix, and compared with 180000 in
     * refreshCachedFix.
     */
    static long lastFixTime = 0;
    /**
     * Set lazily in initDb from the Android ID and used both to encode and to decode the stored
     * strings.
     */
    String cipherKey = null;
    r lastFix = null;
    /**
     * Fix last written by saveLastFix; setLastFix measures distance from it against 500.
     */
    r previousFix = null;
    /**
     * Set after each successful write; setLastFix compares it with 30000, and destroy sets it back
     * to zero.
     */
    long lastSaveTime = 0;
    /**
     * initDb sets this even when it throws, so a failed setup is not retried until destroy clears
     * the flag.
     */
    boolean initialized = false;
    /**
     * Static, so a fix set through one manager is served by all of them.
     */
    static r cachedFix = null;

    public LastLocationManager(Context context) {
        this.context = context.getApplicationContext();
    }

    // Reloads the stored fix from the database at most every three minutes.
    private void refreshCachedFix() {
        // lastFixTime is updated even when the read gives nothing usable, so a failed read is not
        // repeated until the next 180000 ms window.
        if (cachedFix == null || h0.OooOoO() - lastFixTime > 180000) {
            r fix = readLastFix();
            lastFixTime = h0.OooOoO();
            // A record whose location fails h0.OooOOOo leaves the previously cached fix in place.
            if (fix != null && h0.OooOOOo(fix.OooO00o())) {
                cachedFix = fix;
            }
        }
    }

    /**
     * Loads row _id=1, decodes its two strings with cipherKey and rebuilds an AMapLocation from
     * the location JSON. On any exception it logs and returns whatever record it has so far, or
     * null.
     */
    private r readLastFix() {
        if (this.context == null) {
            return null;
        }
        initDb();
        r fix = null;
        String locationJson = null;
        try {
            if (dbOperation == null) {
                return null;
            }
            // Only the first row is used; saveLastFix writes with the same _id=1 condition.
            List list = dbOperation.query("_id=1", r.class, false);
            if (list.size() > 0) {
                fix = (r) list.get(0);
                byte[] encryptedLocation = o0OOooO0.OooO0oO(fix.OooO0oO());
                if (encryptedLocation != null && encryptedLocation.length > 0) {
                    byte[] decryptedLocation = p.OooO0oo(encryptedLocation, this.cipherKey);
                    if (decryptedLocation != null && decryptedLocation.length > 0) {
                        locationJson = new String(decryptedLocation, "UTF-8");
                    }
                }
                String environmentInfo = null;
                byte[] encryptedInfo = o0OOooO0.OooO0oO(fix.OooO0o0());
                if (encryptedInfo != null && encryptedInfo.length > 0) {
                    byte[] decryptedInfo = p.OooO0oo(encryptedInfo, this.cipherKey);
                    if (decryptedInfo != null && decryptedInfo.length > 0) {
                        environmentInfo = new String(decryptedInfo, "UTF-8");
                    }
                }
                // The decoded text replaces the stored environment string, which becomes null when
                // it is absent or cannot be decoded.
                fix.OooO0Oo(environmentInfo);
            }
            if (!TextUtils.isEmpty(locationJson)) {
                AMapLocation location = new AMapLocation("");
                b0.OooO0o(location, new JSONObject(locationJson));
                // The location is attached only if it passes h0.Oooo000; otherwise the record is
                // returned without it.
                if (h0.Oooo000(location)) {
                    fix.OooO0OO(location);
                }
            }
        } catch (Throwable th) {
            b0.OooO0oO(th, "LastLocationManager", "readLastFix");
        }
        return fix;
    }

    /**
     * A location with error code 0, type 1 or error code 7 is returned unchanged. Without
     * environmentInfo, the cached fix is used when its age from the OooO0oo stamp lies between 0
     * and maxAgeMillis; for example, stamp 10000 at time 70000 with maxAgeMillis 60000 gives age
     * 60000, which is accepted. With environmentInfo, h0.OooOOo must match it against the stored
     * string.
     */
    public final AMapLocation fixLastLocation(AMapLocation aMapLocation, String environmentInfo, long maxAgeMillis) {
        if (aMapLocation == null) {
            return aMapLocation;
        }
        if (aMapLocation.getErrorCode() != 0 && aMapLocation.getLocationType() != 1 && aMapLocation.getErrorCode() != 7) {
            AMapLocation result = aMapLocation;
            try {
                refreshCachedFix();
                if (cachedFix != null && cachedFix.OooO00o() != null) {
                    boolean matched = false;
                    if (TextUtils.isEmpty(environmentInfo)) {
                        // Without environment info the stored fix is only used while it is recent enough.
                        long age = h0.OooOoO() - cachedFix.OooO0oo();
                        if (age >= 0 && age <= maxAgeMillis) {
                            matched = true;
                        }
                        // The trusted level is set on the incoming location whether or not the
                        // cache matches.
                        aMapLocation.setTrustedLevel(3);
                    } else {
                        matched = h0.OooOOo(cachedFix.OooO0o0(), environmentInfo);
                        aMapLocation.setTrustedLevel(2);
                    }
                    if (matched) {
                        result = cachedFix.OooO00o();
                        // The fix-last flag makes setLastFix reject this location, so a
                        // substituted fix is not stored again as new.
                        result.setLocationType(9);
                        result.setFixLastLocation(true);
                        result.setLocationDetail(aMapLocation.getLocationDetail());
                        return result;
                    }
                }
            } catch (Throwable th) {
                b0.OooO0oO(th, "LastLocationManager", "fixLastLocation");
                // If anything fails, the original location is returned.
                return result;
            }
        }
        return aMapLocation;
    }

    /**
     * cipherKey and dbOperation are created only when missing; errors are logged, and the instance
     * is still marked initialized.
     */
    public final void initDb() {
        if (this.initialized) {
            return;
        }
        try {
            if (this.cipherKey == null) {
                this.cipherKey = p.OooO0O0("MD5", DeviceInfo.getAndroidId(this.context));
            }
            if (dbOperation == null) {
                dbOperation = new DatabaseDao(this.context, DatabaseDao.getInstance(s.class));
            }
        } catch (Throwable th) {
            b0.OooO0oO(th, "LastLocationManager", "<init>:DBOperation");
        }
        this.initialized = true;
    }

    // Returns true when the new fix should be saved: it moved more than 500 m from the saved one
    // and the last save is more than 30 seconds old.
    public final boolean setLastFix(AMapLocation aMapLocation, String environmentInfo) {
        // Rejects null, mock, type 2 and already substituted locations, and those that fail
        // h0.OooOOOo.
        if (this.context != null && aMapLocation != null && h0.OooOOOo(aMapLocation) && aMapLocation.getLocationType() != 2
                && !aMapLocation.isMock() && !aMapLocation.isFixLastLocation()) {
            r fix = new r();
            fix.OooO0OO(aMapLocation);
            // A type 1 fix is recorded without environment info.
            if (aMapLocation.getLocationType() == 1) {
                fix.OooO0Oo(null);
            } else {
                fix.OooO0Oo(environmentInfo);
            }
            try {
                // The cache and lastFix change even when false is returned; only the database
                // write depends on the result.
                cachedFix = fix;
                lastFixTime = h0.OooOoO();
                this.lastFix = fix;
                // For example, a distance of 320 returns false no matter how long ago the last
                // save was.
                if (this.previousFix != null && h0.OooO0OO(this.previousFix.OooO00o(), fix.OooO00o()) <= 500.0f) {
                    return false;
                }
                // At exactly 30000 ms since the last save, this returns false.
                if (h0.OooOoO() - this.lastSaveTime > 30000) {
                    return true;
                }
            } catch (Throwable th) {
                b0.OooO0oO(th, "LastLocationManager", "setLastFix");
            }
        }
        return false;
    }

    /**
     * Refreshes first, then returns the cached location only if it passes h0.OooOOOo, and null
     * otherwise.
     */
    public final AMapLocation getLastLocation() {
        refreshCachedFix();
        r fixRecord = cachedFix;
        if (fixRecord == null) {
            return null;
        }
        if (h0.OooOOOo(fixRecord.OooO00o())) {
            return cachedFix.OooO00o();
        }
        return null;
    }

    public final void saveLastFix() {
        String savedInfo;
        String savedLocation;
        try {
            initDb();
            // Writes only a valid lastFix that is not the same object as previousFix and whose
            // OooO0oo value is still 0.
            if (this.lastFix != null && h0.OooOOOo(this.lastFix.OooO00o()) && dbOperation != null && this.lastFix != this.previousFix && this.lastFix.OooO0oo() == 0) {
                String locationStr = this.lastFix.OooO00o().toStr();
                String environmentInfo = this.lastFix.OooO0o0();
                // previousFix is set before encoding, so if encoding throws, the same fix is
                // skipped on the next call.
                this.previousFix = this.lastFix;
                String encodedInfo = null;
                if (!TextUtils.isEmpty(locationStr)) {
                    byte[] encryptedBytes = p.OooO0oO(locationStr.getBytes("UTF-8"), this.cipherKey);
                    savedLocation = o0OOooO0.OooO0o(encryptedBytes);
                    if (TextUtils.isEmpty(environmentInfo)) {
                        savedInfo = null;
                    } else {
                        encodedInfo = o0OOooO0.OooO0o(p.OooO0oO(environmentInfo.getBytes("UTF-8"), this.cipherKey));
                        savedInfo = encodedInfo;
                    }
                } else {
                    savedInfo = null;
                    savedLocation = null;
                }
                // A missing location string skips the write, while a missing environment string is
                // stored as null.
                if (!TextUtils.isEmpty(savedLocation)) {
                    r fixRecord = new r();
                    fixRecord.OooO0o(savedLocation);
                    fixRecord.OooO0O0(h0.OooOoO());
                    fixRecord.OooO0Oo(savedInfo);
                    dbOperation.saveOrUpdate(fixRecord, "_id=1");
                    this.lastSaveTime = h0.OooOoO();
                    if (cachedFix != null) {
                        // The cached record is stamped the same way as the row just written.
                        cachedFix.OooO0O0(h0.OooOoO());
                    }
                }
            }
        } catch (Throwable th) {
            b0.OooO0oO(th, "LastLocationManager", "saveLastFix");
        }
    }

    /**
     * Flushes any pending fix, then resets the per-instance state; the static cache and DAO and
     * the cipherKey are kept for later calls.
     */
    public final void destroy() {
        try {
            saveLastFix();
            this.lastSaveTime = 0L;
            this.initialized = false;
            this.lastFix = null;
            this.previousFix = null;
        } catch (Throwable th) {
            b0.OooO0oO(th, "LastLocationManager", "destroy");
        }
    }
}
