/*
 * Exposes fifteen views of the mine fragment as public final fields: one FrameLayout, two
 * CardViews, two ImageViews, eight LinearLayouts and two TextViews. The constructor initialises
 * ViewDataBinding with root and the field count, then stores each parameter once in the field of
 * the same name. The Impl supplies findViewById results, so absent ids give null fields.
 */
package com.bravador.videodub.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_mine.xml: the views the code uses, found by id in the Impl class.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final CardView cardExit;
    public final CardView cardLogout;
    public final ImageView ivUserFlag;
    public final ImageView ivVipTop;
    public final LinearLayout llAccountManage;
    public final LinearLayout llGuanYu;
    public final LinearLayout llLoginContainer;
    public final LinearLayout llUserInfo;
    public final LinearLayout llUserType;
    public final LinearLayout llXieYi;
    public final LinearLayout llYiJian;
    public final LinearLayout llZhengCe;
    public final TextView tvUserName;
    public final TextView tvUserType;

    /**
     * The eight LinearLayout parameters run back to back, as do the pairs cardExit and cardLogout,
     * ivUserFlag and ivVipTop, and tvUserName and tvUserType. An argument swapped within such a
     * run in the Impl still compiles and silently attaches clicks or text to the wrong view.
     */
    protected FragmentMineBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount,
            FrameLayout adContainer,
            CardView cardExit,
            CardView cardLogout,
            ImageView ivUserFlag,
            ImageView ivVipTop,
            LinearLayout llAccountManage,
            LinearLayout llGuanYu,
            LinearLayout llLoginContainer,
            LinearLayout llUserInfo,
            LinearLayout llUserType,
            LinearLayout llXieYi,
            LinearLayout llYiJian,
            LinearLayout llZhengCe,
            TextView tvUserName,
            TextView tvUserType) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.cardExit = cardExit;
        this.cardLogout = cardLogout;
        this.ivUserFlag = ivUserFlag;
        this.ivVipTop = ivVipTop;
        this.llAccountManage = llAccountManage;
        this.llGuanYu = llGuanYu;
        this.llLoginContainer = llLoginContainer;
        this.llUserInfo = llUserInfo;
        this.llUserType = llUserType;
        this.llXieYi = llXieYi;
        this.llYiJian = llYiJian;
        this.llZhengCe = llZhengCe;
        this.tvUserName = tvUserName;
        this.tvUserType = tvUserType;
    }
}
