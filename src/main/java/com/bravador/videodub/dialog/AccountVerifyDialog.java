/*
 * Shows a password prompt in a title-less dialog with a transparent window, and tapping confirm
 * checks the trimmed entry against the password cached by CacheUtils. A mismatch shows 密码错误 and
 * keeps the dialog open. A match calls LoginInterface.cancelAccount, dismisses the dialog, then
 * calls the listener.
 */
package com.bravador.videodub.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.shouji.vidiopeiyingshi.R;
import com.yingyongduoduo.ad.net.CacheUtils;
import com.yingyongduoduo.ad.net.InterfaceManager.LoginInterface;

/**
 * Asks for the account's password before the account is cancelled (注销).
 */
public class AccountVerifyDialog extends Dialog {
    private final EditText etPassword;
    private OnSuccessListener onSuccessListener;

    public interface OnSuccessListener {
        void onSuccess();
    }

    public AccountVerifyDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_account_verify);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        etPassword = findViewById(R.id.dialog_password);
        findViewById(R.id.dialog_confirm).setOnClickListener(v -> verify());
    }

    public void setOnSuccessListener(OnSuccessListener onSuccessListener) {
        this.onSuccessListener = onSuccessListener;
    }

    /**
     * The check calls equals on the input, so a null cached password simply fails to match. A
     * listener must be set before the user can confirm, because it is called without a null check.
     */
    private void verify() {
        String pwd = etPassword.getText().toString().trim();
        if (!pwd.equals(CacheUtils.getUserPassword().getPassword())) {
            Toast.makeText(getContext(), "密码错误", Toast.LENGTH_SHORT).show();
            return;
        }
        LoginInterface.cancelAccount();
        dismiss();
        onSuccessListener.onSuccess();
    }
}
