/*
 * Every backend call goes through call(). It builds a JSON body from alternating key and value
 * arguments, posts it with fetch, and reads the reply's success, message and data. Only a
 * successful reply's data reaches the parser, and any exception on the way, network or parsing,
 * becomes a failed response with a generic message. login, queryOrder and loadConfig also write
 * what they receive into CacheUtils, and the user name for other calls is read back from there.
 */
package com.rensatro.net.net;

import com.rensatro.net.net.common.dto.SearchScenicSpotDto;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Backend calls. Blocking: call from a background thread. Failures come back as unsuccessful replies. */
public class NetApi {
    private static final String HOST = "http://api.example/";

    /**
     * Turns the reply's data object into the typed result; a JSONException fails the whole call.
     */
    interface Parser<T> {
        T parse(JSONObject data) throws JSONException;
    }

    public static ApiResponse<PagedList> searchScenicSpots(SearchScenicSpotDto d) {
        // The data object must hold a content array; without one the call fails.
        return call("scenic/search", j -> new PagedList(j.getJSONArray("content")), "tag", d.tag, "keyword", d.keyword,
                "international", d.international, "userUpload", d.userUpload, "pageIndex", d.pageIndex, "countryId", d.countryId);
    }

    public static ApiResponse<LoginData> login(String name, String pwd) {
        // Stored only on success, so a failed login leaves any earlier login in place.
        ApiResponse<LoginData> r = call("user/login", LoginData::new, "userName", name, "password", pwd);
        if (r.isSuccess()) {
            CacheUtils.save("login", r.getData().json);
        }
        return r;
    }

    public static ApiResponse<Object> deleteUser(String pwd) {
        // Sends the cached user name; when nobody is logged in it is null and left out of the
        // body.
        return call("user/delete", j -> j, "userName", userName(), "password", pwd);
    }

    public static ApiResponse<Object> feedback(String content, String contact) {
        return call("feedback", j -> j, "content", content, "contact", contact);
    }

    public static ApiResponse<VipOrder> createOrder() {
        return call("vip/order", VipOrder::new, "userName", userName());
    }

    /** When paid, the order owner's features replace the cached ones if that owner is logged in. */
    public static ApiResponse<VipOrder> queryOrder(String orderNo) {
        ApiResponse<VipOrder> r = call("vip/query", VipOrder::new, "orderNo", orderNo);
        // A user is taken only from a successful reply that marks the order paid.
        LoginData u = r.isSuccess() && r.getData().isPaid() ? r.getData().user() : null;
        // userName() is null when logged out, so equals is false and nothing is saved.
        if (u != null && u.getUserName().equals(userName())) {
            CacheUtils.save("login", u.json);
        }
        return r;
    }

    public static void loadConfig() {
        ApiResponse<JSONObject> r = call("config", j -> j);
        if (r.isSuccess()) {
            // A failed load keeps the previously stored config.
            CacheUtils.save("config", r.getData());
        }
    }

    private static String userName() {
        LoginData d = CacheUtils.getLoginData();
        return d == null ? null : d.getUserName();
    }

    private static <T> ApiResponse<T> call(String path, Parser<T> p, Object... kv) {
        try {
            JSONObject body = new JSONObject();
            // Even indexes are keys and odd ones are values, so ("tag", "live") gives
            // {"tag":"live"}. org.json's put with a null value removes the key, so null fields are
            // omitted.
            for (int i = 0; i < kv.length; i += 2) {
                body.put((String) kv[i], kv[i + 1]);
            }
            JSONObject r = new JSONObject(fetch(HOST + path, body.toString()));
            boolean ok = r.optBoolean("success");
            // An unsuccessful reply keeps the backend's message and has null data.
            return new ApiResponse<>(ok, r.optString("message"), ok ? p.parse(r.optJSONObject("data")) : null);
        } catch (Exception e) {
            // Every exception ends here, including one from an odd number of key and value
            // arguments.
            return new ApiResponse<>(false, "网络错误", null);
        }
    }

    /** GET (body null) or POST of a JSON body; the reply body, or IOException unless HTTP 200. */
    public static String fetch(String url, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Ten seconds each for connecting and for reading.
        c.setConnectTimeout(10000);
        c.setReadTimeout(10000);
        try {
            // With no body nothing is written, and the request stays a GET.
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream o = c.getOutputStream()) {
                    o.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Any status other than 200 becomes an IOException, which call turns into a failed
            // response.
            if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + c.getResponseCode());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] b = new byte[8192];
                // Reads in 8 KB chunks until read returns -1 at the end of the stream.
                for (int n; (n = in.read(b)) > 0; ) {
                    out.write(b, 0, n);
                }
            }
            // Decoded as UTF-8 only after all the bytes have arrived, so multi-byte characters
            // split across chunks stay whole.
            return out.toString("UTF-8");
        } finally {
            // Runs even when writing or reading throws.
            c.disconnect();
        }
    }
}
