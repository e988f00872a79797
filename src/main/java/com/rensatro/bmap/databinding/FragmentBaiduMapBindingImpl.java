/*
 * Concrete binding with no fields of its own; SimpleBinding supplies every binding step.
 */
package com.rensatro.bmap.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentBaiduMapBindingImpl extends SimpleBinding {
    public FragmentBaiduMapBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
