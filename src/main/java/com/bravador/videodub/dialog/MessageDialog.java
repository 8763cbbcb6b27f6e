package com.bravador.videodub.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.shouji.vidiopeiyingshi.R;

/**
 * 提示框: a message and one 确定 button that closes it.
 */
public class MessageDialog extends Dialog {
    private final TextView tvMessage;

    public MessageDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_message);
        // Transparent window, so only the rounded card shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tvMessage = findViewById(R.id.dialog_message);
        findViewById(R.id.dialog_confirm).setOnClickListener(v -> dismiss());
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }
}
