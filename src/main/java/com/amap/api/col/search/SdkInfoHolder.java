/*
 * Process-wide static store of device and SDK identifiers, each in a volatile field so a value set
 * on one thread is seen by readers on others. String fields start as "" and every string setter
 * that stores a value ignores null, so the string getters never return null. The setters for time
 * stamp, brand, model name, app version, OS version name, locale and carrier have empty bodies and
 * store nothing. Platform stays -1 until setPlatformAndroid sets it to 4.
 */
package com.amap.api.col.search;

public final class SdkInfoHolder {
    /**
     * -1 marks the platform as unset; setPlatformAndroid is its only writer.
     */
    private static volatile byte platform = -1;
    private static volatile String imei = "";
    private static volatile String imsi = "";
    private static volatile String appKey = "";
    private static volatile String androidId = "";
    private static volatile String mac = "";
    private static volatile String bluetoothMac = "";

    private static volatile String wifiMac = "";
    private static volatile int buildNumber = 0;
    private static volatile String serialNumber = "";
    private static volatile String manufacturer = "";
    private static volatile String osVersion = "";
    private static volatile String sdkVersion = "";

    /**
     * This setter and the six after it discard their argument, and no field holds these values.
     */
    public static void setTimeStamp(long value) {
    }

    public static void setBrand(String value) {
    }

    public static void setModelName(String value) {
    }

    public static void setAppVersion(String value) {
    }

    public static void setOsVersionName(String value) {
    }

    public static void setLocale(String value) {
    }

    public static void setCarrier(String value) {
    }

    /**
     * Unlike the string setters, any int is stored, including 0.
     */
    public static void setBuildNumber(int value) {
        buildNumber = value;
    }

    public static void setImei(String value) {
        // A null argument leaves the previous value in place rather than clearing it; the other
        // string setters here follow the same rule.
        if (value != null) {
            imei = value;
        }

    }

    public static void setImsi(String value) {
        if (value != null) {
            imsi = value;
        }

    }

    public static void setAppKey(String value) {
        if (value != null) {
            appKey = value;
        }

    }

    public static void setSerialNumber(String value) {
        if (value != null) {
            serialNumber = value;
        }

    }

    public static void setWifiMac(String value) {
        if (value != null) {
            wifiMac = value;
        }

    }

    public static void setBluetoothMac(String value) {
        if (value != null) {
            bluetoothMac = value;
        }

    }

    public static void setAndroidId(String value) {
        if (value != null) {
            androidId = value;
        }

    }

    public static void setMac(String value) {
        if (value != null) {
            mac = value;
        }

    }

    public static String getSerialNumber() {
        return serialNumber;
    }

    public static String getImsi() {
        return imsi;
    }

    public static String getImei() {
        return imei;
    }

    public static String getMac() {
        return mac;
    }

    public static String getBluetoothMac() {
        return bluetoothMac;
    }

    public static String getWifiMac() {
        return wifiMac;
    }

    public static String getAppKey() {
        return appKey;
    }

    /**
     * Sets the platform code to 4, the only value any method here assigns.
     */
    public static void setPlatformAndroid() {
        platform = 4;
    }

    public static String getAndroidId() {
        return androidId;
    }

    public static byte getPlatform() {
        return platform;
    }

    public static String getOsVersion() {
        return osVersion;
    }

    public static String getManufacturer() {
        return manufacturer;
    }

    public static void setSdkVersion(String value) {
        if (value != null) {
            sdkVersion = value;
        }
    }

    public static void setOsVersion(String value) {
        if (value != null) {
            osVersion = value;
        }
    }

    public static void setManufacturer(String value) {
        if (value != null) {
            manufacturer = value;
        }
    }

    public static int getBuildNumber() {
        return buildNumber;
    }

    public static String getSdkVersion() {
        return sdkVersion;
    }
}
