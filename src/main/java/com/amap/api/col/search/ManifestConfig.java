/*
 * Runs one background authentication pass at first use and hands its result to the main thread.
 * The constructor stores the context, creates a handler on the main looper, then starts a thread
 * that calls AuthManager.authenticate and always posts one message with what 3. The handler reads
 * any ConfigOptions from that message and passes its enabled flag to ServerConfig.getSdkInfo and
 * ErrorReporter2.create.
 */
package com.amap.api.col.search;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public final class ManifestConfig {
    /**
     * Static so that both the worker thread and the handler can read it.
     */
    private static Context appContext;
    private HandlerThread thread;
    private ManifestHandler handler;

    private static ManifestConfig instance;
    private ManifestConfig(Context context) {
        // Overriding run means this HandlerThread never prepares a Looper: it does one pass,
        // sleeps, and ends.
        this.thread = new HandlerThread("manifestThread") {
            public final void run() {
                Thread.currentThread().setName("ManifestConfigThread");
                // obj stays null if authentication throws or returns no switch config.
                Message calmsg = new Message();

                try {
                    AuthManager.AuthConfig authConfig = AuthManager.authenticate(ManifestConfig.appContext, ServerConfig.getSdkInfo(false), "11K;001");
                    if(authConfig != null && authConfig.switchConfig != null) {
                        ConfigOptions configOptions = new ConfigOptions(authConfig.switchConfig.joinAble, authConfig.switchConfig.interceptAble);
                        calmsg.obj = configOptions;
                    }
                } catch (Throwable throwable) {
                    CommonUtil.logException(throwable, "ManifestConfig", "run");
                } finally {
                    // The result is always delivered once, with or without options
                    calmsg.what = 3;
                    // The handler is assigned before start, so it is null here only if
                    // construction failed, and then the thread never starts.
                    if(ManifestConfig.this.handler != null) {
                        ManifestConfig.this.handler.sendMessage(calmsg);
                    }
                }

                try {
                    // Sleeps ten seconds (10000 ms) on the worker thread only; the main thread is
                    // not held.
                    Thread.sleep(10000L);
                } catch (InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                }

            }
        };
        // Must be set before thread.start below, since run reads it.
        appContext = context;
        // Called with false before the authentication outcome is known; the handler calls it again
        // with the received flag.
        ServerConfig.getSdkInfo(false);

        try {
            Looper mainLooper = Looper.getMainLooper();
            this.handler = new ManifestHandler(mainLooper);
            this.thread.start();
        } catch (Throwable throwable) {
            CommonUtil.logException(throwable, "ManifestConfig", "ManifestConfig");
        }

    }

    /**
     * Only the first call's context is used; later arguments are ignored once an instance exists.
     */
    public static ManifestConfig getInstance(Context context) {
        if(instance == null) {
            instance = new ManifestConfig(context);
        }

        return instance;
    }

    /**
     * Bound to the main looper, so handleMessage runs on the main thread.
     */
    final class ManifestHandler extends Handler {
        String methodName = "handleMessage";

        public ManifestHandler(Looper looper) {
            super(looper);
        }

        public final void handleMessage(Message message) {
            if(message == null) {
                return;
            }

            try {
                if(message.what == 3) {
                    ConfigOptions options = (ConfigOptions)message.obj;
                    // A null obj means authentication gave nothing, so the fallback options report
                    // enabled as false.
                    if(options == null) {
                        options = new ConfigOptions(false, false);
                    }

                    ErrorReporter2.create(ManifestConfig.appContext, ServerConfig.getSdkInfo(options.getEnabled()));
                    ServerConfig.getSdkInfo(options.getEnabled());
                }
            } catch (Throwable throwable) {
                // Exceptions are logged and dropped so the main looper keeps running.
                CommonUtil.logException(throwable, "ManifestConfig", this.methodName);
            }

        }
    }
}
