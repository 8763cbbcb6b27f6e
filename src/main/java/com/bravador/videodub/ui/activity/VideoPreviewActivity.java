/*
 * Plays a chosen video with ExoPlayer and lets the user record a voice track with the system
 * recorder or open TextToVoiceActivity. The recorded voice can be previewed with a separate
 * MediaPlayer and mixed into the video with FFmpeg. The video path comes from the extra set by
 * start(). A recorder result fills voiceItem and swaps the bottom bars, and startMixing and
 * togglePlay both read voiceItem. Saving goes through a confirm dialog and a paid-use check, then
 * a volume mix command whose failure retries with a simpler mix. On success the voice file is
 * deleted, the output is recorded in FavoriteStore, a RefreshEvent is posted and
 * VideoCompletedActivity opens.
 */
package com.bravador.videodub.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.mobile.ffmpeg.async.ExecuteListener;
import com.mobile.ffmpeg.async.FFmpegAsyncTask;
import com.bravador.videodub.bean.DoneFinishEvent;
import com.bravador.videodub.bean.FileItem;
import com.bravador.videodub.bean.RefreshEvent;
import com.bravador.videodub.bean.VoicePathBean;
import com.bravador.videodub.dialog.ConfirmDialog;
import com.bravador.videodub.dialog.MessageDialog;
import com.bravador.videodub.dialog.VipDialog;
import com.bravador.videodub.util.FavoriteStore;
import com.bravador.videodub.util.FileUtils;
import com.bravador.videodub.util.PathUtils;
import com.bravador.videodub.util.ShareHelper;
import com.bravador.videodub.util.ToastUtils;
import com.bravador.videodub.util.UriPathResolver;
import com.bravador.videodub.util.media.AudioCommands;
import com.bravador.videodub.util.media.MediaDuration;
import com.shouji.vidiopeiyingshi.R;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yingyongduoduo.ad.net.CacheUtils;
import com.yingyongduoduo.ad.net.constants.FeatureEnum;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VideoPreviewActivity extends FragmentActivity implements View.OnTouchListener {

    /**
     * The checked state picks the first volume argument of the mix command: 0 when checked, 0.9
     * otherwise; cardSilent toggles it.
     */
    @BindView(R.id.cbSilent)
    CheckBox cbSilent;
    /**
     * Null until a recording result resolves to a file; startMixing shows the first bottom bar
     * again while it is null.
     */
    private FileItem voiceItem;
    private FavoriteStore fileItemStore;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.ivPlay)
    ImageView ivPlay;

    @BindView(R.id.llBottom)
    LinearLayout llBottom;

    @BindView(R.id.llBottom2)
    LinearLayout llBottom2;
    @BindView(R.id.rl_content_root)
    FrameLayout mContentRootView;
    /**
     * Plays the video; the mediaPlayer field below plays only the voice track.
     */
    private ExoPlayer mPlayer;
    @BindView(R.id.pb_loading)
    ProgressBar mPbLoading;
    @BindView(R.id.pop_video_loading_fl)
    FrameLayout mPopVideoLoadingFl;
    @BindView(R.id.pop_video_percent_tv)
    TextView mPopVideoPercentTv;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.video_preview)
    StyledPlayerView mVideoView;

    private MediaPlayer mediaPlayer;
    private Disposable permissionsDisposable;
    private ProgressDialog progressDialog;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    private VipDialog vipDialog;
    /**
     * Replaced by the intent extra in startPlayback during onCreate, before any other method reads
     * it.
     */
    private String videoPath = "/storage/emulated/0/sample/cache/333.mp4";
    private String tag = VideoPreviewActivity.class.getSimpleName();
    /**
     * Time in milliseconds of the last accepted click, used by the 500 ms debounce in
     * onViewClicked.
     */
    private long currentTime = 0;
    /**
     * Every started FFmpeg task, including fallback runs, so the progress dialog's cancel button
     * can reach them.
     */
    private List<FFmpegAsyncTask> asyncTasks = new ArrayList<>();

    /**
     * Resets the play icon once the voice track finishes.
     */
    private class CompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            VideoPreviewActivity.this.ivPlay.setImageResource(R.mipmap.play_start);
        }
    }

    /**
     * prepareAsync in playAudio returns at once, so playback only starts here, after preparation
     * finishes.
     */
    private static class PreparedListener implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer mp) {
            mp.start();
        }
    }

    /**
     * Reads the output's duration, formats it for display and saves the item in both FavoriteStore
     * lists; the RefreshEvent lets subscribers reload what they show.
     */
    private void addFileItem(final String filePath) {
        int mediaDuration = MediaDuration.getDuration(filePath);
        String timeToMMSS = MediaDuration.formatDuration(mediaDuration);
        final FileItem favorite = new FileItem();
        favorite.setDurationTime(timeToMMSS);
        favorite.setPath(filePath);
        this.fileItemStore.addRouteFavorite(favorite);
        this.fileItemStore.addFavorite(favorite);

        EventBus.getDefault().post(new RefreshEvent());
    }

    /**
     * Cancels, with interruption, each listed task that is not already cancelled; tasks stay in
     * the list afterwards.
     */
    private void cancelTasks() {
        for (int i = 0; i < this.asyncTasks.size(); i++) {
            FFmpegAsyncTask asyncTask = this.asyncTasks.get(i);
            if (!asyncTask.isCancelled()) {
                asyncTask.cancel(true);
            }
        }
    }

    private void createPlayer() {
        ExoPlayer player = new ExoPlayer.Builder(this).build();
        this.mPlayer = player;
        this.mVideoView.setPlayer(player);
    }

    /**
     * Receives the combined RxPermissions result, true only when both requested permissions were
     * granted; request code 999 is the one onActivityResult accepts.
     */
    private void onRecordPermission(Boolean accept) {
        if (accept) {
            startActivityForResult(new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION), 999);
        } else {
            ToastUtils.showToast("请授予应用获取存储权限，否则无法使用该功能");
        }
    }

    /**
     * Second attempt after the volume mix fails: same voice list, voice path and output path, but
     * a command built without the volume argument.
     */
    private void mixVoiceFallback(final List<VoicePathBean> list, final String outputPath, final String audioPath, final int videoDuration) {
        String[] command = AudioCommands.buildSimpleMixCommand(this.videoPath, list, outputPath);
        FFmpegAsyncTask fFmpegAsyncTask = new FFmpegAsyncTask();
        fFmpegAsyncTask.setListener(new ExecuteListener() {

            private void deleteAudioFile(String path) {
                FileUtils.deleteFile(VideoPreviewActivity.this, path);
            }

            @Override
            public void onFailure(String message) {
                // No further retry here; the dialog is just closed.
                VideoPreviewActivity.this.hideLoading();
            }

            @Override
            public void onSuccess(String message) {
                // Deletes the recorded voice file on a separate thread, then closes the dialog,
                // records the output and opens the completed screen.
                new Thread(() -> this.deleteAudioFile(audioPath)).start();
                VideoPreviewActivity.this.hideLoading();
                VideoPreviewActivity.this.addFileItem(outputPath);
                VideoCompletedActivity.start(VideoPreviewActivity.this, outputPath);
            }

            @Override
            public void onProgress(Integer progress) {
                // The video duration is used as the bar's maximum.
                VideoPreviewActivity.this.updateProgress(progress, videoDuration);
            }

            @Override
            public void onStart() {
            }
        });
        fFmpegAsyncTask.execute(command);
        this.asyncTasks.add(fFmpegAsyncTask);
    }

    /**
     * Uses stop rather than pause, so the next tap restarts the voice from the beginning through
     * playAudio.
     */
    private void togglePlay() {
        if (this.mediaPlayer.isPlaying()) {
            this.ivPlay.setImageResource(R.mipmap.play_start);
            this.mediaPlayer.stop();
        } else {
            this.ivPlay.setImageResource(R.mipmap.play_pause);
            playAudio(this.voiceItem.getPath());
        }
    }

    /**
     * MediaPlayer only accepts setDataSource in its idle state, so playback is stopped and the
     * player reset first. On IOException the player stays idle and nothing plays.
     */
    private void playAudio(String path) {
        if (this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.stop();
        }
        this.mediaPlayer.reset();
        try {
            this.mediaPlayer.setDataSource(path);
            this.mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void showSaveConfirm(String title, String message) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setTitleText(title);
        confirmDialog.setMessage(message);
        confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {

            @Override
            public void onConfirm() {
                // With free uses left, one is consumed and mixing starts; with none left and no
                // right to VIDEO_AUDIO_MIX, the VIP dialog opens instead. Example: a free count of
                // 3 is stored as 2. No check runs when payment is not needed.
                if (CacheUtils.isNeedPay()) {
                    int freeCount = CacheUtils.getFreeCount();
                    if (freeCount <= 0 && !CacheUtils.canUse(FeatureEnum.VIDEO_AUDIO_MIX)) {
                        VideoPreviewActivity.this.showVipDialog();
                        return;
                    }
                    CacheUtils.setFreeCountConfigInt(freeCount - 1);
                }
                startMixing();
            }

            @Override
            public void onCancel() {
            }
        });
        confirmDialog.show();
    }

    private void startMixing() {
        // Without a recorded voice, the first bottom bar shows again and no task starts.
        if (this.voiceItem == null) {
            this.llBottom.setVisibility(View.VISIBLE);
            this.llBottom2.setVisibility(View.INVISIBLE);
            return;
        }
        final String outputPath = PathUtils.getResultVideoPath();
        final String voicePath = this.voiceItem.getPath();
        final int audioDuration = MediaDuration.getDuration(voicePath);
        final int videoDuration = MediaDuration.getDuration(this.videoPath);
        Log.e("TextToVoiceActivity", "audioDuration  = " + audioDuration);
        Log.e("TextToVoiceActivity", "videoDuration  = " + videoDuration);

        // Rejects a voice more than 2000 longer than the video, in whatever units getDuration
        // returns. Example: 12500 against 10000 differs by 2500 and is refused, while 11500
        // against 10000 passes. A voice shorter than the video always passes.
        if (audioDuration - videoDuration > 2000) {
            showMessage("语音时长超过视频时长，请重新编辑");
            hideLoading();
            return;
        }

        // Stops with a message if the video file no longer exists, before any FFmpeg task is
        // created.
        File file = new File(this.videoPath);
        if (!file.exists()) {
            showMessage("视频文件不存在，请返回重新选择");
            hideLoading();
            return;
        }

        // One entry holding the voice path, with its start time set to 500 in the units
        // VoicePathBean uses; the same list is reused by the fallback.
        final List<VoicePathBean> list = new ArrayList<>();
        VoicePathBean voicePathBean = new VoicePathBean("", voicePath);
        voicePathBean.setStartTime(500.0f);
        list.add(voicePathBean);

        // The silent checkbox is read only at this point, so toggling it during a running mix has
        // no effect on that mix.
        String[] command = AudioCommands.buildVolumeMixCommand(this.cbSilent.isChecked() ? 0f : 0.9f, this.videoPath, list, outputPath);

        FFmpegAsyncTask fFmpegAsyncTask = new FFmpegAsyncTask();
        fFmpegAsyncTask.setListener(new ExecuteListener() {

            private void deleteAudioFile(String path) {
                FileUtils.deleteFile(VideoPreviewActivity.this, path);
            }

            @Override
            public void onFailure(String err) {
                Log.e("TextToVoiceActivity", "onFFmpegFailed");
                // Retry with the simpler mix command
                mixVoiceFallback(list, outputPath, voicePath, videoDuration);
            }

            @Override
            public void onProgress(Integer progress) {
                Log.e("TextToVoiceActivity", "onFFmpegProgress = " + progress);
                updateProgress(progress, videoDuration);
            }

            @Override
            public void onStart() {
                // The progress dialog is created only here, after the checks above, so those early
                // returns never show it.
                showProgressDialog();
            }

            @Override
            public void onSuccess(String ret) {
                new Thread(() -> deleteAudioFile(voicePath)).start();
                hideLoading();
                addFileItem(outputPath);
                VideoCompletedActivity.start(VideoPreviewActivity.this, outputPath);
            }

        });

        // Registered right after execute, so cancelTasks can reach the task while it runs.
        fFmpegAsyncTask.execute(command);
        this.asyncTasks.add(fFmpegAsyncTask);
    }

    /**
     * The extra key must match the one startPlayback reads.
     */
    public static void start(Context context, String videoFilePath) {
        Intent intent = new Intent(context, VideoPreviewActivity.class);
        intent.putExtra("VideoFilePath", videoFilePath);
        context.startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Swallow touches while the loading overlay is shown
        if (this.mPopVideoLoadingFl == null || this.mPopVideoLoadingFl.getVisibility() != View.VISIBLE) {
            return super.dispatchTouchEvent(motionEvent);
        }
        Log.e(this.tag, "dispatchTouchEvent: ");
        // Returning true consumes the event, so no view under the overlay receives it.
        return true;
    }

    public void hideLoading() {
        dismissLoading("");
    }

    /**
     * Cancels the progress dialog if one was created; the message argument is not read.
     */
    public void dismissLoading(String message) {
        if (this.progressDialog != null) {
            this.progressDialog.cancel();
        }
    }

    /**
     * Also closes the VIP dialog if it is open.
     */
    protected void cleanupLoading() {
        dismissLoading("");
        if (this.vipDialog != null && this.vipDialog.isShowing()) {
            this.vipDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the recorder launched with request code 999 is handled.
        if (resultCode != RESULT_OK || requestCode != 999 || intent == null) {
            return;
        }
        // Turns the recorder's content Uri into a FileItem; if that gives null, the bottom bars
        // keep their current state.
        this.voiceItem = UriPathResolver.toFileItem(this, intent.getData());
        Log.e("VideoPreviewActivity", "onActivityResult path = " + (this.voiceItem != null ? this.voiceItem.getPath() : null));
        if (this.voiceItem != null) {
            this.llBottom.setVisibility(View.INVISIBLE);
            this.llBottom2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Returns result code 2 with the incoming intent to the launching screen.
        setResult(2, getIntent());
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_preview);
        // Binding must come before any view access below, since the @BindView fields are null
        // until then.
        ButterKnife.bind(this);
        // The guard matters because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.fileItemStore = new FavoriteStore(this);
        // A single voice player is reused for every preview, and playAudio resets it each time.
        this.mediaPlayer = new MediaPlayer();
        this.mediaPlayer.setOnPreparedListener(new PreparedListener());
        this.mediaPlayer.setOnCompletionListener(new CompletionListener());

        this.llBottom.setVisibility(View.VISIBLE);
        this.llBottom2.setVisibility(View.INVISIBLE);

        // Order matters: startPlayback and setPlayerListener both use the player built here.
        createPlayer();
        startPlayback();
        setPlayerListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.permissionsDisposable != null) {
            this.permissionsDisposable.dispose();
        }
        if (this.mPlayer != null) {
            this.mPlayer.release();
        }
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Closes the progress and VIP dialogs if they are still open when the screen goes away.
        cleanupLoading();
        System.gc();
    }

    /**
     * Closes this screen whenever a DoneFinishEvent is posted while it is registered.
     */
    @Subscribe
    public void onDoneFinish(DoneFinishEvent doneFinishEvent) {
        finish();
    }

    @Override
    protected void onPause() {
        // Pauses both players when the screen leaves the foreground; nothing in this class resumes
        // them.
        super.onPause();
        if (this.mPlayer != null) {
            this.mPlayer.pause();
        }
        if (this.mediaPlayer != null) {
            this.mediaPlayer.pause();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saved under the same key start() uses, but onCreate still reads the path from the
        // intent.
        bundle.putString("VideoFilePath", this.videoPath);
    }

    @OnClick({R.id.iv_back, R.id.cardRecordVoice, R.id.cardTextVoice, R.id.cardSilent, R.id.cardPlayVoice, R.id.cardSaveVoice, R.id.ivShare})
    public void onViewClicked(View view) {
        // Clicks within 500 ms of the last accepted one are dropped. Example: after a click
        // accepted at 1000, a click at 1300 is ignored and one at 1600 passes. The timestamp only
        // updates while the overlay is hidden.
        if (System.currentTimeMillis() - this.currentTime < 500) {
            return;
        }
        if (this.mPopVideoLoadingFl == null || this.mPopVideoLoadingFl.getVisibility() != View.VISIBLE) {
            this.currentTime = System.currentTimeMillis();
            switch (view.getId()) {
                case R.id.cardPlayVoice:
                    togglePlay();
                    break;
                case R.id.cardRecordVoice:
                    // Storage write and audio record permissions are requested before the recorder
                    // opens; the subscription is kept so onDestroy can dispose it.
                    this.permissionsDisposable = new RxPermissions(this).request(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO).subscribe(granted -> {
                        onRecordPermission(granted);
                    });
                    break;
                case R.id.cardSaveVoice:
                    // Mixing starts only after the user confirms and the paid-use check passes.
                    showSaveConfirm("保存", "是否进行视频配音并保存到本地？");
                    break;
                case R.id.cardSilent:
                    // Tapping the card toggles the checkbox, which decides the volume argument of
                    // the next mix.
                    this.cbSilent.setChecked(!this.cbSilent.isChecked());
                    break;
                case R.id.cardTextVoice:
                    TextToVoiceActivity.start(this, this.videoPath);
                    break;
                case R.id.ivShare:
                    ShareHelper.shareVideo(this, this.videoPath);
                    break;
                case R.id.iv_back:
                    onBackPressed();
                    break;
            }
        }
    }

    /**
     * A horizontal bar. It can't be dismissed with back; its cancel button stops all FFmpeg
     * tasks.
     */
    public void showProgressDialog() {
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("正在转换视频，请稍后...");
        this.progressDialog.setButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                VideoPreviewActivity.this.cancelTasks();
            }
        });
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // An empty format hides the count text, leaving the bar and its percentage.
        this.progressDialog.setProgressNumberFormat("");
        this.progressDialog.setCancelable(false);
        // 100 is only the starting maximum; updateProgress replaces it with the video duration on
        // each report.
        this.progressDialog.setMax(100);
        this.progressDialog.show();
    }

    /**
     * The bar shows progress against max. Example: 5000 against a max of 10000 fills half the bar.
     * Calls made before showProgressDialog do nothing.
     */
    public void updateProgress(int progress, int max) {
        if (this.progressDialog != null) {
            this.progressDialog.setMax(max);
            this.progressDialog.setProgress(progress);
        }
    }

    protected void showMessage(String message) {
        MessageDialog dialog = new MessageDialog(this);
        dialog.setMessage(message);
        dialog.show();
    }

    /**
     * One VipDialog is created on first need and reused. It is not shown over a finishing activity
     * or while it is already showing.
     */
    protected void showVipDialog() {
        if (this.vipDialog == null) {
            this.vipDialog = new VipDialog(this);
        }
        if (!isFinishing() && !this.vipDialog.isShowing()) {
            this.vipDialog.show();
        }
    }

    /**
     * Returning false leaves the touch unconsumed.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    /**
     * Overwrites the default videoPath with the extra from start(); prepare followed by play
     * starts the video at once.
     */
    private void startPlayback() {
        this.videoPath = getIntent().getStringExtra("VideoFilePath");
        MediaItem mediaItem = MediaItem.fromUri(this.videoPath);
        this.mPlayer.setMediaItem(mediaItem);
        this.mPlayer.prepare();
        this.mPlayer.play();
    }

    /**
     * Logs the video size when playback starts.
     */
    private void setPlayerListener() {
        this.mPlayer.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean playing) {
                if (playing) {
                    Log.e("VideoPreviewActivity", "height = " + mPlayer.getVideoSize().height + ",width = " + mPlayer.getVideoSize().width);
                }
            }
        });
    }
}
