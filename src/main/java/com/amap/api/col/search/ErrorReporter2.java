/*
 * Records crashes and handled errors for registered SDK configurations and passes them to
 * LogUploader. A single shared instance, kept in the inherited static instance field, is built by
 * create. Building it may install it as the default uncaught-exception handler, and create then
 * queues a background task that stores the SDK configuration. The static report methods forward to
 * that instance and do nothing while it is null. Background work runs on one lazily built
 * single-thread executor. shutdown stops that executor, puts the previous default handler back and
 * clears the instance and the registrations, so create must run again before reports are recorded.
 */
package com.amap.api.col.search;

import android.content.Context;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ErrorReporter2 extends CrashReporter implements Thread.UncaughtExceptionHandler {
    /**
     * uploadLogs reads this. When it is unset or its referent has been cleared, uploadLogs falls
     * back to the instance's start.
     */
    private static WeakReference<Context> contextRef;
    private Context context;
    private List<Object> pendingItems;

    private ErrorReporter2(Context context) {
        this.context = context;
        try {
            // The previous default handler is kept in the inherited exceptionHandler so that
            // uncaughtException can pass crashes on and shutdown can restore it.
            Thread.UncaughtExceptionHandler currentExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            exceptionHandler = currentExceptionHandler;
            if (currentExceptionHandler == null) {
                Thread.setDefaultUncaughtExceptionHandler(this);
                enabled = true;
            } else {
                String handlerClassName = currentExceptionHandler.toString();
                // Another SDK handler (other than the dynamic core) is already installed: leave it in place
                if (handlerClassName.startsWith("com.amap.apis.utils.core.dynamiccore") || (handlerClassName.indexOf("com.amap.api") == -1 && handlerClassName.indexOf("com.loc") == -1)) {
                    Thread.setDefaultUncaughtExceptionHandler(this);
                    enabled = true;
                } else {
                    // create passes enabled as shouldReportError, so a reporter that did not
                    // install itself never triggers the pending-log upload.
                    enabled = false;
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private static ExecutorService executor;
    /**
     * Worker threads are named pama#1, pama#2 and so on. This factory and its counter are static
     * and shared by every executor that getExecutor builds, so numbering continues after a
     * rebuild.
     */
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadCount = new AtomicInteger(1);

        @Override
        public final Thread newThread(Runnable runnable) {
            return new Thread(runnable, "pama#" + threadCount.getAndIncrement());
        }
    };

    /**
     * Holds the hash codes of SdkConfig objects already passed to create. A repeated hash makes
     * create return the current instance without initializing again. shutdown empties it.
     */
    private static Set<Integer> registeredSdks = Collections.synchronizedSet(new HashSet<Integer>());

    @Override
    protected final void handleException(Throwable throwable, int exceptionType, String source, String message) {
        // exceptionType is 0 for uncaught crashes and 1 for errors reported through reportHandled
        // or reportThrowable.
        LogUploader.saveThrowable(context, throwable, exceptionType, source, message);
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        try {
            for (int i = 0; i < pendingItems.size() && i < 10; i++) {
                pendingItems.get(i);
            }
        } catch (Throwable throwable2){
        }
        // A null throwable is neither recorded nor passed on.
        if (throwable != null) {
            handleException(throwable, 0, null, null);
            // 调用原有的exception handle来处理
            if (exceptionHandler != null) {
                try {
                    // Putting the previous handler back before delegating means any later uncaught
                    // exception goes straight to it instead of through this reporter again.
                    Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);
                } catch (Throwable throwable3){
                }
                exceptionHandler.uncaughtException(thread, throwable);
            }
        }
    }

    public final void reportHandled(Throwable throwable, String typeOrAdditionalInfo, String additionalInfo) {
        if (throwable == null) {
            return;
        }
        try {
            // Failures while saving are printed, not thrown, so reporting never adds an exception
            // to the caller's path.
            handleException(throwable, 1, typeOrAdditionalInfo, additionalInfo);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    protected final void submit(SdkConfig sdkInfo, String customLogName, String logDetails) {
        LogUploader.saveLog(sdkInfo, context, logDetails, customLogName);
    }

    @Override
    protected final void initialize(final Context context, final SdkConfig sdkInfo, final boolean shouldReportError) {
        try {
            ExecutorService localExecutor = getExecutor();
            // If no executor can be built, or the one returned is shut down, the configuration is
            // not stored and nothing is uploaded.
            if (localExecutor == null || localExecutor.isShutdown()) {
                return;
            }
            localExecutor.submit(new Runnable() {
                @Override
                public final void run() {
                    try {
                        // Saving under the main Looper's monitor serializes it with any other code
                        // that locks the same object.
                        synchronized (Looper.getMainLooper()) {
                            new LocalStore(context, true).save(sdkInfo);
                        }
                        if (shouldReportError) {
                            // The upload uses the reporter's own context field, not the context
                            // argument.
                            LogUploader.uploadPending(ErrorReporter2.this.context);
                        }
                        return;
                    } catch (Throwable t) {
                        t.printStackTrace();
                        return;
                    }
                }
            });
        } catch (RejectedExecutionException th2) {
        } catch (Throwable th3) {
            th3.printStackTrace();
        }
    }

    public static void reportNetworkError(SdkConfig sdkInfo, String serviceName, String methodName, String exceptionType, String errorCode) {
        // An empty string fills the csid field.
        reportNetworkDetail(sdkInfo, serviceName, methodName, exceptionType, "", errorCode);
    }

    public static void reportThrowable(Throwable throwable, String typeOrAdditionalInfo, String additionalInfo) {
        if (!(instance == null)) {
            try {
                instance.handleException(throwable, 1, typeOrAdditionalInfo, additionalInfo);
            } catch (Throwable th) {
            }
        }
    }

    public static void reportNetworkDetail(SdkConfig sdkInfo, String servicePath, String methodName, String exceptionType, String errorMessage, String errorCode) {
        try {
            if (!(instance == null)) {
                // For example, path "/a", methodName "GET", exceptionType "g1", errorMessage "c1"
                // and errorCode "500" build "path:/a,type:GET,gsid:g1,csid:c1,code:500". That
                // string goes in as the log name, with "networkError" as the details.
                instance.submit(sdkInfo, new StringBuilder().append("path:").append(servicePath).append(",type:").append(methodName).append(",gsid:").append(exceptionType).append(",csid:").append(errorMessage).append(",code:").append(errorCode).toString(), "networkError");
            }
        } catch (Throwable th) {
        }
    }

    public static void reportException(SdkConfig sdkInfo, String serviceName, AppException appException) {
        if (appException != null) {
            // The exception's error type, gsid, csid and code fill the type, gsid, csid and code
            // fields.
            reportNetworkDetail(sdkInfo, serviceName, appException.getErrorType(), appException.getGsid(), appException.getCsid(), appException.getErrorCode());
        }
    }

    public static void reportEvent(SdkConfig sdkInfo, String customLogName, String logDetails) {
        try {
            if (!(instance == null)) {
                instance.submit(sdkInfo, customLogName, logDetails);
            }
        } catch (Throwable th) {
        }
    }

    public static void uploadLogs() {
        // With no live context, processing goes to the instance's start, which uses the context
        // the instance was built with. If there is no instance either, nothing happens.
        if (contextRef == null || contextRef.get() == null) {
            CrashReporter temp = instance;
            if (!(temp == null)) {
                temp.start();
                return;
            }
            return;
        }
        LogConfig.processLogs((Context) contextRef.get());
    }

    public static synchronized ErrorReporter2 create(Context context, SdkConfig sdkInfo) throws AppException {
        synchronized (ErrorReporter2.class) {
            if (sdkInfo == null) {
                throw new AppException("sdk info is null");
            } else if (sdkInfo.getPlainKey() == null || "".equals(sdkInfo.getPlainKey())) {
                throw new AppException("sdk name is invalid");
            } else {
                try {
                    // Example: calling create twice with configurations of equal hash code returns
                    // the current instance the second time, with no new save or upload.
                    if (!registeredSdks.add(Integer.valueOf(sdkInfo.hashCode()))) {
                        return (ErrorReporter2) instance;
                    }
                    if (instance == null) {
                        instance = new ErrorReporter2(context);
                    } else {
                        // Once an instance exists, each new configuration turns enabled off, so
                        // later configurations are stored without triggering the pending-log
                        // upload.
                        instance.enabled = false;
                    }
                    instance.initialize(context, sdkInfo, instance.enabled);
                } catch (Throwable t) {
                    // Construction or initialization failures are only printed, and the current
                    // instance is still returned.
                    t.printStackTrace();
                }
                return (ErrorReporter2) instance;
            }
        }
    }

    public static synchronized ErrorReporter2 getInstance() {
        ErrorReporter2 errorReporter2;
        synchronized (ErrorReporter2.class) {
            errorReporter2 = (ErrorReporter2) instance;
        }
        return errorReporter2;
    }

    public static synchronized ExecutorService getExecutor() {
        ExecutorService executorService;
        synchronized (ErrorReporter2.class) {
            try {
                if (executor == null || executor.isShutdown()) {
                    // The pool has one worker and a queue bounded at 256 tasks. Under
                    // ThreadPoolExecutor's default policy, submitting to a full queue throws
                    // RejectedExecutionException.
                    executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(256), threadFactory);
                }
            } catch (Throwable th) {
            }
            // If building failed, this returns the previous, possibly shut-down, executor or null.
            executorService = executor;
        }
        return executorService;
    }

    public static synchronized void shutdown() {
        synchronized (ErrorReporter2.class) {
            try {
                if (executor != null) {
                    // Tasks already queued still run, but no new ones are accepted. The next
                    // getExecutor call builds a fresh pool.
                    executor.shutdown();
                }
                PlaceDescActivityUnbinder.release();
            } catch (Throwable t) {
                t.printStackTrace();
            }
            try {
                // The old handler is restored only while this instance is still the installed
                // default. A handler installed later by other code is left in place.
                if (!(instance == null || Thread.getDefaultUncaughtExceptionHandler() != instance || instance.exceptionHandler == null)) {
                    Thread.setDefaultUncaughtExceptionHandler(instance.exceptionHandler);
                }
                instance = null;
                // Clearing the registrations lets a later create register the same SdkConfig
                // again.
                registeredSdks.clear();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    @Override
    protected final void start() {
        // Uses the context captured when the instance was built.
        LogConfig.processLogs(context);
    }

    // Logs a package the key check refused.
    public static void logError(Context context, String detail, String type) {
        // type becomes the log tag and detail the message.
        android.util.Log.w(type, detail);
    }
}
