/*
 * Singleton on top of NetRequester that runs blocking HTTP requests and returns the response
 * bytes. The two static request methods pass a request and a POST flag to doRequest, which makes
 * at most two attempts through requestOnce. requestOnce checks the request, opens an
 * HttpConnection with the request's timeouts and proxy, and sends the request's parameter map.
 * getForBytes instead goes through NetRequester.executeRequest, which sends the request body.
 * Failures other than AppException are rewrapped into an AppException with a generic message.
 */
package com.amap.api.col.search;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.net.Proxy;
import java.util.Map;

/**
 * 网络请求管理类（单例），在{@link NetRequester}的基础上提供同步请求方法。
 */
public final class NetManager extends NetRequester {
    /**
     * Created lazily by createInstance under the class lock and never reset in this class.
     */
    private static NetManager instance2;

    /*
     * 消息处理Handler，收到的消息不做处理
     */
    static final class MainHandler extends Handler {
        /* 绑定指定Looper的Handler */
        private MainHandler(Looper looper) {
            super(looper);
        }

        public MainHandler() {
        }

        @Override
        public final void handleMessage(Message message) {
            try {
                switch (message.what) {
                    case 0: {
                        final Object caller = message.obj;
                        break;
                    }
                    case 1: {
                        final Object caller = message.obj;
                        break;
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /*
     * 私有化构造函数
     */
    private NetManager() {
        try {
            // A thread without a Looper cannot build a Handler with the no-argument constructor,
            // so the main Looper is used there; the handler is not stored.
            if (Looper.myLooper() == null) {
                new MainHandler(Looper.getMainLooper());
            } else {
                new MainHandler();
            }
        } catch (Throwable e) {
            ErrorReporter2.reportThrowable(e, "NetManger", "NetManger1");
            e.printStackTrace();
        }
    }

    /*
     * 创建或获取单例
     */
    private static synchronized NetManager createInstance() {
        try {
            if (instance2 == null) {
                instance2 = new NetManager();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        try {
            // Each call also installs the object from ExecutorFactory.create() on DeviceInfo when
            // none is set; failures here are ignored so the instance is still returned.
            if (DeviceInfo.getProvider() == null) {
                DeviceInfo.setProvider(ExecutorFactory.create());
            }
        } catch (Throwable ignored) {
        }

        return instance2;
    }

    /*
     * 获取实例
     */
    public static NetManager getInstance2() {
        return createInstance();
    }

    /**
     * POST path; returns the data of the final attempt, or null when there is no response.
     */
    public static byte[] makeSyncRequestBytes(BaseRequest4 requester) throws AppException {
        try {
            final ResponseData data = doRequest(requester, true);
            return data != null ? data.data : null;
        } catch (AppException ufe) {
            throw ufe;
        } catch (Throwable e) {
            throw new AppException("未知的错误");
        }

    }

    public static byte[] makeSyncGetRequest(BaseRequest4 requester) throws AppException {
        try {
            final ResponseData data = doRequest(requester, false);
            return data != null ? data.data : null;
        } catch (AppException ufe) {
            throw ufe;
        } catch (Throwable e) {
            throw new AppException("未知的错误");
        }
    }

    private static ResponseData doRequest(BaseRequest4 request, boolean isPost) throws AppException {
        // The request's mode decides whether a failed or empty first attempt gets one more try,
        // and the second attempt always passes 3 instead. Example: if shouldRetry is true and the
        // first attempt throws, responseData stays null and the second attempt runs, with any
        // exception from it propagating. If shouldRetry is false, the first exception is rethrown
        // and an empty result is returned as it is.
        int retryCount = HttpConnection.getRequestMode(request);
        ResponseData responseData = null;

        try {
            responseData = requestOnce(request, isPost, retryCount);
        } catch (AppException e) {
            if (!HttpConnection.shouldRetry(retryCount)) {
                throw e;
            }
        }

        if ((responseData == null || responseData.data == null || responseData.data.length <= 0)
                && HttpConnection.shouldRetry(retryCount)) {
            responseData = requestOnce(request, isPost, 3);
        }

        return responseData;
    }

    /**
     * 通用的执行请求的方法
     */
    private static ResponseData requestOnce(BaseRequest4 req, boolean isPost, int retryCount) throws AppException {
        try {
            // Rejects a null request or an empty base URL before any connection is made.
            NetRequester.validateRequest(req);

            Proxy proxy = null;
            if (req.proxy != null) {
                proxy = req.proxy;
            }

            HttpConnection connection = new HttpConnection(req.connectTimeout, req.readTimeout, proxy, isPost);
            // Unlike NetRequester.executeOnce, this uses getBaseUrl rather than getFullBaseUrl and
            // sends the parameter map instead of a body.
            String baseUrl = req.getBaseUrl();
            String fullUrl = req.getFullUrl();
            boolean isBinary = req.hasRequestHeader();
            String host = req.getHost();
            Map<String, String> headers = req.getHeaders();
            Map<String, String> params = req.getParams();
            return connection.executeWithParams(baseUrl, fullUrl, isBinary, host, headers, params, retryCount);
        } catch (AppException e) {
            throw e;
        } catch (Throwable e) {
            e.printStackTrace();
            throw new AppException("未知的错误");
        }
    }

    @Override
    public final byte[] getForBytes(BaseRequest4 req) throws AppException {
        // 发送请求，返回请求结果的字节数组
        try {
            // Overrides the instance method but goes through NetRequester's body-sending path, not
            // this class's parameter-sending doRequest, and always as a non-POST request.
            final ResponseData data = NetRequester.executeRequest(req, false);
            return data != null ? data.data : null;
        } catch (AppException ufe) {
            throw ufe;
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter2.getInstance().report(e, "NetManager", "makeSyncPostRequest");
            throw new AppException("未知的错误");
        }
    }

}
