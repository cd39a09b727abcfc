/*
 * Base for a singly linked chain of byte-processing steps. execute starts with this step's data
 * field and feeds each step's process result to the next step, also storing it in that step's data
 * field. It returns the last step's output.
 */
package com.amap.api.col.search;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public abstract class ChainStep {
    protected abstract byte[] process(byte[] data) throws InvalidKeyException,
            NoSuchAlgorithmException,
            BadPaddingException,
            IllegalBlockSizeException,
            NoSuchPaddingException;

    public void write(byte[] data) {
    }

    /**
     * Input for the first step; on every later step, execute overwrites it before that step runs.
     */
    byte[] data = null;
    ChainStep next;

    ChainStep() {

    }

    ChainStep(ChainStep chainStep) {
        next = chainStep;
    }

    public final byte[] execute() throws InvalidKeyException,
            NoSuchAlgorithmException,
            BadPaddingException,
            IllegalBlockSizeException,
            NoSuchPaddingException {
        ChainStep currentNode = this;
        byte[] currentData = this.data;
        byte[] ret = currentData;
        while (true) {
            // A null result is passed on as is, so each step must cope with null input.
            ret = currentNode.process(currentData);
            currentNode = currentNode.next;
            if (currentNode == null) {
                break;
            }
            currentNode.data = ret;
            currentData = ret;
        }
        return ret;
    }
}
