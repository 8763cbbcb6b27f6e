/*
 * Drives TextToVoiceActivity on a 3 s black, silent clip made by the ffmpeg on the PATH, and
 * checks its results with ffmpeg and ffprobe through TestHelp.run, so both tools must be
 * installed. Each test calls open() to build the clip and start the screen, then uses click, text
 * and confirmSave to act on it; click sleeps past the screen's click guard. Hidden state is read
 * by reflection: the activity's ffmpeg task list, SpeechManager's text queue and the parameters
 * the speaker last gave its synthesizer. The paid state is the shared-preference key
 * feature_VIDEO_AUDIO_MIX, set before open().
 */
package com.bravador.videodub.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravador.videodub.TestHelp;
import com.bravador.videodub.bean.RefreshEvent;
import com.bravador.videodub.bean.VoicePathBean;
import com.bravador.videodub.dialog.ConfirmDialog;
import com.bravador.videodub.dialog.VipDialog;
import com.bravador.videodub.dialog.VoiceSpeedDialog;
import com.bravador.videodub.speech.IflytekSpeaker;
import com.bravador.videodub.speech.SpeechManager;
import com.bravador.videodub.util.FavoriteStore;
import com.bravador.videodub.util.FontCopier;
import com.bravador.videodub.util.PathUtils;
import com.bravador.videodub.util.ProgressPrefs;
import com.bravador.videodub.util.media.AudioCommands;
import com.shouji.vidiopeiyingshi.R;
import com.yingyongduoduo.ad.net.CacheUtils;
import com.yingyongduoduo.ad.net.util.SharePreferenceUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TextToVoiceActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Set by open(); tearDown destroys it, so every test must call open() first or tearDown fails
     * on null.
     */
    private ActivityController<TextToVoiceActivity> controller;
    private TextToVoiceActivity activity;
    /**
     * Counts RefreshEvents posted on the default bus while this object is registered; only the
     * first test registers.
     */
    private int refreshes;

    @After
    public void tearDown() {
        controller.destroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onRefresh(RefreshEvent event) {
        refreshes++;
    }

    @Test
    public void paidSaveSpeaksMixesBurnsCaptionsAndOpensTheResult() throws Exception {
        // Marked paid before the screen starts, so saving goes past the VIP check.
        SharePreferenceUtils.put("feature_VIDEO_AUDIO_MIX", true);
        EventBus.getDefault().register(this);
        open();
        confirmSave("你好世界");

        // Mixing runs off the main thread; this runs the main looper until the result screen is
        // started.
        Intent next = TestHelp.waitForStartedActivity(activity);
        assertEquals(VideoCompletedActivity.class.getName(), next.getComponent().getClassName());
        String result = next.getStringExtra("VideoFilePath");
        // ffprobe prints one stream type per line: the result holds a video stream and then an
        // audio stream.
        assertEquals("video\naudio", TestHelp.run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type",
                "-of", "csv=p=0", result).trim());
        // Black silent source: the voice must be in the result, and the caption in Chinese
        // characters, which light far more pixels than the "????" that a JVM without a UTF-8
        // locale would hand to ffmpeg.
        String stats = TestHelp.run("ffmpeg", "-i", result, "-af", "volumedetect", "-f", "null", "-");
        // The clip that open() wrote.
        String video = new File(tmp.getRoot(), "v.mp4").getPath();
        String marks = new File(tmp.getRoot(), "marks.mp4").getPath();
        List<String> cmd = new ArrayList<>(List.of("ffmpeg"));
        // Burns four ASCII question marks over the same clip into marks.mp4, giving the brightness
        // of a caption in the wrong characters as the baseline.
        cmd.addAll(List.of(AudioCommands.buildTextOverlayCommand(video, List.of(new VoicePathBean("????", "").setEndTime(3)), marks)));
        TestHelp.run(cmd.toArray(new String[0]));
        double black = brightest(video);
        // The result's gain over black must exceed twice the baseline's gain: with black at 16 and
        // marks at 20, the result must be brighter than 24.
        assertTrue(brightest(result) - black > 2 * (brightest(marks) - black));
        Matcher volume = Pattern.compile("max_volume: (-?[\\d.]+) dB").matcher(stats);
        // A peak above -40 dB shows the speech was mixed over the silent source.
        assertTrue(stats, volume.find() && Float.parseFloat(volume.group(1)) > -40);

        // The temporary wav and result files are removed after the result screen starts, so wait
        // for both before reading the favourites.
        TestHelp.waitUntil(() -> !new File(PathUtils.getTempWavPath()).exists()
                && !new File(PathUtils.getResultTempPath()).exists());
        FavoriteStore store = new FavoriteStore(activity);
        assertEquals(result, store.getAllFavorites().get(0).getPath());
        assertEquals(result, store.getRouteFavorites().get(0).getPath());
        // The save posted exactly one RefreshEvent.
        assertEquals(1, refreshes);
    }

    @Test
    public void cancelStopsTheRunningFfmpegStep() throws Exception {
        SharePreferenceUtils.put("feature_VIDEO_AUDIO_MIX", true);
        open();
        confirmSave("你好");
        // At this point the latest dialog is the progress dialog that the save shows.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The activity's own list, read live, so polling sees the first ffmpeg step as soon as it
        // is added.
        List<?> tasks = (List<?>) field(activity, "ffmpegTasks");
        TestHelp.waitUntil(() -> !tasks.isEmpty());

        // The progress dialog's positive button cancels.
        progress.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AsyncTask<?, ?, ?> mix = (AsyncTask<?, ?, ?>) tasks.get(0);
        TestHelp.waitUntil(() -> mix.getStatus() == AsyncTask.Status.FINISHED);
        idle();
        // The cancelled mix finishes without a further step being added or the result screen being
        // started.
        assertEquals(1, tasks.size());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void saveRefusesBlankTextAndUnpaidUsers() throws Exception {
        open();
        // Whitespace alone counts as no text: the warning dialog appears instead of the confirm
        // dialog.
        text("  ");
        click(R.id.cardSaveVoice);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message);
        assertEquals("请输入文本", message.getText().toString());

        // Without the paid key the confirmed save opens a VipDialog, uses no free count and writes
        // no temporary wav.
        confirmSave("你好");
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
        idle();
        assertEquals(0, CacheUtils.getFreeCount());
        assertFalse(new File(PathUtils.getTempWavPath()).exists());
    }

    @Test
    public void playStopSilentAndSpeedDialog() throws Exception {
        // Stored before open() so the speed dialog shows 30 on the pitch bar.
        ProgressPrefs.setPitch(30);
        open();
        ImageView play = activity.findViewById(R.id.ivPlay);
        text("你好世界");
        // Spoken to the end (at once without a sound card): the play icon is back.
        click(R.id.cardPlayVoice);
        // The icon switches to pause at the click, before any speech is handled.
        assertEquals(R.mipmap.play_pause, icon(play));
        TestHelp.waitUntil(() -> icon(play) == R.mipmap.play_start);

        click(R.id.cardPlayVoice);
        SpeechManager speech = SpeechManager.getInstance(activity);
        // Runs main-looper tasks one at a time, at most ten, until speech has begun, so the next
        // click hits a running speech.
        for (int i = 0; i < 10 && !speech.isSpeaking(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask(); // stops before the end of the speech is handled
        }
        assertTrue(speech.isSpeaking());
        // A click while speaking stops it and restores the play icon.
        click(R.id.cardPlayVoice);
        idle();
        assertFalse(speech.isSpeaking());
        assertEquals(R.mipmap.play_start, icon(play));

        click(R.id.cardSilent);
        assertTrue(((CheckBox) activity.findViewById(R.id.cbSilent)).isChecked());

        click(R.id.cardVoiceSpeed);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof VoiceSpeedDialog);
        assertEquals(30, ((SeekBar) dialog.findViewById(R.id.dialog_seek_pitch)).getProgress());
        assertEquals(50, ((SeekBar) dialog.findViewById(R.id.dialog_seek_volume)).getProgress());
        SeekBar speed = dialog.findViewById(R.id.dialog_seek_speed);
        assertEquals(50, speed.getProgress());
        speed.setProgress(80);
        // Moving the bar stores the speed at once; confirming then hands speed 80 and the stored
        // pitch 30 to the synthesizer.
        assertEquals(80, ProgressPrefs.getSpeed());
        dialog.findViewById(R.id.dialog_confirm).performClick();
        idle();
        assertEquals("80", voiceParam("speed"));
        assertEquals("30", voiceParam("pitch"));

        // 3100 characters are queued as one text holding only the first 3000.
        text("字".repeat(3100));
        click(R.id.cardPlayVoice);
        assertEquals(List.of("字".repeat(3000)), field(speech, "textQueue"));
    }

    @Test
    public void voiceSettingSelectsStoresReturnsAndRebindsTheVoice() throws Exception {
        open();
        click(R.id.cardVoiceSetting);
        // The voice screen is started for a result; its own intent starts it here.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        VoiceSettingActivity screen = Robolectric.buildActivity(VoiceSettingActivity.class, request).setup().get();
        String[] names = {"小燕", "小萍", "小婧", "许小宝", "许久"};
        // The fourth and third voices share an icon.
        int[] icons = {R.mipmap.voice_woman1, R.mipmap.voice_woman2, R.mipmap.voice_woman3, R.mipmap.voice_woman3, R.mipmap.voice_man1};
        for (int i = 0; i < 5; i++) {
            assertEquals(names[i], ((TextView) row(screen, i).findViewById(R.id.tvName)).getText().toString());
            assertEquals(icons[i], icon(row(screen, i).findViewById(R.id.imageView)));
            assertEquals(i == 0, box(screen, i).isChecked());
        }

        // Checking the fifth row stores position 4 and its voice name and unchecks the first, so
        // one row is checked at a time.
        box(screen, 4).performClick();
        idle();
        assertEquals(4, (int) SharePreferenceUtils.get("voiceSelectedPos", 0));
        assertEquals("aisjiuxu", SharePreferenceUtils.get("voiceName", ""));
        assertFalse(box(screen, 0).isChecked());
        screen.findViewById(R.id.iv_back).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent data = shadowOf(screen).getResultIntent();
        assertEquals("aisjiuxu", data.getStringExtra("voiceName"));

        // The speaker keeps the default voice until the result reaches the text screen.
        assertEquals("xiaoyan", voiceParam("voice_name"));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
        assertEquals("aisjiuxu", voiceParam("voice_name"));

        // Opened again, the stored voice is selected; the back key returns it.
        VoiceSettingActivity again = Robolectric.buildActivity(VoiceSettingActivity.class).setup().get();
        assertTrue(box(again, 4).isChecked());
        again.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertEquals("aisjiuxu", shadowOf(again).getResultIntent().getStringExtra("voiceName"));
    }

    @Test
    public void captionsSplitAtMarksQuestionMarksAnd15CharactersWithPauses() throws Exception {
        open();
        // The private method takes the text and the audio length in milliseconds.
        Method split = TextToVoiceActivity.class.getDeclaredMethod("splitTextToBeans", String.class, int.class);
        split.setAccessible(true);
        String text = "一二三四五六七八九十壹贰叁肆伍陆柒，甲？乙？丙。问：好?吧";
        // 0.225 s a character at speed 50; captions ending 1.95 s after the audio are kept as laid out.
        List<?> beans = (List<?>) split.invoke(activity, text, 5625);
        assertEquals("一二三四五六七八九十壹贰叁肆伍|陆柒|甲？|乙？|丙|问：好？|吧", beans.stream()
                .map(b -> ((VoicePathBean) b).getVoiceText()).collect(Collectors.joining("|")));
        float[] starts = {0, 3.775f, 4.625f, 5.075f, 5.525f, 6.45f, 7.35f};
        float[] ends = {3.375f, 4.225f, 5.075f, 5.525f, 5.75f, 7.35f, 7.575f};
        for (int i = 0; i < starts.length; i++) {
            assertEquals(starts[i], ((VoicePathBean) beans.get(i)).getStartTime(), 1e-3);
            assertEquals(ends[i], ((VoicePathBean) beans.get(i)).getEndTime(), 1e-3);
        }
        // Captions far longer than the audio: ten passes, each 0.005 s a character less, last kept.
        beans = (List<?>) split.invoke(activity, text, 0);
        assertEquals(7, beans.size());
        assertEquals(15 * 0.18f, ((VoicePathBean) beans.get(0)).getEndTime(), 1e-3);
    }

    /** The mean luma of the brightest frame. */
    private static double brightest(String path) throws Exception {
        // signalstats prints one YAVG per frame; the maximum over all frames is returned.
        String out = TestHelp.run("ffmpeg", "-i", path, "-vf", "signalstats,metadata=print:key=lavfi.signalstats.YAVG", "-f", "null", "-");
        return Pattern.compile("YAVG=([\\d.]+)").matcher(out).results().mapToDouble(m -> Double.parseDouble(m.group(1))).max().getAsDouble();
    }

    /** As after the launch (font copied), started as start() does, on a 3 s black silent video. */
    private void open() throws Exception {
        FontCopier.copyFontAsset(RuntimeEnvironment.getApplication());
        String video = new File(tmp.getRoot(), "v.mp4").getPath();
        // -y overwrites the clip left by an earlier call: 320x240 black at 15 fps with silent 44.1
        // kHz mono, 3 s, as H.264 and AAC.
        TestHelp.run("ffmpeg", "-y", "-f", "lavfi", "-i", "color=black:size=320x240:rate=15", "-f", "lavfi",
                "-i", "anullsrc=r=44100:cl=mono", "-t", "3", "-c:v", "libx264", "-c:a", "aac", video);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TextToVoiceActivity.class);
        controller = Robolectric.buildActivity(TextToVoiceActivity.class, start.putExtra("VideoFilePath", video)).setup();
        activity = controller.get();
    }

    /** The screen drops clicks within 500 ms of the previous one. */
    private void click(int id) throws InterruptedException {
        // 510 ms is just past the 500 ms window, so this click is not dropped.
        Thread.sleep(510);
        activity.findViewById(id).performClick();
    }

    private void confirmSave(String text) throws InterruptedException {
        text(text);
        click(R.id.cardSaveVoice);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof ConfirmDialog);
        confirm.findViewById(R.id.dialog_confirm).performClick();
    }

    private void text(String text) {
        ((EditText) activity.findViewById(R.id.etText)).setText(text);
    }

    /** The parameter the speaker last gave its synthesizer. */
    private String voiceParam(String key) throws Exception {
        // Depends on the private field names synthesizer and params.
        Object synthesizer = field(IflytekSpeaker.getInstance(activity), "synthesizer");
        return (String) ((Map<?, ?>) field(synthesizer, "params")).get(key);
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static android.view.View row(VoiceSettingActivity screen, int position) {
        // The row must already be laid out; otherwise the view holder is null and this throws.
        return ((RecyclerView) screen.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static CheckBox box(VoiceSettingActivity screen, int position) {
        return row(screen, position).findViewById(R.id.checkBox);
    }

    private static int icon(ImageView view) {
        // Icons compare by the resource id the drawable was created from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static void idle() {
        // Runs only the main-looper tasks due now.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
