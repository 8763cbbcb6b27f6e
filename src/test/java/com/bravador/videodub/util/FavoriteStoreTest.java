/*
 * Tests FavoriteStore's two favorite lists over the app's SharedPreferences under Robolectric. The
 * route list keeps only the nine newest entries and the library list keeps every entry, both
 * newest first. Removal matches items built separately with the same path. Entries read back
 * through a new store with their fields intact. When a stored entry does not parse, adds and
 * removes leave both stored strings unchanged.
 */
package com.bravador.videodub.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravador.videodub.bean.FileItem;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavoriteStoreTest {
    /**
     * A second FavoriteStore on the same application reads the same preferences, which is how the
     * read-back tests check what was saved.
     */
    private final FavoriteStore store = new FavoriteStore(RuntimeEnvironment.getApplication());

    @Test
    public void routeListKeepsNineNewestLibraryKeepsAll() {
        for (int i = 0; i < 10; i++) {
            store.addRouteFavorite(item("/v/" + i));
            store.addFavorite(item("/v/" + i));
        }
        List<FileItem> route = store.getRouteFavorites();
        assertEquals(9, route.size());
        // Ten adds of /v/0 to /v/9 leave /v/9 at index 0 and /v/1 at index 8, so the oldest, /v/0,
        // is the one dropped.
        assertEquals("/v/9", route.get(0).getPath());
        assertEquals("/v/1", route.get(8).getPath());
        assertEquals(10, store.getAllFavorites().size());
    }

    @Test
    public void removalMatchesEqualItems() {
        for (String path : List.of("/v/a", "/v/b", "/v/c")) {
            store.addRouteFavorite(item(path));
            store.addFavorite(item(path));
        }
        // Each argument is a new FileItem, so a match depends on path equality, not identity; /v/x
        // was never added and gives false.
        assertTrue(store.removeFavorite(item("/v/a")));
        assertFalse(store.removeFavorite(item("/v/x")));
        assertTrue(store.removeAllFavorites(List.of(item("/v/b"))));
        assertEquals(List.of(item("/v/c")), store.getAllFavorites());

        assertTrue(store.removeRouteFavorites(List.of(item("/v/c"), item("/v/b"))));
        assertTrue(store.removeRouteFavorite(item("/v/a")));
        assertTrue(store.getRouteFavorites().isEmpty());
    }

    @Test
    public void storedTextReadsBack() throws Exception {
        FileItem item = item("/v/clip.mp4");
        item.setName("clip.mp4");
        item.setDurationTime("01:05");
        item.setDuration(65000);
        store.addFavorite(item);
        store.addFavorite(item("/v/other.mp4"));

        // Index 1 is the first item added, since the newer /v/other.mp4 sits at index 0.
        FileItem back = new FavoriteStore(RuntimeEnvironment.getApplication()).getAllFavorites().get(1);
        assertEquals("/v/clip.mp4", back.getPath());
        assertEquals("clip.mp4", back.getName());
        assertEquals("01:05", back.getDurationTime());
        assertEquals(65000, back.getDuration());

        store.saveAllFavorites(List.of());
        assertTrue(new FavoriteStore(RuntimeEnvironment.getApplication()).getAllFavorites().isEmpty());
    }

    /** Adding or removing beside an entry that does not parse leaves both stored lists as they were. */
    @Test
    public void anUnreadableEntryKeepsTheStoredLists() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cache", Context.MODE_PRIVATE);
        // The stored text is one valid JSON entry, the "<#>" separator, then a cut-off object that
        // cannot parse.
        String stored = item("/v/a").toJSON() + "<#>{\"path\":";
        prefs.edit().putString("all_favorite", stored).putString("route_favorite", stored).commit();
        // 0 is what addFavorite returns when it cannot read the existing list.
        assertEquals(0, store.addFavorite(item("/v/b")));
        assertFalse(store.removeFavorite(item("/v/a")));
        assertFalse(store.removeAllFavorites(List.of(item("/v/a"))));
        assertFalse(store.removeRouteFavorites(List.of(item("/v/a"))));
        // Both preference strings must match the planted text exactly, so a failed parse writes
        // nothing back.
        assertEquals(stored, prefs.getString("all_favorite", ""));
        assertEquals(stored, prefs.getString("route_favorite", ""));
    }

    private static FileItem item(String path) {
        FileItem item = new FileItem();
        item.setPath(path);
        return item;
    }
}
