/*
 * Chain step that passes its input through Base64Util.encrypt after any wrapped step has run. The
 * checked crypto exceptions from that call propagate out of apply to the caller.
 */
package com.amap.api.col.search;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class CryptTransform extends ByteTransform {

	public CryptTransform() {
	}

	public CryptTransform(ByteTransform next) {
		super(next);
	}

	@Override
	protected final byte[] transform(byte[] b) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

		return Base64Util.encrypt(b);
	}

}
