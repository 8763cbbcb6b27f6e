/*
 * Turns typed text into a dubbed video. The text is previewed or synthesized through
 * SpeechManager, then FFmpeg tasks mix the voice into the video and burn timed text segments into
 * the result. Saving goes through confirmSaveVoice and then startVoiceSave, which asks
 * SpeechManager to write a WAV. When synthesis reports back, onCompleted(0) calls startVoiceMix,
 * and its success, or the retryMixAudio fallback, leads to mergeVideoAudio. Every FFmpeg task is
 * kept in ffmpegTasks so the progress dialog's cancel button can stop them, and each stage updates
 * or closes that one dialog. Finished videos are stored in FavoriteStore, announced with a
 * RefreshEvent and opened in VideoCompletedActivity.
 */
package com.bravador.videodub.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.mobile.ffmpeg.async.ExecuteListener;
import com.mobile.ffmpeg.async.FFmpegAsyncTask;
import com.bravador.videodub.bean.DoneFinishEvent;
import com.bravador.videodub.bean.FileItem;
import com.bravador.videodub.bean.RefreshEvent;
import com.bravador.videodub.bean.VoicePathBean;
import com.bravador.videodub.databinding.ActivityTextToVoiceBinding;
import com.bravador.videodub.speech.IflytekSpeaker;
import com.bravador.videodub.speech.SpeechCallback;
import com.bravador.videodub.speech.SpeechManager;
import com.bravador.videodub.ui.base.BaseActivity;
import com.bravador.videodub.util.FavoriteStore;
import com.bravador.videodub.util.FileUtils;
import com.bravador.videodub.util.PathUtils;
import com.bravador.videodub.util.ProgressPrefs;
import com.bravador.videodub.util.media.AudioCommands;
import com.bravador.videodub.util.media.MediaDuration;
import com.bravador.videodub.dialog.ConfirmDialog;
import com.bravador.videodub.dialog.VoiceSpeedDialog;
import com.shouji.vidiopeiyingshi.R;
import com.yingyongduoduo.ad.net.CacheUtils;
import com.yingyongduoduo.ad.net.constants.Constant;
import com.yingyongduoduo.ad.net.constants.FeatureEnum;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TextToVoiceActivity extends BaseActivity<ActivityTextToVoiceBinding> implements View.OnClickListener, SpeechCallback {
    private ProgressDialog progressDialog;
    /**
     * Time of the last accepted click; onClick ignores clicks that arrive within 500 ms of it.
     */
    private long lastClickTime = 0;
    private String videoPath;
    /**
     * Every FFmpeg task started here is appended and never removed, so cancelFfmpegTasks walks all
     * of them, including tasks that already finished.
     */
    private List<FFmpegAsyncTask> ffmpegTasks = new ArrayList<>();
    private FavoriteStore fileItemStore;

    /**
     * The extra key "VideoFilePath" must match what initData reads; startVoiceMix uses this path
     * as the video to dub.
     */
    public static void start(Context context, String videoFilePath) {
        Intent starter = new Intent(context, TextToVoiceActivity.class);
        starter.putExtra("VideoFilePath", videoFilePath);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_text_to_voice;
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent() != null) {
            videoPath = getIntent().getStringExtra("VideoFilePath");
        }

        fileItemStore = new FavoriteStore(TextToVoiceActivity.this);

        // Registering this activity as the callback routes synthesis results to onCompleted, and
        // applying voice params sets up the stored voice and speed before any playback.
        SpeechManager.getInstance(this).setCallback(this);
        IflytekSpeaker.getInstance(this).applyVoiceParams();

        binding.ivBack.setOnClickListener(this);
        binding.cardPlayVoice.setOnClickListener(this);
        binding.cardSaveVoice.setOnClickListener(this);
        binding.cardSilent.setOnClickListener(this);
        binding.cardVoiceSetting.setOnClickListener(this);
        binding.cardVoiceSpeed.setOnClickListener(this);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        SpeechManager.getInstance(this).pauseAndClear();
    }

    /**
     * 按标点符号切分配音文本，每段最多15个字符
     *
     * @param voiceBeans 分割后的bean
     * @param split      需要分割的文本
     * @param startTime  开始时间
     * @param readTime   每个字的朗读时长
     * @return 最后的时长
     */
    private float buildVoiceBeans(List<VoicePathBean> voiceBeans, String[] split, float startTime, float readTime) {
        for (int i = 0; i < split.length; i++) {
            if (i > 0) {
                startTime += 0.4f;
            }
            String segment = split[i];
            String[] pieces;
            // Full-width question marks take priority, and ASCII ones are split on only when no
            // full-width one occurs. String.split drops trailing empties, so a segment ending in
            // the mark yields no final empty piece and loses that mark.
            if (segment.contains("？")) {
                pieces = segment.split("？");
            } else {
                pieces = segment.split("\\?");
            }

            for (int j = 0, length = pieces.length; j < length; j++) {
                segment = pieces[j];
                // Every piece but the last gets the full-width question mark back.
                if (j != pieces.length - 1) {
                    segment += "？";
                }
                // A 30-character piece gives one 15-character head inside the loop and a
                // 15-character remainder after it, because the loop stops at exactly 15.
                if (segment.length() > 15) {
                    while (segment.length() > 15) {
                        String head = segment.substring(0, 15);
                        segment = segment.substring(15);
                        VoicePathBean bean = new VoicePathBean();
                        if (head.contains("、") || head.contains("：") || head.contains(":")) {
                            startTime += 0.3f;
                        }
                        bean.setVoiceText(head);
                        bean.setStartTime(startTime);
                        startTime += head.length() * readTime;
                        bean.setEndTime(startTime);
                        startTime += 0.4f;
                        voiceBeans.add(bean);
                    }

                    VoicePathBean bean = new VoicePathBean();
                    if (segment.contains("、") || segment.contains("：") || segment.contains(":")) {
                        startTime += 0.3f;
                    }
                    bean.setVoiceText(segment);
                    bean.setStartTime(startTime);
                    startTime += segment.length() * readTime;
                    bean.setEndTime(startTime);
                    // The remainder gets no trailing gap. The next comma segment's 0.4 s at the
                    // loop top supplies it, while pieces split at a question mark follow with no
                    // gap.
                    voiceBeans.add(bean);

                } else {
                    VoicePathBean bean = new VoicePathBean();
                    if (segment.contains("、") || segment.contains("：") || segment.contains(":")) {
                        startTime += 0.3f;
                    }
                    bean.setVoiceText(segment);
                    bean.setStartTime(startTime);
                    startTime += segment.length() * readTime;
                    bean.setEndTime(startTime);
                    voiceBeans.add(bean);
                }
            }
        }
        return startTime;
    }

    /**
     * Fits the segment timeline to the synthesized audio length. Every Constant.splitFlag pattern
     * is applied as a regex by replaceAll and becomes a comma break. Then up to 10 passes rebuild
     * the beans from time 0, nudging the per-character time by 0.005 s until the overshoot
     * truncates to exactly 1 s. audioDuration is divided by 1000 to compare it with the timeline
     * in seconds.
     */
    private List<VoicePathBean> splitTextToBeans(String voiceText, int audioDuration) {
        List<VoicePathBean> voiceBeans = new ArrayList<>();
        for (int i = 0; i < Constant.splitFlag.length; i++) {
            voiceText = voiceText.replaceAll(Constant.splitFlag[i], "，");
        }
        String[] split = voiceText.split("，");

        float readTime = getSpeedValue();
        float timeDuration = audioDuration / 1000f;
        int passesLeft = 10;
        while (passesLeft > 0) {
            float startTime = 0;
            voiceBeans.clear();
            // The cast truncates toward zero. With a 10 s target, a total of 9.7 or 10.5 gives 0
            // and lengthens readTime, 11.3 gives 1 and stops, and 12.2 gives 2 and shortens it. If
            // no pass gives 1, the beans from the tenth pass are returned.
            int difference = (int) (buildVoiceBeans(voiceBeans, split, startTime, readTime) - timeDuration);
            if (difference < 1) {
                // 太短有余地，需要调大
                Log.e("TextToVoiceActivity", "speedValue += 0.005f");
                readTime += 0.005f;
            } else if (difference > 1) {
                // 太长了，需要调小
                Log.e("TextToVoiceActivity", "speedValue -= 0.005f");
                readTime -= 0.005f;
            } else {
                break;
            }
            passesLeft--;
        }

        return voiceBeans;
    }

    /**
     * Only a RESULT_OK return from VoiceSettingActivity that carries data rebinds the speakers;
     * any other result changes nothing.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                int resultCode = result.getResultCode();
                Intent data = result.getData();
                if (resultCode == RESULT_OK && data != null) {
                    SpeechManager.getInstance(this).bindSpeakers();
                }
            });

    @Override
    protected void onResume() {
        super.onResume();
        adManager.showBannerAd(binding.bannerContainer, this);
    }

    @Override
    public void onClick(View v) {
        // The timestamp is updated only for accepted clicks, so a burst of taps keeps being
        // measured from the first one that went through.
        if (System.currentTimeMillis() - lastClickTime < 500) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.cardVoiceSetting:
                // togglePlayback pauses when speaking, so playback is stopped before opening
                // settings or the speed dialog.
                if (SpeechManager.getInstance(getApplicationContext()).isSpeaking()) {
                    togglePlayback();
                }
                activityResultLauncher.launch(new Intent(this, VoiceSettingActivity.class));
                break;
            case R.id.cardSilent:
                binding.cbSilent.setChecked(!binding.cbSilent.isChecked());
                break;
            case R.id.cardVoiceSpeed:
                if (SpeechManager.getInstance(getApplicationContext()).isSpeaking()) {
                    togglePlayback();
                }
                VoiceSpeedDialog speedDialog = new VoiceSpeedDialog(this);
                // Voice params are reapplied on every dismissal, whether or not the speed changed.
                speedDialog.setOnDismissListener(dialog -> onSpeedDialogDismissed(dialog));
                speedDialog.show();
                break;
            case R.id.cardPlayVoice:
                togglePlayback();
                break;
            case R.id.cardSaveVoice:
                confirmSaveVoice("保存", "是否进行视频配音并保存到本地？");
                break;
        }
    }

    private void onSpeedDialogDismissed(DialogInterface dialog) {
        IflytekSpeaker.getInstance(this).applyVoiceParams();
    }

    /**
     * 配音完成
     */
    @Override
    public void onCompleted(int code) {
        // Only three codes are handled: -1 closes the progress dialog, 0 starts mixing the WAV
        // that startVoiceSave requested, and 2 restores the play icon. Other codes do nothing.
        if (code == -1) {
            hideProgress();
        } else if (code == 0) {
            // 开始进行合成
            startVoiceMix();
        } else if (code == 2) {
            binding.ivPlay.setImageResource(R.mipmap.play_start);
        }
    }

    /**
     * Fallback for a failed volume mix. It builds the simpler mix command from the same beans and
     * takes no volume, so the silent option is not applied here. On success it continues to the
     * same mergeVideoAudio step, and a second failure just closes the progress dialog.
     */
    private void retryMixAudio(List<VoicePathBean> voiceBeans, String audioTmp, String resultPath, String audioPath, int videoDuration, int audioDuration) {
        String[] cmds = AudioCommands.buildSimpleMixCommand(videoPath, voiceBeans, audioTmp);
        FFmpegAsyncTask task = new FFmpegAsyncTask();
        task.setListener(new ExecuteListener() {
            @Override
            public void onProgress(Integer progress) {
                updateProgress(progress, videoDuration);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String executeOutput) {
                mergeVideoAudio(audioTmp, resultPath, audioPath, videoDuration, audioDuration);
            }

            @Override
            public void onFailure(String executeOutput) {
                hideProgress();
            }
        });
        task.execute(cmds);
        ffmpegTasks.add(task);
    }


    private void togglePlayback() {
        if (SpeechManager.getInstance(getApplicationContext()).isSpeaking()) {
            binding.ivPlay.setImageResource(R.mipmap.play_start);
            SpeechManager.getInstance(this).pauseAndClear();
        } else {
            binding.ivPlay.setImageResource(R.mipmap.play_pause);
            String text = binding.etText.getText().toString();
            // Text is capped at 3000 characters; the loop body runs at most once, since one
            // substring already meets the limit.
            if (text.length() > 3000) {
                while (text.length() > 3000) {
                    text = text.substring(0, 3000);
                }
            }
            SpeechManager.getInstance(getApplicationContext()).queueText(text);
        }
    }

    private void startVoiceSave() {
        showProgressDialog();
        String audioPath = PathUtils.getTempWavPath();
        // The trimmed text is synthesized to the temp WAV path. The result arrives in onCompleted,
        // and code 0 there leads to startVoiceMix reading the same path.
        VoicePathBean bean = new VoicePathBean(binding.etText.getText().toString().trim(), audioPath);
        List<VoicePathBean> voiceBeans = new ArrayList<>();
        voiceBeans.add(bean);
        SpeechManager.getInstance(this).enqueueVoices(voiceBeans);
    }

    private void startVoiceMix() {
        String audioTmp = PathUtils.getResultTempPath();
        String resultPath = PathUtils.getResultVideoPath();
        String audioPath = PathUtils.getTempWavPath();
        int audioDuration = MediaDuration.getDuration(audioPath);
        int videoDuration = MediaDuration.getDuration(videoPath);
        Log.e("TextToVoiceActivity", "audioDuration  = " + audioDuration);
        Log.e("TextToVoiceActivity", "videoDuration  = " + videoDuration);
        // Durations are in the unit that splitTextToBeans divides by 1000 to get seconds, so audio
        // running more than two seconds past the video is rejected before any FFmpeg work.
        if (audioDuration - videoDuration > 2000) {
            showMessage("语音时长超过视频时长，请重新编辑");
            hideProgress();
            return;
        }

        File file = new File(videoPath);
        if (!file.exists()) {
            showMessage("视频文件不存在，请返回重新选择");
            hideProgress();
            return;
        }

        List<VoicePathBean> voiceBeans = new ArrayList<>();
        // One bean carries the whole WAV with empty text and a start time of 500. The original
        // track's volume is 0 when the silent box is ticked, else 0.9.
        VoicePathBean bean = new VoicePathBean("", audioPath);
        bean.setStartTime(500);
        voiceBeans.add(bean);
        float allVolume;
        if (binding.cbSilent.isChecked()) {
            allVolume = 0f;
        } else {
            allVolume = 0.9f;
        }
        String[] cmd = AudioCommands.buildVolumeMixCommand(allVolume, videoPath, voiceBeans, audioTmp);
        FFmpegAsyncTask ffmpegAsyncTask = new FFmpegAsyncTask();
        ffmpegAsyncTask.setListener(new ExecuteListener() {
            @Override
            public void onSuccess(String executeOutput) {
                Log.e("TextToVoiceActivity", "onFFmpegSucceed executeOutput = " + executeOutput);
                mergeVideoAudio(audioTmp, resultPath, audioPath, videoDuration, audioDuration);
            }

            @Override
            public void onProgress(Integer progress) {
                Log.e("TextToVoiceActivity", "onFFmpegProgress = " + progress);
                updateProgress(progress, videoDuration);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(String executeOutput) {
                // A failed volume mix shows no message here; it falls through to retryMixAudio
                // with the same beans and paths.
                retryMixAudio(voiceBeans, audioTmp, resultPath, audioPath, videoDuration, audioDuration);
            }
        });
        ffmpegAsyncTask.execute(cmd);
        ffmpegTasks.add(ffmpegAsyncTask);
    }

    private void confirmSaveVoice(String title, String content) {
        // Empty or whitespace-only text stops here with a message, and no dialog is shown.
        if (TextUtils.isEmpty(binding.etText.getText().toString().trim())) {
            showMessage("请输入文本");
            return;
        }

        ConfirmDialog warningDialog = new ConfirmDialog(this);
        warningDialog.setTitleText(title);
        warningDialog.setMessage(content);
        warningDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Access is checked only when payment is required. A remaining free count or the
                // VIDEO_AUDIO_MIX right lets synthesis start, and the stored free count is
                // decremented in either case.
                if (CacheUtils.isNeedPay()) {
                    int free = CacheUtils.getFreeCount();
                    if (free > 0 || CacheUtils.canUse(FeatureEnum.VIDEO_AUDIO_MIX)) {
                        free--;
                        CacheUtils.setFreeCountConfigInt(free);
                    } else {
                        // With no free uses left and no access, the VIP dialog is shown and no
                        // synthesis starts.
                        showVipDialog();
                        return;
                    }
                }
                startVoiceSave();
            }

            @Override
            public void onCancel() {

            }
        });
        warningDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SpeechManager.getInstance(this).release();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key as the launch extra; initData reads the path only from the
        // intent.
        outState.putString("VideoFilePath", videoPath);
    }

    @Subscribe
    public void onDoneFinish(DoneFinishEvent event) {
        // VideoCompletedActivity posts DoneFinishEvent when it is left, so this screen closes as
        // well instead of reappearing.
        finish();
    }

    @Override
    public boolean useAd() {
        return true;
    }

    /**
     * Reads and formats the finished file's duration, records the item in both FavoriteStore
     * lists, and posts RefreshEvent.
     */
    private void addVideoToLibrary(String resultPath) {
        int duration = MediaDuration.getDuration(resultPath);
        String durationTime = MediaDuration.formatDuration(duration);
        FileItem fileItem = new FileItem();
        fileItem.setDurationTime(durationTime);
        fileItem.setPath(resultPath);

        fileItemStore.addRouteFavorite(fileItem);
        fileItemStore.addFavorite(fileItem);
        EventBus.getDefault().post(new RefreshEvent());
    }

    private void mergeVideoAudio(String audioTmp, String resultPath, String audioPath, int videoDuration, int audioDuration) {
        // The timeline is fitted to the synthesized audio length and then overlaid on the mixed
        // file audioTmp to write resultPath.
        List<VoicePathBean> voiceTextToBeans = splitTextToBeans(binding.etText.getText().toString().trim(), audioDuration);
        String[] cmd = AudioCommands.buildTextOverlayCommand(audioTmp, voiceTextToBeans, resultPath);
        FFmpegAsyncTask ffmpegAsyncTask = new FFmpegAsyncTask();
        ffmpegAsyncTask.execute(cmd);
        ffmpegAsyncTask.setListener(new ExecuteListener() {
            @Override
            public void onFailure(String executeOutput) {
                hideProgress();
            }

            @Override
            public void onSuccess(String executeOutput) {
                // Both temp files are deleted off the UI thread while the result screen opens;
                // only resultPath is kept.
                new Thread(() -> {
                    deleteFiles(audioTmp, audioPath);
                }).start();

                addVideoToLibrary(resultPath);
                VideoCompletedActivity.start(TextToVoiceActivity.this, resultPath);
                hideProgress();
            }

            @Override
            public void onProgress(Integer progress) {
                updateProgress(progress, videoDuration);
            }

            @Override
            public void onStart() {
            }
        });
        ffmpegTasks.add(ffmpegAsyncTask);
    }

    private void deleteFiles(String audioTmp, String audioPath) {
        FileUtils.deleteFile(TextToVoiceActivity.this, audioTmp);
        FileUtils.deleteFile(TextToVoiceActivity.this, audioPath);
    }

    private void cancelFfmpegTasks() {
        for (int ii = 0; ii < ffmpegTasks.size(); ii++) {
            FFmpegAsyncTask task = ffmpegTasks.get(ii);
            // cancel(true) is sent only to tasks not already cancelled, and finished tasks stay in
            // the list.
            if (!task.isCancelled()) {
                task.cancel(true);
            }
        }
    }

    private float getSpeedValue() {
        // Seconds per character: 0.275 minus one thousandth per speed step, so a stored speed of
        // 50 gives 0.225, and higher speeds read faster.
        float speedValue = 0.275f - ProgressPrefs.getSpeed() * 0.001f;
        Log.e("TextToVoiceActivity", "getSpeedValue ===== > " + speedValue);
        return speedValue;
    }


    public void showProgressDialog() {
        // A new dialog is created for each save. Back cannot dismiss it, and its cancel button
        // stops every FFmpeg task in the list.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在转换视频，请稍后...");
        progressDialog.setButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cancelFfmpegTasks();
            }
        });
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgressNumberFormat("");
        progressDialog.setCancelable(false);
        progressDialog.setMax(100);
        progressDialog.show();
    }

    public void updateProgress(int progress, int videoDuration) {
        if (progressDialog != null) {
            // The maximum is reset to the video duration on each update, so FFmpeg progress is
            // shown against that duration; the initial 100 applies only until the first update.
            progressDialog.setMax(videoDuration);
            progressDialog.setProgress(progress);
        }
    }

    public void hideProgress() {
        // Goes through cancelLoading, which cancels this activity's own progress dialog if one
        // exists.
        cancelLoading("");
    }

    @Override
    public void cancelLoading(String cancel) {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }
}
