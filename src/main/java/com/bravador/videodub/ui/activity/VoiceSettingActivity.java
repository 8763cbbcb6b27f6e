/*
 * Shows a fixed list of five voices and preselects the one at a position stored in shared
 * preferences. When the user leaves through the back key or the back icon, it returns the selected
 * voice's name to the caller as a result. The adapter is created in setupVoiceList, which initData
 * calls, so onBackPressed relies on that having run first.
 */
package com.bravador.videodub.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravador.videodub.bean.VoiceSettingBean;
import com.bravador.videodub.databinding.ActivityVoiceSettingBinding;
import com.bravador.videodub.ui.adapter.VoiceSettingAdapter;
import com.bravador.videodub.ui.base.BaseActivity;
import com.shouji.vidiopeiyingshi.R;
import com.yingyongduoduo.ad.net.util.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class VoiceSettingActivity extends BaseActivity<ActivityVoiceSettingBinding> implements View.OnClickListener {


    private VoiceSettingAdapter voiceAdapter;
    private long lastClickTime = 0;

    /**
     * Each entry pairs a display name and icon with the voiceName string that is sent back to the
     * caller.
     */
    private void setupVoiceList() {
        List<VoiceSettingBean> list = new ArrayList<>();
        list.add(new VoiceSettingBean().setName("小燕").setVoiceName("xiaoyan").setVoiceTheme("通用场景").setRes(R.mipmap.voice_woman1));
        list.add(new VoiceSettingBean().setName("小萍").setVoiceName("aisxping").setVoiceTheme("通用场景").setRes(R.mipmap.voice_woman2));
        list.add(new VoiceSettingBean().setName("小婧").setVoiceName("aisjinger").setVoiceTheme("通用场景").setRes(R.mipmap.voice_woman3));
        list.add(new VoiceSettingBean().setName("许小宝").setVoiceName("aisbabyxu").setVoiceTheme("通用场景").setRes(R.mipmap.voice_woman3));
        list.add(new VoiceSettingBean().setName("许久").setVoiceName("aisjiuxu").setVoiceTheme("通用场景").setRes(R.mipmap.voice_man1));

        voiceAdapter = new VoiceSettingAdapter(this);
        // The stored position indexes the five-entry list below, so it must be between 0 and 4;
        // when nothing has been saved yet, the first voice is selected.
        int selectedPos = (int) SharePreferenceUtils.get("voiceSelectedPos", 0);
        binding.recyclerView.setAdapter(voiceAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        voiceAdapter.setVoices(list);
        // The selection is applied after setVoices so that it refers to an item already in the
        // adapter.
        voiceAdapter.setSelectedVoice(list.get(selectedPos));
        voiceAdapter.setOnVoiceSelectedListener(voice -> {

        });


    }

    @Override
    public void initData() {
        super.initData();
        binding.ivBack.setOnClickListener(this);
        setupVoiceList();
    }

    /**
     * It builds a RESULT_OK intent carrying the selected voice name and then finishes without
     * calling super, so every back exit returns a result.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("voiceName", voiceAdapter.getSelectedVoice().getVoiceName());
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public void onClick(View view) {
        // Taps closer together than 500 ms are dropped. For example, with taps at 1000, 1300 and
        // 1600 ms, the one at 1300 is ignored and the one at 1600 passes, because only accepted
        // taps update lastClickTime.
        if (System.currentTimeMillis() - lastClickTime < 500) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner request is repeated on every resume, not only when the activity is first
        // created.
        adManager.showBannerAd(binding.adLinearLayout, this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_voice_setting;
    }


    @Override
    public boolean useAd() {
        return true;
    }

}
