package com.bravador.videodub.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_splash.xml: the views the code uses, found by id in the Impl class.
 */
public abstract class FragmentSplashBinding extends ViewDataBinding {
    public final ImageView ivSplash;

    protected FragmentSplashBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount,
            ImageView ivSplash) {
        super(bindingComponent, root, localFieldCount);
        this.ivSplash = ivSplash;
    }
}
