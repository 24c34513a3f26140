package com.app.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.tabs.TabsBinding;

/** The main screen's binding (layout amw): the tabs layout's binding, its tab layout also named tabs. */
public class ActivityMainBinding extends TabsBinding {
    public final com.google.android.material.tabs.TabLayout tabs;

    public ActivityMainBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root);
        this.tabs = tabLayout;
    }
}
