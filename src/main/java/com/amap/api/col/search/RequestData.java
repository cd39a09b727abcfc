/*
 * Plain holder for a request's URL, body bytes and header map; the header map starts empty.
 */
package com.amap.api.col.search;

import java.util.HashMap;
import java.util.Map;

public final class RequestData {

    public String url;
    public byte[] body;
    public Map<String, String> headers = new HashMap<>();
}
