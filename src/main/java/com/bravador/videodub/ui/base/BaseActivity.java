/*
 * Provides a data-bound base activity. onCreate inflates the subclass layout, then wires the back
 * button, the optional ad manager and EventBus registration, and then calls initView and initData.
 * The progress and VIP dialogs are held here so that onDestroy can dismiss them through
 * resetLoading, along with disposing subscriptions, destroying ads and unregistering from
 * EventBus. Subclasses opt in to ads and events by overriding useAd and useEventBus. Both onCreate
 * and onDestroy read them, so each should return the same value for the activity's whole life.
 */
package com.bravador.videodub.ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravador.videodub.dialog.MessageDialog;
import com.bravador.videodub.dialog.VipDialog;
import com.shouji.vidiopeiyingshi.R;
import com.yingyongduoduo.ad.AdManager;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<V extends ViewDataBinding> extends AppCompatActivity {
	/**
	 * Assigned in onCreate from the layout id that getLayoutId returns, so it is null until
	 * onCreate has run.
	 */
	public V binding;
	/**
	 * Not created in this class; onDestroy disposes it only when a subclass has assigned it.
	 */
	public CompositeDisposable disposables;
	/**
	 * Non-null only when useAd returned true during onCreate; onDestroy destroys it under the same
	 * null check.
	 */
	public AdManager adManager;
	private VipDialog vipDialog;
	private ProgressDialog progressDialog;
	private ProgressDialog waitDialog;

	private void onBackClicked(View view) {
		onBackPressed();
	}

	/**
	 * Called once from onCreate with the same bundle, before any view lookup; the id is passed to
	 * DataBindingUtil.setContentView.
	 */
	protected abstract int getLayoutId(Bundle savedInstanceState);

	public void initView() {

	}

	public void initData() {

	}

	public void cancelLoading(String msg) {
		if (waitDialog != null) {
			waitDialog.cancel();
		}
	}

	/**
	 * Setting progressDialog to null makes the next showProgress build a new dialog instead of
	 * reusing a dismissed one.
	 */
	protected void resetLoading() {
		cancelLoading("");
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

	/**
	 * Layouts without an ivBack view are accepted silently; when the view exists, a click routes
	 * to onBackPressed.
	 */
	public void initBackButton() {
		View b = findViewById(R.id.ivBack);
		if (b != null) {
			b.setOnClickListener(v -> {
				onBackClicked(v);
			});
		}
	}

	protected void showMessage(String message) {
		MessageDialog messageDialog = new MessageDialog(this);
		messageDialog.setMessage(message);
		messageDialog.show();
	}

	protected void showLoading() {
		showProgress("", "\u52a0\u8f7d\u4e2d...", false);
	}

	/**
	 * Reuses one dialog and only updates its texts, so repeated calls never stack dialogs; the
	 * isFinishing check skips showing a window on an activity that is closing.
	 */
	protected synchronized void showProgress(String title, String message, boolean flag) {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
		}
		progressDialog.setTitle(title);
		progressDialog.setMessage(message);
		progressDialog.setCancelable(flag);
		if (!progressDialog.isShowing() && !isFinishing()) {
			progressDialog.show();
		}
	}

	/**
	 * Created lazily once; the isShowing check keeps a second call from opening it again while it
	 * is visible.
	 */
	protected void showVipDialog() {
		if (vipDialog == null) {
			vipDialog = new VipDialog(this);
		}
		if (!isFinishing() && !vipDialog.isShowing()) {
			vipDialog.show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the layout is inflated so vector drawables referenced from resources in that
		// layout can load.
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
		binding = DataBindingUtil.setContentView(this, getLayoutId(savedInstanceState));
		if (savedInstanceState != null) {
			savedInstanceState.remove("androidx.fragment.app.Fragment");
		}
		if (useAd()) {
			adManager = new AdManager();
		}
		// Must follow setContentView, because findViewById only finds ivBack once the layout is in
		// place.
		initBackButton();
		//使用事件
		if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		initView();
		initData();
	}

	public boolean useEventBus() {
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		resetLoading();
		if (disposables != null) {
			disposables.dispose();
		}
		if (adManager != null) {
			adManager.destroy();
		}
		//使用事件
		if (useEventBus() && EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	@Override
	public void setTitle(CharSequence title) {
		TextView textView = findViewById(R.id.tvTitle);
		if (textView != null) {
			textView.setText(title);
		}
	}

	public boolean useAd() {
		return false;
	}
}
