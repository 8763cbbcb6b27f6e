/*
 * Builds the voice setting binding by finding three views under root in the parent's parameter
 * order, reading ivBack from R.id.iv_back.
 */
package com.bravador.videodub.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.shouji.vidiopeiyingshi.R;

public class ActivityVoiceSettingBindingImpl extends ActivityVoiceSettingBinding {

    public ActivityVoiceSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.adLinearLayout),
                root.findViewById(R.id.iv_back),
                root.findViewById(R.id.recyclerView));
    }
}
