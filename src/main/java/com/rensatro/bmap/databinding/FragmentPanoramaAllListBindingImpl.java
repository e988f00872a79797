/*
 * Concrete binding with nothing beyond SimpleBinding, whose binding steps are all no-ops.
 */
package com.rensatro.bmap.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentPanoramaAllListBindingImpl extends SimpleBinding {
    public FragmentPanoramaAllListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
