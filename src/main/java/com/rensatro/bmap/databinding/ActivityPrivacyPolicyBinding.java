/*
 * Abstract binding that looks up only the title text, once, in the constructor.
 */
package com.rensatro.bmap.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.xuntusanwei.daohang.R;

public abstract class ActivityPrivacyPolicyBinding extends SimpleBinding {
    public final TextView tvTitle;

    protected ActivityPrivacyPolicyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Null when the layout has no view with this id.
        tvTitle = root.findViewById(R.id.tvTitle);
    }
}
