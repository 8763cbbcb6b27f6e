/*
 * Builds a consent dialog from dialog_privacy that cannot be cancelled. Each of its two buttons
 * dismisses it and then reports agree or disagree to the one listener.
 */
package com.bravador.videodub.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.shouji.vidiopeiyingshi.R;

/**
 * 用户协议 and 隐私政策 consent, shown on first start. Only 同意 or 不同意 closes it.
 */
public class PrivacyDialog extends Dialog {
    /**
     * Must be set before the dialog is shown, because both handlers call it without a check.
     */
    private PrivacyListener listener;

    public interface PrivacyListener {
        void onAgree();

        void onDisagree();
    }

    public PrivacyDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_privacy);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps are ignored, so a choice on one of the two buttons is the
        // only way out.
        setCancelable(false);
        findViewById(R.id.dialog_confirm).setOnClickListener(v -> {
            dismiss();
            listener.onAgree();
        });
        findViewById(R.id.dialog_cancel).setOnClickListener(v -> {
            dismiss();
            listener.onDisagree();
        });
    }

    public void setListener(PrivacyListener listener) {
        this.listener = listener;
    }
}
