// Stand-in for AMap's internal offline-log record (no registry serves it): the bytes it is given.
package com.amap.api.col.search;

public class RequestParams2 {
    private final byte[] content;

    public RequestParams2(byte[] content) {
        this.content = content;
    }

    public byte[] getContent() {
        return this.content;
    }
}
