/*
 * Chain step that puts the local time and a random UUID, each followed by a space, in front of its
 * input.
 */
package com.amap.api.col.search;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public final class TimestampStep extends ChainStep {
    public TimestampStep(ChainStep chainStep) {
        super(chainStep);
    }

    @Override
    protected final byte[] process(byte[] data) {
        StringBuffer sb = new StringBuffer();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HHmmss");
        String date = sdf.format(new Date());

        sb.append(date);
        sb.append(" ");
        sb.append(UUID.randomUUID().toString());
        sb.append(" ");

        // 15 date characters, a space, 36 UUID characters and a space make 53; any other length
        // drops the input and returns an empty array.
        if (sb.length() != 53) {
            return new byte[]{};
        }

        byte[] prefix = ByteUtils.stringToBytes(sb.toString());
        byte[] bAll = new byte[prefix.length + data.length];
        System.arraycopy(prefix, 0, bAll, 0, prefix.length);
        System.arraycopy(data, 0, bAll, prefix.length, data.length);
        return bAll;
    }
}
