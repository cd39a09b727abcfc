// Stand-in for a measurement filter message (Operand): the same as NumberFilter (its fields are kept as unknown fields and written back), under the name its callers spell.
package com.google.android.gms.internal.measurement;

public final class Operand extends NumberFilter {
}
