/*
 * Builds the welcome binding by looking up adsRl, tvAppVersion and txtappname under root, and a
 * missing id leaves its field null.
 */
package com.bravador.videodub.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.shouji.vidiopeiyingshi.R;

public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding {

    public ActivityWelcomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.adsRl),
                root.findViewById(R.id.tvAppVersion),
                root.findViewById(R.id.txtappname));
    }
}
