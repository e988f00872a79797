/*
 * Polling helper for Robolectric tests whose results come from background threads. It drains the
 * paused main looper, checks the condition, and retries every 10 ms for up to 5 s.
 */
package com.rensatro.bmap;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

public class TestUtil {
    /** Runs the main looper until cond holds; replies of the network calls come from other threads. */
    public static void await(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Idle before each check so callbacks that worker threads posted to the main looper
            // run first.
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 5 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
