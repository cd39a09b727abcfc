// Stand-in for a logged event record (no registry serves it under this name): app id, name and params.
package com.google.android.gms.measurement.internal;

final class o0oo0000 {
    final String OooO00o;
    final String OooO0O0;
    final zzaa OooO0o;

    o0oo0000(String appId, String name, zzaa params) {
        this.OooO00o = appId;
        this.OooO0O0 = name;
        this.OooO0o = params;
    }
}
