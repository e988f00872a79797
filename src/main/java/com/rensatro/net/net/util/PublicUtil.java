/*
 * Static Android helpers that read a manifest meta-data entry as text, read the app's label, and
 * show or hide the soft keyboard for an EditText. Each method takes its Context or Activity as an
 * argument and keeps no state between calls.
 */
package com.rensatro.net.net.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class PublicUtil {

    /** Manifest meta-data value as text ("" when absent). */
    public static String metadata(Context c, String key) {
        try {
            Bundle b = c.getPackageManager().getApplicationInfo(c.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A null metaData bundle and an absent key are treated alike, so the caller gets the
            // same result for both.
            Object v = b == null ? null : b.get(key);
            // Non-string meta-data values, such as numbers or booleans, are returned through
            // String.valueOf.
            return v == null ? "" : String.valueOf(v);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppName(Context c) {
        return c.getApplicationInfo().loadLabel(c.getPackageManager()).toString();
    }

    public static void closeKeyboard(EditText et, Activity a) {
        ((InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et.getWindowToken(), 0);
    }

    public static void openKeyboard(EditText et, Context c) {
        // Focus is requested first so the input method attaches to this field; SHOW_IMPLICIT still
        // lets the system decline to show the keyboard.
        et.requestFocus();
        ((InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }
}
