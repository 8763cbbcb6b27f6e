/*
 * Shows one full-page splash image. newInstance stores a drawable resource id under the "res"
 * argument key, and initData reads it back and sets it as ivSplash's background.
 */
package com.bravador.videodub.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bravador.videodub.databinding.FragmentSplashBinding;
import com.bravador.videodub.ui.base.BaseFragment;
import com.shouji.vidiopeiyingshi.R;

public class SplashFragment extends BaseFragment<FragmentSplashBinding> {

    public static SplashFragment newInstance(int res) {
        Bundle bundle = new Bundle();
        bundle.putInt("res", res);
        SplashFragment fragment = new SplashFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        int res;
        // If the fragment was created without arguments, for example without newInstance, it falls
        // back to ic_splash1.
        if (getArguments() != null) {
            res = getArguments().getInt("res");
        } else {
            res = R.mipmap.ic_splash1;
        }
        binding.ivSplash.setBackgroundResource(res);
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_splash;
    }

}
