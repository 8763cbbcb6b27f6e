/*
 * start writes the document type into the "type" extra and opens the screen; initData reads it
 * back and sets the title and body from a matching pair of string resources.
 */
package com.bravador.videodub.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bravador.videodub.databinding.ActivityPrivacyPolicyBinding;
import com.bravador.videodub.ui.base.BaseActivity;
import com.shouji.vidiopeiyingshi.R;

/**
 * Shows the user agreement (type 1) or the privacy policy (type 2).
 */
public class PrivacyPolicyActivity extends BaseActivity<ActivityPrivacyPolicyBinding> {

    /**
     * Only 2 selects the privacy policy; 1 or any other value shows the user agreement.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyPolicyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        // A launch without the extra reads the default 1 and so shows the user agreement.
        if (getIntent().getIntExtra("type", 1) == 2) {
            setTitle(getString(R.string.privacy_policy));
            binding.tvContent.setText(R.string.privacy_policy_text);
        } else {
            setTitle(getString(R.string.user_agreement));
            binding.tvContent.setText(R.string.user_agreement_text);
        }
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_privacy_policy;
    }
}
