// Stand-in for com.alibaba.sdk.android.push.noonesdk.PushServiceFactory (Aliyun push SDK, not served): no push
// channel is opened; init keeps the application context and getCloudPushService gives the one service handle.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {
    private static Context appContext;
    private static CloudPushService service;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized CloudPushService getCloudPushService() {
        if (appContext == null) {
            throw new IllegalStateException("PushServiceFactory.init was not called");
        }
        if (service == null) {
            service = new CloudPushService() {
                private int logLevel;

                @Override
                public void setLogLevel(int level) {
                    // The level is only stored; the SDK's service applies it to its own logging.
                    logLevel = level;
                }
            };
        }
        return service;
    }
}
