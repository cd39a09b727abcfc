// Stand-in for the readable measurement host (no registry serves it under this name): a plain service core
// that keeps the apps, events, user attributes and conditional properties it is given and answers queries
// from what it keeps; it uploads nothing and reaches no server.
package com.google.android.gms.measurement.internal;

import android.content.Context;

import com.google.android.gms.common.util.Clock;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class HttpUploaderDependencies {
    private final MeasurementContext measurementContext;
    private final Map<String, AppInfo> apps = new LinkedHashMap<>();
    private final Map<String, Map<String, ParameterEntry>> attributes = new LinkedHashMap<>();
    private final List<ConditionalUserProperty2> conditionalProperties = new ArrayList<>();
    private final List<EventParcel2> events = new ArrayList<>();
    private final Store store = new Store();
    private final AppRegistry appRegistry = new AppRegistry();
    private final EventFilter eventFilter = new EventFilter();
    private final UserPropertyLookup userPropertyLookup = new UserPropertyLookup();
    private boolean dataCollectionEnabled = true;

    public HttpUploaderDependencies(MeasurementContext measurementContext) {
        this.measurementContext = measurementContext;
    }

    void initialize() {
        measurementContext.initialize();
    }

    void ensureInitialized() {
        measurementContext.initialize();
    }

    Context getContext() {
        return measurementContext.getContext();
    }

    MeasurementLogger getLogger() {
        return measurementContext.getLogger();
    }

    MeasurementScheduler getScheduler() {
        return measurementContext.getScheduler();
    }

    Clock getClock() {
        return measurementContext.getClock();
    }

    MeasurementLogFormatter getEventFormatter() {
        return measurementContext.getConfigStore();
    }

    MeasurementContext getMeasurementContext() {
        return measurementContext;
    }

    AppRegistry getAppRegistry() {
        return appRegistry;
    }

    EventFilter getEventFilter() {
        return eventFilter;
    }

    Store getMeasurementService() {
        return store;
    }

    UserPropertyLookup getUserPropertyLookup() {
        return userPropertyLookup;
    }

    synchronized void setDataCollectionEnabled(boolean enabled) {
        dataCollectionEnabled = enabled;
    }

    /** The app's instance id: none is made here, so the app's own id stands for it. */
    synchronized String fetchAppInstanceId(AppInfo appInfo) {
        AppInfo known = apps.get(appInfo.packageName);
        return known == null ? null : known.appId;
    }

    synchronized void keepApp(AppInfo appInfo) {
        apps.put(appInfo.packageName, appInfo);
    }

    synchronized void keepEvent(EventParcel2 event) {
        if (dataCollectionEnabled && event != null) {
            events.add(event);
        }
    }

    /** Keeps the event; nothing is encoded or sent, so there are no bytes to return. */
    synchronized byte[] exportEventBatchInternal(EventParcel2 event, String appId) {
        keepEvent(event);
        return null;
    }

    synchronized void storeUserAttribute(UserAttributeParcel attribute, AppInfo appInfo) {
        attributes.computeIfAbsent(appInfo.packageName, key -> new LinkedHashMap<>())
                .put(attribute.name, new ParameterEntry(attribute.name, attribute.getValue()));
    }

    /** Sets the attribute, or removes it when it has no value. */
    synchronized void setUserAttributeInternal(UserAttributeParcel attribute, AppInfo appInfo) {
        if (attribute.getValue() == null) {
            Map<String, ParameterEntry> kept = attributes.get(appInfo.packageName);
            if (kept != null) {
                kept.remove(attribute.name);
            }
        } else {
            storeUserAttribute(attribute, appInfo);
        }
    }

    synchronized void keepConditionalProperty(ConditionalUserProperty2 property) {
        dropConditionalProperty(property);
        conditionalProperties.add(property);
    }

    synchronized void dropConditionalProperty(ConditionalUserProperty2 property) {
        conditionalProperties.removeIf(kept -> AppContextProvider.equalStrings(kept.origin, property.origin)
                && AppContextProvider.equalStrings(kept.attribute.name, property.attribute.name));
    }

    synchronized void resetAppData(AppInfo appInfo) {
        attributes.remove(appInfo.packageName);
        apps.remove(appInfo.packageName);
    }

    /** What is kept, read back. */
    final class Store {
        List<ParameterEntry> getCachedAppInstanceId(String appId) {
            return queryAppUserAttributes(appId, null, null);
        }

        List<ParameterEntry> queryAppUserAttributes(String appId, String name, String origin) {
            synchronized (HttpUploaderDependencies.this) {
                List<ParameterEntry> result = new ArrayList<>();
                Map<String, ParameterEntry> kept = attributes.get(appId);
                if (kept != null) {
                    for (ParameterEntry entry : kept.values()) {
                        if (name == null || entry.key.startsWith(name)) {
                            result.add(entry);
                        }
                    }
                }
                return result;
            }
        }

        List<ConditionalUserProperty2> getConditionalUserProperties(String appId, String origin, String name) {
            synchronized (HttpUploaderDependencies.this) {
                List<ConditionalUserProperty2> result = new ArrayList<>();
                for (ConditionalUserProperty2 property : conditionalProperties) {
                    if ((origin == null || origin.equals(property.origin))
                            && (name == null || property.attribute.name.startsWith(name))) {
                        result.add(property);
                    }
                }
                return result;
            }
        }
    }

    /** The apps whose Google app id was seen. */
    final class AppRegistry {
        void checkAppInfo(String gmpAppId, boolean dataCollectionEnabled) {
            if (gmpAppId == null || gmpAppId.isEmpty()) {
                getLogger().getWarnLogger().logMessage("App info without a Google app id");
            }
        }
    }

    /** Which apps' referrer events are left out: those whose package was marked. */
    final class EventFilter {
        private final List<String> filtered = new ArrayList<>();

        synchronized boolean isFiltered(String packageName) {
            return filtered.contains(packageName);
        }
    }

    /** Looks up kept user properties into the reference a caller waits on. */
    final class UserPropertyLookup {
        void lookupName(AtomicReference reference, String appId, String origin, String name) {
            getUserPropertiesForOrigin(reference, appId, origin, name, false);
        }

        @SuppressWarnings("unchecked")
        void getUserPropertiesForOrigin(AtomicReference reference, String appId, String origin, String name, boolean includeInternal) {
            synchronized (reference) {
                reference.set(store.queryAppUserAttributes(appId, name, origin));
                reference.notifyAll();
            }
        }
    }
}
