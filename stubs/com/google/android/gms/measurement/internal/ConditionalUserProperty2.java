// Stand-in for a conditional user property of the readable measurement service: the attribute it sets and the origin that set it.
package com.google.android.gms.measurement.internal;

public final class ConditionalUserProperty2 {
    public UserAttributeParcel attribute;
    public String origin;

    public ConditionalUserProperty2(UserAttributeParcel attribute, String origin) {
        this.attribute = attribute;
        this.origin = origin;
    }

    public ConditionalUserProperty2(ConditionalUserProperty2 other) {
        this(other.attribute, other.origin);
    }
}
