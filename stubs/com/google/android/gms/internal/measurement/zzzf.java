// Stand-in for the measurement proto read failure (leaked name; the served zzzf is not this class): thrown on malformed input.
package com.google.android.gms.internal.measurement;

import java.io.IOException;

public class zzzf extends IOException {
    public zzzf(String message) {
        super(message);
    }
}
