/*
 * Wraps an ApsServiceCore as the bound side of an Android service. onCreate loads the last known
 * location and time into the core and starts it. onBind copies intent extras into the core and
 * shared managers, then returns a Messenger binder built on the core's handler. onDestroy posts
 * message 11 to that same handler, so clients reach the core only through messages on
 * core.handler.
 */
package com.amap.api.col.search;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.text.TextUtils;

public final class ApsService
{
    ApsServiceCore core = null;
    Context appContext = null;
    Messenger messenger = null;

    public ApsService(Context context)
    {
        appContext = context.getApplicationContext();
        core = new ApsServiceCore(appContext);
    }

    public final IBinder onBind(Intent intent)
    {
        ApsServiceCore apsServiceCore = core;
        // Extras are read by single-letter keys; a missing or empty "a" skips event recording.
        String clientId = intent.getStringExtra("a");
        if (!TextUtils.isEmpty(clientId)) {
            AuthManager.recordEvent(apsServiceCore.context, clientId);
        }

        // Unlike the other extras, "b" is stored even when absent, so a null package name reaches
        // both the core and ApiKeyManager.
        String pkg = intent.getStringExtra("b");
        apsServiceCore.packageName = pkg;
        ApiKeyManager.setPackageName(pkg);

        String strIMEI = intent.getStringExtra("d");
        if (!TextUtils.isEmpty(strIMEI)) {
            DeviceInfo.setExternalId(strIMEI);
        }

        // A missing "f" extra leaves ConfigUtil.enabled true.
        ConfigUtil.enabled = intent.getBooleanExtra("f", true);

        // Only the exact string "true" schedules message 9, 100 ms later, and only if the core has
        // a handler.
        if ("true".equals(intent.getStringExtra("as"))) {
            Handler coreHandler = core.handler;
            if (coreHandler != null) {
                coreHandler.sendEmptyMessageDelayed(9, 100L);
            }
        }

        // A new Messenger is created on every bind and replaces the one held in the field.
        messenger = new Messenger(core.handler);
        return messenger.getBinder();
    }

    public final void onCreate()
    {
        try {
            // Startup failures are logged, not rethrown to the framework.
            ApsServiceCore.init();
            core.lastLocation = LocationUtil.getLastLocation();
            core.lastTime = LocationUtil.getLastTime();
            core.start();
        } catch (Throwable t) {
            LogUtil.logException(t, "ApsServiceCore", "onCreate");
        }
    }

    public final void onDestroy()
    {
        try {
            if (core != null) {
                core.handler.sendEmptyMessage(11);
            }
        } catch (Throwable t) {
            LogUtil.logException(t, "ApsServiceCore", "onDestroy");
        }
    }
}
