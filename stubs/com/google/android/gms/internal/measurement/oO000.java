// Stand-in for the unknown fields of the obfuscated measurement proto messages: the same as UnknownFields, under the obfuscated name its callers spell; OooO0OO() tells whether there are none.
package com.google.android.gms.internal.measurement;

public final class oO000 extends UnknownFields {
    public boolean OooO0OO() {
        return isEmpty();
    }
}
