// Stands in for every outside server the app calls, in-process (JDK HttpServer): the app's backend
// (api.example), Baidu's street-view lookup (sv.map.baidu.com) and geocoder (api.map.baidu.com), and the
// live streams (live.example, a generated tone). start() points the JVM's HTTP proxy at it, so the app
// keeps its real URLs. Answers are computed from stubs/spots.json and what clients sent.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    private static final double R = 6378137;
    private static HttpServer server;
    private static JSONObject data;
    private static final Map<String, String> users = new HashMap<>(); // name -> password
    private static final Map<String, String> orders = new HashMap<>(); // orderNo -> user name
    private static final Set<String> paid = new HashSet<>();
    private static final List<String> feedbacks = new ArrayList<>();
    private static String lastOrderNo;
    private static int seq;

    public static synchronized void start() {
        try {
            if (server == null) {
                data = new JSONObject(new String(StubServer.class.getResourceAsStream("/stubs/spots.json").readAllBytes(), UTF_8));
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                server.createContext("/", StubServer::handle);
                server.start();
            }
            System.setProperty("http.proxyHost", server.getAddress().getAddress().getHostAddress());
            System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The billing side: only a test marks an order paid. */
    public static synchronized void markPaid(String orderNo) {
        paid.add(orderNo);
    }

    public static synchronized String lastOrderNo() {
        return lastOrderNo;
    }

    public static synchronized List<String> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    private static synchronized void handle(HttpExchange x) throws IOException {
        URI u = x.getRequestURI();
        String host = String.valueOf(u.getHost()), type = "application/json; charset=utf-8";
        byte[] out;
        int code = 200;
        try {
            Map<String, String> q = query(u.getRawQuery());
            if (host.equals("api.example")) {
                out = backend(u.getPath(), new String(x.getRequestBody().readAllBytes(), UTF_8)).toString().getBytes(UTF_8);
            } else if (host.equals("sv.map.baidu.com") && "qsdata".equals(q.get("qt"))) {
                out = streetView(Double.parseDouble(q.get("x")), Double.parseDouble(q.get("y"))).toString().getBytes(UTF_8);
            } else if (host.equals("api.map.baidu.com") && u.getPath().startsWith("/geocoding/")) {
                out = geocode(String.valueOf(q.get("address"))).toString().getBytes(UTF_8);
            } else if (host.equals("live.example")) {
                out = tone();
                type = "audio/wav";
            } else {
                code = 404;
                out = new byte[0];
            }
        } catch (Exception e) {
            code = 500;
            out = String.valueOf(e).getBytes(UTF_8);
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            x.getResponseBody().write(out);
        }
        x.close();
    }

    private static JSONObject backend(String path, String body) throws JSONException {
        JSONObject b = new JSONObject(body.isEmpty() ? "{}" : body);
        String name = b.optString("userName"), pwd = b.optString("password"), no = b.optString("orderNo"), err = null;
        Object d = null;
        switch (path) {
            case "/config":
                d = data.get("config");
                break;
            case "/scenic/search":
                d = search(b);
                break;
            case "/feedback":
                if (b.optString("content").isEmpty()) err = "反馈内容为空";
                else feedbacks.add(b.optString("content"));
                break;
            case "/user/login": // a new name registers with its password
                if (name.isEmpty() || pwd.isEmpty()) err = "用户名或密码为空";
                else if (!pwd.equals(users.computeIfAbsent(name, k -> pwd))) err = "密码错误";
                else d = user(name);
                break;
            case "/user/delete":
                if (!pwd.equals(users.get(name))) err = "密码错误";
                else {
                    users.remove(name);
                    orders.values().removeIf(name::equals);
                }
                break;
            case "/vip/order":
                if (!users.containsKey(name)) err = "请先登录";
                else {
                    lastOrderNo = "VIP" + (++seq);
                    orders.put(lastOrderNo, name);
                    d = order(lastOrderNo);
                }
                break;
            case "/vip/query":
                if (!orders.containsKey(no)) err = "订单不存在";
                else d = order(no);
                break;
            default:
                err = "接口不存在";
        }
        return new JSONObject().put("success", err == null).put("message", err == null ? "成功" : err).put("data", d);
    }

    /** Matches by tag (if given), title keyword, abroad (if asked) and user upload; 20 a page. */
    private static JSONObject search(JSONObject b) throws JSONException {
        String tag = b.optString("tag"), kw = b.optString("keyword");
        int skip = b.optInt("pageIndex") * 20;
        JSONArray all = data.getJSONArray("spots"), page = new JSONArray();
        for (int i = 0; i < all.length() && page.length() < 20; i++) {
            JSONObject s = all.getJSONObject(i);
            if ((tag.isEmpty() || tag.equals(s.optString("tag"))) && s.optString("title").contains(kw)
                    && (!b.optBoolean("international") || s.optBoolean("international"))
                    && s.optBoolean("userUpload") == b.optBoolean("userUpload") && skip-- <= 0) {
                page.put(s);
            }
        }
        return new JSONObject().put("content", page);
    }

    private static JSONObject user(String name) throws JSONException {
        JSONArray f = new JSONArray();
        for (Map.Entry<String, String> o : orders.entrySet()) {
            if (o.getValue().equals(name) && paid.contains(o.getKey())) {
                f.put("MAP_VR");
                break;
            }
        }
        return new JSONObject().put("userName", name).put("features", f);
    }

    private static JSONObject order(String no) throws JSONException {
        return new JSONObject().put("orderNo", no).put("paid", paid.contains(no)).put("user", user(orders.get(no)));
    }

    /** The nearest panorama within 500 Mercator metres, if any. */
    private static JSONObject streetView(double x, double y) throws JSONException {
        JSONArray places = data.getJSONArray("places"), c = new JSONArray();
        double best = 500;
        String id = null;
        for (int i = 0; i < places.length(); i++) {
            JSONObject p = places.getJSONObject(i);
            double px = R * Math.toRadians(p.getDouble("lng"));
            double py = R * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(p.getDouble("lat")) / 2));
            if (Math.hypot(px - x, py - y) <= best) {
                best = Math.hypot(px - x, py - y);
                id = p.getString("pid");
            }
        }
        if (id != null) {
            c.put(new JSONObject().put("ID", id));
        }
        return new JSONObject().put("content", c);
    }

    /**
     * Answers only addresses that contain a known place name, and then with the location alone,
     * while Baidu's geocoder also returns fields such as confidence and level.
     */
    private static JSONObject geocode(String address) throws JSONException {
        JSONArray places = data.getJSONArray("places");
        for (int i = 0; i < places.length(); i++) {
            JSONObject p = places.getJSONObject(i);
            if (address.contains(p.getString("name"))) {
                JSONObject loc = new JSONObject().put("lng", p.getDouble("lng")).put("lat", p.getDouble("lat"));
                return new JSONObject().put("status", 0).put("result", new JSONObject().put("location", loc));
            }
        }
        return new JSONObject().put("status", 1);
    }

    /** 2 s of a 440 Hz tone, 8 kHz 8-bit mono WAV. */
    private static byte[] tone() {
        int n = 16000;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(UTF_8)).putInt(36 + n).put("WAVEfmt ".getBytes(UTF_8)).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(UTF_8)).putInt(n);
        for (int i = 0; i < n; i++) {
            b.put((byte) (128 + 100 * Math.sin(2 * Math.PI * 440 * i / 8000)));
        }
        return b.array();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> m = new HashMap<>();
        for (String kv : raw == null ? new String[0] : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                m.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
        return m;
    }
}
