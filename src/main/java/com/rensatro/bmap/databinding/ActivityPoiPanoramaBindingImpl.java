/*
 * Concrete class that makes the empty POI panorama binding instantiable.
 */
package com.rensatro.bmap.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityPoiPanoramaBindingImpl extends ActivityPoiPanoramaBinding {
    public ActivityPoiPanoramaBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
