/*
 * Stores the login and the backend config as JSON text in shared preferences. Both are parsed anew
 * on every read, so no in-memory copy can go stale. NetApi writes them through save, and the
 * getters derive login state, payment need, feature access and config numbers from them.
 */
package com.rensatro.net.net;

import android.content.Context;

import com.rensatro.net.net.constants.FeatureEnum;
import com.rensatro.net.net.constants.SysConfigEnum;
import com.rensatro.net.net.util.SharePreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Login data and backend config, kept as the backend sent them. */
public class CacheUtils {

    /**
     * Must run before any other method here, since they all go through SharePreferenceUtils.
     */
    public static void init(Context c) {
        SharePreferenceUtils.init(c);
    }

    public static boolean isLogin() {
        return getLoginData() != null;
    }

    public static LoginData getLoginData() {
        JSONObject j = read("login");
        return j == null ? null : new LoginData(j);
    }

    public static void exitLogin() {
        SharePreferenceUtils.put("login", null);
    }

    /** Paying is required unless the backend's config turns it off. */
    public static boolean isNeedPay() {
        JSONObject c = read("config");
        // A missing or unreadable config, or one without needPay, counts as needing payment.
        return c == null || c.optBoolean("needPay", true);
    }

    /** Only the logged-in user's purchased features. */
    public static boolean canUse(FeatureEnum f) {
        LoginData d = getLoginData();
        // Matches the enum constant's name against the stored features list.
        return d != null && d.has(f.name());
    }

    public static int getConfigInt(SysConfigEnum e) {
        JSONObject c = read("config");
        // Returns 0 when no config is stored or the key is absent.
        return c == null ? 0 : c.optInt(e.name());
    }

    static void save(String key, JSONObject j) {
        SharePreferenceUtils.put(key, j.toString());
    }

    private static JSONObject read(String key) {
        try {
            // Any stored text that does not parse as a JSON object yields null.
            return new JSONObject((String) SharePreferenceUtils.get(key, ""));
        } catch (JSONException e) {
            return null;
        }
    }
}
