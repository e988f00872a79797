/*
 * Runs a scenic-spot search off the main thread and hands the reply back on the caller's own event
 * object through EventBus.
 */
package com.rensatro.bmap.api;

import com.rensatro.bmap.event.StreetMessageEvent;
import com.rensatro.net.net.NetApi;
import com.rensatro.net.net.common.dto.SearchScenicSpotDto;

import org.greenrobot.eventbus.EventBus;

public class ScenicSearchApi {

    /** Searches on a background thread and posts the event with its response (never null). */
    public static void searchScenicSpots(SearchScenicSpotDto dto, StreetMessageEvent event) {
        // A new thread per call; the response is stored on the event before success is read from
        // it, and the post happens on this background thread, so default-mode subscribers run here
        // too.
        new Thread(() -> {
            event.response = NetApi.searchScenicSpots(dto);
            event.success = event.response.isSuccess();
            EventBus.getDefault().post(event);
        }).start();
    }
}
