package com.rensatro.bmap.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Concrete binding with no fields of its own; SimpleBinding supplies every binding step.
 */
public class ActivityMainBindingImpl extends SimpleBinding {
    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
