/*
 * Builds the about screen binding by looking up tvAppName and tvVersion under root and passing
 * them up with zero observed fields.
 */
package com.bravador.videodub.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.shouji.vidiopeiyingshi.R;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {

    public ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.tvAppName),
                root.findViewById(R.id.tvVersion));
    }
}
