/*
 * Builds a title-less dialog from dialog_confirm with a transparent window and keeps its four
 * TextViews so callers can relabel them through the setters. Both buttons dismiss the dialog first
 * and then report to the single listener, through onConfirm or onCancel.
 */
package com.bravador.videodub.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.shouji.vidiopeiyingshi.R;

/**
 * 确认框: title, message, 确定 and 取消. Either button closes it and tells the listener.
 */
public class ConfirmDialog extends Dialog {
    private final TextView tvTitle;
    private final TextView tvMessage;
    private final TextView tvConfirm;
    private final TextView tvCancel;
    /**
     * Must be set before either button is tapped, because both click handlers call it without a
     * null check. Closing the dialog by back press or an outside tap calls neither method.
     */
    private ConfirmListener listener;

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

    public ConfirmDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tvTitle = findViewById(R.id.dialog_title);
        tvMessage = findViewById(R.id.dialog_message);
        tvConfirm = findViewById(R.id.dialog_confirm);
        tvCancel = findViewById(R.id.dialog_cancel);
        // Dismiss runs before the callback, so a callback that opens another dialog does so after
        // this one has started closing.
        tvConfirm.setOnClickListener(v -> {
            dismiss();
            listener.onConfirm();
        });
        tvCancel.setOnClickListener(v -> {
            dismiss();
            listener.onCancel();
        });
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    public void setConfirmText(String text) {
        tvConfirm.setText(text);
    }

    public void setCancelText(String text) {
        tvCancel.setText(text);
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }
}
