/*
 * Builds the request that uploads one user's position to the nearby service: getUrl points at the
 * create endpoint, and getParams builds a form-style query string from the API key, user ID,
 * location and coordinate type taken from the UploadInfo given to the constructor.
 */
package com.amap.api.col.search;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.nearby.UploadInfo;

public final class NearbyUploadRequest extends BaseRequest {
    private Context context;
    private UploadInfo uploadInfo;

    public NearbyUploadRequest(Context context, UploadInfo uploadInfo) {
        super(context, uploadInfo);
        this.context = context;
        this.uploadInfo = uploadInfo;
    }

    @Override
    protected final Object parseResponse(String str) {
        return 0;
    }

    @Override
    public final String getUrl() {
        return ServerConfig.getServerUrl() + "/nearby/data/create";
    }

    @Override
    protected final String getParams() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("key=").append(ApiKeyManager.getApiKeyRefreshed(this.context));
        stringBuffer.append("&userid=").append(this.uploadInfo.getUserID());
        LatLonPoint point = this.uploadInfo.getPoint();
        // Coordinates are truncated to six decimal places.
        int longitude = (int) (point.getLongitude() * 1000000.0d);
        // Example: longitude 116.3974289 times 1e6 is 116397428.9, the int cast gives 116397428,
        // and dividing by 1000000.0f yields a float that String.valueOf prints as about 116.39743,
        // since a float keeps roughly seven significant digits.
        int latitude = (int) (point.getLatitude() * 1000000.0d);
        String valueOf = String.valueOf(longitude / 1000000.0f);
        String valueOf2 = String.valueOf(latitude / 1000000.0f);
        // Longitude comes first, then latitude, joined by a comma.
        stringBuffer.append("&location=").append(valueOf).append(",").append(valueOf2);
        stringBuffer.append("&coordtype=").append(this.uploadInfo.getCoordType());
        return stringBuffer.toString();
    }
}
