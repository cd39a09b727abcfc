/*
 * Base for network requests whose subclass turns response bytes into a result. getResult returns
 * null without a request; otherwise it fetches bytes through requestBytes and hands them to parse.
 * The transport is chosen on each attempt from MapsInitializer's protocol setting and
 * usePrimaryProtocol. AppException failures are retried up to maxRetries times before surfacing as
 * AMapException.
 */
package com.amap.api.col.search;

import com.amap.api.maps2d.AMapException;
import com.amap.api.maps2d.MapsInitializer;

abstract class ProtocolHandler<T, V> extends BaseRequest4 {
    protected T request;
    /**
     * 用于判断是否使用ConnectionClient的标识位，true：使用，false：不使用
     */
    protected boolean usePrimaryProtocol = false;// 当前协议使用标识

    /**
     * The no-arg constructor, which the other constructor also runs, sets one attempt and a 2
     * second delay, so by default a failure is thrown without retrying.
     */
    private int maxRetries = 1;
    private int retryDelaySeconds = 0;

    public ProtocolHandler(T t) {
        this();
        this.request = t;
    }

    /**
     * An AMapException is rethrown as a new one carrying only its message, after createDefault
     * runs. Any other failure, including one from parse, is logged and yields null.
     */
    private V fetchData() throws AMapException {
        V v = null;
        try {
            byte[] bResult = requestBytes();
            v = parse(bResult);
        } catch (AMapException e) {
            @SuppressWarnings("unused")
            V result = createDefault();
            throw new AMapException(e.getErrorMessage());
        } catch (Throwable e) {
            LogUtil2.logException(e, "ProtocalHandler", "GetDataMayThrow");
        }
        return v;
    }

    /**
     * 解析结果的接口
     */
    protected abstract V parse(byte[] data);

    /**
     * 创建默认结果操作实现
     */
    protected abstract V createDefault();

    /**
     * 获取结果
     *
     * @return
     * @throws AMapException
     */
    public final V getResult() throws AMapException {
        V result = null;
        if (request != null) {
            result = fetchData();
        }
        return result;
    }

    /**
     * 请求网络接口
     *
     * @throws AMapException ProtocolHandler
     */
    protected byte[] requestBytes() throws AMapException {
        byte[] bResult = null;
        for (int i = 0; i < maxRetries; i++) {
            try {
                int net = MapsInitializer.getProtocol();
                NetManager connectionClient = NetManager
                        .getInstance2();
                // 1：HTTP，2：HTTPS
                if (net == 1) {
                    if (usePrimaryProtocol) {
                        bResult = connectionClient.getForBytes(this);

                    } else {
                        bResult = NetManager.makeSyncGetRequest(this);
                    }
                } else if (net == 2) {
                    if (usePrimaryProtocol) {
                        bResult = NetRequester.postForBytes(this);
                    } else {
                        bResult = NetManager.makeSyncRequestBytes(this);
                    }
                }

                break;
            } catch (AppException e) {
                // Sleeps retryDelaySeconds between attempts only when another attempt remains. An
                // interrupt during the sleep ends the loop with AMapException, and the log call
                // runs only after a completed sleep.
                if (i + 1 < maxRetries) {
                    try {
                        Thread.sleep(retryDelaySeconds * 1000);
                    } catch (final InterruptedException ex) {
                        throw new AMapException(e.getMessage());
                    }
                } else {
                    throw new AMapException(e.getErrorMessage());
                }
                LogUtil2.logException(e, "ProtocalHandler", "getData");
            }
        }
        return bResult;
    }

    public ProtocolHandler() {
        retryDelaySeconds = 2;
        maxRetries = 1;

    }

}
