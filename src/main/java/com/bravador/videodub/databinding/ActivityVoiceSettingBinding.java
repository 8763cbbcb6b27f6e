/*
 * Exposes adLinearLayout, ivBack and recyclerView of the voice setting screen as public final
 * fields, each set once after the parent is built from root; any of them is null if the Impl's
 * lookup finds no such id.
 */
package com.bravador.videodub.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of activity_voice_setting.xml: the views the code uses, found by id in the Impl class.
 */
public abstract class ActivityVoiceSettingBinding extends ViewDataBinding {
    public final LinearLayout adLinearLayout;
    /**
     * Filled by the Impl from the iv_back id.
     */
    public final ImageView ivBack;
    public final RecyclerView recyclerView;

    protected ActivityVoiceSettingBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount,
            LinearLayout adLinearLayout,
            ImageView ivBack,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
    }
}
