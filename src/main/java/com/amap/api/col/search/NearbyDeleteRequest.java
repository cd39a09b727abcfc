/*
 * Builds the request that deletes a user's nearby data. The URL is the nearby host plus a fixed
 * delete path, and the parameters carry the API key and the user id.
 */
package com.amap.api.col.search;

import android.content.Context;

/**
 * 删除附近用户数据
 * 
 */
public final class NearbyDeleteRequest extends BaseRequest {
	private String userId;
	private Context context;

	public NearbyDeleteRequest(Context context, String userid) {
		super(context, userid);
		this.context = context;
		userId = userid;
	}
	
 	@Override
	public final String getUrl() {
		StringBuffer urlBuffer = new StringBuffer();
		urlBuffer.append(ServerConfig.getNearbyHost()).append("/nearby/data/delete");
		return urlBuffer.toString();
	}

	@Override
	protected final String getParams() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("key=").append(ApiKeyManager.getApiKey(context)).append("&userid=").append(userId);
		return buffer.toString();
	}
	@Override
	protected final Object parseResponse(String responseJson) {
		// The response body is never inspected; the result is always the Integer 0.
		return 0;
	}
}
