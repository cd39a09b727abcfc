// Stand-in for AMap's internal location payload packer (no registry serves it): AES-encrypts the body with the given key and
// keeps the last payload it made.
package com.amap.api.col.search;

import com.amap.api.col.sl2.oOO000o;

import java.io.ByteArrayOutputStream;
import java.util.List;

public final class PayloadCipher {
    private static final PayloadCipher instance = new PayloadCipher();
    private byte[] cached;

    public static PayloadCipher getInstance() {
        return instance;
    }

    public synchronized byte[] getCachedBytes() {
        return this.cached;
    }

    /** The frames' bytes after the body, AES-encrypted with the key (a zero IV). */
    public synchronized byte[] encrypt(byte[] key, byte[] body, List<oOO000o> frames) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (body != null) {
            out.write(body, 0, body.length);
        }
        if (frames != null) {
            for (oOO000o frame : frames) {
                byte[] data = frame.OooO0O0();
                if (data != null) {
                    out.write(data, 0, data.length);
                }
            }
        }
        this.cached = Base64Util.encrypt(key, out.toByteArray(), new byte[16]);
        return this.cached;
    }
}
