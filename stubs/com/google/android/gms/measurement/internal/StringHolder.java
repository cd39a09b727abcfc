// Stand-in for a string the readable measurement logger writes as it is.
package com.google.android.gms.measurement.internal;

final class StringHolder {
    final String value;

    StringHolder(String value) {
        this.value = value;
    }
}
