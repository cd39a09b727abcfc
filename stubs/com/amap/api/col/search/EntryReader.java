// Stand-in for AMap's internal disk cache reader (no registry serves it): the bytes of one entry of the cache.
package com.amap.api.col.search;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

public final class EntryReader {
    public static byte[] readEntry(PlaceDescActivityUnbinder cache, String key) throws IOException {
        FileInputStream in = new FileInputStream(cache.entryFile(key));
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
