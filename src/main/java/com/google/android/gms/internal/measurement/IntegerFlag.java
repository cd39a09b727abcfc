/*
 * Flag whose override strings are parsed as base-10 ints. A malformed string such as "12a" is
 * logged with phenotypeKey and yields null, so PhenotypeFlag.get moves on to its next source.
 */
package com.google.android.gms.internal.measurement;

import android.util.Log;

final class IntegerFlag extends PhenotypeFlag {
    IntegerFlag(FlagConfiguration configuration, String name, Integer defaultValue) {
        super(configuration, name, defaultValue);
    }

    @Override
    protected final Object parseValue(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            String valueOf = String.valueOf(this.phenotypeKey);
            String valueOf2 = String.valueOf(value);
            // 28 is the length of the fixed text: 26 characters for the prefix and 2 for the
            // separator.
            StringBuilder stringBuilder = new StringBuilder(((valueOf.length() + 28) + valueOf2.length()));
            stringBuilder.append("Invalid integer value for ");
            stringBuilder.append(valueOf);
            stringBuilder.append(": ");
            stringBuilder.append(valueOf2);
            Log.e("PhenotypeFlag", stringBuilder.toString());
            return null;
        }
    }
}
