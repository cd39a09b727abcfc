/*
 * Pairs an Api with its options as a value compared for equality.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class ApiKey<O extends Api.ApiOptions> {

    private Api<O> api;

    private O options;

    private int hash;
    private boolean released;


    public final String getApiName() {
        return this.api.getName();
    }

    @Override
    public final boolean equals(Object thing) {
        if (thing == this) {
            return true;
        }
        if (!(thing instanceof ApiKey)) {
            return false;
        }
        ApiKey other = (ApiKey) thing;
        // A released key matches only itself, through the identity check above. Two distinct keys
        // match only when neither is released and both their api and options are equal.
        return !this.released && !other.released && Objects.equal(this.api, other.api) && Objects.equal(this.options, other.options);
    }

    @Override
    public final int hashCode() {


        return hash;
    }
}
