// Stand-in for Firebase instance-id's stored token (no registry serves it under this name): the token with the
// app version and the time it was saved, kept as JSON text.
package com.google.firebase.iid;

import org.json.JSONException;
import org.json.JSONObject;

final class o0Oo0oo {
    final String OooO00o;
    private final String appVersion;
    private final long savedAt;

    private o0Oo0oo(String token, String appVersion, long savedAt) {
        this.OooO00o = token;
        this.appVersion = appVersion;
        this.savedAt = savedAt;
    }

    // null when the record cannot be written as JSON.
    static String OooO0O0(String token, String appVersion, long savedAt) {
        try {
            JSONObject json = new JSONObject();
            json.put("token", token);
            json.put("appVersion", appVersion);
            json.put("timestamp", savedAt);
            return json.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    // null when nothing is stored or the stored text is not a token record.
    static o0Oo0oo OooO0OO(String stored) {
        if (stored == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(stored);
            return new o0Oo0oo(json.getString("token"), json.optString("appVersion", null), json.optLong("timestamp"));
        } catch (JSONException e) {
            return null;
        }
    }

    // True when the token was saved under another app version, so it is fetched again.
    final boolean OooO0Oo(String appVersion) {
        return !java.util.Objects.equals(appVersion, this.appVersion);
    }
}
