/*
 * Abstract binding that finds the drawer layout and its navigation view once, in the constructor,
 * and exposes both as final fields for the home screen's code.
 */
package com.rensatro.bmap.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.xuntusanwei.daohang.R;

public abstract class ActivityHomeBinding extends SimpleBinding {
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;

    protected ActivityHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // A layout without this id leaves the field null, and the cast to the declared type fails
        // if the view class differs.
        drawerLayout = root.findViewById(R.id.drawerLayout);
        navigationView = root.findViewById(R.id.navigationView);
    }
}
