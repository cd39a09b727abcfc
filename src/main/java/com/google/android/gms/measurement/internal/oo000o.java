/*
 * Declares an empty final class with no fields or methods.
 */
package com.google.android.gms.measurement.internal;

final class oo000o {
}
