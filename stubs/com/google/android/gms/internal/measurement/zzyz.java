// Stand-in for the measurement proto write failure (leaked name): thrown when the output buffer is full.
package com.google.android.gms.internal.measurement;

import java.io.IOException;

public class zzyz extends IOException {
    public zzyz(String message) {
        super(message);
    }
}
