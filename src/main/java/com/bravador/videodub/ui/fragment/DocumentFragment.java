/*
 * Lists the favorites that FavoriteStore.getAllFavorites returns, loading them on an IO thread and
 * handing them to a VideoAdapter on the main thread. The add button requests storage permission
 * and launches a picker; the picked video is stored and appended to the adapter directly. Deleting
 * in select mode goes through the store and then posts a RefreshEvent, which this fragment also
 * receives and answers by reloading. Select mode is tracked only by the ivMore label text, which
 * toggleSelectMode writes and isSelectMode reads. initData creates the store and adapter that the
 * click, load and pick handlers rely on.
 */
package com.bravador.videodub.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.bravador.videodub.bean.FileItem;
import com.bravador.videodub.bean.RefreshEvent;
import com.bravador.videodub.dialog.ConfirmDialog;
import com.bravador.videodub.databinding.FragmentDocumentBinding;
import com.bravador.videodub.ui.activity.VideoPreviewActivity;
import com.bravador.videodub.ui.adapter.VideoAdapter;
import com.bravador.videodub.ui.base.BaseFragment;
import com.bravador.videodub.util.FavoriteStore;
import com.bravador.videodub.util.FontCopier;
import com.bravador.videodub.util.UriPathResolver;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shouji.vidiopeiyingshi.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists every stored favorite in a three-column grid, with a select mode for deleting many at
 * once. The refresh callback onRefresh reloads the list; onLoadMore does nothing.
 */
public class DocumentFragment extends BaseFragment<FragmentDocumentBinding> implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {
	/**
	 * Registered as a field initializer because the Activity Result API requires registration
	 * before the fragment reaches the started state.
	 */
	ActivityResultLauncher<Intent> pickLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
		onPickResult(result);

	});
	private VideoAdapter adapter;
	private FavoriteStore repository;

	public DocumentFragment() {
	}


	/**
	 * With zero checked items this shows a toast and returns without opening the confirmation
	 * dialog.
	 */
	private void confirmDelete() {
		int count = adapter.getCheckedCount();
		if (count <= 0) {
			Toast.makeText(context, "\u5f53\u524d\u6ca1\u6709\u9009\u4e2d\u6570\u636e", Toast.LENGTH_SHORT).show();
			return;
		}
		showConfirmDialog("\u63d0\u793a", "\u662f\u5426\u5220\u9664\u9009\u4e2d\u6570\u636e\uff1f", "\u5220\u9664", "\u6682\u4e0d", new ConfirmDialog.ConfirmListener() {
			@Override
			public void onConfirm() {
				// Removes the items from both the route and the full favorites, so the
				// HomeFragment list loses them too; the adapter is not edited here, because the
				// posted RefreshEvent reloads it through onRefreshEvent.
				List<FileItem> checkedItems = adapter.getCheckedItems();
				repository.removeRouteFavorites(checkedItems);
				repository.removeAllFavorites(checkedItems);
				EventBus.getDefault().post(new RefreshEvent());
			}

			@Override
			public void onCancel() {

			}
		});


	}

	/**
	 * Pull-to-refresh is enabled and load-more is disabled, so onLoadMore is never triggered by
	 * the layout.
	 */
	private void initList() {
		adapter = new VideoAdapter(requireActivity());
		binding.recyclerview.setAdapter(adapter);
		binding.recyclerview.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
		binding.refreshLayout.setOnRefreshListener(this);
		binding.refreshLayout.setOnLoadMoreListener(this);
		binding.refreshLayout.setEnableRefresh(true);
		binding.refreshLayout.setEnableLoadMore(false);
		adapter.setOnItemActionListener(new VideoAdapter.OnItemActionListener() {
			@Override
			public void onItemClick(int position) {

				// A favorite whose file is gone is removed from the store and the grid on tap. For
				// example, with 5 items and position 2 missing, the store entry is removed, the
				// adapter drops to 4 items and updateView sets tvSum to 4.
				FileItem fileItem = adapter.getItems().get(position);
				String videoPath = fileItem.getPath();
				File videoFile = new File(videoPath);
				if (! videoFile.exists()) {
					repository.removeFavorite(fileItem);
					adapter.removeItem(position);
					updateView();
					Toast.makeText(context, "\u8be5\u6587\u4ef6\u5df2\u4e0d\u5b58\u5728", Toast.LENGTH_SHORT).show();
					return;
				}
				VideoPreviewActivity.start(requireActivity(), videoPath);

			}

			@Override
			public void onCheckChanged(int position) {
				// Keeps the "checked of total" counters in step with each checkbox change.
				binding.tvNum.setText(String.valueOf(adapter.getCheckedCount()));
				binding.tvSum.setText(String.valueOf(adapter.getItemCount()));
			}
		});
	}

	/**
	 * Runs on the IO scheduler because loadVideos subscribes on Schedulers.io(), so the store read
	 * stays off the main thread.
	 */
	private void emitFiles(ObservableEmitter<List<FileItem>> emitter) {
		emitter.onNext(repository.getAllFavorites());
		emitter.onComplete();
	}


	/**
	 * Only acts on RESULT_OK with data; the new item goes into the store and the adapter at once,
	 * without a reload.
	 */
	private void onPickResult(ActivityResult result) {
		int code = result.getResultCode();
		Intent data = result.getData();
		if (code == Activity.RESULT_OK && data != null) {

			FileItem fileItem = UriPathResolver.toFileItem(requireActivity(), data.getData());
			Log.e("DocumentFragment", "videoPath = " + fileItem.getPath());
			repository.addFavorite(fileItem);
			adapter.addItem(fileItem);
			updateView();

		}
	}

	private void copyFontAsset() {
		FontCopier.copyFontAsset(requireActivity());
	}

	/**
	 * The font copy runs on its own thread alongside the picker launch; neither waits for the
	 * other.
	 */
	private void onPermissionResult(Boolean granted) {
		if (granted) {
			new Thread(() -> copyFontAsset()).start();
			Intent intent = new Intent();
			pickLauncher.launch(UriPathResolver.buildPickIntent(intent));
		} else {
			Toast.makeText(context, "\u8bf7\u6388\u4e88\u5e94\u7528\u83b7\u53d6\u5b58\u50a8\u6743\u9650\uff0c\u5426\u5219\u65e0\u6cd5\u4f7f\u7528\u8be5\u529f\u80fd", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return R.layout.fragment_document;
	}

	private void refresh() {
		loadVideos(true);
	}

	/**
	 * The loading dialog is closed in both onError and onComplete; onNext replaces the whole
	 * adapter list, and onComplete also stops the refresh and load-more animations.
	 */
	private void loadVideos(boolean isRefresh) {
		showLoading();
		Observable.<List<FileItem>>create(emitter -> emitFiles(emitter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
				subscribe(new Observer<List<FileItem>>() {
					@Override
					public void onSubscribe(Disposable d) {
						// Tracking the subscription lets BaseFragment.onDestroy dispose it if the
						// fragment is destroyed mid-load.
						addDisposable(d);
					}

					@Override
					public void onNext(List<FileItem> value) {
						adapter.setItems(value);

					}

					@Override
					public void onError(Throwable e) {
						dismissProgress();
					}

					@Override
					public void onComplete() {
						dismissProgress();
						updateView();
						binding.refreshLayout.finishRefresh();
						binding.refreshLayout.finishLoadMore();
					}
				});


	}

	/**
	 * Swaps between the grid and the empty view. For example, with 0 items refreshLayout becomes
	 * GONE, llEmpty becomes VISIBLE, and tvNum and tvSum both read 0.
	 */
	private void updateView() {
		binding.refreshLayout.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
		binding.tvNum.setText(String.valueOf(adapter.getCheckedCount()));
		binding.tvSum.setText(String.valueOf(adapter.getItemCount()));
		binding.llEmpty.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		refresh();
	}

	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
	}

	@Override
	public void onClick(View v) {

		int viewId = v.getId();
		// ivMore and cardCancel share one action, so cancelling from the bottom bar leaves select
		// mode the same way as tapping the header button.
		if (viewId == R.id.ivMore || viewId == R.id.cardCancel) {
			toggleSelectMode();
		} else if (viewId == R.id.ivAdd) {

			//添加视频
			addDisposable(new RxPermissions(DocumentFragment.this)
					.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)//只申请单个权限
					.subscribe(granted -> {
						onPermissionResult(granted);
					}));
		} else if (viewId == R.id.cardAllSelect) {
			// Acts as a toggle: when every item is checked it clears them all, otherwise it checks
			// them all.
			adapter.setAllChecked(!adapter.isAllChecked());
			binding.tvNum.setText(String.valueOf(adapter.getCheckedCount()));
			binding.tvSum.setText(String.valueOf(adapter.getItemCount()));
		} else if (viewId == R.id.cardDelete) {
			confirmDelete();
		}
	}

	/**
	 * Returns false before the view exists; otherwise compares ivMore's text with the literal that
	 * toggleSelectMode writes when entering select mode.
	 */
	public boolean isSelectMode() {
		if (binding == null) {
			return false;
		}
		return "\u53d6\u6d88".equals(binding.ivMore.getText().toString());
	}

	/**
	 * notifyDataSetChanged is needed in both branches so that every bound item redraws with or
	 * without its checkbox.
	 */
	public void toggleSelectMode() {
		if (isSelectMode()) {
			binding.ivMore.setText("");
			adapter.setShowCheckbox(false);
			adapter.notifyDataSetChanged();
			binding.ivMore.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.document_more, 0, 0, 0);
			binding.llBottom.setVisibility(View.GONE);
		} else {
			binding.ivMore.setText("\u53d6\u6d88");
			binding.ivMore.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
			adapter.setShowCheckbox(true);
			adapter.notifyDataSetChanged();
			binding.llBottom.setVisibility(View.VISIBLE);
		}

	}


	/**
	 * Delivered on the main thread, so touching the adapter and views here is allowed; the posts
	 * from this fragment's own deletes arrive here as well.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRefreshEvent(RefreshEvent event) {
		loadVideos(false);
	}

	@Override
	public boolean useAd() {
		return true;
	}

	@Override
	public boolean useEventBus() {
		return true;
	}

	/**
	 * adManager is non-null here because useAd returns true and onCreateView always runs before
	 * onResume.
	 */
	@Override
	public void onResume() {
		super.onResume();
		adManager.showAd(binding.adLinearLayout, getActivity());
	}

	/**
	 * Runs on every view creation; the store must exist before initList and refresh, because the
	 * item handlers and emitFiles read it.
	 */
	@Override
	public void initData() {
		super.initData();
		this.repository = new FavoriteStore(requireActivity());

		binding.ivAdd.setOnClickListener(this);

		binding.ivMore.setOnClickListener(this);

		binding.cardAllSelect.setOnClickListener(this);
		binding.cardDelete.setOnClickListener(this);
		binding.cardCancel.setOnClickListener(this);
		binding.llBottom.setVisibility(View.GONE);
		initList();
		refresh();
	}
}
