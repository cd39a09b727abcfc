// Stand-in for AMap's internal web-service request builder (no registry serves it): builds the GET address from getUrl()
// and getParams(), sends it through HttpURLConnection and hands the body to parseResponse.
package com.amap.api.col.search;

import android.content.Context;

import com.amap.api.services.core.AMapException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public abstract class BaseRequest<T, V> {
    protected Context context;
    protected T query;

    public BaseRequest(Context context, T query) {
        this.context = context;
        this.query = query;
    }

    public abstract String getUrl();

    protected abstract String getParams();

    protected abstract Object parseResponse(String response) throws AMapException;

    public static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    /** Sends the request and returns what parseResponse makes of the answer. */
    public final Object sendRequest() throws AMapException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(getUrl() + getParams()).openConnection();
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            in.close();
            return parseResponse(new String(out.toByteArray(), "UTF-8"));
        } catch (java.io.IOException e) {
            throw new AMapException(AMapException.AMAP_CLIENT_NETWORK_EXCEPTION);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public final Object getWeatherLive() throws AMapException {
        return sendRequest();
    }

    public final Object getWeatherForecast() throws AMapException {
        return sendRequest();
    }
}
