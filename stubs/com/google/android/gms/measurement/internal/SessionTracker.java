// Stand-in for the readable measurement session tracker: keeps the last event time, the timed events, the idle time and the active screen.
package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.util.Clock;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SessionTracker {
    private final MeasurementContext context;
    private final Map<String, Long> eventTimes = new LinkedHashMap<>();
    private long lastEventTime;
    private long idleSince;
    private NamedTimestamp activeScreen;

    SessionTracker(MeasurementContext context) {
        this.context = context;
    }

    Clock getClock() {
        return context.getClock();
    }

    MeasurementScheduler getScheduler() {
        return context.getScheduler();
    }

    synchronized void recordEventTime(long time) {
        lastEventTime = time;
    }

    synchronized void recordTime(String eventName, long time) {
        eventTimes.put(eventName, time);
    }

    synchronized void onIdle(long time) {
        idleSince = time;
    }

    synchronized void setActiveScreen(NamedTimestamp screen) {
        activeScreen = screen;
    }
}
