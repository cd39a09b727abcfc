/*
 * A request with a fixed base URL that carries the given bytes as its body. The map passed in as
 * headers is returned from getParams, and getHeaders returns null.
 */
package com.amap.api.col.search;

import java.util.Map;

public final class DeviceRequest extends BaseRequest4 {
    private byte[] data;
    private Map<String, String> headers;

    public DeviceRequest(byte[] data, Map<String, String> headers) {
        this.data = data;
        this.headers = headers;
    }

    @Override
    public final byte[] getBody() {
        return data;
    }

    @Override
    public final String getBaseUrl() {
        return "https://adiu.amap.com/ws/device/adius";
    }

    @Override
    public final Map<String, String> getParams() {
        return this.headers;
    }

    @Override
    public final Map<String, String> getHeaders() {
        return null;
    }
}
