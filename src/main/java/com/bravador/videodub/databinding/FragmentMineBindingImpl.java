/*
 * Builds the mine fragment binding by finding fifteen views under root and passing them by
 * position to the parent, with zero observed fields.
 */
package com.bravador.videodub.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.shouji.vidiopeiyingshi.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    public FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Each findViewById result is inferred to the parameter type at its position. An id placed
        // out of order therefore fails with ClassCastException at runtime or, between same-typed
        // neighbours, binds the wrong view.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.adContainer),
                root.findViewById(R.id.cardExit),
                root.findViewById(R.id.cardLogout),
                root.findViewById(R.id.ivUserFlag),
                root.findViewById(R.id.ivVipTop),
                root.findViewById(R.id.llAccountManage),
                root.findViewById(R.id.llGuanYu),
                root.findViewById(R.id.llLoginContainer),
                root.findViewById(R.id.llUserInfo),
                root.findViewById(R.id.llUserType),
                root.findViewById(R.id.llXieYi),
                root.findViewById(R.id.llYiJian),
                root.findViewById(R.id.llZhengCe),
                root.findViewById(R.id.tvUserName),
                root.findViewById(R.id.tvUserType));
    }
}
