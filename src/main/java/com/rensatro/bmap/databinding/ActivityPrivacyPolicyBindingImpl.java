/*
 * Concrete class for the privacy-policy binding; its one view lookup happens in the parent.
 */
package com.rensatro.bmap.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityPrivacyPolicyBindingImpl extends ActivityPrivacyPolicyBinding {
    public ActivityPrivacyPolicyBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
