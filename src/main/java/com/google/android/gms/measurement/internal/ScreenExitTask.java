/*
 * Scheduled when an activity stops: records the leaving screen through logScreenView, then clears
 * both the tracker's main screen and the session manager's active screen.
 */
package com.google.android.gms.measurement.internal;

final class ScreenExitTask implements Runnable {
    private final ScreenViewTracker owner;
    private final NamedTimestamp screen;

    ScreenExitTask(ScreenViewTracker owner, NamedTimestamp screen) {
        this.owner = owner;
        this.screen = screen;
    }

    @Override
    public final void run() {
        owner.logScreenView(screen);
        owner.mainScreen = null;
        owner.getSessionManager().setActiveScreen(null);
    }
}
