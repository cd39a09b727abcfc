/*
 * Callback interface with one method that takes no arguments and returns nothing.
 */
package com.google.android.gms.internal.measurement;

public interface Callback2 {
    void run();
}
