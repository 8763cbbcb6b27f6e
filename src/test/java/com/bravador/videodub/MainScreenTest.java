/*
 * Robolectric tests of MainActivity with its three tabs, driving real clicks, pager drags and
 * activity results and checking what FavoriteStore holds afterwards. The home page lists the route
 * favorites and the library page lists the all-favorites list, both newest first; each test fills
 * the store before start() builds the activity, and destroy() tears it down after every test.
 */
package com.bravador.videodub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bravador.videodub.bean.FileItem;
import com.bravador.videodub.dialog.ConfirmDialog;
import com.bravador.videodub.task.FileScanTask;
import com.bravador.videodub.ui.activity.VideoPreviewActivity;
import com.bravador.videodub.ui.adapter.VideoAdapter;
import com.bravador.videodub.ui.fragment.DocumentFragment;
import com.bravador.videodub.ui.fragment.HomeFragment;
import com.bravador.videodub.util.FavoriteStore;
import com.bravador.videodub.util.media.CacheCleaner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shouji.vidiopeiyingshi.R;
import com.yingyongduoduo.ad.utils.StorageUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/** The main screen and its home and library pages. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Uses the same application as the activity, so entries added here appear on its pages.
     */
    private final FavoriteStore store = new FavoriteStore(RuntimeEnvironment.getApplication());
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Test
    public void tabsFollowTapsAndSwipesBackLeavesSelectModeThenExits() {
        start();
        // No alert dialog appears when the main screen starts.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        String[] names = {"首页", "文件库", "我的"};
        int[] icons = {R.drawable.tab_home_selector, R.drawable.tab_document_selector, R.drawable.tab_mine_selector};
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], text(tab(i), R.id.tab_text));
            ImageView icon = tab(i).findViewById(R.id.tab_indicator);
            // getCreatedFromResId tells which drawable resource each tab icon was inflated from.
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        tab(1).performClick();
        assertSelected(1);
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        // Advances the main looper so the pager settles and has a width before the drag.
        idle(1000);
        pager.beginFakeDrag();
        // A negative drag of 60 percent of the page width moves forward, from page 1 to page 2.
        pager.fakeDragBy(-pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        idle(1000);
        assertSelected(2);

        // Pressing ivMore in the library enters select mode.
        library().findViewById(R.id.ivMore).performClick();
        DocumentFragment document = (DocumentFragment) fragment(DocumentFragment.class);
        assertTrue(document.isSelectMode());
        // The first back press only leaves select mode and shows no toast.
        main.onBackPressed();
        assertFalse(document.isSelectMode());
        assertNull(ShadowToast.getLatestToast());
        // With select mode off, back now shows the press-again toast instead of exiting.
        main.onBackPressed();
        assertEquals("再按一次返回退出", ShadowToast.getTextOfLatestToast());
        // Moving the last press 1600 ms back makes the next press count as a new first press, so
        // the exit window is shorter than 1600 ms.
        main.lastBackPressTime -= 1600;
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // An immediate second press inside the window finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void homePickNeedsPermissionOpensPreviewAndIsStored() throws Exception {
        File video = video("clip.mp4");
        start();
        View home = page(HomeFragment.class);
        // Waits for the empty state, since the home page starts with no stored videos.
        TestHelp.waitUntil(() -> home.findViewById(R.id.llEmpty).getVisibility() == View.VISIBLE);
        click(home, R.id.ivAdd);
        // Denies storage permission through the headless RxPermissions fragment.
        main.getSupportFragmentManager().findFragmentByTag("RxPermissions").onRequestPermissionsResult(42,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请授予应用获取存储权限，否则无法使用该功能", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Clears what was started so far, so the next started activity is the picker.
        shadowOf(main).clearNextStartedActivities();
        click(home, R.id.ivAdd);
        Intent picker = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        assertEquals("video/*", picker.getType());
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        Intent preview = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(video.getPath(), preview.getStringExtra("VideoFilePath"));
        // The pick is also stored, so the library lists it with the 3 s duration from video().
        RecyclerView grid = library().findViewById(R.id.recyclerview);
        TestHelp.waitUntil(() -> grid.getChildCount() == 1);
        assertEquals("00:03", text(grid.getChildAt(0), R.id.tvDuration));
    }

    @Test
    public void homeShowsRecentResultsRefreshesDropsMissingFile() throws Exception {
        FileItem kept = FileScanTask.getFileInfo(video("kept.mp4"));
        FileItem gone = missing("gone.mp4");
        // Route favorites feed the home page; gone's file is already deleted.
        store.addRouteFavorite(kept);
        store.addRouteFavorite(gone);
        // Added only to the all-favorites list, so it must not appear on the home page.
        store.addFavorite(FileScanTask.getFileInfo(video("libraryOnly.mp4")));
        start();
        RecyclerView grid = page(HomeFragment.class).findViewById(R.id.recyclerview);
        TestHelp.waitUntil(() -> grid.getChildCount() == 2);
        // Newest first and unfiltered: gone, added last, comes before kept, and the missing file
        // is still listed.
        assertEquals(List.of(gone, kept), ((VideoAdapter) grid.getAdapter()).getItems());
        assertEquals("00:03", text(grid.getChildAt(1), R.id.tvDuration));

        // Stored after the page loaded, so it appears only after the refresh below.
        store.addRouteFavorite(FileScanTask.getFileInfo(video("new.mp4")));
        ((SmartRefreshLayout) page(HomeFragment.class).findViewById(R.id.refreshLayout)).autoRefresh();
        TestHelp.waitUntil(() -> grid.getChildCount() == 3);
        // The new video sits on top, so kept has moved to position 2 and opens the preview with
        // its path.
        grid.getChildAt(2).performClick();
        assertEquals(kept.getPath(), shadowOf(main).getNextStartedActivity().getStringExtra("VideoFilePath"));
        // Tapping the missing file shows a toast and removes it from the adapter and from the
        // store.
        grid.getChildAt(1).performClick();
        assertEquals("该文件已不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(2, grid.getAdapter().getItemCount());
        assertFalse(store.getRouteFavorites().contains(gone));
    }

    @Test
    public void libraryDeletesCheckedVideosFromBothLists() throws Exception {
        // Each video is in both lists, older added first, so newer is shown first.
        FileItem older = FileScanTask.getFileInfo(video("older.mp4"));
        FileItem newer = FileScanTask.getFileInfo(video("newer.mp4"));
        for (FileItem item : List.of(older, newer)) {
            store.addRouteFavorite(item);
            store.addFavorite(item);
        }
        start();
        View library = library();
        RecyclerView grid = library.findViewById(R.id.recyclerview);
        TestHelp.waitUntil(() -> grid.getChildCount() == 2);
        click(library, R.id.ivMore);
        // Runs posted UI work so the select-mode views are updated before they are checked.
        idle(0);
        assertEquals("取消", text(library, R.id.ivMore));
        assertEquals(View.VISIBLE, library.findViewById(R.id.llBottom).getVisibility());
        assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.checkbox_ll).getVisibility());
        // Delete with nothing checked shows a toast.
        click(library, R.id.cardDelete);
        assertEquals("当前没有选中数据", ShadowToast.getTextOfLatestToast());
        // The counter shows checked/total; the first tap checks both, giving 2/2.
        click(library, R.id.cardAllSelect);
        assertEquals("2/2", counts(library));
        // A second tap unchecks all again.
        click(library, R.id.cardAllSelect);
        idle(0);
        // Checks only the first row, which is newer, giving 1/2.
        grid.getChildAt(0).findViewById(R.id.checkbox_ll).performClick();
        assertEquals("1/2", counts(library));

        click(library, R.id.cardDelete);
        // Deletion asks first through a ConfirmDialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("删除/暂不", text(dialog, R.id.dialog_confirm) + "/" + text(dialog, R.id.dialog_cancel));
        click(dialog, R.id.dialog_confirm);
        // After confirming, newer is gone from the grid, from both stored lists and from the home
        // page's adapter.
        TestHelp.waitUntil(() -> grid.getChildCount() == 1);
        assertEquals(List.of(older), store.getAllFavorites());
        assertEquals(List.of(older), store.getRouteFavorites());
        RecyclerView home = page(HomeFragment.class).findViewById(R.id.recyclerview);
        assertEquals(List.of(older), ((VideoAdapter) home.getAdapter()).getItems());
        // Cancel leaves select mode and hides the bottom bar.
        click(library, R.id.cardCancel);
        assertEquals(View.GONE, library.findViewById(R.id.llBottom).getVisibility());
    }

    @Test
    public void libraryDropsMissingVideoAndAddsPickOnTop() throws Exception {
        FileItem kept = FileScanTask.getFileInfo(video("kept.mp4"));
        store.addFavorite(kept);
        // gone is added last, so it is the first row, and its file no longer exists.
        store.addFavorite(missing("gone.mp4"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        start();
        View library = library();
        RecyclerView grid = library.findViewById(R.id.recyclerview);
        TestHelp.waitUntil(() -> grid.getChildCount() == 2);
        // Tapping the missing row shows a toast and drops it from the stored list.
        grid.getChildAt(0).performClick();
        assertEquals("该文件已不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(kept), store.getAllFavorites());

        // A content URI whose provider gives no _data path, so the stream is copied into the app
        // folder under the last path segment 7.
        Uri picked = Uri.parse("content://media/external/video/media/7");
        // One byte is enough; only the copy's path matters for the duration registered next.
        shadowOf(main.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1}));
        String copy = new File(StorageUtils.getAppDir(), "7").getPath();
        // Registered for the copy's path before the pick, since that is the file whose info is
        // read.
        ShadowMediaMetadataRetriever.addMetadata(copy, MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        click(library, R.id.ivAdd);
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
        idle(0);
        // The copied file, not the content URI, is stored and goes to the top.
        assertEquals(copy, store.getAllFavorites().get(0).getPath());
        assertEquals("01:05", text(grid.getChildAt(0), R.id.tvDuration));
        // tvSum counts kept plus the new pick.
        assertEquals("2", text(library, R.id.tvSum));
        CacheCleaner.clean(main); // as the result screen does when it closes
        // The copy lives in the app folder, not the cache folder the cleaner empties, so it
        // survives.
        assertTrue(new File(copy).exists());
    }

    @After
    public void destroy() {
        if (controller != null) {
            controller.destroy();
        }
    }

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    private View tab(int i) {
        // Tabs are the children of bottomLayout in page order.
        return ((ViewGroup) main.findViewById(R.id.bottomLayout)).getChildAt(i);
    }

    /**
     * A selected tab has the pager on its page, blue text and a selected indicator; the others
     * have gray text.
     */
    private void assertSelected(int selected) {
        assertEquals(selected, ((ViewPager2) main.findViewById(R.id.viewPager)).getCurrentItem());
        for (int i = 0; i < 3; i++) {
            int colour = main.getColor(i == selected ? R.color.blue : R.color.tab_text_gray);
            assertEquals(colour, ((TextView) tab(i).findViewById(R.id.tab_text)).getCurrentTextColor());
            assertEquals(i == selected, tab(i).findViewById(R.id.tab_indicator).isSelected());
        }
    }

    private Fragment fragment(Class<? extends Fragment> type) {
        // First attached fragment of the given class, or null.
        return main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().orElse(null);
    }

    private View page(Class<? extends Fragment> type) {
        // Waits until the fragment is attached and its view created before returning it.
        TestHelp.waitUntil(() -> fragment(type) != null && fragment(type).getView() != null);
        return fragment(type).requireView();
    }

    private View library() {
        // Switches to the library tab first so its page is created.
        tab(1).performClick();
        return page(DocumentFragment.class);
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms and runs what comes due; 0 runs only what is
        // already queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String counts(View library) {
        return text(library, R.id.tvNum) + "/" + text(library, R.id.tvSum);
    }

    /** Stands for a 3 s video: Robolectric's media retriever reads no file. */
    private File video(String name) throws Exception {
        File file = new File(tmp.getRoot(), name);
        // One byte is written so the file exists; its duration comes from the registered metadata.
        Files.write(file.toPath(), new byte[]{1});
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        return file;
    }

    private FileItem missing(String name) throws Exception {
        // The item is built while the file exists, then the file is deleted, so it keeps its 3 s
        // duration but points at a missing path.
        File file = video(name);
        FileItem item = FileScanTask.getFileInfo(file);
        file.delete();
        return item;
    }
}
