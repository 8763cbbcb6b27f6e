package com.bravador.videodub.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_about.xml: the views the code uses, found by id in the Impl class.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
    public final TextView tvAppName;
    public final TextView tvVersion;

    protected ActivityAboutBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount,
            TextView tvAppName,
            TextView tvVersion) {
        super(bindingComponent, root, localFieldCount);
        this.tvAppName = tvAppName;
        this.tvVersion = tvVersion;
    }
}
