/*
 * Plain holder for a response: body bytes, header lists, content type and redirect URL.
 */
package com.amap.api.col.search;

import java.util.List;
import java.util.Map;

public final class ResponseData {
    public byte[] data;
    public Map<String, List<String>> headers;
    public String contentType;
    public String redirectUrl;
}
