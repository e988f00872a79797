package com.rensatro.bmap.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Concrete class for the live-play binding; all view lookups happen in its parent.
 */
public class ActivityPlayLiveBindingImpl extends ActivityPlayLiveBinding {
    public ActivityPlayLiveBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
