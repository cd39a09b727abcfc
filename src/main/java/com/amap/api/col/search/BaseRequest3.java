/*
 * Builds the binary body for search requests: getBody joins a fixed magic header, a parameter
 * block, a raw data section and a Base64-encoded compressed data section, each made by its own
 * private builder. Subclasses supply the payload through getRawData and getCompressedData, and may
 * override the version, auth flag and compression flag that the parameter block reads. getParams
 * separately builds the key, timestamp and signature map. Each builder catches any Throwable,
 * reports it with a short tag and returns a fallback value.
 */
package com.amap.api.col.search;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseRequest3 extends BaseRequest2 {
    protected Context context;

    protected SdkConfig requestConfig;

    public BaseRequest3(Context context, SdkConfig config) {
        if (context != null) {
            // Only the application context is kept, so the request does not hold on to a
            // short-lived context such as an Activity; a null context leaves the field null.
            this.context = context.getApplicationContext();
        }

        this.requestConfig = config;
    }

    protected String getVersion() {
        return "2.1";
    }

    public boolean isAuthRequired() {
        return true;
    }

    protected boolean shouldCompress() {
        return false;
    }

    public String getPlatformParams() {
        // Fills sdkversion from requestConfig.getType() and product from getPlainKey(); a null
        // requestConfig throws here, and buildParamsBlock catches that and returns its one-byte
        // fallback.
        return String.format("platform=Android&sdkversion=%s&product=%s", requestConfig.getType(),
                requestConfig.getPlainKey());
    }

    @Override
    public Map<String, String> getParams() {
        final String key = ApiKeyManager.getApiKeyRefreshed(context);
        final String ts = SignUtil.getTimestamp();
        // The signature covers the timestamp and the "key=<key>" string, so ts, key and scode are
        // computed once and stored together to stay consistent with each other.
        final String scode =
                SignUtil.sign(context, ts, "key=" + key);

        final Map<String, String> params = new HashMap<>();
        params.put("ts", ts);
        params.put("key", key);
        params.put("scode", scode);

        return params;
    }

    public abstract byte[] getRawData();

    public abstract byte[] getCompressedData();

    /**
     * 参数段，格式：1字节段类型，随后依次为鉴权参数、版本号、平台参数，各为2字节长度+数据
     */
    private byte[] buildParamsBlock() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            // The order of the writes below fixes the wire layout, so reordering them changes what
            // a reader finds at each offset.
            baos.write(new byte[]{0x03});
            if (isAuthRequired()) {
                final byte[] authParams =
                        SignUtil.buildAuthParams(context, shouldCompress(), requestConfig != null
                                && "navi".equals(requestConfig.getPlainKey()));
                baos.write(StringDecoder.toShortBytes(authParams.length));
                baos.write(authParams);
            } else {
                // Two zero bytes act as an empty length prefix, which keeps the version and
                // platform fields at the positions a reader expects.
                baos
                        .write(new byte[]{0x00, 0x00});
            }

            final byte[] version = StringDecoder.toBytes(getVersion());
            // A null or empty version still gets a zero length prefix, so the block always carries
            // three length fields when no exception occurs.
            if (version != null && version.length > 0) {
                baos.write(StringDecoder.toShortBytes(version.length));
                baos.write(version);
            } else {
                baos.write(new byte[]{0x00, 0x00});
            }

            final byte[] platform = StringDecoder.toBytes(getPlatformParams());
            if (platform != null && platform.length > 0) {
                baos.write(StringDecoder.toShortBytes(platform.length));
                baos.write(platform);
            } else {
                baos.write(new byte[]{0x00, 0x00});
            }
            return baos.toByteArray();
        } catch (Throwable t) {
            CrashReporter.report(t, "bre", "gpd");
        } finally {
            try {
                baos.close();
            } catch (Throwable e) {
                CrashReporter.report(e, "bre", "gred");
            }
        }
        // Reached only after an exception; the single 0x00 is shorter than a well-formed block
        // with its three length fields.
        return new byte[]{0x00};
    }

    /**
     * 魔法数字段，固定的8字节"PANDORA$"，随后为固定字节0x01和0x00
     */
    private static byte[] buildMagicHeader() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            baos.write(StringDecoder.toBytes("PANDORA$"));
            baos.write(new byte[]{0x01});
            baos.write(new byte[]{0x00});
            return baos.toByteArray();
        } catch (Throwable t) {
            CrashReporter.report(t, "bre", "gbh");
        } finally {
            try {
                baos.close();
            } catch (Throwable e) {
                CrashReporter.report(e, "bre", "gbh");
            }
        }
        // Returning null makes the write in getBody throw, so the whole body becomes null after
        // reporting.
        return null;
    }

    /**
     * 未压缩的数据，格式：1字节是否null+2字节data len + 数据，仅在非null的情况下携带数据
     */
    private byte[] buildRawBody() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            final byte[] rawData = getRawData();
            // Example: 5 bytes of raw data give 0x01, the two-byte length 5 and the 5 bytes, 8
            // bytes in all; null or empty data gives only the single 0x00 written below.
            if (null != rawData && rawData.length != 0) {
                baos.write(new byte[]{0x01});
                baos.write(StringDecoder.toShortBytes(rawData.length));
                baos.write(rawData);
                return baos.toByteArray();
            }

            baos.write(new byte[]{0x00});
            return baos.toByteArray();
        } catch (Throwable t) {
            CrashReporter.report(t, "bre", "grrd");
        } finally {
            try {
                baos.close();
            } catch (Throwable e) {
                CrashReporter.report(e, "bre", "grrd");
            }
        }
        return new byte[]{0x00};
    }

    /**
     * 压缩的数据，格式：1字节是否null+（2字节编码后data len + 编码后数据），仅在非null的情况下携带数据
     */
    private byte[] buildCompressedBody() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            final byte[] compressedData = getCompressedData();
            if (null != compressedData && compressedData.length != 0) {
                baos.write(new byte[]{0x01});
                // The length prefix counts the Base64 output, not the compressed input, so it is
                // taken after encoding.
                final byte[] encoded = Base64Util.encode(compressedData);
                baos.write(StringDecoder.toShortBytes(encoded.length));
                baos.write(encoded);
                return baos.toByteArray();
            }

            baos.write(new byte[]{0x00});
            return baos.toByteArray();
        } catch (Throwable t) {
            CrashReporter.report(t, "bre", "gred");
        } finally {
            try {
                baos.close();
            } catch (Throwable e) {
                CrashReporter.report(e, "bre", "gred");
            }
        }
        return new byte[]{0x00};
    }

    @Override
    public final byte[] getBody() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            // Sections are appended in this fixed order; if any builder returns null, the write
            // throws and the method returns null after reporting.
            baos.write(buildMagicHeader());
            baos.write(buildParamsBlock());
            baos.write(buildRawBody());
            baos.write(buildCompressedBody());
            return baos.toByteArray();
        } catch (Throwable t) {
            CrashReporter.report(t, "bre", "geb");
        } finally {
            try {
                baos.close();
            } catch (Throwable e) {
                CrashReporter.report(e, "bre", "geb");
            }
        }
        return null;
    }

}
