package com.bravador.videodub.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_privacy_policy.xml: the views the code uses, found by id in the Impl class.
 */
public abstract class ActivityPrivacyPolicyBinding extends ViewDataBinding {
    public final TextView tvContent;

    protected ActivityPrivacyPolicyBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount,
            TextView tvContent) {
        super(bindingComponent, root, localFieldCount);
        this.tvContent = tvContent;
    }
}
