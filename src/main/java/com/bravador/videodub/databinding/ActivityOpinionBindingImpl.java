/*
 * Builds the opinion screen binding by looking up btnSubmit and etContent under root, and a
 * missing id leaves its field null.
 */
package com.bravador.videodub.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.shouji.vidiopeiyingshi.R;

public class ActivityOpinionBindingImpl extends ActivityOpinionBinding {

    public ActivityOpinionBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.btnSubmit),
                root.findViewById(R.id.etContent));
    }
}
