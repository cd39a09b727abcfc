// Stand-in for a measurement filter message (PropertyFilter): the same as NumberFilter (its fields are kept as unknown fields and written back), under the name its callers spell, with its empty array.
package com.google.android.gms.internal.measurement;

public final class PropertyFilter extends NumberFilter {
    private static final PropertyFilter[] EMPTY = new PropertyFilter[0];

    public static PropertyFilter[] emptyArray() {
        return EMPTY;
    }
}
