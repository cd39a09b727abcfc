/*
 * Chain step that wraps a run of JSON log objects in an envelope. It decodes the format pattern,
 * fills it with the constructor arguments and passes the text through the given transform. It
 * returns the bytes of {"pinfo":"<transformed>","els":[<input>]}.
 */
package com.amap.api.col.search;

import android.content.Context;
import android.text.TextUtils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class EnvelopeStep extends ChainStep {
    private String formatPattern;
    private ByteTransform encryptor = null;
    private Object args[];


    public EnvelopeStep(Context context, ChainStep chainStep, ByteTransform encryptor, String pattern, Object... args) {
        super(chainStep);

        formatPattern = pattern;
        this.encryptor = encryptor;
        this.args = args;
    }

    private String formatMessage() {
        String filledString = "";

        try {
            // On any failure the error is logged and an empty message is used instead.
            filledString = String.format(ByteUtils.decode(formatPattern), args);
        } catch (Throwable e) {
            e.printStackTrace();
            CoreUtils.logError(e, "ofm", "gpj");
        }

        return filledString;
    }

    @Override
    protected final byte[] process(byte[] data) throws
            InvalidKeyException,
            NoSuchAlgorithmException,
            BadPaddingException,
            IllegalBlockSizeException,
            NoSuchPaddingException {

        String jsonLog = ByteUtils.bytesToString(data);
        // Empty or null-decoded input yields null, which execute hands to the next step.
        if (TextUtils.isEmpty(jsonLog)) {
            return null;
        }

        String zus = formatMessage();
        // The input is inserted as is, so it must already be comma-separated JSON values like
        // those JsonLogStep emits.
        String jsonString = "{\"pinfo\":\""
                + ByteUtils.bytesToString(encryptor.apply(ByteUtils.stringToBytes(zus)))
                + "\",\"els\":["
                + jsonLog
                + "]}";

        return ByteUtils.stringToBytes(jsonString);
    }
}
