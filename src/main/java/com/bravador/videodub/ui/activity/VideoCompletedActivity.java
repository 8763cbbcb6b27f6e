/*
 * Plays a finished video in ExoPlayer and lets the user share it. On done or back it posts
 * DoneFinishEvent so the dubbing screen closes too. onCreate binds views, builds the player, then
 * loads the path passed as the "VideoFilePath" extra. That order is required, because the player
 * needs the bound view and the media needs the player. While the loading overlay is visible, all
 * touches are swallowed and button clicks are ignored. When the screen is destroyed, the player is
 * released and CacheCleaner runs.
 */
package com.bravador.videodub.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.bravador.videodub.bean.DoneFinishEvent;
import com.bravador.videodub.util.ShareHelper;
import com.bravador.videodub.util.UriPathResolver;
import com.bravador.videodub.util.media.CacheCleaner;
import com.shouji.vidiopeiyingshi.R;

import org.greenrobot.eventbus.EventBus;

public class VideoCompletedActivity extends FragmentActivity implements View.OnTouchListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.video_preview)
    StyledPlayerView mVideoView;
    @BindView(R.id.pb_loading)
    ProgressBar mPbLoading;
    @BindView(R.id.pop_video_percent_tv)
    TextView mPopVideoPercentTv;
    @BindView(R.id.pop_video_loading_fl)
    FrameLayout mPopVideoLoadingFl;
    @BindView(R.id.rl_content_root)
    FrameLayout mContentRootView;
    private long lastClickTime = 0;

    private SimpleExoPlayer player;
    private boolean playbackPaused;
    private String TAG = VideoCompletedActivity.class.getSimpleName();
    /**
     * Replaced by the intent extra in setupPlayerData; sharing reads this field, so after onCreate
     * it names the file being played.
     */
    private String videoPath = "/storage/emulated/0/sample/cache/333.mp4";

    public static void start(Context mContext, String localPath) {
        Intent starter = new Intent(mContext, VideoCompletedActivity.class);
        starter.putExtra("VideoFilePath", localPath);
        mContext.startActivity(starter);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true consumes every touch, so nothing under the overlay reacts while loading
        // is shown.
        if (mPopVideoLoadingFl != null && mPopVideoLoadingFl.getVisibility() == View.VISIBLE) {
            Log.e(TAG, "dispatchTouchEvent: ");
            return true;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request 999 only resolves and logs the returned file's path; nothing else is done
            // with it.
            if (requestCode == 999) {
                if (data != null) {
                    Uri uri = data.getData();
                    String path = UriPathResolver.resolve(this, uri).getPath();
                    Log.e("VideoPreviewActivity", "onActivityResult path = " + path);
                }
            }
        }

    }

    @OnClick({R.id.iv_back, R.id.cardShare, R.id.cardDone})
    public void onViewClicked(View view) {
        // Clicks within 500 ms of the last accepted one, or made while the loading overlay shows,
        // are dropped. Done and back share one path.
        if (System.currentTimeMillis() - lastClickTime < 500) {
            return;
        }
        if (mPopVideoLoadingFl != null && mPopVideoLoadingFl.getVisibility() == View.VISIBLE) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        switch (view.getId()) {
            case R.id.cardDone:
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.cardShare:
                ShareHelper.shareVideo(this, videoPath);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Posted before finishing so that TextToVoiceActivity's onDoneFinish closes that screen as
        // well.
        EventBus.getDefault().post(new DoneFinishEvent());
        super.onBackPressed();

    }

    private void setupPlayerData() {
        videoPath = getIntent().getStringExtra("VideoFilePath");
        // The media is set, prepared and started in one step, so playback begins as soon as the
        // screen is created.
        MediaItem mediaItem = MediaItem.fromUri(videoPath);
        player.setMediaItem(mediaItem);
        player.prepare();
        player.play();
    }

    private void addPlayerListener() {
        player.addListener(new Player.Listener() {
        });
    }

    private void initPlayer() {
        player = new SimpleExoPlayer.Builder(this).build();
        mVideoView.setPlayer(player);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_completed);
        ButterKnife.bind(this);
        initPlayer();
        setupPlayerData();
        addPlayerListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
        CacheCleaner.clean(this);
        System.gc();
    }

    private void stopPlayback() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is paused when the screen leaves the foreground; onResume does not restart it.
        if (player != null) {
            player.pause();
        }

        if (playbackPaused) {
            stopPlayback();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
