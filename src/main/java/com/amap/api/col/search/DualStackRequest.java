/*
 * Rewrites a request's base URL so that its host carries a "dualstack-" prefix, and marks such
 * requests as retryable.
 */
package com.amap.api.col.search;

import android.net.Uri;
import android.text.TextUtils;

public abstract class DualStackRequest extends BaseRequest4
{
    @Override
    public String getUrl()
    {
        // An empty base URL is returned unchanged.
        if (TextUtils.isEmpty(getBaseUrl())) {
            return getBaseUrl();
        }
        String url = getBaseUrl();
        Uri uri = Uri.parse(url);
        // The prefix is added only once: host a.b becomes dualstack-a.b, and an authority that
        // already has the prefix is returned as is.
        if (uri.getAuthority().startsWith("dualstack-")) {
            return url;
        } else {
            String authority = "dualstack-" + uri.getAuthority();
            return uri.buildUpon().authority(authority).build().toString();
        }
    }

    @Override
    public boolean isRetryable()
    {
        return true;
    }
}
