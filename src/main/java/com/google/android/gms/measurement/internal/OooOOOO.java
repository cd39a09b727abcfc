/*
 * Immutable holder for two timestamps, an active flag, origin, name, key and a Bundle of params.
 * OooO00o(Bundle) builds one with zero timestamps, active true, null strings and the given bundle.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public final class OooOOOO {
	
	public final String OooO0Oo;
	public final String OooO0o0;
	public final String OooO0o;
	
	public final long OooO00o;
	public final long OooO0O0;
	public final boolean OooO0OO;
	public final Bundle OooO0oO;
	
	OooOOOO(
			long timestamp, 
			long previousTimestamp, 
			boolean isActive, 
			String origin, 
			String name, 
			String key, 
			Bundle params) {
		
		this.OooO00o = timestamp;
		this.OooO0O0 = previousTimestamp;
		this.OooO0OO = isActive;
		this.OooO0o0 = name;
		this.OooO0Oo = origin;
		this.OooO0o = key;
		this.OooO0oO = params;
	}
	
	public static final OooOOOO OooO00o(Bundle bundle) {
		
		long timestamp = 0, previousTimestamp = 0;
		boolean isActive = true;
		String name = null, origin = null, key = null;
		// The bundle reference is stored as is, so later changes to it show through OooO0oO.
		Bundle params = bundle;
		
		return new OooOOOO(timestamp, previousTimestamp, isActive, origin, name, key, params);
	}
}
