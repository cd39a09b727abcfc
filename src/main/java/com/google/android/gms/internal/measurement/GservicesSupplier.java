/*
 * Flag value supplier that asks PhenotypeFlag.queryGservicesBoolean for its stored name, passing
 * its stored default along; getGservicesBoolean runs it through readWithIdentity.
 */
package com.google.android.gms.internal.measurement;

final class GservicesSupplier implements FlagValueSupplier {
    private final boolean defaultValue;
    private final String name;

    GservicesSupplier(String name, boolean defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object get() {
        return PhenotypeFlag.queryGservicesBoolean(this.name, this.defaultValue);
    }
}
