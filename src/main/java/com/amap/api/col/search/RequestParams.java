/*
 * Holds the headers, parameters and base URL for one request. The setters copy a given map into
 * the held one after clearing it, and the getters return the held maps themselves.
 */
package com.amap.api.col.search;

import java.util.HashMap;
import java.util.Map;

@Deprecated
final class RequestParams extends BaseRequest4 {
	private Map<String, String> headers = new HashMap<>();
	private Map<String, String> params = new HashMap<>();
	private String url;

	@Override
	public final Map<String, String> getHeaders() {
		return this.headers;
	}

	@Override
	public final Map<String, String> getParams() {
		return this.params;
	}

	@Override
	public final String getBaseUrl() {
		return this.url;
	}

	final void setUrl(String url) {
		this.url = url;
	}

	final void setHeaders(Map<String, String> headers) {
		// Earlier entries are dropped, so each call replaces rather than merges.
		this.headers.clear();
		this.headers.putAll(headers);
	}

	final void setParams(Map<String, String> params) {
		this.params.clear();
		this.params.putAll(params);
	}
}
