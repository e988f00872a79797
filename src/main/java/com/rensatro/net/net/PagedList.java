/*
 * Turns a JSON array of spots into a list of ScenicSpotVO, in array order.
 */
package com.rensatro.net.net;

import com.rensatro.net.net.common.vo.ScenicSpotVO;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class PagedList {
    private final List<ScenicSpotVO> content = new ArrayList<>();

    PagedList(JSONArray a) {
        for (int i = 0; i < a.length(); i++) {
            content.add(new ScenicSpotVO(a.optJSONObject(i)));
        }
    }

    public List<ScenicSpotVO> getContent() {
        // The list itself, not a copy.
        return content;
    }
}
