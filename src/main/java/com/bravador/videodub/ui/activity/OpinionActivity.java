/*
 * initView wires the button to submit; each press reads the field afresh, so a refused submit
 * leaves the typed text in place for editing.
 */
package com.bravador.videodub.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.bravador.videodub.databinding.ActivityOpinionBinding;
import com.bravador.videodub.ui.base.BaseActivity;
import com.shouji.vidiopeiyingshi.R;
import com.yingyongduoduo.ad.net.InterfaceManager.LoginInterface;

/**
 * Feedback form: blank text is refused, anything else is handed to the sign-in service, then
 * acknowledged and the screen closes.
 */
public class OpinionActivity extends BaseActivity<ActivityOpinionBinding> {

    @Override
    public void initView() {
        super.initView();
        binding.btnSubmit.setOnClickListener(v -> submit());
    }

    private void submit() {
        // Trimming first makes input of only spaces or line breaks count as empty.
        String content = binding.etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showMessage("请输入反馈内容");
            return;
        }
        // No result of the send is checked, so every non-empty submit shows the success toast and
        // finishes.
        LoginInterface.sendFeedback(content);
        Toast.makeText(this, "提交成功，感谢您的反馈", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_opinion;
    }
}
