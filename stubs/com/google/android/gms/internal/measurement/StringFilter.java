// Stand-in for a measurement filter message (StringFilter): the same as NumberFilter (its fields are kept as unknown fields and written back), under the name its callers spell.
package com.google.android.gms.internal.measurement;

public final class StringFilter extends NumberFilter {
}
