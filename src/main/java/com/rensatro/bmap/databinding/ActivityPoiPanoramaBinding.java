/*
 * Abstract binding with no view fields; only its concrete subclass is ever instantiated.
 */
package com.rensatro.bmap.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public abstract class ActivityPoiPanoramaBinding extends SimpleBinding {
    protected ActivityPoiPanoramaBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
