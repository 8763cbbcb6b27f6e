package com.bravador.videodub.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding of activity_main.xml: the views the code uses, found by id in the Impl class.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    public final LinearLayout bottomLayout;
    public final ViewPager2 viewPager;

    protected ActivityMainBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount,
            LinearLayout bottomLayout,
            ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.bottomLayout = bottomLayout;
        this.viewPager = viewPager;
    }
}
