/*
 * Declares three long-valued readings; OooOOO0_2 answers them with wall-clock, since-boot and
 * nanosecond times.
 */
package com.google.android.gms.common.internal;

public interface OooO {
	public abstract long OooO0O0();
	public abstract long OooO0OO();
	public abstract long OooO00o();
}
