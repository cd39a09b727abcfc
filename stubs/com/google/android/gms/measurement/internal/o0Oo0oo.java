// Stand-in for the measurement component that switches measurement on or off through the core.
package com.google.android.gms.measurement.internal;

final class o0Oo0oo extends o00O00o0 {
    o0Oo0oo(o000O000 core) {
        super(core);
    }
}
