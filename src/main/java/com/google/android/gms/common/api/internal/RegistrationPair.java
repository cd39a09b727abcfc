package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Api;

/**
 * Pairs a {@link RegistrationMethod} with a {@link RegistrationRunner}.
 */
public final class RegistrationPair {
    /**
     * Public and mutable; ListenerRemovalCall reads both fields when unregistering.
     */
    public RegistrationMethod<Api.AnyClient, ?> registrationMethod;
    public RegistrationRunner<Api.AnyClient, ?> registrationRunner;
}
