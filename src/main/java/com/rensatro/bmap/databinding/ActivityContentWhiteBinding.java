/*
 * Abstract binding that looks up the title text and the ad container once, in the constructor, and
 * keeps them as final fields.
 */
package com.rensatro.bmap.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.xuntusanwei.daohang.R;

public abstract class ActivityContentWhiteBinding extends SimpleBinding {
    public final TextView titleText;
    public final FrameLayout adContainer;

    protected ActivityContentWhiteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById gives null when the layout has no view with this id, so the field is then
        // null too.
        titleText = root.findViewById(R.id.titleText);
        adContainer = root.findViewById(R.id.adContainer);
    }
}
