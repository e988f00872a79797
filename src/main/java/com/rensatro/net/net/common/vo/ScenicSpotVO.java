package com.rensatro.net.net.common.vo;

import org.json.JSONObject;

import java.io.Serializable;

public class ScenicSpotVO implements Serializable {
    private final String title, description, url, cover, tag;
    private final boolean vip;

    public ScenicSpotVO(JSONObject j) {
        title = j.optString("title");
        description = j.optString("description");
        url = j.optString("url");
        cover = j.optString("cover", null);
        tag = j.optString("tag");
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

    public String getCover() {
        return cover;
    }

    public String getTag() {
        return tag;
    }

    public boolean isVip() {
        return vip;
    }
}
