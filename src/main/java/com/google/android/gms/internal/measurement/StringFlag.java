/*
 * Flag whose override strings are returned unchanged, so any present string replaces the default.
 */
package com.google.android.gms.internal.measurement;

final class StringFlag extends PhenotypeFlag {
    StringFlag(FlagConfiguration configuration, String name, String defaultValue) {
        super(configuration, name, defaultValue);
    }

    @Override
    protected final Object parseValue(String value) {
        return value;
    }
}
