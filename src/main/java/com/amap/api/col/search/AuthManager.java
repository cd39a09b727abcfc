/*
 * Authenticates the SDK against a remote endpoint, turns the decrypted JSON reply into an
 * AuthConfig, and decides whether IPv6 may be used. doAuth sends an AuthRequest through
 * NetRequester, decrypts the reply and checks its status. It then hands the result object to
 * parseResult and parseJsonConfigs, which fill the config and persist the IPv6 switch. canUseIpv6
 * scans network interfaces into the shared networkTypes map, then consults isNetworkIpv6,
 * isWifiIpv6 and a per-day DailyCounter that countIpv6Attempt increments and stores. appContext
 * must be set by init or doAuth first; without it isWifiIpv6 and isNetworkIpv6 return false and
 * reportIpStat records nothing.
 */
package com.amap.api.col.search;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthManager {
    /**
     * Application context captured by init or doAuth; the IPv6 checks and reportIpStat need it to
     * be non-null.
     */
    private static Context appContext;
    /**
     * IPv6 switch taken from the "17S" entry. It is reloaded from preferences key "k" at the start
     * of each doAuth and written back only when a reply changes it; volatile so other threads see
     * the update.
     */
    private static volatile boolean configEnabled = true;
    /**
     * Cache of DailyCounter objects, filled lazily by getCounter so that preferences are read once
     * per name.
     */
    private static Vector<DailyCounter> counters = new Vector();
    /**
     * Maps "WIFI" or "MOBILE" to a bit set: 1 means a usable IPv4 address, 2 a usable IPv6
     * address, 3 both. canUseIpv6 rebuilds it, and isWifiIpv6 and isNetworkIpv6 read it.
     */
    private static Map<String, Integer> networkTypes = new HashMap();
    /**
     * Network name and time of the last interface scan; canUseIpv6 skips rescanning while the name
     * is unchanged and less than 60 seconds have passed.
     */
    private static String lastNetworkName = null;
    private static long lastNetworkCheckTime = 0;
    /**
     * Stays -1 until a reply with status 1 or 0 is parsed, then holds that status.
     */
    public static int authStatus = -1;
    /**
     * Last "info" text from a status 0 reply; doAuth also returns it as the config message.
     */
    public static String statusInfo = "";

    /**
     * Queues one IP connection statistic as JSON under record type "O002". Example: an IPv6
     * request that succeeded in 120 ms gives type "6", status "1", duration "120". Nothing is
     * recorded when the url is empty or appContext is unset, and an AppException from packing or
     * saving is dropped.
     */
    public static void reportIpStat(String url, boolean isIpv6, boolean downLevel, boolean failed, long duration) {
        if (!TextUtils.isEmpty(url) && appContext != null) {
            HashMap hashMap = new HashMap();
            hashMap.put("url", url);
            hashMap.put("downLevel", String.valueOf(downLevel));
            // "ant" is "0" when the active network type reads 0 and "1" for any other value.
            hashMap.put("ant", DeviceInfo.getActiveNetworkTypeSafe(appContext) == 0 ? "0" : "1");
            hashMap.put("type", isIpv6 ? "6" : "4");
            hashMap.put("status", !failed ? "1" : "0");
            hashMap.put("duration", String.valueOf(duration));
            String body = new JSONObject(hashMap).toString();
            if (TextUtils.isEmpty(body)) {
                return;
            }
            try {
                RequestPacket requestPacket = new RequestPacket(appContext, "core", "1.0", "O002");
                requestPacket.setBody(body);
                StatUploader.saveRecord(requestPacket, appContext);
            } catch (AppException ignored) {
            }
        }
    }

    /**
     * Returns "" for a null object, a missing key, or a value whose string form is exactly "[]",
     * so an empty JSON array counts as absent; otherwise it returns the optString value.
     */
    private static String getStringOrEmpty(JSONObject obj, String key) throws JSONException {
        if (obj == null) {
            return "";
        }
        return (obj.has(key) && !obj.getString(key).equals("[]")) ? obj.optString(key) : "";
    }

    /**
     * Uses the throwable's message as the failure type of the auth-fail record.
     */
    private static void reportAuthException(Context context, SdkConfig sdkConfig, Throwable th) {
        reportAuthFail(context, sdkConfig, th.getMessage());
    }

    /**
     * Fills authConfig from the reply's result object. keys is the semicolon list sent with the
     * request, and each listed key present in result is copied into params. For example,
     * "abc;15K;16H;17I;17S" copies whichever of those five exist. A JSONException from an entry
     * that is not an object, outside the inner try blocks, propagates to doAuth, which reports it
     * and returns the config as filled so far.
     */
    private static void parseResult(Context context, String keys, AuthConfig authConfig, JSONObject result) throws JSONException {
        // The switch starts disabled and not forced, so a reply without "11K" leaves it off rather
        // than null.
        AuthConfig.SwitchConfig switchConfig = new AuthConfig.SwitchConfig();
        switchConfig.enabled = false;
        switchConfig.forced = false;
        authConfig.switchConfig = switchConfig;
        try {
            String[] split = keys.split(";");
            if (split != null && split.length > 0) {
                for (String key : split) {
                    if (result.has(key)) {
                        authConfig.params.putOpt(key, result.get(key));
                    }
                }
            }
        } catch (Throwable th) {
            // A failure while copying keys is reported, and the named entries below are still
            // parsed.
            CrashReporter.report(th, "at", "co");
        }
        if (StringDecoder.hasKey(result, "16H")) {
            // A missing "able" gives an empty string, which parseBoolFlag turns into false.
            authConfig.enabled = parseBoolFlag(result.getJSONObject("16H").optString("able"), false);
        }
        if (StringDecoder.hasKey(result, "11K")) {
            try {
                JSONObject switchJson = result.getJSONObject("11K");
                switchConfig.enabled = parseBoolFlag(switchJson.getString("able"), false);
                if (switchJson.has("off")) {
                    switchConfig.offConfig = switchJson.getJSONObject("off");
                }
            } catch (Throwable th) {
                CrashReporter.report(th, "AuthConfigManager", "loadException");
            }
        }
        // UpdateConfig is attached whenever "001" exists, but its fields are set only when md5,
        // url and sdkversion are all non-empty; otherwise they stay null.
        if (StringDecoder.hasKey(result, "001")) {
            JSONObject updateJson = result.getJSONObject("001");
            AuthConfig.UpdateConfig updateConfig = new AuthConfig.UpdateConfig();
            if (updateJson != null) {
                try {
                    String md5 = getStringOrEmpty(updateJson, "md5");
                    String url = getStringOrEmpty(updateJson, "url");
                    String sdkVersion = getStringOrEmpty(updateJson, "sdkversion");
                    if (!TextUtils.isEmpty(md5) && !TextUtils.isEmpty(url) && !TextUtils.isEmpty(sdkVersion)) {
                        updateConfig.url = url;
                        updateConfig.md5 = md5;
                        updateConfig.sdkVersion = sdkVersion;
                    }
                } catch (Throwable th) {
                    CrashReporter.report(th, "at", "psu");
                }
            }
            authConfig.updateInfo = updateConfig;
        }
        if (StringDecoder.hasKey(result, "002")) {
            JSONObject checksumJson = result.getJSONObject("002");
            AuthConfig.ChecksumConfig checksumConfig = new AuthConfig.ChecksumConfig();
            // "002" and "14S" share the same md5/url shape and land in checksumInfo and
            // sdkChecksum respectively.
            parseChecksumConfig(checksumJson, checksumConfig);
            authConfig.checksumInfo = checksumConfig;
        }
        if (StringDecoder.hasKey(result, "14S")) {
            JSONObject checksumJson = result.getJSONObject("14S");
            AuthConfig.ChecksumConfig checksumConfig = new AuthConfig.ChecksumConfig();
            parseChecksumConfig(checksumJson, checksumConfig);
            authConfig.sdkChecksum = checksumConfig;
        }
        parseJsonConfigs(authConfig, result);
        if (StringDecoder.hasKey(result, "14Z")) {
            JSONObject pesJson = result.getJSONObject("14Z");
            AuthConfig.PesConfig pesConfig = new AuthConfig.PesConfig();
            try {
                getStringOrEmpty(pesJson, "md5");
                getStringOrEmpty(pesJson, "md5info");
                getStringOrEmpty(pesJson, "url");
                String able = getStringOrEmpty(pesJson, "able");
                String on = getStringOrEmpty(pesJson, "on");
                String mobileAble = getStringOrEmpty(pesJson, "mobileable");
                parseBoolFlag(able, false);
                parseBoolFlag(on, false);
                parseBoolFlag(mobileAble, false);
            } catch (Throwable th) {
                CrashReporter.report(th, "at", "pes");
            }
            authConfig.pesConfig = pesConfig;
        }
        if (StringDecoder.hasKey(result, "151")) {
            JSONObject probeJson = result.getJSONObject("151");
            AuthConfig.ProbeConfig probeConfig = new AuthConfig.ProbeConfig();
            if (probeJson != null) {
                parseBoolFlag(probeJson.optString("able"), false);
            }
            authConfig.probeConfig = probeConfig;
        }
        if (StringDecoder.hasKey(result, "17S")) {
            JSONObject ipv6Json = result.getJSONObject("17S");
            if (ipv6Json != null) {
                boolean able = parseBoolFlag(ipv6Json.optString("able"), false);
                // The in-memory switch always takes the new value, but preferences key "k" is
                // written only when the value changed and a context is available.
                if (able != configEnabled) {
                    configEnabled = able;
                    if (context != null) {
                        new PrefsStore("IPV6_CONFIG_NAME").putBoolean(context, "k", able);
                    }
                }
            }
        }
        parseJsonConfigs(authConfig, result);
    }

    /**
     * Copies each recognised JSON entry into its AuthConfig field and parses "11Z", "121", "122"
     * and "123" into FeatureConfig objects. All entries share one try block, so the first entry
     * that is not a JSON object stops the remaining ones from being copied; the error is reported
     * and not rethrown.
     */
    private static void parseJsonConfigs(AuthConfig authConfig, JSONObject result) {
        try {
            if (StringDecoder.hasKey(result, "11B")) {
                authConfig.cacheConfig = result.getJSONObject("11B");
            }
            if (StringDecoder.hasKey(result, "11C")) {
                authConfig.locationConfig = result.getJSONObject("11C");
            }
            if (StringDecoder.hasKey(result, "11I")) {
                authConfig.reportConfig = result.getJSONObject("11I");
            }
            if (StringDecoder.hasKey(result, "11H")) {
                authConfig.serviceConfig = result.getJSONObject("11H");
            }
            if (StringDecoder.hasKey(result, "11E")) {
                authConfig.timeConfig = result.getJSONObject("11E");
            }
            if (StringDecoder.hasKey(result, "11F")) {
                authConfig.sortConfig = result.getJSONObject("11F");
            }
            if (StringDecoder.hasKey(result, "13A")) {
                authConfig.sceneConfig = result.getJSONObject("13A");
            }
            if (StringDecoder.hasKey(result, "13J")) {
                authConfig.dataConfig = result.getJSONObject("13J");
            }
            if (StringDecoder.hasKey(result, "11G")) {
                authConfig.gpsConfig = result.getJSONObject("11G");
            }
            if (StringDecoder.hasKey(result, "006")) {
                authConfig.hostConfig = result.getJSONObject("006");
            }
            if (StringDecoder.hasKey(result, "010")) {
                authConfig.proxyConfig = result.getJSONObject("010");
            }
            if (StringDecoder.hasKey(result, "11Z")) {
                JSONObject featureJson = result.getJSONObject("11Z");
                AuthConfig.FeatureConfig featureConfig = new AuthConfig.FeatureConfig();
                parseFeatureConfig(featureJson, featureConfig);
                authConfig.featureZ = featureConfig;
            }
            if (StringDecoder.hasKey(result, "135")) {
                authConfig.probeConfig_json = result.getJSONObject("135");
            }
            if (StringDecoder.hasKey(result, "13S")) {
                authConfig.mapConfig = result.getJSONObject("13S");
            }
            if (StringDecoder.hasKey(result, "121")) {
                JSONObject featureJson = result.getJSONObject("121");
                AuthConfig.FeatureConfig featureConfig = new AuthConfig.FeatureConfig();
                parseFeatureConfig(featureJson, featureConfig);
                authConfig.featureA = featureConfig;
            }
            if (StringDecoder.hasKey(result, "122")) {
                JSONObject featureJson = result.getJSONObject("122");
                AuthConfig.FeatureConfig featureConfig = new AuthConfig.FeatureConfig();
                parseFeatureConfig(featureJson, featureConfig);
                authConfig.featureB = featureConfig;
            }
            if (StringDecoder.hasKey(result, "123")) {
                JSONObject featureJson = result.getJSONObject("123");
                AuthConfig.FeatureConfig featureConfig = new AuthConfig.FeatureConfig();
                parseFeatureConfig(featureJson, featureConfig);
                authConfig.featureC = featureConfig;
            }
            if (StringDecoder.hasKey(result, "011")) {
                authConfig.cryptoConfig = result.getJSONObject("011");
            }
            if (StringDecoder.hasKey(result, "012")) {
                authConfig.bodyConfig = result.getJSONObject("012");
            }
            if (StringDecoder.hasKey(result, "013")) {
                authConfig.netConfig = result.getJSONObject("013");
            }
            if (StringDecoder.hasKey(result, "014")) {
                authConfig.flagConfig = result.getJSONObject("014");
            }
            if (StringDecoder.hasKey(result, "145")) {
                authConfig.extraConfig = result.getJSONObject("145");
            }
            if (StringDecoder.hasKey(result, "14B")) {
                authConfig.adConfig = result.getJSONObject("14B");
            }
            if (StringDecoder.hasKey(result, "14D")) {
                authConfig.switchConfig_json = result.getJSONObject("14D");
            }
        } catch (Throwable th) {
            ErrorReporter2.reportThrowable(th, "at", "pe");
        }
    }

    /**
     * Reads the m, u, v, able and on strings into the feature. A missing "on" makes active true,
     * while a missing "able" makes enabled false. A null json yields empty strings from
     * getStringOrEmpty and therefore these same defaults.
     */
    private static void parseFeatureConfig(JSONObject json, AuthConfig.FeatureConfig featureConfig) {
        try {
            String mode = getStringOrEmpty(json, "m");
            String url = getStringOrEmpty(json, "u");
            String version = getStringOrEmpty(json, "v");
            String able = getStringOrEmpty(json, "able");
            String on = getStringOrEmpty(json, "on");
            featureConfig.mode = mode;
            featureConfig.url = url;
            featureConfig.version = version;
            featureConfig.enabled = parseBoolFlag(able, false);
            featureConfig.active = parseBoolFlag(on, true);
        } catch (Throwable th) {
            CrashReporter.report(th, "at", "pe");
        }
    }

    /**
     * A null json leaves md5 and url unset; a read error is reported and leaves whatever was
     * assigned before it.
     */
    private static void parseChecksumConfig(JSONObject json, AuthConfig.ChecksumConfig checksumConfig) {
        if (json != null) {
            try {
                String md5 = getStringOrEmpty(json, "md5");
                String url = getStringOrEmpty(json, "url");
                checksumConfig.md5 = md5;
                checksumConfig.url = url;
            } catch (Throwable th) {
                CrashReporter.report(th, "at", "psc");
            }
        }
    }

    /**
     * Stores the application context rather than the caller's context; a null argument keeps the
     * previous value.
     */
    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    /**
     * Decides whether IPv6 may be used. With a context, it rescans interfaces when needed and
     * returns false if the active network has no usable IPv6 address, or true if it has IPv6
     * without IPv4. Otherwise, for dual stack or no context, it needs configEnabled and fewer than
     * 5 counted attempts today. Example: on Wi-Fi with flags 3 and 4 attempts it returns true;
     * after a fifth attempt it returns false until the date changes.
     */
    public static boolean canUseIpv6() {
        Context context = appContext;
        if (context != null) {
            try {
                boolean refresh = true;
                if (context != null) {
                    String activeNetworkTypeName = DeviceInfo.getActiveNetworkTypeName(context);
                    // The scan is skipped when the same non-empty network name was scanned less
                    // than 60000 ms ago; a different non-empty name is remembered and forces a
                    // scan.
                    if (!TextUtils.isEmpty(lastNetworkName) && !TextUtils.isEmpty(activeNetworkTypeName) && lastNetworkName.equals(activeNetworkTypeName) && System.currentTimeMillis() - lastNetworkCheckTime < 60000) {
                        refresh = false;
                    } else if (!TextUtils.isEmpty(activeNetworkTypeName)) {
                        lastNetworkName = activeNetworkTypeName;
                    }
                } else if (System.currentTimeMillis() - lastNetworkCheckTime < 10000) {
                    refresh = false;
                }
                if (refresh) {
                    // The timestamp is set and the map cleared before scanning, so if the scan
                    // throws, the partly filled map is kept for later calls on the same network
                    // within the interval.
                    lastNetworkCheckTime = System.currentTimeMillis();
                    networkTypes.clear();
                    for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                        // Interfaces with no addresses are skipped.
                        if (!networkInterface.getInterfaceAddresses().isEmpty()) {
                            String displayName = networkInterface.getDisplayName();
                            // bit 1: usable IPv4 address, bit 2: usable IPv6 address
                            int flags = 0;
                            for (InterfaceAddress interfaceAddress : networkInterface.getInterfaceAddresses()) {
                                InetAddress address = interfaceAddress.getAddress();
                                if (address instanceof Inet6Address) {
                                    // Loopback, link-local and wildcard addresses do not count as
                                    // usable.
                                    if (!isLocalAddress((Inet6Address) address)) {
                                        flags |= 2;
                                    }
                                } else if (address instanceof Inet4Address) {
                                    Inet4Address inet4Address = (Inet4Address) address;
                                    // Besides local addresses, IPv4 addresses that start with the
                                    // decoded prefix are excluded.
                                    if (!isLocalAddress(inet4Address) && !inet4Address.getHostAddress().startsWith(StringDecoder.decode("FMTkyLjE2OC40My4"))) {
                                        flags |= 1;
                                    }
                                }
                            }
                            if (flags != 0) {
                                // Only interfaces whose display name starts with "wlan" or "rmnet"
                                // are recorded, as WIFI or MOBILE; if several match, the last one
                                // scanned wins.
                                if (displayName != null && displayName.startsWith("wlan")) {
                                    networkTypes.put("WIFI", Integer.valueOf(flags));
                                } else if (displayName != null && displayName.startsWith("rmnet")) {
                                    networkTypes.put("MOBILE", Integer.valueOf(flags));
                                }
                            }
                        }
                    }
                }
            } catch (Throwable th) {
                CrashReporter.report(th, "at", "ipstack");
            }
            // Both checks read the map just built for the active network name.
            if (!isNetworkIpv6()) {
                return false;
            }
            if (isWifiIpv6()) {
                return true;
            }
        }
        // Reached for dual-stack networks and when no context has been set.
        if (!configEnabled) {
            return false;
        }
        // Without a context, getCounter can only return an already cached counter, so an empty
        // cache means false.
        DailyCounter counter = getCounter(appContext, "IPV6_CONFIG_NAME");
        if (counter == null) {
            return false;
        }
        return counter.getCount() < 5;
    }

    private static boolean isLocalAddress(InetAddress inetAddress) {
        return inetAddress.isLoopbackAddress() || inetAddress.isLinkLocalAddress() || inetAddress.isAnyLocalAddress();
    }

    // The flag is the parity of the fifth character of the last path segment.
    public static boolean parseBoolFlag(String value, boolean defaultValue) {
        int parity;
        try {
            if (TextUtils.isEmpty(value)) {
                return defaultValue;
            }
            // The value is URL-decoded and split on "/". For example, "x/abcdE" has last segment
            // "abcdE", whose fifth character 'E' is 69, odd, so the result is true; "abcdf" gives
            // 'f', 102, so false. An empty value, a last segment shorter than five characters, or
            // any decode error returns defaultValue.
            String[] parts = URLDecoder.decode(value).split("/");
            parity = parts[parts.length - 1].charAt(4) % 2;
        } catch (Throwable th) {
            return defaultValue;
        }
        return parity == 1;
    }

    /**
     * Counts one IPv6 attempt for today, and only for type 2. It resets the count when the stored
     * date is not today, increments it, then saves the counter JSON under key "i" so the limit in
     * canUseIpv6 survives restarts. Any exception is swallowed and nothing is saved.
     */
    public static void countIpv6Attempt(int type) {
        if (type != 2) {
            return;
        }
        try {
            DailyCounter counter = getCounter(appContext, "IPV6_CONFIG_NAME");
            // Dates are compared as yyyyMMdd strings, so the count resets at the first call on a
            // new calendar day, not 24 hours after the first attempt.
            String today = StringDecoder.formatDate(System.currentTimeMillis(), "yyyyMMdd");
            if (!today.equals(counter.date)) {
                counter.setDate(today);
                counter.count.set(0);
            }
            counter.count.incrementAndGet();
            Context context = appContext;
            if (counter != null && !TextUtils.isEmpty(counter.name)) {
                String json = counter.toJson();
                if (!TextUtils.isEmpty(json) && context != null) {
                    new PrefsStore("IPV6_CONFIG_NAME").put(context, "i", json);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    public static void recordEvent(Context context, String event) {
        // Delegates unchanged to EncodedStrings.recordEvent.
        EncodedStrings.recordEvent(context, event);
    }

    /**
     * Synchronized so concurrent callers share one counter per name. Returns the cached counter if
     * present. Otherwise, with a context, it loads key "i" from the preferences named name,
     * creates a zero counter when none is stored, resets the count for a new day, and caches the
     * result. Without a context it returns null.
     */
    private static synchronized DailyCounter getCounter(Context context, String name) {
        DailyCounter dailyCounter = null;
        if (!TextUtils.isEmpty(name)) {
            for (int i = 0; i < counters.size(); i++) {
                DailyCounter candidate = counters.get(i);
                if (candidate != null && name.equals(candidate.name)) {
                    dailyCounter = candidate;
                    break;
                }
            }
        }
        if (dailyCounter != null) {
            return dailyCounter;
        }
        if (context == null) {
            return null;
        }
        DailyCounter loaded = DailyCounter.fromJson(new PrefsStore(name).getString2(context, "i"));
        String today = StringDecoder.formatDate(System.currentTimeMillis(), "yyyyMMdd");
        if (loaded == null) {
            // A new counter always carries the name "IPV6_CONFIG_NAME", whatever name was
            // requested.
            loaded = new DailyCounter("IPV6_CONFIG_NAME", today, 0);
        }
        if (!today.equals(loaded.date)) {
            loaded.setDate(today);
            loaded.count.set(0);
        }
        counters.add(loaded);
        return loaded;
    }

    /**
     * Attempt count for one calendar day, stored as JSON with keys "a" for name, "f" for date and
     * "h" for count. The AtomicInteger keeps increments from several threads from being lost.
     */
    private static final class DailyCounter {
        private String date;
        private String name;
        private AtomicInteger count;

        public DailyCounter(String name, String date, int count) {
            this.name = name;
            this.date = date;
            this.count = new AtomicInteger(count);
        }

        /**
         * Returns null for empty or unparsable JSON; missing keys become empty strings and a count
         * of 0.
         */
        public static DailyCounter fromJson(String json) {
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            try {
                JSONObject jsonObject = new JSONObject(json);
                return new DailyCounter(jsonObject.optString("a"), jsonObject.optString("f"), jsonObject.optInt("h"));
            } catch (Throwable th) {
                return null;
            }
        }

        public final int getCount() {
            AtomicInteger atomicInteger = this.count;
            if (atomicInteger == null) {
                return 0;
            }
            return atomicInteger.get();
        }

        public final void setDate(String date) {
            this.date = date;
        }

        /**
         * Returns "" if building the JSON fails, which countIpv6Attempt treats as nothing to save.
         */
        public final String toJson() {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("a", this.name);
                jsonObject.put("f", this.date);
                jsonObject.put("h", this.count.get());
                return jsonObject.toString();
            } catch (Throwable th) {
                return "";
            }
        }
    }

    /**
     * Parsed authentication result returned by doAuth. message holds an error or status text, and
     * params holds raw entries copied by the requested keys. The object fields are filled only
     * when their entry appears in the result and stay null otherwise.
     */
    public static final class AuthConfig {
        /**
         * Set from "16H" through parseBoolFlag; false when that entry is missing.
         */
        private boolean enabled;
        public String message;
        public PesConfig pesConfig;
        @Deprecated
        public JSONObject cacheConfig;
        @Deprecated
        public JSONObject locationConfig;
        @Deprecated
        public JSONObject reportConfig;
        @Deprecated
        public JSONObject serviceConfig;
        @Deprecated
        public JSONObject dataConfig;
        @Deprecated
        public JSONObject flagConfig;
        @Deprecated
        public JSONObject cryptoConfig;
        @Deprecated
        public JSONObject bodyConfig;
        @Deprecated
        public JSONObject netConfig;
        @Deprecated
        public JSONObject timeConfig;
        @Deprecated
        public JSONObject sortConfig;
        @Deprecated
        public JSONObject gpsConfig;
        @Deprecated
        public JSONObject sceneConfig;
        @Deprecated
        public JSONObject proxyConfig;
        @Deprecated
        public JSONObject hostConfig;
        public UpdateConfig updateInfo;
        @Deprecated
        public JSONObject mapConfig;
        @Deprecated
        public JSONObject extraConfig;
        public ProbeConfig probeConfig;
        @Deprecated
        public JSONObject adConfig;
        public ChecksumConfig sdkChecksum;
        /**
         * Created empty in doAuth before the request, so it is non-null even when authentication
         * fails.
         */
        public JSONObject params;
        @Deprecated
        public JSONObject probeConfig_json;
        /**
         * Set whenever parseResult runs. enabled comes from the "able" of "11K" and offConfig from
         * its "off" object; forced stays false, and joinAble and interceptAble are never set here.
         */
        public SwitchConfig switchConfig;
        @Deprecated
        public JSONObject switchConfig_json;
        @Deprecated
        public ChecksumConfig checksumInfo;
        /**
         * These four come from "11Z", "121", "122" and "123" respectively.
         */
        public FeatureConfig featureZ;
        public FeatureConfig featureA;
        public FeatureConfig featureB;
        public FeatureConfig featureC;

        public final boolean isEnabled() {
            return this.enabled;
        }

        public static final class ProbeConfig {
        }

        /**
         * Fields are filled only when md5, url and sdkversion are all present in "001".
         */
        public static final class UpdateConfig {
            public String md5;
            public String sdkVersion;
            public String url;
        }

        public static final class ChecksumConfig {
            public String md5;
            public String url;
        }

        public static final class FeatureConfig {
            public boolean active;
            public boolean enabled;
            public String mode;
            public String url;
            public String version;
        }

        public static final class SwitchConfig {
            public boolean enabled;
            public boolean forced;
            public boolean joinAble;
            public boolean interceptAble;
            public JSONObject offConfig;
        }

        public static final class PesConfig {
        }
    }

    /**
     * Authentication request that doAuth sends through NetRequester. It uses HTTPS except on API
     * level 19, where the plain HTTP URL is used. Its body is the encrypted query from
     * getCompressedData, and it supplies no raw data and no extra headers.
     */
    static final class AuthRequest extends BaseRequest3 {
        private String authKey;
        private Map<String, String> extraParams;
        private boolean useHttps;

        AuthRequest(Context context, SdkConfig sdkConfig, String authKey) {
            super(context, sdkConfig);
            this.authKey = authKey;
            // With extraParams null, the merge step in getCompressedData is skipped.
            this.extraParams = null;
            this.useHttps = Build.VERSION.SDK_INT != 19;
        }

        @Override
        public final String getBaseUrl() {
            return this.useHttps ? "https://restapi.amap.com/v3/iasdkauth" : "http://restapi.amap.com/v3/iasdkauth";
        }

        public final boolean isHttps() {
            return this.useHttps;
        }

        /**
         * Builds the form query and encrypts it with StringDecoder. The device id is the IMEI or,
         * when that is empty, the serial number, reversed before encoding; for example, "12345" is
         * encoded as "54321". An empty id is sent without encoding.
         */
        @Override
        public final byte[] getCompressedData() {
            String deviceId = DeviceInfo.getImei(this.context);
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = DeviceInfo.getSerialNumber(this.context);
            }
            if (!TextUtils.isEmpty(deviceId)) {
                deviceId = ByteEncoder.encode(new StringBuilder(deviceId).reverse().toString());
            }
            HashMap hashMap = new HashMap();
            hashMap.put("authkey", this.authKey);
            hashMap.put("plattype", "android");
            hashMap.put("product", this.requestConfig.getPlainKey());
            hashMap.put("version", this.requestConfig.getAppId());
            hashMap.put("output", "json");
            hashMap.put("androidversion", "" + Build.VERSION.SDK_INT);
            hashMap.put("deviceId", deviceId);
            hashMap.put("manufacture", Build.MANUFACTURER);
            Map<String, String> map = this.extraParams;
            // Extra params may override the keys above, but abitype and ext are written after the
            // merge, so their values always win.
            if (map != null && !map.isEmpty()) {
                hashMap.putAll(this.extraParams);
            }
            hashMap.put("abitype", StringDecoder.getAbiType(this.context));
            hashMap.put("ext", this.requestConfig.getType());
            return StringDecoder.encryptToBytes(StringDecoder.buildQuery(hashMap));
        }

        @Override
        public final byte[] getRawData() {
            return null;
        }

        @Override
        public final Map<String, String> getHeaders() {
            return null;
        }

        @Override
        protected final String getVersion() {
            return "3.0";
        }
    }

    /**
     * Queues an auth-failure record of type "O001" that carries the failure type and the
     * getPlainKey and getSecretKey values from sdkConfig; an AppException while saving is dropped.
     */
    private static void reportAuthFail(Context context, SdkConfig sdkConfig, String failType) {
        HashMap hashMap = new HashMap();
        hashMap.put("amap_sdk_auth_fail", "1");
        hashMap.put("amap_sdk_auth_fail_type", failType);
        hashMap.put("amap_sdk_name", sdkConfig.getPlainKey());
        hashMap.put("amap_sdk_version", sdkConfig.getSecretKey());
        String body = new JSONObject(hashMap).toString();
        if (TextUtils.isEmpty(body)) {
            return;
        }
        try {
            RequestPacket requestPacket = new RequestPacket(context, "core", "1.0", "O001");
            requestPacket.setBody(body);
            StatUploader.saveRecord(requestPacket, context);
        } catch (AppException ignored) {
        }
    }

    /**
     * Same behaviour as authenticateNow; both delegate to doAuth.
     */
    public static AuthConfig authenticate(Context context, SdkConfig sdkConfig, String authKey) {
        return doAuth(context, sdkConfig, authKey);
    }

    public static AuthConfig authenticateNow(Context context, SdkConfig sdkConfig, String authKey) {
        return doAuth(context, sdkConfig, authKey);
    }

    /**
     * Runs one authentication round trip. It loads HTTPS decisions and the stored IPv6 switch and
     * updates appContext, then sends the request and decrypts the reply. After that it parses the
     * status, the result and the "15K" HTTPS policy. Failures from the request onward are caught
     * and reported, and the partly filled config is returned.
     */
    private static AuthConfig doAuth(Context context, SdkConfig sdkConfig, String authKey) {
        AuthConfig authConfig = new AuthConfig();
        authConfig.params = new JSONObject();
        HttpsDecisionUtil.getInstance().load(context);
        if (context != null) {
            configEnabled = new PrefsStore("IPV6_CONFIG_NAME").getBoolean(context, "k");
        }
        if (context != null) {
            appContext = context.getApplicationContext();
        }
        byte[] data = null;
        ResponseData responseData = null;
        String query = authKey;
        String decrypted = null;
        try {
            try {
                // parseResult later reuses this same string to choose which result entries to copy
                // into params; for example, "abc" becomes "abc;15K;16H;17I;17S".
                query = authKey + ";15K;16H;17I;17S";
                AuthRequest request = new AuthRequest(context, sdkConfig, query);
                responseData = NetRequester.executeRequest(request, request.isHttps());
            } catch (AppException e) {
                throw e;
            } catch (Throwable th) {
                // Any other throwable is wrapped in a fixed-message AppException so the outer
                // handler treats it like a request error.
                throw new AppException("\u672a\u77e5\u7684\u9519\u8bef");
            }
            if (responseData != null) {
                data = responseData.data;
            }
            // The first 16 bytes of the response are the AES key, the rest is the encrypted body.
            byte[] key = new byte[16];
            // Example: a 48-byte reply yields a 16-byte key and 32 bytes of ciphertext.
            byte[] body = new byte[data.length - 16];
            System.arraycopy(data, 0, key, 0, 16);
            System.arraycopy(data, 16, body, 0, data.length - 16);
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] iv = StringDecoder.getIv();
            // Mode 2 is Cipher.DECRYPT_MODE, and the IV comes from StringDecoder.getIv.
            cipher.init(2, secretKeySpec, new IvParameterSpec(iv));
            decrypted = StringDecoder.decodeToString(cipher.doFinal(body));
        } catch (AppException e) {
            // The error message becomes the config message and is reported both as a stat record
            // and to ErrorReporter2.
            authConfig.message = e.getErrorMessage();
            reportAuthFail(context, sdkConfig, e.getErrorMessage());
            ErrorReporter2.reportException(sdkConfig, "/v3/iasdkauth", e);
        } catch (IllegalBlockSizeException e) {
            reportAuthException(context, sdkConfig, e);
        } catch (Throwable th) {
            ErrorReporter2.reportThrowable(th, "at", "lc");
            reportAuthException(context, sdkConfig, th);
        }
        // Without reply data there is nothing to parse, so the config is returned with only its
        // message and empty params.
        if (data == null) {
            return authConfig;
        }
        // Falls back to the raw body when it could not be decrypted.
        String response = TextUtils.isEmpty(decrypted) ? StringDecoder.decodeToString(data) : decrypted;
        if (TextUtils.isEmpty(response)) {
            // An empty response is reported here; the JSON parse below then throws and the config
            // is returned.
            reportAuthFail(context, sdkConfig, "result is null");
        }
        JSONObject json;
        try {
            json = new JSONObject(response);
            // Replies without a status are returned unparsed.
            if (!json.has("status")) {
                return authConfig;
            }
            int status = json.getInt("status");
            // Status 1 continues to the result. Values other than 0 and 1 also continue but leave
            // authStatus unchanged.
            if (status == 1) {
                authStatus = 1;
            } else if (status == 0) {
                String csid = "authcsid";
                String gsid = "authgsid";
                // csid and gsid keep fixed names when there is no response object; otherwise they
                // take its content type and redirect URL, which saveIds stores together with the
                // JSON.
                if (responseData != null) {
                    csid = responseData.contentType;
                    gsid = responseData.redirectUrl;
                }
                StringDecoder.saveIds(context, csid, gsid, json);
                authStatus = 0;
                if (json.has("info")) {
                    statusInfo = json.getString("info");
                }
                String infoCode = json.has("infocode") ? json.getString("infocode") : "";
                ErrorReporter2.reportNetworkDetail(sdkConfig, "/v3/iasdkauth", statusInfo, gsid, csid, infoCode);
                // authStatus was just set to 0, so a status 0 reply always returns here with
                // statusInfo as the message. When the reply has no "info", the previous statusInfo
                // is reused.
                if (authStatus == 0) {
                    authConfig.message = statusInfo;
                    return authConfig;
                }
            }
        } catch (Throwable th) {
            CrashReporter.report(th, "at", "lc");
            return authConfig;
        }
        try {
            if (json.has("ver")) {
                json.getInt("ver");
            }
        } catch (Throwable th) {
            try {
                CrashReporter.report(th, "at", "lc");
            } catch (Throwable th2) {
                CrashReporter.report(th2, "at", "lc");
                return authConfig;
            }
        }
        JSONObject result;
        try {
            // Without a "result" object the config is returned without any parsed entries.
            if (!StringDecoder.hasKey(json, "result")) {
                return authConfig;
            }
            result = json.getJSONObject("result");
            parseResult(context, query, authConfig, result);
            // The "17I" flags set EncodedStrings.loaded from "na" and EncodedStrings.enabled from
            // "aa"; a missing flag makes its value false.
            if (StringDecoder.hasKey(result, "17I")) {
                JSONObject flagsJson = result.getJSONObject("17I");
                boolean na = parseBoolFlag(flagsJson.optString("na"), false);
                boolean aa = parseBoolFlag(flagsJson.optString("aa"), false);
                EncodedStrings.loaded = na;
                EncodedStrings.enabled = aa;
            }
        } catch (Throwable th) {
            CrashReporter.report(th, "at", "lc");
            return authConfig;
        }
        try {
            // When the "able" flag of "15K" is false, the stored HTTPS decision is reset; when it
            // is true, isTargetAble is saved. A missing "15K" throws and the config is returned
            // without touching the stored decision.
            JSONObject policyJson = result.getJSONObject("15K");
            boolean targetAble = parseBoolFlag(policyJson.optString("isTargetAble"), false);
            if (!parseBoolFlag(policyJson.optString("able"), false)) {
                HttpsDecisionUtil.getInstance().reset(context);
                return authConfig;
            }
            HttpsDecisionUtil.getInstance().save(context, targetAble);
            return authConfig;
        } catch (Throwable th) {
            return authConfig;
        }
    }

    /**
     * True only when the entry for the active network equals 2, meaning usable IPv6 and no usable
     * IPv4. The key is the active network name upper-cased, so it applies to whichever of WIFI or
     * MOBILE is active.
     */
    public static boolean isWifiIpv6() {
        Context context = appContext;
        if (context == null) {
            return false;
        }
        String activeNetworkTypeName = DeviceInfo.getActiveNetworkTypeName(context);
        if (TextUtils.isEmpty(activeNetworkTypeName)) {
            return false;
        }
        Integer num = networkTypes.get(activeNetworkTypeName.toUpperCase());
        if (num == null) {
            return false;
        }
        return num.intValue() == 2;
    }

    /**
     * True when the entry is 2 or 3, meaning the active network has a usable IPv6 address with or
     * without IPv4. It reads the map as of the last scan, so before any canUseIpv6 scan it returns
     * false.
     */
    public static boolean isNetworkIpv6() {
        Context context = appContext;
        if (context == null) {
            return false;
        }
        String activeNetworkTypeName = DeviceInfo.getActiveNetworkTypeName(context);
        if (TextUtils.isEmpty(activeNetworkTypeName)) {
            return false;
        }
        Integer num = networkTypes.get(activeNetworkTypeName.toUpperCase());
        if (num == null) {
            return false;
        }
        return num.intValue() >= 2;
    }
}
