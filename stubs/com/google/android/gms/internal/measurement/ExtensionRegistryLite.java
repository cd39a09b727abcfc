// Stand-in for the measurement protobuf-lite extension registry: only the empty registry is used.
package com.google.android.gms.internal.measurement;

public final class ExtensionRegistryLite {
    private static final ExtensionRegistryLite EMPTY = new ExtensionRegistryLite();

    private ExtensionRegistryLite() {
    }

    public static ExtensionRegistryLite getEmptyRegistry() {
        return EMPTY;
    }
}
