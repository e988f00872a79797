/*
 * Concrete class for the content-white binding; it adds nothing to the view lookups of its parent.
 */
package com.rensatro.bmap.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityContentWhiteBindingImpl extends ActivityContentWhiteBinding {
    public ActivityContentWhiteBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
