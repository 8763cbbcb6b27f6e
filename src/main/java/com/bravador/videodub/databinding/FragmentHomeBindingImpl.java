/*
 * Builds the home fragment binding by looking up six views under root and handing them to the
 * parent in its parameter order, with zero observed fields.
 */
package com.bravador.videodub.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.shouji.vidiopeiyingshi.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.adLinearLayout),
                root.findViewById(R.id.ivAdd),
                root.findViewById(R.id.ivMore),
                root.findViewById(R.id.llEmpty),
                root.findViewById(R.id.recyclerview),
                root.findViewById(R.id.refreshLayout));
    }
}
