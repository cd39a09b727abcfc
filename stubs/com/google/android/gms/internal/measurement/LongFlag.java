// Stand-in for a long Phenotype flag: parses the value read for it.
package com.google.android.gms.internal.measurement;

import android.util.Log;

final class LongFlag extends PhenotypeFlag {
    LongFlag(FlagConfiguration configuration, String name, Long defaultValue) {
        super(configuration, name, defaultValue);
    }

    @Override
    protected final Object parseValue(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            Log.e("PhenotypeFlag", "Invalid long value for " + this.phenotypeKey + ": " + value);
            return null;
        }
    }
}
