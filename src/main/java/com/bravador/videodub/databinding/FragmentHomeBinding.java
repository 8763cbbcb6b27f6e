/*
 * Exposes six views of the home fragment as public final fields, each assigned once after
 * ViewDataBinding is initialised with root and the field count. The Impl fills them with
 * findViewById results, so a field is null when its id is missing from the layout.
 */
package com.bravador.videodub.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of fragment_home.xml: the views the code uses, found by id in the Impl class.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    public final LinearLayout adLinearLayout;
    public final ImageView ivAdd;
    public final ImageView ivMore;
    public final LinearLayout llEmpty;
    public final RecyclerView recyclerview;
    public final SmartRefreshLayout refreshLayout;

    /**
     * ivAdd and ivMore share a type and sit next to each other, so swapping them in the Impl
     * compiles but wires the wrong view.
     */
    protected FragmentHomeBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount,
            LinearLayout adLinearLayout,
            ImageView ivAdd,
            ImageView ivMore,
            LinearLayout llEmpty,
            RecyclerView recyclerview,
            SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.ivAdd = ivAdd;
        this.ivMore = ivMore;
        this.llEmpty = llEmpty;
        this.recyclerview = recyclerview;
        this.refreshLayout = refreshLayout;
    }
}
