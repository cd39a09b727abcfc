/*
 * Contract for outcomes, each exposing its Status through getStatus().
 */
package com.google.android.gms.common.api;

public interface Result {

    public Status getStatus();
}
