// Stand-in for a boolean Phenotype flag: parses the value read for it.
package com.google.android.gms.internal.measurement;

import android.util.Log;

final class BooleanFlag extends PhenotypeFlag {
    BooleanFlag(FlagConfiguration configuration, String name, Boolean defaultValue) {
        super(configuration, name, defaultValue);
    }

    @Override
    protected final Object parseValue(String value) {
        // Unlike Play services, on, yes, t and y and their negatives fail here.
        if ("true".equalsIgnoreCase(value) || "1".equals(value)) {
            return Boolean.TRUE;
        }
        if ("false".equalsIgnoreCase(value) || "0".equals(value)) {
            return Boolean.FALSE;
        }
        Log.e("PhenotypeFlag", "Invalid boolean value for " + this.phenotypeKey + ": " + value);
        return null;
    }
}
