/*
 * Validates and dispatches analytics events, user properties and conditional user properties. The
 * public entry points fill in defaults such as origin "app", an empty Bundle or the time from
 * OooO0o0().OooO0O0(), validate what they can, and hand the work to runnables posted through
 * OooO0Oo().OooOoo0. OoooO is the event path: it checks names, lets a registered interceptor take
 * the event, splits Bundle-array parameters into linked "_ep" events and passes each bundle to
 * OooOOo().Oooo0o and to the listener set. Reads that must return data wait up to 5000 ms on an
 * AtomicReference monitor, and they refuse to run on the main thread or on the thread that
 * OooO0Oo().Oooo000() detects. Shared state includes the listener set, the interceptor, a cached
 * string, a one-time Tag Manager flag and the OooO0oo flag that o0OoOo0 clears.
 */
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.measurement.AppMeasurement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicReference;

public final class o00O0O0 extends o0O0OOOo {
    /**
     * Starts true and is set to false only inside o0OoOo0, when OooO00o.OoooO0() holds; Ooooooo
     * calls o0OoOo0 only while this flag is still true.
     */
    protected boolean OooO0oo = true;
    /**
     * OoooO notifies these listeners for each logged bundle unless the origin is "am"; a
     * CopyOnWriteArraySet lets that loop run while listeners are added or removed elsewhere,
     * without a ConcurrentModificationException.
     */
    private final Set<AppMeasurement.OnEventListener> OooO0o0 = new CopyOnWriteArraySet<>();
    /**
     * Written by OooooOo and read by OoooooO; the AtomicReference makes the latest value visible
     * across threads without locking.
     */
    private final AtomicReference<String> OooO0oO = new AtomicReference<>();
    protected o00OO0OO OooO0OO;
    /**
     * Set on the first OoooO call that passes the enabled check, so the reflective Tag Manager
     * lookup is tried at most once, whether it succeeds or fails.
     */
    private boolean OooO0o;
    /**
     * When non-null and interception is allowed, OoooO passes non-reserved events that are not
     * from "am" here instead of logging them; Oooo0o0 and OoooO0O also use it to decide whether
     * parameters are transformed.
     */
    private AppMeasurement.EventInterceptor OooO0Oo;

    protected o00O0O0(o000O000 host) {
        super(host);
    }

    /**
     * Mutates the object it is given by setting the creation time and replacing mValue with the
     * normalized value, so Oooo0o passes a copy. The name is checked by OoooO00 and the value by
     * OooooO0, where 0 means valid, and then OooooOO normalizes it. Each failing step logs and
     * returns without posting, so only a fully valid property reaches the oo0oOO0 runnable.
     */
    private final void Oooo0oo(AppMeasurement.ConditionalUserProperty conditionalUserProperty) {
        long currentTimeMillis = OooO0o0().OooO0O0();
        com.google.android.gms.common.internal.Preconditions.checkNotNull(conditionalUserProperty);
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(conditionalUserProperty.mName);
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(conditionalUserProperty.mOrigin);
        com.google.android.gms.common.internal.Preconditions.checkNotNull(conditionalUserProperty.mValue);
        conditionalUserProperty.mCreationTimestamp = currentTimeMillis;
        String name = conditionalUserProperty.mName;
        Object value = conditionalUserProperty.mValue;
        int nameError = OooOO0O().OoooO00(name);
        if (nameError == 0) {
            int valueError = OooOO0O().OooooO0(name, value);
            if (valueError == 0) {
                Object normalizedValue = OooOO0O().OooooOO(name, value);
                if (normalizedValue != null) {
                    conditionalUserProperty.mValue = normalizedValue;
                    long triggerTimeout = conditionalUserProperty.mTriggerTimeout;
                    // The trigger timeout is checked only when a trigger event name is set, and
                    // the range 1..15552000000 is inclusive: with a trigger name, a timeout of 0
                    // is rejected, while with no trigger name a timeout of 0 passes this step.
                    if (!TextUtils.isEmpty(conditionalUserProperty.mTriggerEventName) && (triggerTimeout > 15552000000L || triggerTimeout < 1)) {
                        OooO0O0().OooOooo().OooO0OO("Invalid conditional user property timeout", OooOO0().OooOoO(name), Long.valueOf(triggerTimeout));
                        return;
                    }
                    long timeToLive = conditionalUserProperty.mTimeToLive;
                    // The time to live is always checked against the same inclusive range:
                    // 15552000000 is accepted, 15552000001 and 0 are rejected.
                    if (timeToLive <= 15552000000L && timeToLive >= 1) {
                        OooO0Oo().OooOoo0(new oo0oOO0(this, conditionalUserProperty));
                        return;
                    } else {
                        OooO0O0().OooOooo().OooO0OO("Invalid conditional user property time to live", OooOO0().OooOoO(name), Long.valueOf(timeToLive));
                        return;
                    }
                }
                OooO0O0().OooOooo().OooO0OO("Unable to normalize conditional user property value", OooOO0().OooOoO(name), value);
                return;
            }
            OooO0O0().OooOooo().OooO0OO("Invalid conditional user property value", OooOO0().OooOoO(name), value);
            return;
        }
        OooO0O0().OooOooo().OooO0Oo("Invalid conditional user property name", OooOO0().OooOoO(name));
    }

    /**
     * Requires a non-empty origin and name and a non-null params Bundle. It runs in the calling
     * thread; Ooooo0o posts a runnable with these same arguments. The event is dropped when
     * measurement is disabled, when OooO00o.OoooO0() is false, or when either name check fails.
     */
    final void OoooO(String origin, String name, long timestamp, Bundle params, boolean allowInterception, boolean transformParams, boolean validatePublicName, String appId) {
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(origin);
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(name);
        com.google.android.gms.common.internal.Preconditions.checkNotNull(params);
        OooO0o();
        OooOo0o();
        // Returning here also skips the Tag Manager attempt, so the one-time flag stays unset
        // until an event arrives with measurement enabled.
        if (!OooO00o.OooO0OO()) {
            OooO0O0().Oooo0o0().OooO00o("Event not sent since app measurement is disabled");
            return;
        }
        // Tag Manager is initialized reflectively, once, when it is on the classpath.
        if (!this.OooO0o) {
            this.OooO0o = true;
            try {
                // initialize is static, so it is invoked with a null receiver. A missing class is
                // only noted, while any other reflective failure is logged as an error; in both
                // cases the event continues.
                Class<?> cls = Class.forName("com.google.android.gms.tagmanager.TagManagerService");
                cls.getDeclaredMethod("initialize", Context.class).invoke(null, getContext());
            } catch (ClassNotFoundException notFound) {
                OooO0O0().Oooo0OO().OooO00o("Tag Manager is not found and thus will not be used");
            } catch (Exception failure) {
                OooO0O0().Oooo00o().OooO0Oo("Failed to invoke Tag Manager's initialize() method", failure);
            }
        }
        // Only untrusted callers reach this check, because Oooo0o0 passes !trusted. "_iap" is
        // exempt. nameError stays 2 when Ooooooo fails or the length check with limit 40 fails,
        // becomes 13 when Oooo0O0 rejects the name against AppMeasurement.Event.zza, and becomes 0
        // only when all three checks pass.
        if (validatePublicName) {
            OooO00o();
            if (!"_iap".equals(name)) {
                oo0oO0 validator = OooO00o.OooOoo0();
                boolean nameValid = validator.Ooooooo("event", name);
                int nameError = 2;
                if (nameValid) {
                    if (!validator.Oooo0O0("event", AppMeasurement.Event.zza, name)) {
                        nameError = 13;
                    } else if (validator.Oooo00O("event", 40, name)) {
                        nameError = 0;
                    }
                }
                if (nameError != 0) {
                    OooO0O0().Oooo00O().OooO0Oo("Invalid public event name. Event will not be logged (FE)", OooOO0().OooOo(name));
                    OooO00o.OooOoo0();
                    // Reports the error under "_ev" with the name cut by OooOoO0 to 40 characters
                    // plus the original length; for example, a 45-character name is reported
                    // truncated with length 45.
                    OooO00o.OooOoo0().OooOoOO(nameError, "_ev", oo0oO0.OooOoO0(name, 40, true), name != null ? name.length() : 0);
                    return;
                }
            }
        }
        OooO00o();
        oo0O screen = OooOOoo().Oooo0oo();
        // When a current screen exists and the caller did not supply "_sc", its OooO0Oo flag is
        // set before o00OO.Oooo0O0 merges screen data into params.
        if (screen != null && !params.containsKey("_sc")) {
            screen.OooO0Oo = true;
        }
        o00OO.Oooo0O0(screen, params, allowInterception && validatePublicName);
        boolean isAmOrigin = "am".equals(origin);
        boolean reservedName = oo0oO0.OoooO(name);
        // Interception comes before the OoooO0() check and the second name validation, and an
        // intercepted event returns without reaching the listeners.
        if (allowInterception && this.OooO0Oo != null && !reservedName && !isAmOrigin) {
            OooO0O0().Oooo0o0().OooO0OO("Passing event to registered event handler (FE)", OooOO0().OooOo(name), OooOO0().OooOoOO(params));
            this.OooO0Oo.interceptEvent(origin, name, params, timestamp);
            return;
        } else if (!OooO00o.OoooO0()) {
            return;
        } else {
            // This validation runs for every event, trusted or not, and its error is reported with
            // appId through OooOooO rather than OooOoOO.
            int eventNameError = OooOO0O().Oooo(name);
            if (eventNameError != 0) {
                OooO0O0().Oooo00O().OooO0Oo("Invalid event name. Event will not be logged (FE)", OooOO0().OooOo(name));
                OooOO0O();
                OooO00o.OooOoo0().OooOooO(appId, eventNameError, "_ev", oo0oO0.OooOoO0(name, 40, true), name != null ? name.length() : 0);
                return;
            }
            List reservedKeys = com.google.android.gms.common.util.CollectionUtils.listOf(new String[]{"_o", "_sn", "_sc", "_si"});
            // OooOo0O builds the bundle that is actually logged; the reserved keys "_o", "_sn",
            // "_sc" and "_si" are passed so that it can treat them specially.
            Bundle eventParams = OooOO0O().OooOo0O(appId, name, params, reservedKeys, validatePublicName, true);
            oo0O paramsScreen;
            // A screen is rebuilt from the bundle only when both "_sc" and "_si" are present, and
            // it then replaces the screen used for child bundles below.
            if (eventParams != null && eventParams.containsKey("_sc") && eventParams.containsKey("_si")) {
                paramsScreen = new oo0O(eventParams.getString("_sn"), eventParams.getString("_sc"), Long.valueOf(eventParams.getLong("_si")));
            } else {
                paramsScreen = null;
            }
            if (paramsScreen != null) {
                screen = paramsScreen;
            }
            ArrayList bundles = new ArrayList();
            bundles.add(eventParams);
            // One random id is drawn for the whole event so the parent and its "_ep" children can
            // be matched through "_eid".
            long eventId = OooOO0O().Oooooo0().nextLong();
            String[] keys = eventParams.keySet().toArray(new String[params.size()]);
            // Sorting the key snapshot makes child bundles come out in a stable key order,
            // whatever the Bundle's internal ordering.
            Arrays.sort(keys);
            int groupedCount = 0;
            // Bundle arrays in the params are logged as separate "_ep" events linked by "_eid".
            for (String key : keys) {
                Object value = eventParams.get(key);
                OooOO0O();
                // OoooOoO yields a Bundle[] only for values it recognises as bundle arrays. For
                // example, key "items" holding 3 bundles becomes "items"=3 in the parent and adds
                // three "_ep" bundles with "_gn"="items", "_ll"=3 and "_i"=0,1,2.
                Bundle[] group = oo0oO0.OoooOoO(value);
                if (group != null) {
                    eventParams.putInt(key, group.length);
                    for (int index = 0; index < group.length; index++) {
                        Bundle child = group[index];
                        o00OO.Oooo0O0(screen, child, true);
                        Bundle childParams = OooOO0O().OooOo0O(appId, "_ep", child, reservedKeys, validatePublicName, false);
                        childParams.putString("_en", name);
                        childParams.putLong("_eid", eventId);
                        childParams.putString("_gn", key);
                        childParams.putInt("_ll", group.length);
                        childParams.putInt("_i", index);
                        bundles.add(childParams);
                    }
                    groupedCount += group.length;
                }
            }
            // The parent gets "_eid" and "_epc" only when at least one child exists; groups of 3
            // and 2 give "_epc"=5.
            if (groupedCount != 0) {
                eventParams.putLong("_eid", eventId);
                eventParams.putInt("_epc", groupedCount);
            }
            for (int index = 0; index < bundles.size(); index++) {
                Bundle bundle = (Bundle) bundles.get(index);
                // Index 0 is always the parent, logged under the original name, and every later
                // entry is logged as "_ep". The listeners still receive the original name together
                // with each child bundle.
                String eventName = index != 0 ? "_ep" : name;
                bundle.putString("_o", origin);
                if (transformParams) {
                    bundle = OooOO0O().OoooOOo(bundle);
                }
                OooO0O0().Oooo0o0().OooO0OO("Logging event (FE)", OooOO0().OooOo(name), OooOO0().OooOoOO(bundle));
                zzad event = new zzad(eventName, new zzaa(bundle), origin, timestamp);
                OooOOo().Oooo0o(event, appId);
                if (!isAmOrigin) {
                    for (AppMeasurement.OnEventListener listener : this.OooO0o0) {
                        // Each listener gets its own Bundle copy, so a listener that adds or
                        // removes keys does not change what the next listener sees.
                        listener.onEvent(origin, name, new Bundle(bundle), timestamp);
                    }
                }
            }
            OooO00o();
            // After an "_ae" event, and only while a current screen exists, OooOo0().Oooo0o0(true)
            // is called.
            if (OooOOoo().Oooo0oo() != null && "_ae".equals(name)) {
                OooOo0().Oooo0o0(true);
                return;
            }
            return;
        }
    }

    /**
     * No validation happens here; OoooOOo has already checked the name and value, and a null value
     * is posted as-is.
     */
    private final void OoooOO0(String origin, String name, long timestamp, Object value) {
        OooO0Oo().OooOoo0(new oo0o0O0(this, origin, name, value, timestamp));
    }

    /**
     * Builds a conditional property carrying only appId, name and creation time, plus the expired
     * event when expiredEventName is non-null; expiredEventParams are ignored when that name is
     * null.
     */
    private final void OoooOo0(String appId, String name, String expiredEventName, Bundle expiredEventParams) {
        long currentTimeMillis = OooO0o0().OooO0O0();
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(name);
        AppMeasurement.ConditionalUserProperty conditionalUserProperty = new AppMeasurement.ConditionalUserProperty();
        conditionalUserProperty.mAppId = appId;
        conditionalUserProperty.mName = name;
        conditionalUserProperty.mCreationTimestamp = currentTimeMillis;
        if (expiredEventName != null) {
            conditionalUserProperty.mExpiredEventName = expiredEventName;
            conditionalUserProperty.mExpiredEventParams = expiredEventParams;
        }
        OooO0Oo().OooOoo0(new o00O(this, conditionalUserProperty));
    }

    /**
     * Blocks the caller until the posted o00OO00O task fills atomicReference or 5000 ms pass. It
     * refuses the two threads named in its log messages, and the result is an empty map on
     * refusal, timeout or interruption.
     */
    private final Map<String, Object> OoooOoO(String appId, String origin, String namePrefix, boolean includeInternal) {
        if (OooO0Oo().Oooo000()) {
            OooO0O0().OooOooo().OooO00o("Cannot get user properties from analytics worker thread");
            return Collections.emptyMap();
        } else if (o0OOooO0.OooO00o()) {
            OooO0O0().OooOooo().OooO00o("Cannot get user properties from main thread");
            return Collections.emptyMap();
        } else {
            AtomicReference atomicReference = new AtomicReference();
            // The monitor is taken before posting, so any notify on atomicReference from the
            // posted task waits until wait() has released it and cannot be missed.
            synchronized (atomicReference) {
                OooO00o.OooO0Oo().OooOoo0(new o00OO00O(this, atomicReference, appId, origin, namePrefix, includeInternal));
                try {
                    atomicReference.wait(5000L);
                } catch (InterruptedException e) {
                    OooO0O0().Oooo00o().OooO0Oo("Interrupted waiting for get user properties", e);
                }
            }
            // wait may return early because of a notify, a spurious wake-up, an interrupt or the
            // timeout; only a null value is treated as a timeout.
            List<zzfh> list = (List) atomicReference.get();
            if (list == null) {
                OooO0O0().Oooo00o().OooO00o("Timed out waiting for get user properties");
                return Collections.emptyMap();
            }
            // Each zzfh maps its OooO0o0 key to OooOOOo(); if two entries share a key, the later
            // one wins.
            Map<String, Object> properties = new androidx.collection.ArrayMap<>(list.size());
            for (zzfh attribute : list) {
                properties.put(attribute.OooO0o0, attribute.OooOOOo());
            }
            return properties;
        }
    }

    /**
     * Needs a non-empty name and origin and a non-null value. The three optional events are built
     * with OooOo0o at time 0, and an IllegalArgumentException from any of them drops the whole
     * property silently. The zzl sent to OooOOo().OoooOO0 always has the active flag set to false.
     */
    final void OoooOoo(AppMeasurement.ConditionalUserProperty conditionalUserProperty) {
        OooO0o();
        OooOo0o();
        com.google.android.gms.common.internal.Preconditions.checkNotNull(conditionalUserProperty);
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(conditionalUserProperty.mName);
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(conditionalUserProperty.mOrigin);
        com.google.android.gms.common.internal.Preconditions.checkNotNull(conditionalUserProperty.mValue);
        if (!OooO00o.OooO0OO()) {
            OooO0O0().Oooo0o0().OooO00o("Conditional property not sent since collection is disabled");
            return;
        }
        zzfh attribute = new zzfh(conditionalUserProperty.mName, conditionalUserProperty.mTriggeredTimestamp, conditionalUserProperty.mValue, conditionalUserProperty.mOrigin);
        zzad triggeredEvent;
        zzad timedOutEvent;
        zzad expiredEvent;
        try {
            triggeredEvent = OooOO0O().OooOo0o(conditionalUserProperty.mAppId, conditionalUserProperty.mTriggeredEventName, conditionalUserProperty.mTriggeredEventParams, conditionalUserProperty.mOrigin, 0L, true, false);
            timedOutEvent = OooOO0O().OooOo0o(conditionalUserProperty.mAppId, conditionalUserProperty.mTimedOutEventName, conditionalUserProperty.mTimedOutEventParams, conditionalUserProperty.mOrigin, 0L, true, false);
            expiredEvent = OooOO0O().OooOo0o(conditionalUserProperty.mAppId, conditionalUserProperty.mExpiredEventName, conditionalUserProperty.mExpiredEventParams, conditionalUserProperty.mOrigin, 0L, true, false);
        } catch (IllegalArgumentException invalid) {
            return;
        }
        zzl parcel = new zzl(conditionalUserProperty.mAppId, conditionalUserProperty.mOrigin, attribute, conditionalUserProperty.mCreationTimestamp, false, conditionalUserProperty.mTriggerEventName, timedOutEvent, conditionalUserProperty.mTriggerTimeout, triggeredEvent, conditionalUserProperty.mTimeToLive, expiredEvent);
        OooOOo().OoooOO0(parcel);
    }

    private final void Ooooo0o(String origin, String name, long timestamp, Bundle params, boolean allowInterception, boolean transformParams, boolean validatePublicName, String appId) {
        Bundle copiedParams = oo0oO0.OoooOoo(params);
        OooO0Oo().OooOoo0(new o00O0OO0(this, origin, name, timestamp, copiedParams, allowInterception, transformParams, validatePublicName, appId));
    }

    /**
     * Builds a zzl whose attribute has a null value and time 0, with no triggered or timed-out
     * event, and keeps the caller's mActive. The expired event is built with the creation
     * timestamp; if it is invalid, nothing is sent.
     */
    final void OooooOO(AppMeasurement.ConditionalUserProperty conditionalUserProperty) {
        OooO0o();
        OooOo0o();
        com.google.android.gms.common.internal.Preconditions.checkNotNull(conditionalUserProperty);
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(conditionalUserProperty.mName);
        if (!OooO00o.OooO0OO()) {
            OooO0O0().Oooo0o0().OooO00o("Conditional property not cleared since collection is disabled");
            return;
        }
        zzfh attribute = new zzfh(conditionalUserProperty.mName, 0L, null, null);
        zzad expiredEvent;
        try {
            expiredEvent = OooOO0O().OooOo0o(conditionalUserProperty.mAppId, conditionalUserProperty.mExpiredEventName, conditionalUserProperty.mExpiredEventParams, conditionalUserProperty.mOrigin, conditionalUserProperty.mCreationTimestamp, true, false);
        } catch (IllegalArgumentException invalid) {
            return;
        }
        zzl parcel = new zzl(conditionalUserProperty.mAppId, conditionalUserProperty.mOrigin, attribute, conditionalUserProperty.mCreationTimestamp, conditionalUserProperty.mActive, conditionalUserProperty.mTriggerEventName, null, conditionalUserProperty.mTriggerTimeout, null, conditionalUserProperty.mTimeToLive, expiredEvent);
        OooOOo().OoooOO0(parcel);
    }

    /**
     * Uses the same blocking 5000 ms wait as OoooOoO and returns an empty list on refusal or
     * timeout. Each zzl is copied field by field into a new ConditionalUserProperty. The
     * timed-out, triggered and expired event names and params are filled in only when the matching
     * zzad, or its zzaa params, is non-null.
     */
    private final List<AppMeasurement.ConditionalUserProperty> Oooooo(String appId, String origin, String namePrefix) {
        if (OooO0Oo().Oooo000()) {
            OooO0O0().OooOooo().OooO00o("Cannot get conditional user properties from analytics worker thread");
            return Collections.emptyList();
        } else if (o0OOooO0.OooO00o()) {
            OooO0O0().OooOooo().OooO00o("Cannot get conditional user properties from main thread");
            return Collections.emptyList();
        } else {
            AtomicReference atomicReference = new AtomicReference();
            synchronized (atomicReference) {
                OooO00o.OooO0Oo().OooOoo0(new o00OO000(this, atomicReference, appId, origin, namePrefix));
                try {
                    atomicReference.wait(5000L);
                } catch (InterruptedException e) {
                    OooO0O0().Oooo00o().OooO0OO("Interrupted waiting for get conditional user properties", appId, e);
                }
            }
            List<zzl> list = (List) atomicReference.get();
            if (list == null) {
                OooO0O0().Oooo00o().OooO0Oo("Timed out waiting for get conditional user properties", appId);
                return Collections.emptyList();
            }
            List<AppMeasurement.ConditionalUserProperty> properties = new ArrayList<>(list.size());
            for (zzl parcel : list) {
                AppMeasurement.ConditionalUserProperty conditionalUserProperty = new AppMeasurement.ConditionalUserProperty();
                conditionalUserProperty.mAppId = parcel.OooO0Oo;
                conditionalUserProperty.mOrigin = parcel.OooO0o0;
                conditionalUserProperty.mCreationTimestamp = parcel.OooO0oO;
                conditionalUserProperty.mName = parcel.OooO0o.OooO0o0;
                conditionalUserProperty.mValue = parcel.OooO0o.OooOOOo();
                conditionalUserProperty.mActive = parcel.OooO0oo;
                conditionalUserProperty.mTriggerEventName = parcel.OooO;
                zzad timedOutEvent = parcel.OooOO0;
                if (timedOutEvent != null) {
                    conditionalUserProperty.mTimedOutEventName = timedOutEvent.OooO0Oo;
                    zzaa timedOutParams = timedOutEvent.OooO0o0;
                    if (timedOutParams != null) {
                        conditionalUserProperty.mTimedOutEventParams = timedOutParams.OooOoO();
                    }
                }
                conditionalUserProperty.mTriggerTimeout = parcel.OooOO0O;
                zzad triggeredEvent = parcel.OooOO0o;
                if (triggeredEvent != null) {
                    conditionalUserProperty.mTriggeredEventName = triggeredEvent.OooO0Oo;
                    zzaa triggeredParams = triggeredEvent.OooO0o0;
                    if (triggeredParams != null) {
                        conditionalUserProperty.mTriggeredEventParams = triggeredParams.OooOoO();
                    }
                }
                conditionalUserProperty.mTriggeredTimestamp = parcel.OooO0o.OooO0o;
                conditionalUserProperty.mTimeToLive = parcel.OooOOO0;
                zzad expiredEvent = parcel.OooOOO;
                if (expiredEvent != null) {
                    conditionalUserProperty.mExpiredEventName = expiredEvent.OooO0Oo;
                    zzaa expiredParams = expiredEvent.OooO0o0;
                    if (expiredParams != null) {
                        conditionalUserProperty.mExpiredEventParams = expiredParams.OooOoO();
                    }
                }
                properties.add(conditionalUserProperty);
            }
            return properties;
        }
    }

    final void Ooooooo() {
        // When the OooOOO0().Oooo0 check passes for OooOOo0().OooOoo() and OooO.Ooooooo,
        // OooO00o.OooOooo(false) runs first, whichever branch follows.
        if (OooOOO0().Oooo0(OooOOo0().OooOoo(), OooO.Ooooooo)) {
            OooO00o.OooOooo(false);
        }
        // o0OoOo0 runs only when OooOoO passes, measurement is enabled and OooO0oo is still true;
        // otherwise only OooOOo().OoooOoO() runs. Because o0OoOo0 clears the flag only when
        // OoooO0() holds, this branch can be taken again.
        if (!OooOOO0().OooOoO(OooOOo0().OooOoo()) || !OooO00o.OooO0OO() || !this.OooO0oo) {
            OooO0O0().Oooo0o0().OooO00o("Updating Scion state (FE)");
            OooOOo().OoooOoO();
            return;
        }
        OooO0O0().Oooo0o0().OooO00o("Recording app launch after enabling measurement for the first time (FE)");
        o0OoOo0();
    }

    public final void OooOoo(String appId, String name, String expiredEventName, Bundle expiredEventParams) {
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appId);
        OooOOO();
        throw null;
    }

    /**
     * Passing a null appId lets OoooOo0 build the property with no app id; OooO0oO() runs before
     * the work is posted.
     */
    public final void OooOoo0(String name, String expiredEventName, Bundle expiredEventParams) {
        OooO0oO();
        OoooOo0(null, name, expiredEventName, expiredEventParams);
    }

    public final List<AppMeasurement.ConditionalUserProperty> OooOooO(String origin, String namePrefix) {
        OooO0oO();
        // Blocks for up to 5000 ms; see Oooooo.
        return Oooooo(null, origin, namePrefix);
    }

    public final List<AppMeasurement.ConditionalUserProperty> OooOooo(String appId, String origin, String namePrefix) {
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appId);
        OooOOO();
        throw null;
    }

    public final Map<String, Object> Oooo0(String origin, String namePrefix, boolean includeInternal) {
        OooO0oO();
        // Blocks for up to 5000 ms; see OoooOoO.
        return OoooOoO(null, origin, namePrefix, includeInternal);
    }

    public final String Oooo000() {
        // Returns OooO0O0 of the screen given by OooO00o.OooOo0o().Oooo(), or null when there is
        // none.
        oo0O screen = OooO00o.OooOo0o().Oooo();
        if (screen != null) {
            return screen.OooO0O0;
        }
        return null;
    }

    public final String Oooo00O() {
        // Same lookup as Oooo000, but returns the screen's OooO00o field.
        oo0O screen = OooO00o.OooOo0o().Oooo();
        if (screen != null) {
            return screen.OooO00o;
        }
        return null;
    }

    public final String Oooo00o() {
        // A value from OooO00o.Oooo0OO() wins; otherwise GoogleServices.getGoogleAppId() is tried,
        // and its IllegalStateException is logged and turned into null.
        if (OooO00o.Oooo0OO() != null) {
            return OooO00o.Oooo0OO();
        }
        try {
            return com.google.android.gms.common.api.internal.GoogleServices.getGoogleAppId();
        } catch (IllegalStateException e) {
            OooO00o.OooO0O0().OooOooo().OooO0Oo("getGoogleAppId failed with exception", e);
            return null;
        }
    }

    public final Map<String, Object> Oooo0O0(String appId, String origin, String namePrefix, boolean includeInternal) {
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appId);
        OooOOO();
        throw null;
    }

    public final void Oooo0OO(String origin, String name, Bundle params) {
        // Treats the event as trusted with interception allowed, and timestamps it with the
        // current time.
        Oooo0o0(origin, name, params, true, true, OooO0o0().OooO0O0());
    }

    public final void Oooo0o(AppMeasurement.ConditionalUserProperty conditionalUserProperty) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(conditionalUserProperty);
        OooO0oO();
        // Works on a copy because Oooo0oo stamps the creation time and replaces mValue; mAppId is
        // forced to null, and a non-empty value is logged as a warning rather than rejected.
        AppMeasurement.ConditionalUserProperty propertyCopy = new AppMeasurement.ConditionalUserProperty(conditionalUserProperty);
        if (!TextUtils.isEmpty(propertyCopy.mAppId)) {
            OooO0O0().Oooo00o().OooO00o("Package name should be null when calling setConditionalUserProperty");
        }
        propertyCopy.mAppId = null;
        Oooo0oo(propertyCopy);
    }

    public final void Oooo0o0(String origin, String name, Bundle params, boolean trusted, boolean allowInterception, long timestamp) {
        OooO0oO();
        // transformParams is true unless interception is allowed, an interceptor is set and the
        // name is not reserved. For example, allowInterception true, an interceptor set and a
        // non-reserved name give false, so the interceptor sees untransformed params.
        // validatePublicName is !trusted.
        Ooooo0o(origin == null ? "app" : origin, name, timestamp, params == null ? new Bundle() : params, allowInterception, !allowInterception || this.OooO0Oo == null || oo0oO0.OoooO(name), !trusted, null);
    }

    public final void Oooo0oO(AppMeasurement.ConditionalUserProperty conditionalUserProperty) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(conditionalUserProperty);
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(conditionalUserProperty.mAppId);
        OooOOO();
        throw null;
    }

    /**
     * Runs OoooO directly in the calling thread with interception allowed, public-name validation
     * off and a null appId.
     */
    final void OoooO0O(String origin, String name, long timestamp, Bundle params) {
        OooO0oO();
        OooO0o();
        OoooO(origin, name, timestamp, params, true, this.OooO0Oo == null || oo0oO0.OoooO(name), false, null);
    }

    /**
     * Writes a user property directly through OooOOo().Oooo. It is skipped when measurement is
     * disabled, with a log, or when OooO00o.OoooO0() is false, silently.
     */
    final void OoooOOO(String origin, String name, Object value, long timestamp) {
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(origin);
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(name);
        OooO0o();
        OooO0oO();
        OooOo0o();
        if (OooOOO0().Oooo0(OooOOo0().OooOoo(), OooO.Ooooooo)) {
            // A non-automatic "_ap" value is normalized to 0/1 and also stored as "true"/"false"/"unset".
            if ("_ap".equals(name) && !"auto".equals(origin)) {
                if (value instanceof String && !TextUtils.isEmpty((String) value)) {
                    Long flagValue = !"true".equals(((String) value).toLowerCase(Locale.ENGLISH)) && !"1".equals(value) ? 0L : 1L;
                    value = flagValue;
                    OooOO0o().OooOOoo.OooO00o(flagValue.longValue() != 1L ? "false" : "true");
                } else if (value == null) {
                    OooOO0o().OooOOoo.OooO00o("unset");
                    OooO0Oo().OooOoo0(new o00O0OO(this));
                }
            }
        } else if ("_ap".equals(name)) {
            return;
        }
        if (!OooO00o.OooO0OO()) {
            OooO0O0().Oooo0o0().OooO00o("User property not set since app measurement is disabled");
        } else if (OooO00o.OoooO0()) {
            OooO0O0().Oooo0o0().OooO0OO("Setting user property (FE)", OooOO0().OooOo(name), value);
            zzfh attribute = new zzfh(name, timestamp, value, origin);
            OooOOo().Oooo(attribute);
        }
    }

    public final void OoooOOo(String origin, String name, Object value, boolean trusted, long timestamp) {
        int nameError;
        if (origin == null) {
            origin = "app";
        }
        String resolvedOrigin = origin;
        // Trusted callers and "_ap" get only the OoooO00 check. Others get a three-step check with
        // limit 24: code 6 when Ooooooo fails, code 15 when Oooo0O0 rejects the name against
        // AppMeasurement.UserProperty.zza, and code 6 when the length check fails.
        if (trusted || "_ap".equals(name)) {
            nameError = OooOO0O().OoooO00(name);
        } else {
            oo0oO0 validator = OooOO0O();
            if (validator.Ooooooo("user property", name)) {
                if (!validator.Oooo0O0("user property", AppMeasurement.UserProperty.zza, name)) {
                    nameError = 15;
                } else {
                    nameError = validator.Oooo00O("user property", 24, name) ? 0 : 6;
                }
            } else {
                nameError = 6;
            }
        }
        // A name error is only reported; the else-if chain keeps the property from being posted.
        // The name is cut to 24 characters in the report.
        if (nameError != 0) {
            OooOO0O();
            OooO00o.OooOoo0().OooOoOO(nameError, "_ev", oo0oO0.OooOoO0(name, 24, true), name != null ? name.length() : 0);
        } else if (value != null) {
            int valueError = OooOO0O().OooooO0(name, value);
            if (valueError != 0) {
                OooOO0O();
                // The reported length is the string length for String or CharSequence values and 0
                // for all other types.
                OooO00o.OooOoo0().OooOoOO(valueError, "_ev", oo0oO0.OooOoO0(name, 24, true), ((value instanceof String) || (value instanceof CharSequence)) ? String.valueOf(value).length() : 0);
                return;
            }
            Object normalizedValue = OooOO0O().OooooOO(name, value);
            // If normalization yields null, the property is dropped with no report.
            if (normalizedValue != null) {
                OoooOO0(resolvedOrigin, name, timestamp, normalizedValue);
            }
        } else {
            // A null value skips value validation and is posted as null.
            OoooOO0(resolvedOrigin, name, timestamp, null);
        }
    }

    public final void OooooO0(String origin, String name, Object value, boolean trusted) {
        // Uses the current time from OooO0o0().OooO0O0() as the timestamp.
        OoooOOo(origin, name, value, trusted, OooO0o0().OooO0O0());
    }

    final void OooooOo(String value) {
        this.OooO0oO.set(value);
    }

    public final void Oooooo0(boolean enabled) {
        OooOo0o();
        OooO0oO();
        // The enabled value is applied by the posted o00OO0O0 task, not in this call.
        OooO0Oo().OooOoo0(new o00OO0O0(this, enabled));
    }

    public final String OoooooO() {
        OooO0oO();
        return this.OooO0oO.get();
    }

    final void o000oOoO(String origin, String name, Bundle params) {
        OooO0oO();
        OooO0o();
        // Logs in the calling thread with the current time, through OoooO0O.
        OoooO0O(origin, name, OooO0o0().OooO0O0(), params);
    }

    /**
     * Does nothing unless OooO00o.OoooO0() holds. In that case it calls OooOOo().OoooOo0() and
     * clears OooO0oo, then compares the stored value from OooOO0o().Oooo00o() with
     * Build.VERSION.RELEASE. When the stored value is non-empty and differs, an automatic "_ou"
     * event is logged with the old value under "_po"; when it is empty, no event is logged.
     */
    public final void o0OoOo0() {
        OooO0o();
        OooO0oO();
        OooOo0o();
        if (OooO00o.OoooO0()) {
            OooOOo().OoooOo0();
            this.OooO0oo = false;
            String previousOsVersion = OooOO0o().Oooo00o();
            if (!TextUtils.isEmpty(previousOsVersion)) {
                OooO().OooOOOO();
                if (!previousOsVersion.equals(Build.VERSION.RELEASE)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("_po", previousOsVersion);
                    Oooo0OO("auto", "_ou", bundle);
                }
            }
        }
    }

    @Override
    protected final boolean OooOoO0() {
        return false;
    }
}
