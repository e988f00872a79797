package com.rensatro.bmap.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the app's bindings: no layout has variables, so there is nothing to bind.
 */
public abstract class SimpleBinding extends ViewDataBinding {
    protected SimpleBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the count of locally observed fields, so ViewDataBinding tracks nothing.
        super(bindingComponent, root, 0);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False reports every variable id as unknown to this layout.
        return false;
    }

    /**
     * Empty because there are no expressions to evaluate.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false: a binding of this kind never has work waiting.
        return false;
    }
}
