/*
 * Wraps the login JSON object as given, without copying it.
 */
package com.rensatro.net.net;

import org.json.JSONArray;
import org.json.JSONObject;

/** The logged-in user as the backend sent it: name and purchased features. */
public class LoginData {
    /**
     * Package-private so that NetApi can save this same object back to CacheUtils.
     */
    final JSONObject json;

    LoginData(JSONObject json) {
        this.json = json;
    }

    public String getUserName() {
        return json.optString("userName");
    }

    boolean has(String feature) {
        JSONArray a = json.optJSONArray("features");
        // A missing features array counts as no features, and names must match exactly.
        for (int i = 0; a != null && i < a.length(); i++) {
            if (feature.equals(a.optString(i))) {
                return true;
            }
        }
        return false;
    }
}
