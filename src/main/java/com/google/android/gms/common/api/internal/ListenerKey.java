/*
 * Value key for the maps that hold listener registrations.
 */
package com.google.android.gms.common.api.internal;

/**
 * Identifies a listener by instance identity and tag.
 */
public final class ListenerKey<L> {

    private L listener;
    private String tag;

    public ListenerKey(L listener, String tag) {
        this.listener = listener;
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof ListenerKey)) {
            return false;
        }

        ListenerKey other = (ListenerKey<?>) object;
        // Listeners compare by reference, so two distinct listeners that are equal() still differ
        // under tag "a". A null tag throws here and in hashCode.
        return this.listener == other.listener && this.tag.equals(other.tag);
    }

    @Override
    public final int hashCode() {
        // Uses identityHashCode so the hash stays consistent with the reference comparison in
        // equals.
        return (System.identityHashCode(listener) * 31) + tag.hashCode();
    }
}
