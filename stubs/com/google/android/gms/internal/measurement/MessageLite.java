// Stand-in for the measurement protobuf-lite message type (marker: the tree calls no member of it).
package com.google.android.gms.internal.measurement;

public interface MessageLite {
}
