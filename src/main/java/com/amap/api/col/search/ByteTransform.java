/*
 * Builds a chain of byte-array transforms in which each step may wrap a next step. The apply
 * method runs the wrapped step first and passes its output to this step's own transform, so the
 * innermost step runs first.
 */
package com.amap.api.col.search;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public abstract class ByteTransform {
	ByteTransform next;

	ByteTransform() {
	}

	ByteTransform(ByteTransform next) {
		this.next = next;
	}

	protected abstract byte[] transform(byte[] b) throws InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException;

	public final byte[] apply(byte[] b) throws InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {

		// For new CryptTransform(new DecodeTransform()), apply runs DecodeTransform's transform
		// first and then CryptTransform's transform on that result.
		if (next != null) {

			b = next.apply(b);
		}

		return transform(b);
	}

}
