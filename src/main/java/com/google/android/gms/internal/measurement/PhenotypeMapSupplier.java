/*
 * Looks up the flag's phenotypeKey in the loader's flag map and yields null when it is absent;
 * getPhenotypeOverride runs it through readWithIdentity.
 */
package com.google.android.gms.internal.measurement;

final class PhenotypeMapSupplier implements FlagValueSupplier {
    private final PhenotypeFlag flag;
    private final ConfigurationContentLoader configuration;

    @Override
    public final Object get() {
        return (String) this.configuration.getFlags().get(this.flag.phenotypeKey);
    }

    PhenotypeMapSupplier(PhenotypeFlag flag, ConfigurationContentLoader configuration) {
        this.flag = flag;
        this.configuration = configuration;
    }
}
