package com.rensatro.net.net;

import org.json.JSONObject;

/**
 * Read-only view of an order reply, read straight from its JSON.
 */
public class VipOrder {
    private final JSONObject json;

    VipOrder(JSONObject json) {
        this.json = json;
    }

    public String getOrderNo() {
        return json.optString("orderNo");
    }

    public boolean isPaid() {
        // Reads false when the reply has no paid field.
        return json.optBoolean("paid");
    }

    LoginData user() {
        // null when the reply has no user entry.
        return json.has("user") ? new LoginData(json.optJSONObject("user")) : null;
    }
}
