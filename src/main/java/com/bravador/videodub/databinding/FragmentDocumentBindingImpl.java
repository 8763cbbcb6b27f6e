/*
 * Builds the document fragment binding by looking up twelve views under root and passing them,
 * with zero observed fields, to the parent constructor.
 */
package com.bravador.videodub.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.shouji.vidiopeiyingshi.R;

public class FragmentDocumentBindingImpl extends FragmentDocumentBinding {

    public FragmentDocumentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Lookups are positional, so this list must follow the parent's parameter order, and each
        // generic findViewById result is cast to its parameter's type, so a misplaced id fails
        // only at runtime.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.adLinearLayout),
                root.findViewById(R.id.cardAllSelect),
                root.findViewById(R.id.cardCancel),
                root.findViewById(R.id.cardDelete),
                root.findViewById(R.id.ivAdd),
                root.findViewById(R.id.ivMore),
                root.findViewById(R.id.llBottom),
                root.findViewById(R.id.llEmpty),
                root.findViewById(R.id.recyclerview),
                root.findViewById(R.id.refreshLayout),
                root.findViewById(R.id.tvNum),
                root.findViewById(R.id.tvSum));
    }
}
