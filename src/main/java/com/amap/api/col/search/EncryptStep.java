/*
 * Chain step that passes its input through a CryptTransform and hands the transformed bytes to the
 * next step.
 */
package com.amap.api.col.search;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class EncryptStep extends ChainStep {
    /**
     * Created once per step and reused on every execute of the chain.
     */
    private ByteTransform transform = new CryptTransform();

    public EncryptStep(ChainStep chainStep) {
        super(chainStep);
    }

    @Override
    protected final byte[] process(byte[] data) throws
            InvalidKeyException,
            NoSuchAlgorithmException,
            BadPaddingException,
            IllegalBlockSizeException,
            NoSuchPaddingException {
        return transform.apply(data);
    }
}
