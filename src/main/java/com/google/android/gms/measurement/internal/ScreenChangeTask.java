/*
 * Scheduled by ScreenViewTracker when the current screen changes. It logs a "_vs" event for the
 * new screen unless that screen matches the previous one. It then stores the new screen as the
 * tracker's main screen and passes it to the session manager.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

final class ScreenChangeTask implements Runnable {
    private final NamedTimestamp currentScreen;
    private final ScreenViewTracker owner;
    private final boolean forceUpdate;
    private final NamedTimestamp previousScreen;

    ScreenChangeTask(ScreenViewTracker owner, boolean resetTimer, NamedTimestamp previousScreen, NamedTimestamp currentScreen) {
        this.owner = owner;
        this.forceUpdate = resetTimer;
        this.previousScreen = previousScreen;
        this.currentScreen = currentScreen;
    }

    @Override
    public final void run() {
        // resetTimer is true only from setCurrentScreen; activity starts pass false.
        if (forceUpdate && owner.mainScreen != null) {
            // there exists an active screen - log it before setting a new screen
            owner.logScreenView(owner.mainScreen);
        }

        boolean sameScreen = false;
        // Same screen means equal timestamp, origin and name; e.g. an activity is stopped and
        // started again, so its cached NamedTimestamp comes back as both previous and current, and
        // no duplicate event is logged.
        if (this.previousScreen != null && previousScreen.timestamp == currentScreen.timestamp && AppContextProvider.equalStrings(previousScreen.origin, currentScreen.origin) && AppContextProvider.equalStrings(previousScreen.name, currentScreen.name)) {
            sameScreen = true;
        }

        if (!sameScreen) {
            Bundle bundle = new Bundle();
            ScreenViewTracker.putScreenParams(this.currentScreen, bundle, true);
            if (this.previousScreen != null) {
                if (this.previousScreen.name != null) {
                    bundle.putString("_pn", this.previousScreen.name);
                }
                // Origin and timestamp are written even when the previous name is null.
                bundle.putString("_pc", this.previousScreen.origin);
                bundle.putLong("_pi", this.previousScreen.timestamp);
            }
            owner.getAppMeasurement().logEvent("auto", "_vs", bundle);
        }
        // Runs even for the same screen, keeping mainScreen and the session manager on the newest
        // screen.
        owner.mainScreen = this.currentScreen;
        owner.getSessionManager().setActiveScreen(this.currentScreen);
    }
}
