package com.bravador.videodub.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of activity_pay_vip.xml: the views the code uses, found by id in the Impl class.
 */
public abstract class ActivityPayVipBinding extends ViewDataBinding {
    public final Button btnPay;
    public final RecyclerView recyclerView;

    protected ActivityPayVipBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount,
            Button btnPay,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.btnPay = btnPay;
        this.recyclerView = recyclerView;
    }
}
