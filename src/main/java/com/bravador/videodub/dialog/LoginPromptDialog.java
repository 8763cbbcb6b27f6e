/*
 * Collects an account and password in a title-less dialog with a transparent window and tries to
 * log in when the login view is tapped. If either field is empty, a 请输入账号和密码 toast stops the
 * attempt. Otherwise LoginInterface.Login is called and CacheUtils.isLogin is checked straight
 * afterwards.
 */
package com.bravador.videodub.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.shouji.vidiopeiyingshi.R;
import com.yingyongduoduo.ad.net.CacheUtils;
import com.yingyongduoduo.ad.net.InterfaceManager.LoginInterface;

/**
 * Account and password login. Closes and tells the listener once the user is logged in.
 */
public class LoginPromptDialog extends Dialog {
    private final EditText etAccount;
    private final EditText etPassword;
    /**
     * Optional; a login succeeds without one.
     */
    private OnLoginListener onLoginListener;

    public interface OnLoginListener {
        void onLogin();
    }

    public LoginPromptDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_login_prompt);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        etAccount = findViewById(R.id.dialog_account);
        etPassword = findViewById(R.id.dialog_password);
        findViewById(R.id.dialog_login).setOnClickListener(v -> login());
    }

    public void setOnLoginListener(OnLoginListener onLoginListener) {
        this.onLoginListener = onLoginListener;
    }

    private void login() {
        String name = etAccount.getText().toString().trim();
        String pwd = etPassword.getText().toString().trim();
        // Both values are trimmed first, so whitespace-only input counts as empty.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pwd)) {
            Toast.makeText(getContext(), "请输入账号和密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // The login state is read as soon as this call returns. If isLogin reports false, the
        // dialog stays open with no message, so the user can correct the input and retry.
        LoginInterface.Login(name, pwd);
        if (CacheUtils.isLogin()) {
            dismiss();
            // VipDialog shows this dialog without a listener.
            if (onLoginListener != null) {
                onLoginListener.onLogin();
            }
        }
    }
}
