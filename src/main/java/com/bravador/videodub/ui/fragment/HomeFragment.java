/*
 * Lists the route favorites from FavoriteStore.getRouteFavorites in a grid, loaded off the main
 * thread, and reloads whenever a RefreshEvent arrives. The add button requests storage permission
 * and launches a picker. The picked video opens in VideoPreviewActivity, is saved with
 * addFavorite, and a RefreshEvent is posted so that every registered list, this one included,
 * reloads from the store. Tapping an item whose file no longer exists removes it from the route
 * favorites and from the grid.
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
import com.bravador.videodub.databinding.FragmentHomeBinding;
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

public class HomeFragment extends BaseFragment<FragmentHomeBinding> implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {
	/**
	 * Registered at field initialization, before the fragment starts, as the Activity Result API
	 * requires.
	 */
	ActivityResultLauncher<Intent> pickLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
		onPickResult(result);

	});
	private VideoAdapter adapter;
	private FavoriteStore repository;


	/**
	 * Load-more is disabled, so the layout only ever calls onRefresh.
	 */
	private void initList() {
		binding.refreshLayout.setOnRefreshListener(this);
		binding.refreshLayout.setOnLoadMoreListener(this);
		binding.refreshLayout.setEnableRefresh(true);
		binding.refreshLayout.setEnableLoadMore(false);
		adapter = new VideoAdapter(requireActivity());
		binding.recyclerview.setAdapter(adapter);
		binding.recyclerview.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
		adapter.setOnItemActionListener(new VideoAdapter.OnItemActionListener() {
			@Override
			public void onItemClick(int position) {
				// The path is read before the existence check; a missing file is removed only from
				// the route favorites, then from the adapter.
				String videoPath = adapter.getItems().get(position).getPath();
				File videoFile = new File(videoPath);
				if (! videoFile.exists()) {
					repository.removeRouteFavorite(adapter.getItems().get(position));
					adapter.removeItem(position);
					updateView();
					Toast.makeText(context, "\u8be5\u6587\u4ef6\u5df2\u4e0d\u5b58\u5728", Toast.LENGTH_SHORT).show();
					return;
				}

				VideoPreviewActivity.start(requireActivity(), videoPath);

			}

			@Override
			public void onCheckChanged(int position) {
			}
		});
	}

	/**
	 * Called on the IO scheduler from loadVideos; it emits a single list and completes.
	 */
	private void emitFiles(ObservableEmitter<List<FileItem>> emitter) {
		emitter.onNext(repository.getRouteFavorites());
		emitter.onComplete();
	}

	/**
	 * Only RESULT_OK with data is handled. The preview opens before the item is saved, and the
	 * grid updates through the posted RefreshEvent instead of a direct adapter insert.
	 */
	private void onPickResult(ActivityResult result) {
		int code = result.getResultCode();
		Intent data = result.getData();
		if (code == Activity.RESULT_OK && data != null) {

			FileItem fileItem = UriPathResolver.toFileItem(requireActivity(), data.getData());
			Log.e("DocumentFragment", "videoPath = " + fileItem.getPath());
			VideoPreviewActivity.start(requireActivity(), fileItem.getPath());
			repository.addFavorite(fileItem);
			EventBus.getDefault().post(new RefreshEvent());
		}
	}

	private void copyFontAsset() {
		FontCopier.copyFontAsset(requireActivity());
	}

	/**
	 * Copies the font asset on a background thread while the picker opens; the two are not
	 * synchronized.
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
		return R.layout.fragment_home;
	}


	/**
	 * Each call replaces the adapter contents with the latest route favorites; the subscription is
	 * tracked so onDestroy can dispose it.
	 */
	private void loadVideos() {
		Observable.<List<FileItem>>create(emitter -> emitFiles(emitter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
				subscribe(new Observer<List<FileItem>>() {
					@Override
					public void onSubscribe(Disposable d) {
						addDisposable(d);
					}

					@Override
					public void onNext(List<FileItem> value) {
						adapter.setItems(value);

					}

					@Override
					public void onError(Throwable e) {
					}

					@Override
					public void onComplete() {
						// Stops the refresh animation after the list and empty view are updated,
						// so a pull-to-refresh ends only once the data is shown.
						updateView();
						binding.refreshLayout.finishRefresh();
						binding.refreshLayout.finishLoadMore();
					}
				});


	}

	/**
	 * An empty list hides the grid and shows llEmpty; any item reverses that.
	 */
	private void updateView() {
		binding.refreshLayout.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
		binding.llEmpty.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		loadVideos();
	}

	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
	}

	@Override
	public void onClick(View v) {

		int viewId = v.getId();
		// Only ivAdd is acted on; the permission subscription is tracked so onDestroy disposes it.
		if (viewId == R.id.ivAdd) {

			//添加视频
			addDisposable(new RxPermissions(HomeFragment.this)
					.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)//只申请单个权限
					.subscribe(granted -> {
						onPermissionResult(granted);
					}));
		}
	}


	/**
	 * Delivered on the main thread for events posted by either fragment, so the adapter can be
	 * updated directly.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRefreshEvent(RefreshEvent event) {
		loadVideos();
	}

	@Override
	public boolean useAd() {
		return true;
	}

	@Override
	public boolean useEventBus() {
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
		// adManager exists because useAd returns true, and onCreateView has always run before
		// onResume.
		adManager.showAd(binding.adLinearLayout, getActivity());
	}

	/**
	 * The store is created before initList and loadVideos, because the item handlers and emitFiles
	 * read it.
	 */
	@Override
	public void initData() {
		super.initData();
		this.repository = new FavoriteStore(requireActivity());

		binding.ivAdd.setOnClickListener(this);

		binding.ivMore.setOnClickListener(this);
		initList();
		loadVideos();
	}
}
