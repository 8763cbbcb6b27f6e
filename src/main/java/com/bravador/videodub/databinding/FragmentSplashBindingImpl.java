/*
 * Builds the fragment splash binding by finding ivSplash under root, and the field is null if the
 * layout lacks that id.
 */
package com.bravador.videodub.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.shouji.vidiopeiyingshi.R;

public class FragmentSplashBindingImpl extends FragmentSplashBinding {

    public FragmentSplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.ivSplash));
    }
}
