package com.rensatro.bmap.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Concrete binding with no fields of its own; SimpleBinding supplies every binding step.
 */
public class ActivityPayVipBindingImpl extends SimpleBinding {
    public ActivityPayVipBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
