/*
 * Exposes twelve views of the document fragment as public final fields: three CardViews, three
 * LinearLayouts, one ImageView, three TextViews, a RecyclerView and a SmartRefreshLayout. The
 * constructor first hands root and the field count to ViewDataBinding, then stores each view
 * exactly once. The views come from the Impl's findViewById calls, so any of them is null when its
 * id is absent.
 */
package com.bravador.videodub.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of fragment_document.xml: the views the code uses, found by id in the Impl class.
 */
public abstract class FragmentDocumentBinding extends ViewDataBinding {
    public final LinearLayout adLinearLayout;
    public final CardView cardAllSelect;
    public final CardView cardCancel;
    public final CardView cardDelete;
    public final ImageView ivAdd;
    /**
     * Declared as a TextView, so only TextView operations apply, and casting it to ImageView would
     * throw ClassCastException.
     */
    public final TextView ivMore;
    public final LinearLayout llBottom;
    public final LinearLayout llEmpty;
    public final RecyclerView recyclerview;
    /**
     * The refresh wrapper is a SmartRefreshLayout from the com.scwang library, not a platform
     * view.
     */
    public final SmartRefreshLayout refreshLayout;
    public final TextView tvNum;
    public final TextView tvSum;

    /**
     * Same-typed neighbours such as the three CardViews, llBottom and llEmpty, or tvNum and tvSum
     * can be swapped in the Impl without a compile error, which binds the wrong view.
     */
    protected FragmentDocumentBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount,
            LinearLayout adLinearLayout,
            CardView cardAllSelect,
            CardView cardCancel,
            CardView cardDelete,
            ImageView ivAdd,
            TextView ivMore,
            LinearLayout llBottom,
            LinearLayout llEmpty,
            RecyclerView recyclerview,
            SmartRefreshLayout refreshLayout,
            TextView tvNum,
            TextView tvSum) {
        super(bindingComponent, root, localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.cardAllSelect = cardAllSelect;
        this.cardCancel = cardCancel;
        this.cardDelete = cardDelete;
        this.ivAdd = ivAdd;
        this.ivMore = ivMore;
        this.llBottom = llBottom;
        this.llEmpty = llEmpty;
        this.recyclerview = recyclerview;
        this.refreshLayout = refreshLayout;
        this.tvNum = tvNum;
        this.tvSum = tvSum;
    }
}
