/*
 * Base for an HTTP-style request: subclasses supply the base URL, headers and query parameters,
 * and callers read the timeouts, proxy and full URL from it. getFullUrl and getFullBaseUrl both
 * pass a URL through buildUrlWithParams, which appends the encoded parameters only when getBody
 * returns a non-empty body. hasRequestHeader is true only when a subclass overrides getHost to
 * return a non-empty value, since the default host is empty.
 */
package com.amap.api.col.search;

import android.text.TextUtils;

import java.net.Proxy;
import java.util.Map;

public abstract class BaseRequest4 {
    /**
     * Both timeouts default to 20000 and keep that value unless the setters below change it for
     * this request.
     */
    int connectTimeout = 20000;
    int readTimeout = 20000;
    Proxy proxy = null;
    public abstract String getBaseUrl();

    public String getUrl() {
        return this.getBaseUrl();
    }

    public boolean isRetryable() {
        return false;
    }

    protected String getHost() {
        return "";
    }

    protected final boolean hasRequestHeader() {
        return !TextUtils.isEmpty(this.getHost());
    }

    public abstract Map<String, String> getHeaders();

    public byte[] getBody() {
        return null;
    }

    public abstract Map<String, String> getParams();

    /**
     * The query string is added only when the body is non-empty; a null or empty body, or null
     * parameters, return baseUrl unchanged. Example: base u with parameters that encode to a=1
     * gives u?a=1.
     */
    private String buildUrlWithParams(String baseUrl) {
        byte[] body = this.getBody();
        if (body != null && body.length != 0) {
            Map<String, String> paramMap = this.getParams();
            if (paramMap == null) {
                return baseUrl;
            }

            String paramString = ParamEncoder.encodeParams(paramMap);
            StringBuffer sb = new StringBuffer();
            baseUrl = sb.append(baseUrl).append("?").append(paramString).toString();
        }

        return baseUrl;
    }

    final String getFullBaseUrl() {
        String baseUrl = this.getBaseUrl();
        String fullUrl = this.buildUrlWithParams(baseUrl);
        return fullUrl;
    }

    /**
     * Starts from getUrl rather than getBaseUrl, so a subclass override of getUrl changes only
     * this result; by default both give the same string.
     */
    final String getFullUrl() {
        String fullUrl = this.getUrl();
        fullUrl = this.buildUrlWithParams(fullUrl);
        return fullUrl;
    }

    public final void setProxy(Proxy proxy) {
        this.proxy = proxy;
    }

    public final void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public final void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }
}
