/*
 * Lazily builds one process-wide holder that keeps the application context and a key derived once
 * during construction, then passes both to ConfigStore each time a value is saved.
 */
package com.amap.api.col.search;

import android.content.Context;

public class DeviceConfigHolder {
	private static DeviceConfigHolder instance;
	private final String deviceKey;
	private final Context context;

	private DeviceConfigHolder(Context context) {
		this.context = context.getApplicationContext();
		this.deviceKey = ValueProvider.derive(StringDecoder.decode("RYW1hcF9kZXZpY2VfYWRpdQ"));
	}

	/**
	 * Double-checked creation: a context passed after the first call is ignored.
	 */
	public static DeviceConfigHolder getInstance(Context context) {
		if (instance == null) {
			synchronized(DeviceConfigHolder.class) {
				if (instance == null) {
					instance = new DeviceConfigHolder(context);
				}
			}
		}

		return instance;
	}

	public final void saveDeviceKey(String value) {
		// The stored key is set again before each history entry is added.
		ConfigStore.getInstance(this.context).setKey(this.deviceKey);
		ConfigStore.getInstance(this.context).addHistory(value);
	}
}
