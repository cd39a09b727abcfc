package com.amap.api.col.search;

/**
 * getValue always returns null, because nothing assigns the private field.
 */
public final class StringHolder {
	private static String value;
	
	public static String getValue() {
		return StringHolder.value;
	}
	
	// The argument is ignored; the stored value is never changed.
	public static void setValue(String value) {
	}
}
