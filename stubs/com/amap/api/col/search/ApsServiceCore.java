// Stand-in for AMap's internal location service core (no registry serves it): a plain core that keeps the context, package,
// last fix and time it is given, and a handler on its own thread once started.
package com.amap.api.col.search;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.amap.api.location.AMapLocation;

public final class ApsServiceCore {
    private static boolean initialized;
    public Context context;
    public String packageName;
    public Handler handler;
    public AMapLocation lastLocation;
    public long lastTime;
    private HandlerThread thread;

    public ApsServiceCore(Context context) {
        this.context = context;
    }

    public static synchronized void init() {
        initialized = true;
    }

    public final synchronized void start() {
        if (this.thread == null) {
            this.thread = new HandlerThread("ApsServiceCore");
            this.thread.start();
            this.handler = new Handler(this.thread.getLooper());
        }
    }
}
