package com.google.android.gms.common.api.internal;

/**
 * Thread-local value that starts as {@code false}.
 */
final class BooleanThreadLocal extends ThreadLocal {
    BooleanThreadLocal() {
    }

    @Override
    protected final Object initialValue() {
        // Each thread sees false until it sets its own value.
        return Boolean.FALSE;
    }
}
