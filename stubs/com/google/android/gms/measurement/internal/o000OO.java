// Stand-in for the measurement worker owner (no registry serves it under this name): reaches the core's logger.
package com.google.android.gms.measurement.internal;

final class o000OO extends o00O00o0 {
    o000OO(o000O000 core) {
        super(core);
    }
}
