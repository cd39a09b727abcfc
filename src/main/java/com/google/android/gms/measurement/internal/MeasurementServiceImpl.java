/*
 * Binder-facing measurement service. Every public entry point except recordEventTime first checks
 * the caller, either through checkCallingPackage alone or through validateAppInfo, which adds an
 * app-registry check on the AppInfo. Writes are wrapped in small Runnable tasks that runTask
 * either runs at once or posts to the host's scheduler. Reads submit a Callable and block on its
 * future, and they turn interrupts and task failures into a logged error plus an empty list or
 * null. The instance remembers the first verified calling package and a cached trusted-caller
 * result, so later calls are checked against them.
 */
package com.google.android.gms.measurement.internal;

import android.os.Binder;
import android.text.TextUtils;

import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.UidVerifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;

public final class MeasurementServiceImpl extends MeasurementServiceStub
{
    /**
     * Host that supplies the scheduler, logger, clock and storage calls. It is package-visible so
     * that task classes such as ClearAppDataRunnable can reach it through their owner.
     */
    final HttpUploaderDependencies measurementHost;
    /**
     * Cached result of the trusted-caller check. It stays null until the first call that allows
     * trusted callers, then is fixed for the life of this instance.
     */
    private Boolean trustedCaller;
    /**
     * Package bound to this instance. It is null until a call's package is confirmed to belong to
     * the Binder calling uid; after that, every call that is not trusted must name exactly this
     * package.
     */
    private String callingPackage;
    
    public MeasurementServiceImpl(final HttpUploaderDependencies httpUploaderDependencies) {
        this(httpUploaderDependencies, (String)null);
    }
    
    private MeasurementServiceImpl(final HttpUploaderDependencies measurementHost, final String packageName) {
        Preconditions.checkNotNull(measurementHost);
        this.measurementHost = measurementHost;
        // No package is bound yet; checkCallingPackage binds one on the first verified call.
        this.callingPackage = null;
    }
    
    // Trusted Google callers pass once verified; any other caller must match the package bound to its uid.
    private final void checkCallingPackage(final String callingPackage, final boolean allowTrustedCaller) {
        // A null or empty package is rejected with a logged error and a SecurityException.
        final boolean empty = TextUtils.isEmpty((CharSequence)callingPackage);
        if (!empty) {
            try {
                if (allowTrustedCaller) {
                    if (this.trustedCaller == null) {
                        // Computed only once. It is true when the bound package is
                        // com.google.android.gms, when the Binder calling uid is a Google Play
                        // services uid, or when that uid is Google-signed.
                        this.trustedCaller = ("com.google.android.gms".equals(this.callingPackage) || (UidVerifier.isGooglePlayServicesUid(this.measurementHost.getContext(), Binder.getCallingUid()) || GoogleSignatureVerifier.getInstance(this.measurementHost.getContext()).isUidGoogleSigned(Binder.getCallingUid())));
                    }
                    if (this.trustedCaller) {
                        return;
                    }
                }
                // Binding happens only while nothing is bound yet and the package really belongs
                // to the calling uid. For example, the first call from uid 10123 that names one of
                // that uid's packages binds it, and a later call naming another package then fails
                // the equals check below.
                if (this.callingPackage == null && com.google.android.gms.common.GooglePlayServicesUtilLight.uidHasPackageName(this.measurementHost.getContext(), Binder.getCallingUid(), callingPackage)) {
                    this.callingPackage = callingPackage;
                }
                if (callingPackage.equals(this.callingPackage)) {
                    return;
                }
                final StringBuilder sb = new StringBuilder(58);
                sb.append("Unknown calling package name '");
                sb.append(callingPackage);
                sb.append("'.");
                throw new SecurityException(sb.toString());
            }
            catch (SecurityException ex) {
                // Any SecurityException from the block is logged with the package wrapped as
                // sensitive, then rethrown to the binder caller.
                this.measurementHost.getLogger().getErrorLogger().logFormat1("Measurement Service called with invalid calling package. appId", MeasurementLogger.createSensitive(callingPackage));
                throw ex;
            }
        }
        this.measurementHost.getLogger().getErrorLogger().logMessage("Measurement Service called without app package");
        throw new SecurityException("Measurement Service called without app package");
    }
    
    // Runs inline when the flag allows it and the caller is already on the scheduler thread.
    private final void runTask(final Runnable runnable) {
        Preconditions.checkNotNull(runnable);
        // If the flag is off or the caller is not on the scheduler thread, the task is queued.
        // This call then returns before the task runs, so the caller never sees its outcome or its
        // errors.
        if (MeasurementFlags.inlineTasksFlag.get() && this.measurementHost.getScheduler().isOnSchedulerThread()) {
            runnable.run();
            return;
        }
        this.measurementHost.getScheduler().post(runnable);
    }
    
    private final void validateAppInfo(final AppInfo appInfo, final boolean allowTrustedCaller) {
        Preconditions.checkNotNull(appInfo);
        // The package check here always runs without the trusted-caller path, so even a trusted
        // caller must own the AppInfo package. The registry then checks the gmpAppId and
        // dataCollectionEnabled.
        this.checkCallingPackage(appInfo.packageName, false);
        this.measurementHost.getAppRegistry().checkAppInfo(appInfo.gmpAppId, appInfo.dataCollectionEnabled);
    }
    
    @Override
    public final void clearAppData(final AppInfo appInfo) {
        // Checks only the calling package and skips the registry step that validateAppInfo adds.
        this.checkCallingPackage(appInfo.packageName, false);
        this.runTask(new ClearAppDataRunnable(this, appInfo));
    }
    
    @Override
    public final List<UserAttributeParcel> getUserAttributes(final AppInfo appInfo, final boolean includeInternal) {
        this.validateAppInfo(appInfo, false);
        final String packageName = appInfo.packageName;
        try {
            // Blocks the binder thread until the scheduler has run OwnerResultCallable. Entries
            // with reserved keys are dropped unless includeInternal is set. A failure here returns
            // null rather than an empty list.
            final List<ParameterEntry> list = this.measurementHost.getScheduler().submit(new OwnerResultCallable(this, appInfo)).get();
            final ArrayList<UserAttributeParcel> list2 = new ArrayList<UserAttributeParcel>(list.size());
            for (final ParameterEntry parameterEntry : list) {
                if (includeInternal || !AppContextProvider.isReserved(parameterEntry.key)) {
                    list2.add(new UserAttributeParcel(parameterEntry));
                }
            }
            return list2;
        }
        catch (InterruptedException | ExecutionException ex) {
            this.measurementHost.getLogger().getErrorLogger().logFormat2("Failed to get user attributes. appId", MeasurementLogger.createSensitive(packageName), ex);
            return null;
        }
    }
    
    @Override
    public final void setConditionalUserProperty(final ConditionalUserProperty2 conditionalUserProperty2, final AppInfo appInfo) {
        Preconditions.checkNotNull(conditionalUserProperty2);
        Preconditions.checkNotNull(conditionalUserProperty2.attribute);
        this.validateAppInfo(appInfo, false);
        // The property is rebuilt from the argument and its origin is forced to the caller's
        // package, so a caller cannot supply a different origin.
        final ConditionalUserProperty2 conditionalUserProperty3 = new ConditionalUserProperty2(conditionalUserProperty2);
        conditionalUserProperty3.origin = appInfo.packageName;
        // A null attribute value means delete; any other value is set.
        if (conditionalUserProperty2.attribute.getValue() == null) {
            this.runTask(new ConditionalPropertyDeleteRunnable(this, conditionalUserProperty3, appInfo));
            return;
        }
        this.runTask(new ConditionalPropertySetRunnable(this, conditionalUserProperty3, appInfo));
    }
    
    @Override
    public final void setUserAttribute(final UserAttributeParcel userAttributeParcel, final AppInfo appInfo) {
        Preconditions.checkNotNull(userAttributeParcel);
        this.validateAppInfo(appInfo, false);
        // A null value goes to UserAttributeSetRunnable, which calls setUserAttributeInternal. Any
        // other value goes to AttributeStoreRunnable, which calls storeUserAttribute.
        if (userAttributeParcel.getValue() == null) {
            this.runTask(new UserAttributeSetRunnable(this, userAttributeParcel, appInfo));
            return;
        }
        this.runTask(new AttributeStoreRunnable(this, userAttributeParcel, appInfo));
    }
    
    @Override
    public final List<UserAttributeParcel> queryUserAttributesForApp(final String eventName, final String origin, final boolean includeInternal, final AppInfo appInfo) {
        this.validateAppInfo(appInfo, false);
        final String packageName = appInfo.packageName;
        try {
            // Same blocking and reserved-key filtering as getUserAttributes, but a failure yields
            // an empty list.
            final List<ParameterEntry> list = this.measurementHost.getScheduler().submit(new EventQueryTask(this, appInfo, eventName, origin)).get();
            final ArrayList<UserAttributeParcel> list2 = new ArrayList<UserAttributeParcel>(list.size());
            for (final ParameterEntry next : list) {
                if (includeInternal || !AppContextProvider.isReserved(next.key)) {
                    list2.add(new UserAttributeParcel(next));
                }
            }
            return list2;
        }
        catch (InterruptedException | ExecutionException ex) {
            this.measurementHost.getLogger().getErrorLogger().logFormat2("Failed to get user attributes. appId", MeasurementLogger.createSensitive(packageName), ex);
            return Collections.<UserAttributeParcel>emptyList();
        }
    }
    
    @Override
    public final void registerApp(final AppInfo appInfo) {
        this.validateAppInfo(appInfo, false);
        // registerApp and unregisterApp both validate fully, then queue their task without waiting
        // for it.
        this.runTask(new ServiceTaskRunnable2(this, appInfo));
    }
    
    @Override
    public final void unregisterApp(final AppInfo appInfo) {
        this.validateAppInfo(appInfo, false);
        this.runTask(new ServiceResetTask(this, appInfo));
    }
    
    @Override
    public final void clearConditionalUserProperty(final ConditionalUserProperty2 conditionalUserProperty2) {
        Preconditions.checkNotNull(conditionalUserProperty2);
        Preconditions.checkNotNull(conditionalUserProperty2.attribute);
        // Here the package checked is the property's own origin, with trusted callers allowed.
        // Unlike setConditionalUserProperty, the origin is kept rather than replaced.
        this.checkCallingPackage(conditionalUserProperty2.origin, true);
        final ConditionalUserProperty2 conditionalUserProperty3 = new ConditionalUserProperty2(conditionalUserProperty2);
        if (conditionalUserProperty2.attribute.getValue() == null) {
            this.runTask(new ConditionalPropertyClearRunnable(this, conditionalUserProperty3));
            return;
        }
        this.runTask(new ConditionalPropertyClearTask(this, conditionalUserProperty3));
    }
    
    @Override
    public final void logEventWithOrigin(final EventParcel2 eventParcel2, final String appId, final String origin) {
        Preconditions.checkNotNull(eventParcel2);
        // appId must be non-empty; it is both the package that is checked and the id passed to the
        // task.
        Preconditions.checkNotEmpty(appId);
        this.checkCallingPackage(appId, true);
        this.runTask(new EventTaskRunnable(this, eventParcel2, appId));
    }
    
    @Override
    public final byte[] exportEventBatch(final EventParcel2 eventParcel2, final String appId) {
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotNull(eventParcel2);
        this.checkCallingPackage(appId, true);
        this.measurementHost.getLogger().getVerboseLogger().logFormat1("Log and bundle. event", this.measurementHost.getEventFormatter().formatEventName(eventParcel2.name));
        // Time is measured in milliseconds derived from nanoTime. A start of 1,500,000,000 ns and
        // an end of 1,537,000,000 ns give 1500 ms and 1537 ms, so time_ms is 37.
        final long startMs = this.measurementHost.getClock().nanoTime() / 1000000L;
        try {
            // Uses submitUrgent and waits for the bytes. A null result is logged and turned into
            // an empty array, so a successful call never returns null; a failure below does return
            // null.
            byte[] bytes = this.measurementHost.getScheduler().submitUrgent(new LogAndBundleCallable(this, eventParcel2, appId)).get();
            if (bytes == null) {
                final LeveledLogger errorLogger = this.measurementHost.getLogger().getErrorLogger();
                final String message = "Log and bundle returned null. appId";
                final Object sensitive = MeasurementLogger.createSensitive(appId);
                errorLogger.logFormat1(message, sensitive);
                bytes = new byte[0];
            }
            final long nanoTime = this.measurementHost.getClock().nanoTime();
            this.measurementHost.getLogger().getVerboseLogger().logFormat3("Log and bundle processed. event, size, time_ms", this.measurementHost.getEventFormatter().formatEventName(eventParcel2.name), bytes.length, nanoTime / 1000000L - startMs);
            return bytes;
        }
        catch (InterruptedException | ExecutionException ex) {
            this.measurementHost.getLogger().getErrorLogger().logFormat3("Failed to log and bundle. appId, event, error", MeasurementLogger.createSensitive(appId), this.measurementHost.getEventFormatter().formatEventName(eventParcel2.name), ex);
            return null;
        }
    }
    
    @Override
    public final List<ConditionalUserProperty2> getConditionalUserPropertiesByOrigin(final String appId, final String eventName, final String origin) {
        this.checkCallingPackage(appId, true);
        try {
            // ValueLookupTask runs on the scheduler, and a failure gives an empty list.
            return this.measurementHost.getScheduler().submit(new ValueLookupTask(this, appId, eventName, origin)).get();
        }
        catch (InterruptedException | ExecutionException ex) {
            this.measurementHost.getLogger().getErrorLogger().logFormat1("Failed to get conditional user properties", ex);
            return Collections.<ConditionalUserProperty2>emptyList();
        }
    }
    
    @Override
    public final List<ConditionalUserProperty2> getConditionalUserProperties(final String appId, final String origin, final AppInfo appInfo) {
        this.validateAppInfo(appInfo, false);
        try {
            // The Callable is raw, so its result has to be cast to the property list.
            return (List<ConditionalUserProperty2>) this.measurementHost.getScheduler().submit(new ConditionalPropertiesCallable(this, appInfo, appId, origin)).get();
        }
        catch (InterruptedException | ExecutionException ex) {
            this.measurementHost.getLogger().getErrorLogger().logFormat1("Failed to get conditional user properties", ex);
            return Collections.<ConditionalUserProperty2>emptyList();
        }
    }
    
    @Override
    public final void logEvent(final EventParcel2 eventParcel2, final AppInfo appInfo) {
        Preconditions.checkNotNull(eventParcel2);
        this.validateAppInfo(appInfo, false);
        this.runTask(new ConditionalEventRunnable(this, eventParcel2, appInfo));
    }
    
    @Override
    public final void recordEventTime(final long timestamp, final String first, final String second, final String third) {
        // No caller check happens here. The strings reach ScreenNameUpdateTask in the order
        // second, third, first, followed by the timestamp.
        this.runTask(new ScreenNameUpdateTask(this, second, third, first, timestamp));
    }
    
    @Override
    public final String getAppInstanceId(final AppInfo appInfo) {
        this.validateAppInfo(appInfo, false);
        // Unlike the reads above, this calls fetchAppInstanceId directly on the calling thread
        // instead of going through the scheduler.
        return this.measurementHost.fetchAppInstanceId(appInfo);
    }
    
    @Override
    public final List<UserAttributeParcel> queryUserAttributes(final String appId, final String eventName, final String origin, final boolean includeInternal) {
        this.checkCallingPackage(appId, true);
        try {
            // UserAttributesCallable is raw, so its result is cast. As with the other queries,
            // reserved keys are filtered unless includeInternal is set, and a failure gives an
            // empty list.
            final List<ParameterEntry> list = (List<ParameterEntry>) this.measurementHost.getScheduler().submit(new UserAttributesCallable(this, appId, eventName, origin)).get();
            final ArrayList<UserAttributeParcel> list2 = new ArrayList<UserAttributeParcel>(list.size());
            for (final ParameterEntry parameterEntry : list) {
                if (includeInternal || !AppContextProvider.isReserved(parameterEntry.key)) {
                    list2.add(new UserAttributeParcel(parameterEntry));
                }
            }
            return list2;
        }
        catch (InterruptedException | ExecutionException ex) {
            final LeveledLogger errorLogger = this.measurementHost.getLogger().getErrorLogger();
            final String message = "Failed to get user attributes. appId";
            final Object sensitive = MeasurementLogger.createSensitive(appId);
            final Object o = ex;
            errorLogger.logFormat2(message, sensitive, o);
            return Collections.<UserAttributeParcel>emptyList();
        }
    }
    
    // Campaign events from a referrer source are renamed to "_cmpx" when the app is filtered.
    final EventParcel2 filterEvent(EventParcel2 eventParcel2, final AppInfo appInfo) {
        // Every condition must hold: the name is "_cmp", the params are non-empty, the "_cis"
        // param is "referrer broadcast" or "referrer API", and the event filter reports the
        // package as filtered. For example, a "_cmp" event with _cis "referrer API" from a
        // filtered package becomes "_cmpx". Anything else is returned unchanged.
        final boolean equals = "_cmp".equals(eventParcel2.name);
        boolean filtered = false;
        if (equals) {
            final EventParams params = eventParcel2.params;
            if (params != null && params.size() != 0) {
                final String string = eventParcel2.params.getString("_cis");
                if (!TextUtils.isEmpty((CharSequence)string)) {
                    if (("referrer broadcast".equals(string) || "referrer API".equals(string)) && this.measurementHost.getEventFilter().isFiltered(appInfo.packageName)) {
                        filtered = true;
                    }
                }
            }
        }
        if (filtered) {
            this.measurementHost.getLogger().getInfoLogger().logFormat1("Event has been filtered ", eventParcel2.toString());
            // A new event is built with the same params, origin and timestamp, so the incoming
            // parcel itself is not changed.
            eventParcel2 = new EventParcel2("_cmpx", eventParcel2.params, eventParcel2.origin, eventParcel2.timestamp);
        }
        return eventParcel2;
    }
}
