/*
 * Collects device details into the static SdkInfoHolder and forwards several static calls to other
 * singletons. The constructor sets the platform, fixed carrier and locale strings and the passed
 * identifiers, and installs config in ConfigHolder. Each with… method then writes one more holder
 * field and returns this for chaining. Because the holder is static, every builder writes to and
 * overwrites the same values.
 */
package com.amap.api.col.search;

import com.amap.api.col.sl2.oOO000o;

import java.util.List;

public final class DeviceReportBuilder {
    public DeviceReportBuilder(String imei, String androidId, String imsi, String wifiMac, Config config) {
        SdkInfoHolder.setPlatformAndroid();
        SdkInfoHolder.setMac(wifiMac);
        // Carrier and locale are fixed strings, not taken from the arguments.
        SdkInfoHolder.setCarrier("74");
        SdkInfoHolder.setLocale("v74");
        SdkInfoHolder.setImei(imei);
        SdkInfoHolder.setAndroidId(androidId);
        SdkInfoHolder.setImsi(imsi);


        // A null config leaves the previously installed one in place.
        ConfigHolder.setInstance(config);
    }


    public static oOO000o createSession(LocationCacheManager.QueryRequest request) {
        return LocationCacheManager.getInstance().queryLocation(request);
    }

    public static boolean isValidData(byte[] paramArrayOfByte) {
        return DataValidator.isValid(paramArrayOfByte);
    }

    public static void saveCells(List<BaseCell> paramList) {
        CellRecords.saveCells(paramList);
    }

    public static byte[] getCachedBytes() {
        return PayloadCipher.getInstance().getCachedBytes();
    }

    public static byte[] encryptPayload(byte[] paramArrayOfByte1, byte[] paramArrayOfByte2, List<oOO000o> paramList) {
        return PayloadCipher.getInstance().encrypt(paramArrayOfByte1, paramArrayOfByte2, paramList);
    }

    public static void saveWifis(List<WifiScanResult> paramList) {
        CellRecords.saveWifis(paramList);
    }


    /**
     * Stores the argument through setWifiMac, separate from the mac the constructor gave setMac.
     */
    public final DeviceReportBuilder withChannel(String baseMac) {
        SdkInfoHolder.setWifiMac(baseMac);
        return this;
    }

    public final DeviceReportBuilder withVersion(int cellType) {
        SdkInfoHolder.setBuildNumber(cellType);
        return this;
    }

    public final DeviceReportBuilder withToken(long packedValue) {
        SdkInfoHolder.setTimeStamp(packedValue);
        return this;
    }

    public final DeviceReportBuilder withSdk(String model) {
        SdkInfoHolder.setBluetoothMac(model);
        return this;
    }

    public final DeviceReportBuilder withBrand(String osVersionName) {
        SdkInfoHolder.setSerialNumber(osVersionName);
        return this;
    }

    public final DeviceReportBuilder withPlatform(String baseMac) {
        SdkInfoHolder.setBrand(baseMac);
        return this;
    }

    /**
     * The model string here goes to setModelName, while withSdk's model argument goes to
     * setBluetoothMac.
     */
    public final DeviceReportBuilder withTimestamp(String model) {
        SdkInfoHolder.setModelName(model);
        return this;
    }


    public final DeviceReportBuilder withUserId(String buildSerial) {
        SdkInfoHolder.setAppKey(buildSerial);
        return this;
    }

    public final DeviceReportBuilder withAppName(String manufacturer) {
        SdkInfoHolder.setManufacturer(manufacturer);
        return this;
    }


    /**
     * The operator argument is stored as the OS version.
     */
    public final DeviceReportBuilder withType(String operator) {
        SdkInfoHolder.setOsVersion(operator);
        return this;
    }


    /**
     * androidVersion is stored as the app version.
     */
    public final DeviceReportBuilder withSystem(String androidVersion) {
        SdkInfoHolder.setAppVersion(androidVersion);
        return this;
    }

    /**
     * buildVersionRelease is stored as the OS version name.
     */
    public final DeviceReportBuilder withModel(String buildVersionRelease) {
        SdkInfoHolder.setOsVersionName(buildVersionRelease);
        return this;
    }

    public final DeviceReportBuilder withSignature(String buildDisplayId) {
        SdkInfoHolder.setSdkVersion(buildDisplayId);
        return this;
    }

}
