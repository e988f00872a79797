/*
 * Mutable reply object: a background sender fills its fields and posts it on EventBus, and a
 * subscriber tells its replies apart by the empty subclass it listens for.
 */
package com.rensatro.bmap.event;

import com.rensatro.net.net.ApiResponse;
import com.rensatro.net.net.PagedList;

/** A reply posted on EventBus; each subscriber has its own subclass. */
public class StreetMessageEvent {
    /**
     * True only when the sender finished without error.
     */
    public boolean success;
    /**
     * Raw body set by NetworkManager.request; it is left untouched when that request fails.
     */
    public String result;
    /**
     * Set by ScenicSearchApi; NetworkManager.request never sets it.
     */
    public ApiResponse<PagedList> response;

    public static class PanoramaListMessageEvent extends StreetMessageEvent {
    }

    public static class SearchHometownListMessageEvent extends StreetMessageEvent {
    }

    public static class BaiduLocationMessageEvent extends StreetMessageEvent {
    }

    public static class LiveListMessageEvent extends StreetMessageEvent {
    }

    public static class GeocodeMessageEvent extends StreetMessageEvent {
    }
}
