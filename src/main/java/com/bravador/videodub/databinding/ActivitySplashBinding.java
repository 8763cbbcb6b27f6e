/*
 * Keeps no view fields; its constructor only forwards component, root and field count to
 * ViewDataBinding, so the root is the one view callers can reach.
 */
package com.bravador.videodub.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_splash.xml; no code reads its views.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
    protected ActivitySplashBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
