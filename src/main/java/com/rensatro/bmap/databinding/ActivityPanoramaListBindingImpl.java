package com.rensatro.bmap.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Concrete binding with nothing beyond SimpleBinding, whose binding steps are all no-ops.
 */
public class ActivityPanoramaListBindingImpl extends SimpleBinding {
    public ActivityPanoramaListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
