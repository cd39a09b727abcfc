/*
 * Chain step that encodes the bytes to text with ByteEncoder, then converts that text back into
 * bytes.
 */
package com.amap.api.col.search;

public final class EncryptTransform extends ByteTransform {

	
	public EncryptTransform(ByteTransform next){
		super(next);
	}
	@Override
	protected final byte[] transform(byte[] b) {
		
		String output = ByteEncoder.encode(b);
		
		return StringDecoder.stringToBytes(output);
	}

}
