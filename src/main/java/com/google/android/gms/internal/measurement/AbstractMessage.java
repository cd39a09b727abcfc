/*
 * Abstract parser base whose class loading calls ExtensionRegistryLite.getEmptyRegistry once.
 */
package com.google.android.gms.internal.measurement;

public abstract class AbstractMessage<MessageType extends MessageLite> implements Parser<MessageType> {
    static {
        ExtensionRegistryLite.getEmptyRegistry();
    }
}
