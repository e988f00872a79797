/*
 * Static access to one private preference file named "app", keyed by string, where the runtime
 * type of the default or value picks the typed SharedPreferences call. init must run before get or
 * put, because both read the stored application context.
 */
package com.rensatro.net.net.util;

import android.content.Context;
import android.content.SharedPreferences;

/** Typed key/value store; the type of the default (or value) picks the getter (putter). */
public class SharePreferenceUtils {
    private static Context context;

    public static void init(Context c) {
        // The application context is kept rather than the caller's, so a finished Activity is not
        // held in a static field.
        context = c.getApplicationContext();
    }

    private static SharedPreferences sp() {
        return context.getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    public static Object get(String key, Object def) {
        SharedPreferences sp = sp();
        if (def instanceof Boolean) return sp.getBoolean(key, (Boolean) def);
        if (def instanceof Integer) return sp.getInt(key, (Integer) def);
        if (def instanceof Long) return sp.getLong(key, (Long) def);
        // Any other default, including null, falls through to getString; a non-String default such
        // as a Float throws ClassCastException here.
        return sp.getString(key, (String) def);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor e = sp().edit();
        if (value instanceof Boolean) e.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) e.putInt(key, (Integer) value);
        else if (value instanceof Long) e.putLong(key, (Long) value);
        else e.putString(key, (String) value);
        // commit writes synchronously, so a get right after put sees the new value.
        e.commit();
    }
}
