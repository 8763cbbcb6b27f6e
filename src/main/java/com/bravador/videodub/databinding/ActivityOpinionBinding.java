package com.bravador.videodub.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_opinion.xml: the views the code uses, found by id in the Impl class.
 */
public abstract class ActivityOpinionBinding extends ViewDataBinding {
    public final Button btnSubmit;
    public final EditText etContent;

    protected ActivityOpinionBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount,
            Button btnSubmit,
            EditText etContent) {
        super(bindingComponent, root, localFieldCount);
        this.btnSubmit = btnSubmit;
        this.etContent = etContent;
    }
}
