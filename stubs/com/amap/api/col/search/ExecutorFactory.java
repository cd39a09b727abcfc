// Stand-in for AMap's internal device-id provider factory (no registry serves it): a provider that keeps the ad id and
// headers it is given and answers requests with nothing of its own.
package com.amap.api.col.search;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class ExecutorFactory {
    public static DeviceInfo.DeviceIdProvider create() {
        return new DeviceInfo.DeviceIdProvider() {
            private final Map<String, String> headers = new HashMap<String, String>();

            @Override
            public String requestData(String optionId, String externalId, String type, String storeId) {
                return null;
            }

            @Override
            public Map<String, String> getHeaders() {
                return this.headers;
            }

            @Override
            public String getAdId() {
                return DeviceInfo.getExternalId();
            }

            @Override
            public String processResponse(Context context, String packet) {
                return packet;
            }
        };
    }
}
