/*
 * Supplies the layout through getLayoutId and, in initData, fills the name and version views
 * through the generated binding from PublicUtil.
 */
package com.bravador.videodub.ui.activity;

import android.os.Bundle;

import com.bravador.videodub.databinding.ActivityAboutBinding;
import com.bravador.videodub.ui.base.BaseActivity;
import com.shouji.vidiopeiyingshi.R;
import com.yingyongduoduo.ad.net.util.PublicUtil;

/**
 * Shows the app name and its version.
 */
public class AboutActivity extends BaseActivity<ActivityAboutBinding> {

    @Override
    public void initData() {
        super.initData();
        binding.tvAppName.setText(PublicUtil.getAppName(this));
        // The version name gets a leading V, so 1.0.0 shows as V1.0.0.
        binding.tvVersion.setText("V" + PublicUtil.getVersionName(this));
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_about;
    }
}
