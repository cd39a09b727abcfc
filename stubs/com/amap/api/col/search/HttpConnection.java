// Stand-in for AMap's internal HTTP client (no registry serves it): sends the request through HttpURLConnection (POST with a
// body, or GET with the parameters) and returns the answer's body and headers.
package com.amap.api.col.search;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.Map;

public final class HttpConnection {
    private final int connectTimeout;
    private final int readTimeout;
    private final Proxy proxy;
    private final boolean post;

    public HttpConnection(int connectTimeout, int readTimeout, Proxy proxy, boolean post) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.proxy = proxy;
        this.post = post;
    }

    /** 1 when the request may be sent again after a failure, else 0. */
    public static int getRequestMode(BaseRequest4 request) {
        return request != null && request.isRetryable() ? 1 : 0;
    }

    public static boolean shouldRetry(int mode) {
        return mode == 1;
    }

    public static String toParamString(Map<String, String> params) {
        return ParamEncoder.encodeParams(params);
    }

    public ResponseData executeWithBody(String baseUrl, String fullUrl, boolean binary, String host,
            Map<String, String> headers, byte[] body, int mode) throws AppException {
        return execute(fullUrl != null ? fullUrl : baseUrl, host, headers, body);
    }

    public ResponseData executeWithParams(String baseUrl, String fullUrl, boolean binary, String host,
            Map<String, String> headers, Map<String, String> params, int mode) throws AppException {
        String url = fullUrl != null ? fullUrl : baseUrl;
        String query = toParamString(params);
        if (this.post) {
            return execute(url, host, headers, StringDecoder.toBytes(query));
        }
        return execute(query.length() == 0 ? url : url + (url.contains("?") ? "&" : "?") + query, host, headers, null);
    }

    private ResponseData execute(String url, String host, Map<String, String> headers, byte[] body) throws AppException {
        HttpURLConnection connection = null;
        try {
            URL target = new URL(url);
            connection = (HttpURLConnection) (this.proxy != null ? target.openConnection(this.proxy) : target.openConnection());
            connection.setConnectTimeout(this.connectTimeout);
            connection.setReadTimeout(this.readTimeout);
            if (host != null && host.length() > 0) {
                connection.setRequestProperty("Host", host);
            }
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (this.post) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                if (body != null) {
                    out.write(body);
                }
                out.close();
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                data.write(buffer, 0, count);
            }
            in.close();
            ResponseData response = new ResponseData();
            response.data = data.toByteArray();
            response.headers = connection.getHeaderFields();
            response.contentType = connection.getContentType();
            return response;
        } catch (java.io.IOException e) {
            throw new AppException("http连接失败 - ConnectionException");
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
