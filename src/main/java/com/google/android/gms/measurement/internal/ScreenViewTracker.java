package com.google.android.gms.measurement.internal;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Map;

import androidx.collection.ArrayMap;

/**
 * Keeps one screen per activity plus the current and previous screens. Screen change and exit work
 * runs as scheduler tasks, which set mainScreen.
 */
public final class ScreenViewTracker extends ManagedInitializer {
    private final Map<Activity, NamedTimestamp> screenByActivity = new ArrayMap<>();
    protected NamedTimestamp mainScreen;
    private String screenKey;
    /**
     * Volatile, so a read from another thread sees the latest assignment.
     */
    private volatile NamedTimestamp currentScreen;
    private NamedTimestamp previousScreen;

    public ScreenViewTracker(MeasurementContext context) {
        super(context);
    }

    /**
     * Records the event time with the session tracker. Settings may then clear the screen's
     * enabled flag. Nothing else is logged here.
     */
    final void logScreenView(NamedTimestamp timestamp) {
        getSessionTracker().recordEventTime(getClock().elapsedRealtime());
        if (getSettings().shouldDisable(timestamp.enabled)) {
            timestamp.enabled = false;
        }
    }

    /**
     * Makes the given screen the current one and schedules the screen change task
     *
     * @param activity current activity
     * @param ts screen timestamp
     * @param resetTimer true to log the active screen before switching to the new one
     */
    private final void updateCurrentScreen(Activity activity, NamedTimestamp ts, boolean resetTimer) {
        // Snapshot the outgoing screen before the fields shift. After a stop no screen is current,
        // so the previously current one is used.
        NamedTimestamp mainScreen = this.currentScreen == null ? this.previousScreen : this.currentScreen;
        // The new object leaves the cached map entry unchanged.
        if (ts.origin == null) {
            // find short class name for activity
            ts = new NamedTimestamp(ts.name, getShortClassName(activity.getClass().getCanonicalName()), ts.timestamp);
        }
        this.previousScreen = this.currentScreen;
        this.currentScreen = ts;
        getScheduler().execute(new ScreenChangeTask(this, resetTimer, mainScreen, ts));
    }

    /**
     * Writes _sn, _sc and _si only when _sc is absent or overwrite is set. A null name removes _sn
     * so no stale value remains. A null screen with overwrite removes all three keys.
     */
    public static void putScreenParams(NamedTimestamp screen, Bundle out, boolean overwrite) {
        if (out != null && screen != null && (!out.containsKey("_sc") || overwrite)) {
            if (screen.name != null) {
                out.putString("_sn", screen.name);
            } else {
                out.remove("_sn");
            }
            out.putString("_sc", screen.origin);
            out.putLong("_si", screen.timestamp);
        } else if (out != null && screen == null && overwrite) {
            out.remove("_sn");
            out.remove("_sc");
            out.remove("_si");
        }
    }

    /**
     * Extract short class name, cut to at most 100 characters.
     * "com.company.package.MyClass -> MyClass
     */
    private static String getShortClassName(String classname) {
        // Example: "com.example.ui.Home" splits to four tokens and yields "Home". A name over 100
        // characters keeps its first 100.
        String[] token = classname.split("\\.");
        // "..." splits to an empty array, which gives "".
        String last = token.length > 0 ? token[token.length - 1] : "";
        return last.length() > 100 ? last.substring(0, 100) : last;
    }

    /**
     * get screen for activity if no exists a new one is created
     *
     * @param activity which is restored/started
     * @return present or new screen
     */
    private final NamedTimestamp getScreenForActivity(Activity activity) {
        Preconditions.checkNotNull(activity);
        NamedTimestamp screen = this.screenByActivity.get(activity);
        // The first time an activity is seen, it gets an unnamed screen with its short class name
        // and the current time. The screen stays cached until the activity is destroyed.
        if (screen == null) {
            String className = getShortClassName(activity.getClass().getCanonicalName());
            screen = new NamedTimestamp(null, className, getUtils().getCurrentTimeMillis());
            this.screenByActivity.put(activity, screen);
        }
        return screen;
    }

    /**
     * removing activity from the tracked screens
     *
     * @param activity which is destroyed
     */
    public final void onActivityDestroyed(Activity activity) {
        // Drops the cached screen so the map does not keep destroyed activities.
        this.screenByActivity.remove(activity);
    }

    /**
     * Restore the screen state of an activity from its saved bundle.
     *
     * @param activity restarted
     * @param savedData outstate bundle from {@link ScreenViewTracker#saveScreenState(Activity, Bundle)}
     */
    public final void restoreScreenState(Activity activity, Bundle savedData) {
        if (savedData == null) {
            return;
        }
        // A missing outer or inner bundle leaves the map untouched. A restored entry replaces any
        // cached screen.
        Bundle bundle = savedData.getBundle("com.google.app_measurement.screen_service");
        if (bundle == null) {
            return;
        }
        // Keys must match those written by saveScreenState. A missing id reads as 0.
        NamedTimestamp screen = new NamedTimestamp(bundle.getString("name"), bundle.getString("referrer_name"), bundle.getLong("id"));
        this.screenByActivity.put(activity, screen);
    }

    /**
     * Log screen view info when an activity stopped
     *
     * @param activity that's been stopped and has a screen view attached
     */
    public final void onActivityStopped(Activity activity) {
        // Clears current but keeps it as previous, so the next start's snapshot still refers to
        // the exited screen.
        NamedTimestamp screen = getScreenForActivity(activity);
        this.previousScreen = this.currentScreen;
        this.currentScreen = null;
        getScheduler().execute(new ScreenExitTask(this, screen));
    }

    /**
     * Run screen tracking task when an activity is started
     *
     * @param activity current activity
     */
    public final void onActivityStarted(Activity activity) {
        // resetTimer is false: a plain start does not log the active mainScreen first.
        NamedTimestamp screen = this.getScreenForActivity(activity);
        this.updateCurrentScreen(activity, screen, false);

        // notify session tracker
        final SessionTracker tracker = this.getSessionTracker();
        // The time is read now on the tracker's clock, before the task is queued.
        long time = tracker.getClock().elapsedRealtime();
        tracker.getScheduler().execute(new TimestampedIdleTask(tracker, time));
    }

    /**
     * @return current screen (might be null)
     */
    public final NamedTimestamp getCurrentScreen() {
        requireInitialized();
        return this.currentScreen;
    }
    /**
     * Stores current screen state in case the activity is going to be destroyed (if same instance needs to be restored)
     *
     * @param activity going to be destroyed very soon
     * @param outState bundle to store state
     */
    public final void saveScreenState(Activity activity, Bundle outState) {
        if (outState == null) {
            return;
        }
        // Only activities already tracked are saved. Otherwise outState is left as it is.
        NamedTimestamp screen = this.screenByActivity.get(activity);
        if (screen == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("id", screen.timestamp);
        bundle.putString("name", screen.name);
        bundle.putString("referrer_name", screen.origin);
        outState.putBundle("com.google.app_measurement.screen_service", bundle);
    }

    /**
     * Overrides current screen name and class of an active activity (used with the lifecycle).
     *
     * @param overrideActivity which is attached to the screen
     * @param screenName screen name
     * @param screenClassname (use {@link Activity#getClass()} {@link Class#getCanonicalName()})
     */
    public final void setCurrentScreen(Activity overrideActivity, String screenName, String screenClassname) {
        // Rejected unless some activity is current and this activity has already been seen in the
        // lifecycle.
        if (this.currentScreen == null) {
            this.getLogger().getWarnLogger().logMessage("setCurrentScreen cannot be called while no activity active");
            return;
        }
        if (this.screenByActivity.get(overrideActivity) == null) {
            this.getLogger().getWarnLogger().logMessage("setCurrentScreen must be called with an activity in the activity lifecycle");
            return;
        }

        // A null class defaults to the activity's short class name, so the checks below never see
        // a null class.
        if (screenClassname == null) {
            screenClassname = ScreenViewTracker.getShortClassName(overrideActivity.getClass().getCanonicalName());
        }

        // Repeating the same class and name is ignored and logged at warn-debug level.
        boolean sameClassname = this.currentScreen.origin.equals(screenClassname);
        boolean sameName = AppContextProvider.equalStrings(this.currentScreen.name, screenName);
        if (sameClassname && sameName) {
            getLogger().getWarnDebugLogger().logMessage("setCurrentScreen cannot be called with the same class and name");
            return;
        }
        // A name may be null; otherwise its length must be 1 to 100. Example: 101 characters is
        // rejected.
        if (screenName != null && (screenName.length() <= 0 || screenName.length() > 100)) {
            this.getLogger().getWarnLogger().logFormat1("Invalid screen name length in setCurrentScreen. Length", screenName.length());
            return;
        }
        if (screenClassname != null && (screenClassname.length() <= 0 || screenClassname.length() > 100)) {
            this.getLogger().getWarnLogger().logFormat1("Invalid class name length in setCurrentScreen. Length", screenClassname.length());
            return;
        }

        this.getLogger().getDebugLogger().logFormat2("Setting current screen to name, class", screenName == null ? "null" : screenName, screenClassname);
        // Replacing the map entry means a later start of this activity reuses the override.
        NamedTimestamp screen = new NamedTimestamp(screenName, screenClassname, this.getUtils().getCurrentTimeMillis());
        this.screenByActivity.put(overrideActivity, screen);
        // resetTimer is true, so the active screen is logged before the switch.
        this.updateCurrentScreen(overrideActivity, screen, true);
    }

    public final void updateScreenKey(String key, NamedTimestamp screen) {
        // Queued tasks are flushed before the key changes.
        this.flushScheduler();
        synchronized (this) {
            // The key is replaced when none is set, when the key is the same, or when the screen
            // is non-null. A null screen with a different key keeps the existing key.
            if (this.screenKey == null || this.screenKey.equals(key) || screen != null) {
                this.screenKey = key;
            }
        }
    }

    /**
     * @return screen last made active by the screen change task (might be null)
     */
    public final NamedTimestamp getMainScreen() {
        // Flushing first lets already queued change and exit tasks set mainScreen before it is
        // read.
        this.initializeIfNeeded();
        this.flushScheduler();
        return this.mainScreen;
    }

    @Override
    protected final boolean shouldSkipInitialize() {
        return false;
    }
}
