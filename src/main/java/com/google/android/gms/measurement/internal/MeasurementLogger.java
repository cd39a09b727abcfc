/*
 * Formats measurement log messages and writes them to the Android log under a tag chosen on first
 * use. Warnings and errors are also forwarded to the scheduler as LogRunnable tasks. The
 * constructor builds nine LeveledLogger instances once, each with an android.util.Log priority
 * from verbose (2) to error (6), and the getters hand them out. formatMessage joins a message with
 * up to three values. formatLogValue can redact those values, so numbers and throwables print in
 * reduced form while StringHolder values print as they are. getSessionId reads the last
 * health-monitor sample from the measurement prefs.
 */
package com.google.android.gms.measurement.internal;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.AppMeasurement;

public final class MeasurementLogger extends InitializableComponent
{
    private final LeveledLogger errorLogger;
    private final LeveledLogger errorSampledLogger;
    private final LeveledLogger errorDebugLogger;
    private final LeveledLogger warnLogger;
    private final LeveledLogger warnSampledLogger;
    private final LeveledLogger warnDebugLogger;
    private final LeveledLogger infoLogger;
    private final LeveledLogger debugLogger;
    private final LeveledLogger verboseLogger;
    /**
     * Log tag, resolved on first use by getLogTag and reused after that.
     */
    private String tag;
    char lastChar;
    long lastLogTime;
    
    MeasurementLogger(final MeasurementContext measurementContext) {
        super(measurementContext);
        this.lastChar = '\0';
        this.lastLogTime = -1L;
        // Priorities follow android.util.Log: 6 error, 5 warn, 4 info, 3 debug, 2 verbose. Within
        // one level, the two flags are what set the plain, sampled and debug fields apart.
        this.errorLogger = new LeveledLogger(this, 6, false, false);
        this.errorSampledLogger = new LeveledLogger(this, 6, true, false);
        this.errorDebugLogger = new LeveledLogger(this, 6, false, true);
        this.warnLogger = new LeveledLogger(this, 5, false, false);
        this.warnSampledLogger = new LeveledLogger(this, 5, true, false);
        this.warnDebugLogger = new LeveledLogger(this, 5, false, true);
        this.infoLogger = new LeveledLogger(this, 4, false, false);
        this.debugLogger = new LeveledLogger(this, 3, false, false);
        this.verboseLogger = new LeveledLogger(this, 2, false, false);
    }
    
    // When redacting, numbers become an order-of-magnitude range and throwables keep only their class name.
    private static String formatLogValue(final boolean redact, final Object o) {
        // Null yields an empty string, which formatMessage then drops together with its separator.
        if (o == null) {
            return "";
        }
        Object o2 = o;
        // Integers are widened to Long so both take the same number path.
        if (o instanceof Integer) {
            o2 = (long)(int)o;
        }
        if (o2 instanceof Long) {
            if (!redact) {
                return String.valueOf(o2);
            }
            // Numbers whose absolute value is under 100 are shown unchanged even when redacting.
            if (Math.abs((long)o2) < 100L) {
                return String.valueOf(o2);
            }
            String s = "";
            if (String.valueOf(o2).charAt(0) == '-') {
                s = "-";
            }
            // A redacted number becomes the range of all numbers with the same digit count. 12345
            // has five digits, giving 10^4 = 10000 and 10^5 - 1 = 99999, so "10000...99999". For
            // -250 the sign is put in front of both ends, giving "-100...-999".
            final String value = String.valueOf(Math.abs((long)o2));
            final long round = Math.round(Math.pow(10.0, value.length() - 1));
            final long round2 = Math.round(Math.pow(10.0, value.length()) - 1.0);
            final StringBuilder sb = new StringBuilder(s.length() + 43 + s.length());
            sb.append(s);
            sb.append(round);
            sb.append("...");
            sb.append(s);
            sb.append(round2);
            return sb.toString();
        }
        else if (o2 instanceof Boolean) {
            return String.valueOf(o2);
        }
        else {
            if (o2 instanceof Throwable) {
                final Throwable t = (Throwable)o2;
                String s2;
                if (redact) {
                    s2 = t.getClass().getName();
                }
                else {
                    s2 = t.toString();
                }
                final StringBuilder sb2 = new StringBuilder(s2);
                // Native frames are skipped. Only the first frame whose class lies in the package
                // of AppMeasurement or the package of MeasurementContext is appended, which gives
                // one location inside measurement code.
                final String classPrefix = getClassPrefix(AppMeasurement.class.getCanonicalName());
                final String classPrefix2 = getClassPrefix(MeasurementContext.class.getCanonicalName());
                final StackTraceElement[] stackTrace = t.getStackTrace();
                for (int length = stackTrace.length, i = 0; i < length; ++i) {
                    final StackTraceElement obj = stackTrace[i];
                    if (!obj.isNativeMethod()) {
                        final String className = obj.getClassName();
                        if (className != null) {
                            final String classPrefix3 = getClassPrefix(className);
                            if (classPrefix3.equals(classPrefix) || classPrefix3.equals(classPrefix2)) {
                                sb2.append(": ");
                                sb2.append(obj);
                                break;
                            }
                        }
                    }
                }
                return sb2.toString();
            }
            // StringHolder values, made by createSensitive, print their wrapped string in both
            // modes.
            if (o2 instanceof StringHolder) {
                return ((StringHolder)o2).value;
            }
            // Any other object prints through String.valueOf, but becomes "-" when redacting.
            // Booleans above are never redacted.
            if (!redact) {
                return String.valueOf(o2);
            }
            return "-";
        }
    }
    
    /**
     * ": " follows a non-empty message and ", " separates the non-empty values. For example,
     * ("Failed", 5, null, true) gives "Failed: 5, true". An empty or null message with 1, 2, 3
     * gives "1, 2, 3".
     */
    static String formatMessage(final boolean redact, String s, final Object o, final Object o2, final Object o3) {
        if (s == null) {
            s = "";
        }
        final String formatLogValue = formatLogValue(redact, o);
        final String formatLogValue2 = formatLogValue(redact, o2);
        final String formatLogValue3 = formatLogValue(redact, o3);
        final StringBuilder sb = new StringBuilder();
        String s2 = "";
        if (!TextUtils.isEmpty((CharSequence)s)) {
            sb.append(s);
            s2 = ": ";
        }
        s = s2;
        if (!TextUtils.isEmpty((CharSequence)formatLogValue)) {
            sb.append(s2);
            sb.append(formatLogValue);
            s = ", ";
        }
        s2 = s;
        if (!TextUtils.isEmpty((CharSequence)formatLogValue2)) {
            sb.append(s);
            sb.append(formatLogValue2);
            s2 = ", ";
        }
        if (!TextUtils.isEmpty((CharSequence)formatLogValue3)) {
            sb.append(s2);
            sb.append(formatLogValue3);
        }
        return sb.toString();
    }
    
    /**
     * Wraps a string in a StringHolder so that formatLogValue prints it even when redacting. Null
     * stays null and so prints as an empty string.
     */
    protected static Object createSensitive(final String s) {
        if (s == null) {
            return null;
        }
        return new StringHolder(s);
    }
    
    /**
     * Returns everything before the last '.', so a class name gives its package. A name with no
     * dot is returned whole, and a null or empty name gives "".
     */
    private static String getClassPrefix(final String s) {
        if (TextUtils.isEmpty((CharSequence)s)) {
            return "";
        }
        final int lastIndex = s.lastIndexOf(46);
        if (lastIndex == -1) {
            return s;
        }
        return s.substring(0, lastIndex);
    }
    
    private final String getLogTag() {
        // Synchronized so that concurrent first calls settle on one tag. The context's override
        // wins over MeasurementConfig.getFlagString, and once the tag is set it is never re-read.
        synchronized (this) {
            if (this.tag == null) {
                if (this.context.getLogTagOverride() != null) {
                    this.tag = this.context.getLogTagOverride();
                }
                else {
                    this.tag = MeasurementConfig.getFlagString();
                }
            }
            return this.tag;
        }
    }
    
    @Override
    protected final boolean doInit() {
        return false;
    }
    
    protected final boolean isLoggable(final int level) {
        // Uses Log.isLoggable on the resolved tag, so local output follows the device's log level
        // for that tag.
        return Log.isLoggable(this.getLogTag(), level);
    }
    
    protected final void printLog(final int level, final String s) {
        Log.println(level, this.getLogTag(), s);
    }
    
    // Warnings and errors are also forwarded through the scheduler, with the level clamped to 0..8.
    protected final void logInternal(final int level, final boolean skipLocal, final boolean skipRemote, final String s, final Object o, final Object o2, final Object o3) {
        if (!skipLocal && this.isLoggable(level)) {
            // Local output is never redacted, because it is formatted with formatMessage(false,
            // ...).
            this.printLog(level, formatMessage(false, s, o, o2, o3));
        }
        // Remote forwarding requires a non-null message and a scheduler that exists and is
        // initialized. Otherwise an error-level line records the drop and nothing is posted.
        if (!skipRemote && level >= 5) {
            Preconditions.checkNotNull(s);
            final AppMeasurementService scheduler = this.context.getScheduler();
            if (scheduler == null) {
                this.printLog(6, "Scheduler not set. Not logging error/warn");
                return;
            }
            if (!scheduler.isInitialized()) {
                this.printLog(6, "Scheduler not initialized. Not logging error/warn");
                return;
            }
            int max;
            if ((max = level) < 0) {
                max = 0;
            }
            int min;
            if ((min = max) >= 9) {
                min = 8;
            }
            // LogRunnable receives the raw message and values, not the formatted string.
            scheduler.post(new LogRunnable(this, min, s, o, o2, o3));
        }
    }
    
    public final LeveledLogger getErrorLogger() {
        return this.errorLogger;
    }
    
    public final LeveledLogger getRateLimitedWarnLogger() {
        return this.warnSampledLogger;
    }
    
    public final LeveledLogger getErrorSampledLogger() {
        return this.errorSampledLogger;
    }
    
    public final LeveledLogger getErrorDebugLogger() {
        return this.errorDebugLogger;
    }
    
    public final LeveledLogger getWarnLogger() {
        return this.warnLogger;
    }
    
    public final LeveledLogger getWarnDebugLogger() {
        return this.warnDebugLogger;
    }
    
    public final LeveledLogger getInfoLogger() {
        return this.infoLogger;
    }
    
    public final LeveledLogger getDebugLogger() {
        return this.verboseLogger;
    }
    
    public final LeveledLogger getVerboseLogger() {
        return this.debugLogger;
    }
    
    /**
     * Builds "<second>:<first>" from the last health-monitor sample; for example, the pair ("abc",
     * 42) gives "42:abc". Returns null when there is no sample or when the sample is the
     * DEFAULT_ADVERTISING_ID object, which is compared by identity.
     */
    public final String getSessionId() {
        final Pair<String, Long> lastSample = this.getMeasurementPrefs().healthMonitor.getLastSample();
        if (lastSample != null && lastSample != MeasurementPrefs.DEFAULT_ADVERTISING_ID) {
            final String value = String.valueOf(lastSample.second);
            final String s = (String)lastSample.first;
            final StringBuilder sb = new StringBuilder(value.length() + 1 + String.valueOf(s).length());
            sb.append(value);
            sb.append(":");
            sb.append(s);
            return sb.toString();
        }
        return null;
    }
}
