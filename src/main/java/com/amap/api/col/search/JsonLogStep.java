/*
 * Chain step that joins each write as {"log":"..."} into a comma-separated list, emits the list on
 * execute and then resets.
 */
package com.amap.api.col.search;

public final class JsonLogStep extends ChainStep {
    private StringBuilder sb = new StringBuilder();
    // 方便在output之间加上','
    private boolean bNext = true;

    public JsonLogStep(ChainStep chainStep) {
        super(chainStep);
    }

    @Override
    protected final byte[] process(byte[] data) {
        // Ignores the chain input; the joined text also replaces this step's data field.
        data = this.data = ByteUtils.stringToBytes(sb.toString());
        bNext = true;
        sb.delete(0, sb.length());
        return data;
    }

    @Override
    public final void write(byte[] data) {
        final String log = ByteUtils.bytesToString(data);
        if (bNext) {
            bNext = false;
        } else {
            sb.append(",");
        }
        sb.append("{\"log\":\"").append(log).append("\"}");
    }
}
