/*
 * Read-only holder for one scenic spot parsed from a JSON object. It is Serializable so it can
 * travel as an Intent extra. Missing keys come through org.json's opt getters as an empty string
 * or false.
 */
package com.rensatro.net.net.common.vo;

import org.json.JSONObject;

import java.io.Serializable;

public class ScenicSpotVO implements Serializable {
    private final String title, description, url;
    private final boolean vip;

    public ScenicSpotVO(JSONObject j) {
        title = j.optString("title");
        description = j.optString("description");
        url = j.optString("url");
        vip = j.optBoolean("vip");
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public boolean isVip() {
        return vip;
    }
}
