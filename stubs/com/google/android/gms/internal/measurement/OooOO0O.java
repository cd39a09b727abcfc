// Stand-in for a nested measurement proto message (OooOO0O): the same as Oooo0 (its fields are kept as unknown fields and written back), under the obfuscated name its callers spell.
package com.google.android.gms.internal.measurement;

public final class OooOO0O extends Oooo0 {
}
