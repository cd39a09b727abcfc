/*
 * Checks and serialises a request into one byte packet. The packet holds name, version, key and
 * the active network type as text, then a 4-byte big-endian time in seconds, then a body length
 * and the body bytes. The key must be 1 to 256 characters. A body, when set, must be 1 to 65536
 * characters, and without setBody the packet carries two zero length bytes and no body. If
 * anything fails, buildPacket reports it and returns an empty array.
 */
package com.amap.api.col.search;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;

public final class RequestPacket {
    private String body;
    private Context context;
    private String key;
    private String name;
    private String version;

    public RequestPacket(Context context, String name, String version, String key) throws AppException {
        if (TextUtils.isEmpty(key) || key.length() > 256) {
            throw new AppException("无效的参数 - IllegalArgumentException");
        }
        // context must be non-null; only its application context is kept.
        this.context = context.getApplicationContext();
        this.name = name;
        this.version = version;
        this.key = key;
    }

    public void setBody(String body) throws AppException {
        if (TextUtils.isEmpty(body) || body.length() > 65536) {
            throw new AppException("无效的参数 - IllegalArgumentException");
        }
        this.body = body;
    }

    public byte[] buildPacket() {
        byte[] bytes = new byte[0];
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream();
            StringDecoder.writeString(bos, this.name);
            StringDecoder.writeString(bos, this.version);
            StringDecoder.writeString(bos, this.key);
            StringDecoder.writeString(bos, String.valueOf(DeviceInfo.getActiveNetworkTypeSafe(this.context)));
            int time;
            try {
                // Seconds since the epoch, truncated to int, with zero used if reading the clock
                // throws.
                time = (int) (System.currentTimeMillis() / 1000);
            } catch (Throwable th) {
                time = 0;
            }
            // Big-endian order, highest byte first: a time of 0x5F5E1000 is written as 5F 5E 10
            // 00.
            bos.write(new byte[]{(byte) ((time >> 24) & 255), (byte) ((time >> 16) & 255), (byte) ((time >> 8) & 255), (byte) (time & 255)});
            byte[] length2;
            if (TextUtils.isEmpty(this.body)) {
                length2 = new byte[]{(byte) 0, (byte) 0};
            } else {
                byte[] bodyArray = StringDecoder.getBytes(this.body);
                if (bodyArray == null) {
                    length2 = new byte[]{(byte) 0, (byte) 0};
                } else {
                    // The length comes from the encoded bytes, not the character count, so
                    // multi-byte characters count fully.
                    length2 = StringDecoder.lengthBytes(bodyArray.length);
                }
            }
            bos.write(length2);
            // The body is encoded a second time here, so its length and its written bytes come
            // from separate getBytes calls.
            byte[] bodyBytes = TextUtils.isEmpty(this.body) ? null : StringDecoder.getBytes(this.body);
            if (bodyBytes != null) {
                bos.write(bodyBytes);
            }
            bytes = bos.toByteArray();
        } catch (Throwable e2) {
            ErrorReporter2.reportThrowable(e2, "se", "tds");
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (Throwable e3) {
                    e3.printStackTrace();
                }
            }
        }
        return bytes;
    }
}
