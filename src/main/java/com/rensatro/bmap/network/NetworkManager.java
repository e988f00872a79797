/*
 * Fetches a URL off the main thread and always posts the given event on EventBus afterwards, with
 * the body and success flag filled in.
 */
package com.rensatro.bmap.network;

import com.rensatro.bmap.event.StreetMessageEvent;
import com.rensatro.net.net.NetApi;

import org.greenrobot.eventbus.EventBus;

public class NetworkManager {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final NetworkManager INSTANCE = new NetworkManager();

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    /** GET on a background thread; the event is posted with the body, or success=false on failure. */
    public void request(String url, StreetMessageEvent event) {
        new Thread(() -> {
            try {
                // The null second argument is passed on to NetApi.fetch unchanged.
                event.result = NetApi.fetch(url, null);
                event.success = true;
            } catch (Exception e) {
                // On failure result keeps whatever the event held before, null for a new event.
                event.success = false;
            }
            // Posted on both paths, so a subscriber hears back even when the fetch throws.
            EventBus.getDefault().post(event);
        }).start();
    }
}
