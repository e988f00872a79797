package com.rensatro.bmap.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Concrete class for the hometown-list binding; all view lookups happen in its parent.
 */
public class ActivityHometownListBindingImpl extends ActivityHometownListBinding {
    public ActivityHometownListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
