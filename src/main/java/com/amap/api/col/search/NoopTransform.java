/*
 * Chain step that returns its input array unchanged.
 */
package com.amap.api.col.search;

public final class NoopTransform extends ByteTransform {
	@Override
	protected final byte[] transform(byte[] b) {

		return b;
	}
}
