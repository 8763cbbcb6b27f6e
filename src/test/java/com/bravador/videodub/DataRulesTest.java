/*
 * Robolectric unit tests of data rules: string joining and splitting, merging of Statistics, file
 * info from FileScanTask, the data binding mapper's layout lookup, and queueing on the
 * text-to-speech speaker. Each test builds its own inputs, with TemporaryFolder for files and
 * Robolectric shadows for media metadata and speech output.
 */
package com.bravador.videodub;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.MediaMetadataRetriever;
import android.view.View;

import com.bravador.videodub.bean.FileItem;
import com.bravador.videodub.bean.VoicePathBean;
import com.bravador.videodub.speech.SystemSpeaker;
import com.bravador.videodub.task.FileScanTask;
import com.bravador.videodub.util.StringUtils;
import com.mobile.ffmpeg.Statistics;
import com.shouji.vidiopeiyingshi.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void joinAndSplitRoundTripAtTheSeparator() {
        // The JSON items contain no "<#>", so splitting the joined string gives the same two items
        // back.
        String joined = StringUtils.join(Arrays.asList("{\"a\":1}", "{\"b\":2}"), "<#>");
        assertEquals("{\"a\":1}<#>{\"b\":2}", joined);
        assertArrayEquals(new String[]{"{\"a\":1}", "{\"b\":2}"}, StringUtils.split(joined, "<#>"));
        // An empty list and a null list both join to an empty string.
        assertEquals("", StringUtils.join(Collections.emptyList(), "<#>"));
        assertEquals("", StringUtils.join(null, "<#>"));
    }

    @Test
    public void mergeFromTakesOnlyPositiveValues() {
        // Constructor order, as the getters below show: frame count, quality, fps, size, time,
        // bitrate, speed.
        Statistics stats = new Statistics(10, 0, 0, 100, 5000, 0, 1.5);
        // Only positive fields copy over: quality 28, fps 25 and bitrate 320.5 replace zeros,
        // while the zero frame count, time and speed and the size of -1 leave 10, 5000, 1.5 and
        // 100 alone.
        stats.mergeFrom(new Statistics(0, 28f, 25f, -1, 0, 320.5, 0));
        // A null source changes nothing and does not throw.
        stats.mergeFrom(null);
        assertEquals(10, stats.getFrameCount());
        assertEquals(28f, stats.getQuality(), 0);
        assertEquals(25f, stats.getFps(), 0);
        assertEquals(100, stats.getSize());
        assertEquals(5000, stats.getTime());
        assertEquals(320.5, stats.getBitrate(), 0);
        assertEquals(1.5, stats.getSpeed(), 0);
    }

    @Test
    public void fileInfoOfARealFile() throws Exception {
        File clip = temp.newFile("clip.mp4");
        Files.write(clip.toPath(), new byte[1500]);
        // Robolectric's retriever reads no file, so the 75000 ms duration is registered for this
        // path.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(clip.getPath()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "75000");
        FileItem item = FileScanTask.getFileInfo(clip);
        assertEquals("MP4", item.getSuffix());
        assertEquals(1500, item.getFileSize());
        assertEquals(75000, item.getDuration());
        // 75000 ms is 1 minute 15 seconds, hence 01:15.
        assertEquals("01:15", item.getDurationTime());
        assertEquals(clip.getPath(), item.getPath());
        assertEquals("clip.mp4", item.getName());
        assertTrue(item.isFile());
        // A name with no extension and a name that is only a leading dot plus letters both get the
        // suffix FILE.
        assertEquals("FILE", FileScanTask.getFileInfo(temp.newFile("README")).getSuffix());
        assertEquals("FILE", FileScanTask.getFileInfo(temp.newFile(".nomedia")).getSuffix());
        // A directory still yields an item, flagged as not a file.
        assertFalse(FileScanTask.getFileInfo(temp.getRoot()).isFile());
    }

    @Test
    public void binderMapperFindsEachListedLayoutByTagAndRejectsWrongTags() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        for (String name : new String[]{"activity_about", "activity_main", "activity_opinion", "activity_pay_vip",
                "activity_privacy_policy", "activity_splash", "activity_text_to_voice", "activity_voice_setting",
                "activity_welcome", "fragment_document", "fragment_home", "fragment_mine", "fragment_splash"}) {
            int layout = app.getResources().getIdentifier(name, "layout", app.getPackageName());
            // Tags take the form layout/<name>_0.
            assertEquals(name, layout, mapper.getLayoutId("layout/" + name + "_0"));
            String binding = mapper.getDataBinder(null, root("layout/" + name + "_0"), layout).getClass().getSimpleName();
            // For example activity_about must bind through a class whose lowercase simple name is
            // activityaboutbindingimpl.
            assertEquals(name.replace("_", "") + "bindingimpl", binding.toLowerCase());
        }
        // A tag naming one layout with the id of another is rejected.
        assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, root("layout/fragment_home_0"), R.layout.fragment_mine));
        // A root without a tag throws.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, root(null), R.layout.fragment_mine));
        // fragment_home2 is not among the mapped layouts, so binding gives null and its tag maps
        // to id 0, as does a null tag.
        assertNull(mapper.getDataBinder(null, root("layout/fragment_home2_0"), R.layout.fragment_home2));
        assertEquals(0, mapper.getLayoutId("layout/fragment_home2_0"));
        assertEquals(0, mapper.getLayoutId(null));
    }

    @Test
    public void systemSpeakerQueuesEveryVoiceWithoutBracketsAndReportsItsCodes() {
        SystemSpeaker speaker = SystemSpeaker.getInstance(app);
        List<Integer> codes = new ArrayList<>();
        // Every code the speaker reports is collected in call order.
        speaker.setCallback(codes::add);
        speaker.enqueue(Collections.emptyList());
        File wav = new File(temp.getRoot(), "1.wav");
        speaker.enqueue(Arrays.asList(new VoicePathBean("你好", temp.getRoot() + "/0.wav"),
                new VoicePathBean("（春天）(来了)", wav.getPath())));
        // The empty enqueue gives -1; the two-voice enqueue adds only 9, in that order.
        assertEquals(Arrays.asList(-1, 9), codes);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Both full-width and ASCII parentheses are stripped before synthesis, leaving only the
        // text inside them.
        assertEquals("春天来了", tts.getLastSynthesizeToFileText());
        // The last file written is the second voice's own save path, so voices are synthesized in
        // list order.
        assertEquals(wav, tts.getLastSynthesizeToFile());
        speaker.release();
    }

    /**
     * Builds a bare View whose tag is what the mapper checks against the layout id.
     */
    private View root(String tag) {
        View root = new View(app);
        root.setTag(tag);
        return root;
    }
}
