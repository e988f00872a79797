/*
 * Callback type that reports a drawer's slide progress as a float offset.
 */
package com.rensatro.bmap.callback;

public interface DrawerCallbacks {
    interface DrawerSlideListener {
        void onSlide(float slideOffset);
    }
}
