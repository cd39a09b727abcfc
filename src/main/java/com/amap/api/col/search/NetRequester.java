/*
 * Static helpers that send a BaseRequest4 over HttpConnection and return the response or its
 * bytes. executeRequest makes a first attempt with the request's own mode and, when that throws or
 * yields no data and HttpConnection allows a retry, one more attempt. executeOnce validates the
 * request, builds the connection from its timeouts and proxy, and sends the body or, failing that,
 * the encoded parameters. postForBytes, getForResponse and getForBytes only choose the POST flag
 * and shape the result; failures other than AppException become an AppException with a generic
 * message.
 */
package com.amap.api.col.search;

import android.text.TextUtils;

import java.net.Proxy;
import java.net.URLConnection;
import java.util.Map;

public class NetRequester {
    private static NetRequester instance;
    public static String baseUrl = "";

    public static int maxRetry;

    public static NetRequester getInstance() {
        if (instance == null) {
            instance = new NetRequester();
        }

        return instance;
    }

    public static ResponseData executeRequest(BaseRequest4 request, boolean isPost) throws AppException {
        // A failure is rethrown only when shouldRetry rejects the mode, and the second attempt
        // passes 3 as its mode argument in place of the request's own.
        int retryCount = HttpConnection.getRequestMode(request);
        ResponseData responseData = null;

        try {
            responseData = executeOnce(request, isPost, retryCount);
        } catch (AppException e) {
            if (!HttpConnection.shouldRetry(retryCount)) {
                throw e;
            }
        }

        if ((responseData == null || responseData.data == null || responseData.data.length <= 0)
                && HttpConnection.shouldRetry(retryCount)) {
            responseData = executeOnce(request, isPost, 3);
        }

        return responseData;
    }

    /**
     * 执行一次请求；请求体为空时以参数串作为请求数据。
     */
    public static ResponseData executeOnce(BaseRequest4 req, boolean isPost, int retryCount) throws AppException {
        try {
            validateRequest(req);

            Proxy proxy = null;
            if (req.proxy != null) {
                proxy = req.proxy;
            }
            HttpConnection connection = new HttpConnection(req.connectTimeout, req.readTimeout, proxy, isPost);
            // The URL sent here comes from getFullBaseUrl, while validateRequest checks only
            // getBaseUrl.
            String baseUrl = req.getFullBaseUrl();
            String fullUrl = req.getFullUrl();
            boolean isBinary = req.hasRequestHeader();
            String host = req.getHost();
            Map<String, String> headers = req.getHeaders();
            byte[] requestData = req.getBody();
            // Example: a request whose getBody returns null or an empty array, but whose params
            // map gives a non-empty string, sends that string's bytes; if both are empty,
            // requestData stays null or empty and is passed on that way.
            if (requestData == null || requestData.length == 0) {
                String params = HttpConnection.toParamString(req.getParams());
                if (!TextUtils.isEmpty(params)) {
                    requestData = StringDecoder.toBytes(params);
                }
            }
            return connection.executeWithBody(baseUrl, fullUrl, isBinary, host, headers, requestData, retryCount);
        } catch (AppException e) {
            throw e;
        } catch (Throwable e) {
            e.printStackTrace();
            throw new AppException("未知的错误");
        }
    }

    /**
     * 发起请求，返回字节数组
     */
    public static byte[] postForBytes(BaseRequest4 req) throws AppException {
        try {
            final ResponseData data = executeRequest(req, true);
            return data != null ? data.data : null;
        } catch (AppException ufe) {
            throw ufe;
        } catch (Throwable e) {
            throw new AppException("未知的错误");
        }
    }

    /**
     * 发起请求，返回responseData
     *
     * @param req 封装的request
     * @return 请求的responseData
     */
    public static ResponseData getForResponse(BaseRequest4 req) throws AppException {
        try {
            final ResponseData data = executeRequest(req, false);
            // Returns the whole ResponseData, so callers also get the fields besides the data
            // bytes.
            return data != null ? data : null;
        } catch (AppException ufe) {
            throw ufe;
        } catch (Throwable e) {
            CrashReporter.report(e, "bm", "mp");
            throw new AppException("未知的错误");
        }
    }

    /**
     * 校验请求参数
     *
     * @param req bean request
     * @throws AppException 非法参数错误
     */
    protected static void validateRequest(BaseRequest4 req) throws AppException {
        // Both checks throw before any network work, so callers get these messages instead of
        // connection errors.
        if (req == null) {
            throw new AppException("requeust is null");
        } else if (req.getBaseUrl() == null || "".equals(req.getBaseUrl())) {
            throw new AppException("request url is empty");
        }
    }

    /**
     * 发起请求，返回请求结果的字节数组
     */
    public byte[] getForBytes(BaseRequest4 req) throws AppException {
        try {
            // Non-POST instance form; NetManager overrides it with its own error reporting.
            final ResponseData data = executeRequest(req, false);
            return data != null ? data.data : null;
        } catch (AppException ufe) {
            throw ufe;
        } catch (Throwable e) {
            CrashReporter.report(e, "bm", "msp");
            throw new AppException("未知的错误");
        }
    }

    public interface ConnectionFactory {
        URLConnection openConnection();
    }
}
