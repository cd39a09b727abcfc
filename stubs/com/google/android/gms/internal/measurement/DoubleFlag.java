// Stand-in for a double Phenotype flag: parses the value read for it.
package com.google.android.gms.internal.measurement;

import android.util.Log;

final class DoubleFlag extends PhenotypeFlag {
    DoubleFlag(FlagConfiguration configuration, String name, Double defaultValue) {
        super(configuration, name, defaultValue);
    }

    @Override
    protected final Object parseValue(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            Log.e("PhenotypeFlag", "Invalid double value for " + this.phenotypeKey + ": " + value);
            return null;
        }
    }
}
