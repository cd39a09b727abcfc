/*
 * Wraps zip bytes as an HTTP request whose body is a copy of the given bytes and whose headers
 * give the zip content type and the body length. The base URL fills a decoded template with fixed
 * fields, the file name, and an encoding of the body's first 50 bytes followed by decoded key
 * bytes.
 */
package com.amap.api.col.search;

import java.util.HashMap;
import java.util.Map;

public final class ZipRequest extends BaseRequest2 {
    private byte[] data;
    private String name = "1";

    public ZipRequest(byte zipBytes[], String fileName) {
        // Cloning keeps later changes to the caller's array out of the body; a null array throws
        // NullPointerException here.
        this.data = zipBytes.clone();
        this.name = fileName;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/zip");
        headers.put("Content-Length", String.valueOf(this.data.length));
        return headers;
    }

    @Override
    public final byte[] getBody() {
        return this.data;
    }

    @Override
    public final String getBaseUrl() {
        String format = StringDecoder.decodeString(EncodedStrings.encodedText);
        Object[] obj = new Object[5];
        obj[0] = "1";
        obj[1] = this.name;
        obj[2] = "1";
        obj[3] = "open";
        // the first 50 bytes of the body followed by the key bytes are encoded into the last argument
        byte[] keyBytes = StringDecoder.decodeBytes(EncodedStrings.saltKey);
        byte[] combined = new byte[50 + keyBytes.length];
        // The body must hold at least 50 bytes, or arraycopy throws
        // ArrayIndexOutOfBoundsException.
        System.arraycopy(this.data, 0, combined, 0, 50);
        System.arraycopy(keyBytes, 0, combined, 50, keyBytes.length);
        String base64Result = ByteEncoder.encode(combined);
        obj[4] = base64Result;
        // The five arguments fill the template's placeholders in order.
        return String.format(format, obj);
    }

    @Override
    public final Map<String, String> getParams() {
        return null;
    }
}
