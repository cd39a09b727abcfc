/*
 * Chain step that replaces its input with the output of StringDecoder.convertBytes, after any
 * wrapped step has run.
 */
package com.amap.api.col.search;

public final class DecodeTransform extends ByteTransform {

	public DecodeTransform() {
	}

	public DecodeTransform(ByteTransform next) {
		super(next);
	}

	@Override
	protected final byte[] transform(byte[] b) {

		return StringDecoder.convertBytes(b);
	}

}
