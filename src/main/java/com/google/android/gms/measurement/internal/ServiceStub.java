/*
 * Empty package-private class with no members, so it holds no state and no behaviour.
 */
package com.google.android.gms.measurement.internal;

final class ServiceStub {}
