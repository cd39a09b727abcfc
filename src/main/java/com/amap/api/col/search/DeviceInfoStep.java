/*
 * Chain step that puts a block of device and app fields in front of its input. The block holds the
 * SDK version string, the platform name, several device identifiers, build details, the package
 * name, the app version and the API key. Each field is written by ByteUtils.writeField, and one
 * zero byte ends the block.
 */
package com.amap.api.col.search;

import android.content.Context;
import android.os.Build;

import java.io.ByteArrayOutputStream;

public final class DeviceInfoStep extends ChainStep {
    /**
     * versionMinor and versionPatch fill the last two parts of the version string; with 13 and 6
     * it reads 1.2.13.6.
     */
    public static int versionMinor = 13;  // 版本号
    public static int versionPatch = 6;  // 版本号
    private Context context;

    public DeviceInfoStep(Context context, ChainStep chainStep) {
        super(chainStep);
        this.context = context;
    }

    @Override
    protected final byte[] process(byte[] data) {
        byte[] bMessage = buildDeviceInfo(context);

        // The result is the info block followed by the unchanged input; a null input throws on the
        // length read.
        byte[] bRet = new byte[bMessage.length + data.length];
        System.arraycopy(bMessage, 0, bRet, 0, bMessage.length);
        System.arraycopy(data, 0, bRet, bMessage.length, data.length);
        return bRet;
    }

    /**
     * 组装通用字段
     *
     * @param mContext
     * @return byte[] 公共字段数据
     */
    private static byte[] buildDeviceInfo(Context mContext) {
        // Stays empty if any field write fails, so process then returns a copy of the input alone.
        byte[] bData = new byte[]{};
        ByteArrayOutputStream deviceinfos_bos = null;
        try {
            deviceinfos_bos = new ByteArrayOutputStream();

            // 版本号
            String version = "1.2." + versionMinor + "." + versionPatch;
            ByteUtils.writeField(deviceinfos_bos, version);

            // 平台
            ByteUtils.writeField(deviceinfos_bos, "Android");

            ByteUtils.writeField(deviceinfos_bos, DeviceInfo.getImei(mContext));
            ByteUtils.writeField(deviceinfos_bos, DeviceInfo.getSubscriberIdSafe(mContext));
            ByteUtils.writeField(deviceinfos_bos, DeviceInfo.getAndroidId(mContext));

            ByteUtils.writeField(deviceinfos_bos, Build.MANUFACTURER);
            ByteUtils.writeField(deviceinfos_bos, Build.MODEL);
            ByteUtils.writeField(deviceinfos_bos, Build.DEVICE);
            ByteUtils.writeField(deviceinfos_bos, DeviceInfo.getWifiMacAddress(mContext));

            ByteUtils.writeField(deviceinfos_bos, ApiKeyManager.getPackageName(mContext));

            ByteUtils.writeField(deviceinfos_bos, ApiKeyManager.getVersionName(mContext));
            ByteUtils.writeField(deviceinfos_bos, ApiKeyManager.getApiKey(mContext));
            deviceinfos_bos.write(new byte[]{0});
            bData = deviceinfos_bos.toByteArray();
        } catch (final Throwable th) {
            CoreUtils.logError(th, "sm", "gh");
        } finally {
            try {
                if (deviceinfos_bos != null) {
                    // Closing a ByteArrayOutputStream has no effect, so any failure here is only
                    // printed.
                    deviceinfos_bos.close();
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }

        }
        return bData;
    }
}
