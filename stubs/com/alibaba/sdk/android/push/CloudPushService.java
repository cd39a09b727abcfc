// Stand-in for com.alibaba.sdk.android.push.CloudPushService (Aliyun push SDK, not served): the push service
// handle; only its log level is kept.
package com.alibaba.sdk.android.push;

/**
 * Only setLogLevel is declared here; the SDK's interface also has register, getDeviceId and more.
 */
public interface CloudPushService {
    void setLogLevel(int logLevel);
}
