/*
 * Builds the account page, redrawing it from the login and membership state held in CacheUtils.
 * Each resume calls refreshUserState, which sets the name, type label, badge, VIP entry and
 * account controls, and then shows a banner ad in adContainer. initData routes the nine clickable
 * views to one onClick, which picks a branch by view id and opens a screen or a dialog. Each flow
 * that can change account state (logging out, verified account deletion, logging in) ends by
 * calling refreshUserState again, so the page matches the cache without waiting for the next
 * resume.
 */
package com.bravador.videodub.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bravador.videodub.dialog.AccountVerifyDialog;
import com.bravador.videodub.dialog.ConfirmDialog;
import com.bravador.videodub.dialog.LoginPromptDialog;
import com.bravador.videodub.databinding.FragmentMineBinding;
import com.bravador.videodub.ui.activity.AboutActivity;
import com.bravador.videodub.ui.activity.OpinionActivity;
import com.bravador.videodub.ui.activity.PayVipActivity;
import com.bravador.videodub.ui.activity.PrivacyPolicyActivity;
import com.bravador.videodub.ui.base.BaseFragment;
import com.shouji.vidiopeiyingshi.R;
import com.yingyongduoduo.ad.net.CacheUtils;
import com.yingyongduoduo.ad.net.constants.FeatureEnum;

public class MineFragment extends BaseFragment<FragmentMineBinding> implements View.OnClickListener {

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_mine;
    }

    @Override
    public boolean useAd() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs again after returning from PayVipActivity or the other screens, so
        // redrawing here picks up any login or membership change made there.
        refreshUserState();
        adManager.showBannerAd(binding.adContainer, getActivity());
    }

    @Override
    public void initData() {
        super.initData();
        binding.llYiJian.setOnClickListener(this);
        binding.llXieYi.setOnClickListener(this);
        binding.llZhengCe.setOnClickListener(this);
        binding.llGuanYu.setOnClickListener(this);
        binding.llUserInfo.setOnClickListener(this);
        binding.cardExit.setOnClickListener(this);
        binding.cardLogout.setOnClickListener(this);
        binding.ivVipTop.setOnClickListener(this);
        // While logged in, refreshUserState disables this container, and onClick checks the login
        // state again before opening the login prompt.
        binding.llLoginContainer.setOnClickListener(this);
    }

    //刷新用户状态
    private void refreshUserState() {

        // The VIP entry depends only on CacheUtils.isNeedPay(), not on login, so it can show for
        // logged-out users too; tapping it then opens the VIP dialog instead.
        binding.ivVipTop.setVisibility(CacheUtils.isNeedPay()?View.VISIBLE:View.GONE);

        binding.tvUserName.setText(
                CacheUtils.isLogin()?"用户名:"+CacheUtils.getLoginData().getUserName():"你还未登录..."
        );
        // Membership is judged by whether VIDEO_AUDIO_MIX is usable. A logged-in user gets the
        // member or normal label, and a logged-out user gets a login/register prompt.
        binding.tvUserType.setText(
                CacheUtils.isLogin() ? (CacheUtils.canUse(FeatureEnum.VIDEO_AUDIO_MIX)?"会员用户":"普通用户")
                 :"去登录/注册"
        );
        binding.tvUserType.setTextColor(Color.parseColor(CacheUtils.isLogin()?"#0A6FFF":"#808080"));
        binding.llUserType.setBackgroundResource(CacheUtils.isLogin()?R.mipmap.mine_usertype_bg:R.mipmap.mine_userflag_bg2);
        // The badge follows the same three cases as the type label: member, logged in without the
        // feature, and not logged in.
        binding.ivUserFlag.setImageResource(CacheUtils.isLogin()?
                (CacheUtils.canUse(FeatureEnum.VIDEO_AUDIO_MIX) ? R.mipmap.mine_vip_flag :R.mipmap.mine_flag_normal)
                :R.mipmap.mine_flag_notlogin
        );

        binding.llAccountManage.setVisibility(CacheUtils.isLogin()?View.VISIBLE:View.GONE);
        // Disabling the container while logged in stops a tap on the user area from opening the
        // login prompt again.
        binding.llLoginContainer.setEnabled(!CacheUtils.isLogin());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // llXieYi and llZhengCe open the same activity and differ only in the int passed, 1
            // here and 2 below.
            case R.id.llXieYi:
                PrivacyPolicyActivity.start(
                        context,1);
                break;
            case R.id.llZhengCe:
                PrivacyPolicyActivity.start(
                        context,2);
                break;
            case R.id.llGuanYu:
                startActivity(new Intent(context,AboutActivity.class));
                break;
            case R.id.llYiJian:
                startActivity(new Intent(context, OpinionActivity.class));
                break;
            // Deleting the account takes two steps: this confirmation, then AccountVerifyDialog.
            // The success toast and redraw run only from the verifier's success callback. This
            // fragment does not clear the cache itself, so the redraw shows whatever state
            // verification left.
            case R.id.cardLogout:
                ConfirmDialog logoutDialog = new ConfirmDialog(context);
                logoutDialog.setMessage("是否确定注销该账号？\n注销后将会清除该账号所有数据！");
                logoutDialog.setListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        AccountVerifyDialog accountVerifyDialog = new AccountVerifyDialog(context);
                        accountVerifyDialog.setOnSuccessListener(() -> showLogoutSuccess());
                        accountVerifyDialog.show();
                    }

                    @Override
                    public void onCancel() {

                    }

                    private void showLogoutSuccess() {
                        Toast.makeText(context, "注销成功", Toast.LENGTH_SHORT).show();
                        refreshUserState();
                    }
                });
                logoutDialog.show();
                break;
            case R.id.cardExit:
                ConfirmDialog exitDialog = new ConfirmDialog(context);
                exitDialog.setMessage("是否退出登录状态？");
                exitDialog.setListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Toast.makeText(context, "已退出登录状态", Toast.LENGTH_SHORT).show();
                        // The login is cleared before refreshUserState, so the redraw reads the
                        // logged-out state; in the other order the page would keep showing the
                        // user.
                        CacheUtils.exitLogin();
                        refreshUserState();
                    }

                    @Override
                    public void onCancel() {

                    }

                });
                exitDialog.show();
                break;
            case R.id.ivVipTop:
                // There are three outcomes: a logged-in member just gets a toast, a logged-in
                // non-member goes to PayVipActivity, and a logged-out user gets the VIP dialog.
                if (CacheUtils.isLogin()) {
                    if (CacheUtils.canUse(FeatureEnum.VIDEO_AUDIO_MIX)) {
                        Toast.makeText(context, "尊敬的用户，您当前已是会员!", Toast.LENGTH_SHORT).show();
                    } else {
                        startActivity(new Intent(context, PayVipActivity.class));
                    }
                } else {
                    showVipDialog();
                }
                break;
            case R.id.llLoginContainer:
                if (!CacheUtils.isLogin()) {
                    LoginPromptDialog loginPromptDialog = new LoginPromptDialog(context);
                    loginPromptDialog.setOnLoginListener(() -> {
                        onLoginSuccess();
                    });
                    loginPromptDialog.show();
                }
                break;
        }
    }

    /**
     * The login prompt calls this after a successful login, so the page switches to the logged-in
     * layout straight away.
     */
    private void onLoginSuccess() {
        Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();
        refreshUserState();
    }

}
