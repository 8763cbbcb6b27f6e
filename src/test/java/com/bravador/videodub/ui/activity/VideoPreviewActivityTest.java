/*
 * Exercises the video preview screen under Robolectric with real media files. Test videos and
 * voice clips are made with the ffmpeg command line, and their durations are registered with the
 * shadow metadata retriever so the screen sees fixed lengths. Helpers start the screen from a
 * throwaway host activity, record a voice by answering the recorder intent, and confirm the save
 * dialog. The tests cover permission refusal, playback, sharing, navigation, the paid mix and the
 * refusals before it. start stores the controller that tearDown destroys, and dubAndSave registers
 * this object on EventBus to count RefreshEvent posts.
 */
package com.bravador.videodub.ui.activity;

import static android.media.MediaMetadataRetriever.METADATA_KEY_DURATION;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bravador.videodub.TestHelp;
import com.bravador.videodub.bean.RefreshEvent;
import com.bravador.videodub.dialog.VipDialog;
import com.bravador.videodub.util.FavoriteStore;
import com.bravador.videodub.util.PathUtils;
import com.mobile.ffmpeg.async.FFmpegAsyncTask;
import com.shouji.vidiopeiyingshi.R;
import com.yingyongduoduo.ad.net.util.SharePreferenceUtils;
import com.yingyongduoduo.ad.utils.StorageUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VideoPreviewActivityTest {
    /**
     * Lavfi graphs for ffmpeg. VIDEO alone gives a two-second test pattern with no audio stream.
     * Appending SOUND labels that pattern out0 and adds a two-second sine as out1, so the file
     * gets a sound track.
     */
    private static final String VIDEO = "testsrc=duration=2:size=160x120:rate=15", SOUND = "[out0];sine=duration=2[out1]";
    /**
     * The two permissions behind the record card; record grants both, and the first test answers a
     * request for them with both denied.
     */
    private static final String[] PERMS = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};
    private ActivityController<VideoPreviewActivity> controller;
    /**
     * Counts RefreshEvent posts received while this object is registered on EventBus.
     */
    private int refreshes;

    /** FileProvider keeps its roots in a static cache; each test has another external folder. */
    @Before
    public void setUp() {
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    @After
    public void tearDown() {
        // A test may already have destroyed the screen itself, so destroy is called only when it
        // has not.
        if (!controller.get().isDestroyed()) {
            controller.destroy();
        }
        // Drops the subscription made by dubAndSave so this object receives no events once the
        // test is over.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onRefresh(RefreshEvent event) {
        refreshes++;
    }

    /**
     * Writes a media file with ffmpeg from a lavfi graph, overwriting any old one through -y. It
     * then registers ms as the file's duration, because the shadow retriever reports only the
     * values it was given.
     */
    private static File make(File file, int ms, String graph) throws Exception {
        file.getParentFile().mkdirs();
        TestHelp.run("ffmpeg", "-y", "-f", "lavfi", "-i", graph, file.getPath());
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), METADATA_KEY_DURATION, String.valueOf(ms));
        return file;
    }

    /** Clicks as a user would: after the screens' 500 ms gate and ButterKnife's debounce. */
    static void click(Activity activity, int id) throws InterruptedException {
        Thread.sleep(510);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private VideoPreviewActivity start(String graph) throws Exception {
        // A bare activity acts as launcher so the intent built by VideoPreviewActivity.start can
        // be captured and replayed into the real screen.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The source video is the two-second clip registered as 2000 ms; the mix and refusal
        // checks compare voice durations against it.
        VideoPreviewActivity.start(home, make(new File(StorageUtils.getAppDir(), "v.mp4"), 2000, graph).getPath());
        controller = Robolectric.buildActivity(VideoPreviewActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        return controller.get();
    }

    /**
     * Grants both permissions, taps the record card and checks the recorder request. It then
     * returns a fake recording, as a content URI from the app's FileProvider or as a plain file
     * URI. The clip itself always lasts one second; only the registered duration ms varies.
     */
    private static File record(VideoPreviewActivity activity, File dir, int ms, boolean content) throws Exception {
        File voice = make(new File(dir, "rec.wav"), ms, "sine=frequency=880:duration=1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        click(activity, R.id.cardRecordVoice);
        var recorder = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.provider.MediaStore.RECORD_SOUND", recorder.intent.getAction());
        assertEquals(999, recorder.requestCode);
        // Cleared so that later getNextStartedActivity calls see only intents started after the
        // recording.
        shadowOf(activity).clearNextStartedActivities();
        Uri uri = content ? FileProvider.getUriForFile(activity, "com.shouji.vidiopeiyingshi.fileprovider", voice) : Uri.fromFile(voice);
        // Delivers the recording as the recorder's OK result, with the URI as the result data.
        shadowOf(activity).receiveResult(recorder.intent, Activity.RESULT_OK, new Intent().setData(uri));
        return voice;
    }

    private static String text(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /**
     * Taps save, checks the confirm dialog's title and question, and confirms; what follows
     * depends on the mix feature flag and the registered durations.
     */
    private static void save(VideoPreviewActivity activity) throws Exception {
        click(activity, R.id.cardSaveVoice);
        assertEquals("保存", text(R.id.dialog_title));
        assertEquals("是否进行视频配音并保存到本地？", text(R.id.dialog_message));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
    }

    @Test
    public void recordsPlaysStopsTogglesSilentSharesOpensTextDubbingAndGoesBack() throws Exception {
        VideoPreviewActivity activity = start(VIDEO);
        click(activity, R.id.cardRecordVoice);
        shadowOf(activity).clearNextStartedActivities();
        // Answers the RxPermissions fragment directly with both permissions denied (-1), which
        // must give the storage toast and start no recorder.
        activity.getSupportFragmentManager().findFragmentByTag("RxPermissions").onRequestPermissionsResult(42, PERMS, new int[]{-1, -1});
        assertEquals("请授予应用获取存储权限，否则无法使用该功能", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        record(activity, StorageUtils.getAppDir(), 1000, true);
        // After a recording the first bottom bar is hidden and the second one is shown.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.llBottom).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llBottom2).getVisibility());
        String copy = new File(StorageUtils.getAppDir(), "rec.wav").getPath();
        assertTrue(new File(copy).length() > 0); // copied onto itself, still whole
        // The shadow player needs media info for this path, here one second long, before it can
        // prepare and play the copy.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(copy), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer player = ReflectionHelpers.getField(activity, "mediaPlayer");
        click(activity, R.id.cardPlayVoice);
        assertTrue(player.isPlaying());
        // A second tap on the same card stops playback.
        click(activity, R.id.cardPlayVoice);
        assertFalse(player.isPlaying());
        click(activity, R.id.cardSilent);
        assertTrue(((CheckBox) activity.findViewById(R.id.cbSilent)).isChecked());

        click(activity, R.id.ivShare);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/VideoDub/v.mp4"));
        click(activity, R.id.cardTextVoice);
        Intent text = shadowOf(activity).getNextStartedActivity();
        assertEquals(TextToVoiceActivity.class.getName(), text.getComponent().getClassName());
        assertEquals(activity.getIntent().getStringExtra("VideoFilePath"), text.getStringExtra("VideoFilePath"));
        click(activity, R.id.iv_back);
        // The back arrow sets result code 2 before finishing.
        assertEquals(2, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        controller.destroy();
        // Destroying the screen releases its player, which the shadow then reports in the END
        // state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    /**
     * Runs a full paid save and returns the output path. It sets the mix feature flag, records a
     * voice in the cache folder, optionally mutes the original sound, confirms and waits for the
     * completed screen to start. It then checks the progress dialog, that the output has one video
     * and one audio stream, and that the result is in both favorite lists. It also checks that one
     * refresh event was posted and that the temporary voice file is deleted.
     */
    private String dubAndSave(String graph, boolean silent) throws Exception {
        SharePreferenceUtils.put("feature_VIDEO_AUDIO_MIX", true);
        EventBus.getDefault().register(this);
        VideoPreviewActivity activity = start(graph);
        File voice = record(activity, new File(PathUtils.getCachePath()), 1000, false);
        if (silent) {
            click(activity, R.id.cardSilent);
        }
        save(activity);
        Intent next = TestHelp.waitForStartedActivity(activity);
        assertEquals(VideoCompletedActivity.class.getName(), next.getComponent().getClassName());
        String result = next.getStringExtra("VideoFilePath");
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The maximum equals the video's registered 2000 ms. Progress above zero shows the bar
        // advanced, and the dialog is closed once the mix is done.
        assertTrue(progress.getMax() == 2000 && progress.getProgress() > 0 && !progress.isShowing());
        assertEquals("video\naudio\n", TestHelp.run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of", "csv=p=0", result));
        FavoriteStore store = new FavoriteStore(activity);
        assertEquals(result, store.getAllFavorites().get(0).getPath());
        assertEquals(result, store.getRouteFavorites().get(0).getPath());
        assertEquals(1, refreshes);
        TestHelp.waitUntil(() -> !voice.exists());
        return result;
    }

    /**
     * Runs ffmpeg's volumedetect over 0.4 s starting at the time from and extracts the max_volume
     * figure in dB from its log. (?s) lets .* run across the log's line breaks.
     */
    private static double maxVolume(String file, String from) throws Exception {
        return Double.parseDouble(TestHelp.run("ffmpeg", "-ss", from, "-t", "0.4", "-i", file, "-af", "volumedetect", "-f", "null", "-")
                .replaceAll("(?s).*max_volume: (\\S+) dB.*", "$1"));
    }

    @Test
    public void paidSaveOfAVideoWithSoundMixesTheVoiceFrom500msIntoSilencedSound() throws Exception {
        // Silencing drops the sine from the source, so the first 0.4 s must stay below -60 dB.
        // From 0.6 s the 880 Hz voice must reach above -30 dB, which is consistent with a voice
        // that starts between 0.4 and 0.6 s.
        String result = dubAndSave(VIDEO + SOUND, true);
        assertTrue(maxVolume(result, "0") < -60);
        assertTrue(maxVolume(result, "0.6") > -30);
    }

    @Test
    public void paidSaveOfAVideoWithoutSoundUsesTheFallbackMix() throws Exception {
        // The source has no audio stream, yet the output must still carry the voice at an audible
        // level from 0.6 s.
        assertTrue(maxVolume(dubAndSave(VIDEO, false), "0.6") > -30);
    }

    @Test
    public void saveNeedsPayThenRefusesALongVoiceAndAMissingVideoAndCancelStopsTheMix() throws Exception {
        VideoPreviewActivity activity = start(VIDEO + SOUND);
        // The voice is registered as 4500 ms, longer than the 2000 ms video, so the second save
        // below is refused.
        File voice = record(activity, new File(PathUtils.getCachePath()), 4500, false);
        save(activity);
        // Without the mix feature flag, save opens the VIP dialog and queues no ffmpeg task.
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog && ShadowDialog.getLatestDialog().isShowing());
        // This is the screen's live task list, so it shows the tasks queued by later saves.
        List<FFmpegAsyncTask> tasks = ReflectionHelpers.getField(activity, "asyncTasks");
        assertTrue(tasks.isEmpty());

        SharePreferenceUtils.put("feature_VIDEO_AUDIO_MIX", true);
        save(activity);
        assertEquals("语音时长超过视频时长，请重新编辑", text(R.id.dialog_message));

        // Re-registering the voice as 1000 ms lets the next save start a mix.
        ShadowMediaMetadataRetriever.addMetadata(voice.getPath(), METADATA_KEY_DURATION, "1000");
        save(activity);
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The progress dialog's positive button cancels the mix. The test waits until the task is
        // FINISHED, then checks the dialog closed, the voice was kept and no completed screen
        // started.
        progress.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHelp.waitUntil(() -> tasks.get(0).getStatus() == AsyncTask.Status.FINISHED);
        assertTrue(tasks.size() == 1 && tasks.get(0).isCancelled() && !progress.isShowing() && voice.exists());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Deleting the source video makes the next save stop with the missing-video message.
        new File(activity.getIntent().getStringExtra("VideoFilePath")).delete();
        save(activity);
        assertEquals("视频文件不存在，请返回重新选择", text(R.id.dialog_message));
    }
}
