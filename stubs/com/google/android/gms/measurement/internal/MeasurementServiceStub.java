// Stand-in for the base of the readable measurement service: the calls it answers.
package com.google.android.gms.measurement.internal;

import java.util.List;

public abstract class MeasurementServiceStub {
    public abstract void clearAppData(AppInfo appInfo);
    public abstract List<UserAttributeParcel> getUserAttributes(AppInfo appInfo, boolean includeInternal);
    public abstract void setConditionalUserProperty(ConditionalUserProperty2 conditionalUserProperty2, AppInfo appInfo);
    public abstract void setUserAttribute(UserAttributeParcel userAttributeParcel, AppInfo appInfo);
    public abstract List<UserAttributeParcel> queryUserAttributesForApp(String eventName, String origin, boolean includeInternal, AppInfo appInfo);
    public abstract void registerApp(AppInfo appInfo);
    public abstract void unregisterApp(AppInfo appInfo);
    public abstract void clearConditionalUserProperty(ConditionalUserProperty2 conditionalUserProperty2);
    public abstract void logEventWithOrigin(EventParcel2 eventParcel2, String appId, String origin);
    public abstract byte[] exportEventBatch(EventParcel2 eventParcel2, String appId);
    public abstract List<ConditionalUserProperty2> getConditionalUserPropertiesByOrigin(String appId, String eventName, String origin);
    public abstract List<ConditionalUserProperty2> getConditionalUserProperties(String appId, String origin, AppInfo appInfo);
    public abstract void logEvent(EventParcel2 eventParcel2, AppInfo appInfo);
    public abstract void recordEventTime(long timestamp, String first, String second, String third);
    public abstract String getAppInstanceId(AppInfo appInfo);
    public abstract List<UserAttributeParcel> queryUserAttributes(String appId, String eventName, String origin, boolean includeInternal);
}
