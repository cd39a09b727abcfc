// Stand-in for the measurement logger (no registry serves it under this name): one writer per level,
// each formatting a message and up to three values into android.util.Log.
package com.google.android.gms.measurement.internal;

import android.util.Log;

class o000oOoO {
    private static final String TAG = "FA";
    private final o000O000 core;

    o000oOoO(o000O000 core) {
        this.core = core;
    }

    /** Wraps an app id that is logged. */
    static Object OooOoo(String appId) {
        return appId == null ? null : new Sensitive(appId);
    }

    /** Whether messages of this android.util.Log priority are written. */
    boolean OooOo00(int priority) {
        return Log.isLoggable(TAG, priority);
    }

    /** The app id that log lines carry: the core's Google app id. */
    String Oooo0oo() {
        return core.Oooo0OO();
    }

    Level OooOooo() {
        return new Level(Log.ERROR);
    }

    Level Oooo0() {
        return new Level(Log.ERROR);
    }

    Level Oooo00O() {
        return new Level(Log.ERROR);
    }

    Level Oooo00o() {
        return new Level(Log.WARN);
    }

    Level Oooo0O0() {
        return new Level(Log.WARN);
    }

    Level Oooo0OO() {
        return new Level(Log.WARN);
    }

    Level Oooo0o0() {
        return new Level(Log.INFO);
    }

    Level Oooo0o() {
        return new Level(Log.VERBOSE);
    }

    /** Writes at one priority. */
    static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        void OooO00o(String message) {
            write(message, null, null, null, 0);
        }

        void OooO0Oo(String message, Object value) {
            write(message, value, null, null, 1);
        }

        void OooO0OO(String message, Object value1, Object value2) {
            write(message, value1, value2, null, 2);
        }

        void OooO0O0(String message, Object value1, Object value2, Object value3) {
            write(message, value1, value2, value3, 3);
        }

        private void write(String message, Object value1, Object value2, Object value3, int count) {
            StringBuilder line = new StringBuilder(String.valueOf(message));
            Object[] values = {value1, value2, value3};
            for (int i = 0; i < count; i++) {
                line.append(i == 0 ? ": " : ", ").append(values[i]);
            }
            Log.println(priority, TAG, line.toString());
        }
    }

    /** An app id in a log line. */
    private static final class Sensitive {
        private final String value;

        Sensitive(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }
}
