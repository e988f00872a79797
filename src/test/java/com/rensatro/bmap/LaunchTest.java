/*
 * Starts the app the way the launcher would: it resolves the package's launch intent, runs that
 * activity through its full lifecycle with the stub server up, then walks the window's view tree
 * collecting visible text. The collected text is printed and must contain "同意".
 */
package com.rensatro.bmap;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/** The README's start: the manifest's launcher activity, and what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void startsFromTheLauncher() throws Exception {
        StubServer.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.xuntusanwei.daohang");
        // The class is loaded by reflection from the intent's component, so whichever activity the
        // manifest marks as launcher is used without naming it here.
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        StringBuilder shown = new StringBuilder();
        texts(Robolectric.buildActivity(cls, launch).setup().get().getWindow().getDecorView(), shown);
        System.out.println(launch.getComponent().getShortClassName() + " shows:" + shown);
        assertTrue(shown.toString().contains("同意"));
    }

    private static void texts(View v, StringBuilder out) {
        // isShown is false for views hidden themselves or under a hidden ancestor, so only
        // on-screen text is collected.
        if (v instanceof TextView && v.isShown()) {
            out.append("\n  ").append(((TextView) v).getText());
        }
        // The loop condition rechecks instanceof ViewGroup, so a leaf view ends the recursion with
        // no children visited.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            texts(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
