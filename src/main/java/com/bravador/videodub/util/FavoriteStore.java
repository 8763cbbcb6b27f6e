/*
 * Stores two lists of FileItem, the favorites and the route favorites, in a PreferenceCache named
 * "cache" under the keys "all_favorite" and "route_favorite". Each list is saved as the JSON text
 * of its items joined with "<#>", and it is rebuilt by splitting on that separator. Every add or
 * remove reloads the full list, edits it in memory and writes all of it back, so nothing is held
 * between calls. New items go to index 0, and the route list keeps only its first 9 items on each
 * save.
 */
package com.bravador.videodub.util;

import android.content.Context;
import android.text.TextUtils;

import com.bravador.videodub.bean.FileItem;
import com.yingyongduoduo.ad.utils.PreferenceCache;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收藏夹管理类，负责本地JSON收藏数据的存取与维护。
 * 支持收藏夹、线路收藏夹的增删查改。
 */
public class FavoriteStore {
    /**
     * The only state, set once in the constructor and used by every load and save.
     */
    PreferenceCache cache;

    /**
     * 构造函数，初始化本地缓存工具。
     *
     * @param context 上下文对象
     */
    public FavoriteStore(Context context) {
        cache = new PreferenceCache(context, "cache");
    }

    /**
     * 加载全部收藏夹数据（JSON反序列化）。
     *
     * @return 收藏夹视频项列表
     * @throws JSONException JSON解析异常
     */
    private List<FileItem> loadAllFavorites() throws JSONException {
        List<FileItem> result = new ArrayList<>();

        // 读取全局收藏字符串

        String text = cache.getString("all_favorite", null);

        // 为空则返回空列表
        if (TextUtils.isEmpty(text)) {
            // Missing or empty text yields a new mutable list, so callers such as addFavorite can
            // insert into it.
            return result;
        }

        // JSON 解析
        String[] array = StringUtils.split(text, "<#>");
        // "<#>" has no regex metacharacters, so the split is literal: "{a}<#>{b}" gives two
        // entries, and text made only of separators gives none and so an empty list.
        if (array.length > 0) {
            result = new ArrayList<>();
            for (String item : array) {
                FileItem fileItem = new FileItem();
                // One entry that is not valid JSON throws from the JSONObject constructor and
                // aborts the whole load, so no partial list is returned.
                fileItem.fromJSON(new JSONObject(item));
                result.add(fileItem);
            }
        }

        return result;
    }

    /**
     * 添加一条收藏到收藏夹。
     *
     * @param fileItem 要添加的视频项
     * @return 1成功，0失败
     */
    public int addFavorite(FileItem fileItem) {
        // No duplicate check is done, so adding an item twice stores it twice.
        try {
            // 重新载入全部收藏数据
            List<FileItem> all = loadAllFavorites();
            // 添加到首位
            all.add(0, fileItem);
            // 保存回本地
            saveAllFavorites(all);
            // Reached only after the write; a JSONException from either the load or the save
            // returns 0 and leaves the stored text unchanged.
            return 1;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 保存全部收藏夹数据。
     *
     * @param fileItems 收藏夹视频项列表
     * @throws JSONException JSON序列化异常
     */
    public void saveAllFavorites(List<FileItem> fileItems) throws JSONException {
        // Clears the list by writing an empty string, which loadAllFavorites reads back as an
        // empty list.
        if (fileItems == null || fileItems.isEmpty()) {
            // 清空收藏数据
            cache.putString("all_favorite", "");
            return;
        }

        // 组装收藏数据
        List<String> array = new ArrayList<>();
        for (int i = 0; i < fileItems.size(); i++) {
            array.add(fileItems.get(i).toJSON().toString());
        }

        // 序列化全部数据
        String text = StringUtils.join(array, "<#>");

        cache.putString("all_favorite", text);
    }

    /**
     * 添加一条视频到线路收藏夹（最多保留9条）。
     *
     * @param fileItem 要添加的视频项
     * @return 1成功，0失败
     */
    public int addRouteFavorite(FileItem fileItem) {
        // Catches any Exception, not only JSONException, so every failure returns 0.
        try {
            List<FileItem> all = loadRouteFavorites();
            all.add(0, fileItem);

            // 只保留前9条
            saveRouteFavorites(all);
            return 1;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * 保存线路收藏夹数据（最多保存9条）。
     *
     * @param fileItems 视频项列表
     * @throws JSONException JSON序列化异常
     */
    public void saveRouteFavorites(List<FileItem> fileItems) throws JSONException {
        if (fileItems == null || fileItems.isEmpty()) {
            cache.putString("route_favorite", "");
            return;
        }

        // 组装线路数据
        List<String> array = new ArrayList<>();
        // With 9 stored items, adding one puts it at index 0 and drops the item now at index 9,
        // which is the oldest.
        for (int i = 0; i < Math.min(fileItems.size(), 9); i++) {
            array.add(fileItems.get(i).toJSON().toString());
        }

        // 序列化
        String text = StringUtils.join(array, "<#>");
        cache.putString("route_favorite", text);
    }

    /**
     * 从收藏夹移除一条收藏。
     *
     * @param fileItem 要移除的视频项
     * @return 是否移除成功
     */
    public boolean removeFavorite(FileItem fileItem) {
        try {
            List<FileItem> all = loadAllFavorites();
            // Removes at most the first element equal to fileItem by FileItem.equals; the stored
            // items are rebuilt from JSON, so whether one matches depends on that equality.
            boolean remove = all.remove(fileItem);

            // 保存结果
            saveAllFavorites(all);
            // The flag tells whether an element was removed; the list is rewritten either way.
            return remove;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 批量移除收藏夹中的多条数据。
     *
     * @param fileItems 待删除的视频项列表
     * @return 是否保存成功
     */
    public boolean removeAllFavorites(List<FileItem> fileItems) {
        // Null or empty input returns false without reading or writing storage.
        if (fileItems == null || fileItems.isEmpty()) {
            return false;
        }

        try {
            List<FileItem> allFavorites = loadAllFavorites();
            for (int i = 0; i < fileItems.size(); i++) {
                // Each call removes one equal occurrence, so an item stored twice stays once.
                allFavorites.remove(fileItems.get(i));
            }

            saveAllFavorites(allFavorites);
            // True once saved, even when none of the given items matched.
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * 移除一条线路收藏夹数据。
     *
     * @param fileItem 要移除的视频项
     * @return 是否移除成功
     */
    public boolean removeRouteFavorite(FileItem fileItem) {
        try {
            List<FileItem> all = loadRouteFavorites();
            boolean remove = all.remove(fileItem);

            // 保存结果
            saveRouteFavorites(all);
            return remove;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 批量移除线路收藏夹中的多条数据。
     *
     * @param fileItems 待删除的视频项列表
     * @return 是否保存成功
     */
    public boolean removeRouteFavorites(List<FileItem> fileItems) {
        if (fileItems == null || fileItems.isEmpty()) {
            return false;
        }

        try {
            // A parse error reaches the catch, so the stored list is not overwritten.
            List<FileItem> allFavorites = loadRouteFavorites();
            for (int i = 0; i < fileItems.size(); i++) {
                allFavorites.remove(fileItems.get(i));
            }

            saveRouteFavorites(allFavorites);
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * 获取全部收藏夹数据。
     *
     * @return 收藏夹视频项列表
     */
    public List<FileItem> getAllFavorites() {
        List<FileItem> all = new ArrayList<>();
        try {
            // On a parse error the empty list is returned and the stored text is left as is, so a
            // corrupt store looks empty to callers.
            all = loadAllFavorites();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return all;
    }

    /**
     * 获取全部线路收藏夹数据。
     *
     * @return 线路收藏夹视频项列表
     */
    public List<FileItem> getRouteFavorites() {
        List<FileItem> all = new ArrayList<>();
        try {
            all = loadRouteFavorites();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return all;
    }

    /**
     * 加载线路收藏夹数据。
     *
     * @return 线路收藏夹视频项列表
     * @throws JSONException JSON解析异常
     */
    public List<FileItem> loadRouteFavorites() throws JSONException {
        // Same format and failure rules as loadAllFavorites, but public, so callers handle the
        // JSONException themselves.
        List<FileItem> result = new ArrayList<>();

        //读取线路收藏夹字符串
        String text = cache.getString("route_favorite", null);

        // 为空则返回空列表
        if (TextUtils.isEmpty(text)) {
            return result;
        }

        // JSON 解析
        String[] array = StringUtils.split(text, "<#>");
        if (array.length > 0) {
            result = new ArrayList<>();
            for (String item : array) {
                FileItem fileItem = new FileItem();
                fileItem.fromJSON(new JSONObject(item));
                result.add(fileItem);
            }
        }

        return result;
    }
}
