/*
 * Exposes adsRl, tvAppVersion and txtappname of the welcome screen as public final fields, each
 * assigned once after the ViewDataBinding parent is set up from root.
 */
package com.bravador.videodub.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_welcome.xml: the views the code uses, found by id in the Impl class.
 */
public abstract class ActivityWelcomeBinding extends ViewDataBinding {
    public final RelativeLayout adsRl;
    public final TextView tvAppVersion;
    public final TextView txtappname;

    /**
     * The two TextView parameters are adjacent, so swapping tvAppVersion and txtappname still
     * compiles but puts text in the wrong view.
     */
    protected ActivityWelcomeBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount,
            RelativeLayout adsRl,
            TextView tvAppVersion,
            TextView txtappname) {
        super(bindingComponent, root, localFieldCount);
        this.adsRl = adsRl;
        this.tvAppVersion = tvAppVersion;
        this.txtappname = txtappname;
    }
}
