/*
 * A title-less dialog over a transparent window offers two buttons: cancel only dismisses, while
 * confirm dismisses first and then picks the next step from the login state held by CacheUtils.
 */
package com.bravador.videodub.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.bravador.videodub.ui.activity.PayVipActivity;
import com.shouji.vidiopeiyingshi.R;
import com.yingyongduoduo.ad.net.CacheUtils;

/**
 * Tells the user the feature needs 会员. 开通会员 opens the purchase screen when logged in, else
 * the login prompt.
 */
public class VipDialog extends Dialog {

    public VipDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_vip);
        // Clears the default window background so only what the layout draws is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        findViewById(R.id.dialog_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.dialog_confirm).setOnClickListener(v -> {
            dismiss();
            // Login is checked at click time, so a login finished while the dialog was open
            // already counts.
            if (CacheUtils.isLogin()) {
                getContext().startActivity(new Intent(getContext(), PayVipActivity.class));
            } else {
                new LoginPromptDialog(getContext()).show();
            }
        });
    }
}
