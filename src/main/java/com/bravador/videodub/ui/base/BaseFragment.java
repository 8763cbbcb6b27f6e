/*
 * Provides a data-bound base fragment that inflates its layout once and keeps the root view across
 * view re-creation, re-attaching it instead of inflating again. The binding, the optional ad
 * manager and EventBus registration are set up only on that first inflation. onViewCreated then
 * runs initView, initListeners and initData every time the view is handed out. Subscriptions
 * collected by addDisposable, the dialogs, ads and EventBus registration are all torn down in
 * onDestroy. useAd and useEventBus are read both at creation and at destruction, so an override
 * should return a constant.
 */
package com.bravador.videodub.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.bravador.videodub.dialog.ConfirmDialog;
import com.bravador.videodub.dialog.VipDialog;
import com.yingyongduoduo.ad.AdManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<V extends ViewDataBinding> extends Fragment {
    /**
     * Bound once to rootView on the first onCreateView and kept afterwards, so it stays valid when
     * the view is reused.
     */
    public V binding;
    /**
     * Cached root view; whether it is null decides if onCreateView inflates a new layout or reuses
     * this one.
     */
    public View rootView;
    /**
     * Overwritten with the hosting activity on every onCreateView, including when the view is
     * reused.
     */
    public Context context;
    public CompositeDisposable disposables;
    public AdManager adManager;
    private ProgressDialog progressDialog;
    private VipDialog vipDialog;

    /**
     * 加入到RXJAVA管理中
     *
     * @param disposable
     */
    public void addDisposable(Disposable disposable) {
        // Created lazily; onDestroy sets it back to null, so a later call starts a fresh container
        // rather than adding to a disposed one.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * Clearing progressDialog makes the next showProgress build a new dialog from the current
     * rootView context.
     */
    protected void resetLoading() {
        dismissProgress();
        progressDialog = null;
        if (vipDialog != null && vipDialog.isShowing()) {
            vipDialog.dismiss();
        }
    }

    protected void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A reused view may still be attached to its previous container; a view can have only one
        // parent, so returning it without detaching would make the new attach throw
        // IllegalStateException.
        if (rootView != null) {
            ViewGroup p = (ViewGroup) rootView.getParent();
            if (p != null) {
                p.removeView(rootView);
            }
        } else {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(getLayoutId(inflater, container, savedInstanceState), container, false);
            binding = DataBindingUtil.bind(rootView);

            if (useAd()) {
                this.adManager = new AdManager();
            }
            //使用事件
            if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        // context stays null until the first onCreateView; showVipDialog checks for that.
        context = getActivity();
        // Returns the same view as rootView, because the binding was created from it.
        return binding.getRoot();
    }

    public boolean useEventBus() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        resetLoading();
        // Nulling these after release makes onDestroy safe to run again and lets addDisposable
        // start a new container afterwards.
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
        if (adManager != null) {
            adManager.destroy();
            adManager = null;
        }
        //使用事件
        if (useEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Only called on the first inflation; later onCreateView calls reuse rootView and skip it.
     */
    public abstract int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, including when the cached rootView is reused, so initView,
        // initListeners and initData run again each time.
        initView(savedInstanceState);
        initListeners();
        initData();
    }

    protected void initData() {

    }

    public boolean useAd() {
        return false;
    }

    /**
     * 初始化控件
     */
    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * 初始化控件的监听器
     */
    protected void initListeners() {

    }

    /**
     * Empty or null button texts keep ConfirmDialog's own defaults, since TextUtils.isEmpty covers
     * both; the dialog is built on context, which is set in onCreateView.
     */
    protected void showConfirmDialog(String title, String message, String confirmText, String cancelText, ConfirmDialog.ConfirmListener confirmListener) {
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        if (!TextUtils.isEmpty(confirmText)) {
            confirmDialog.setConfirmText(confirmText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            confirmDialog.setCancelText(cancelText);
        }
        confirmDialog.setMessage(message);
        confirmDialog.setListener(confirmListener);
        confirmDialog.show();
    }

    protected void showLoading() {
        showProgress("", "\u52a0\u8f7d\u4e2d...", false);
    }

    /**
     * Needs rootView, so it can only be called after the first onCreateView; one dialog is reused
     * and only shown when it is not already visible.
     */
    protected synchronized void showProgress(String title, String message, boolean cancelable) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(rootView.getContext());
        }
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * The dialog is created once per fragment and is not reopened while it is showing.
     */
    protected void showVipDialog() {
        if (context == null) {
            return;
        }
        if (vipDialog == null) {
            vipDialog = new VipDialog(context);
        }
        if (!vipDialog.isShowing()) {
            vipDialog.show();
        }
    }

}
