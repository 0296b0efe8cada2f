/*
 * Keeps the app's local SQLite data behind one shared instance: open-ad settings and channel jump
 * rules split by the current debug mode, downloaded articles stored as Java-serialized blobs,
 * recently read videos, and keyword and stock search histories. The constructor opens one writable
 * database through a helper, and the data methods run raw SQL or the update and delete helpers on
 * that connection. Most writes wrap their work in a transaction that commits only if
 * setTransactionSuccessful is reached. Most data methods print and swallow exceptions, so callers
 * see a default (0, null, false, an empty list) or a silent rollback. Several writes first probe
 * with hasGuid or hasKeywordInTable and then insert or update, which gives upsert behaviour.
 */
package com.talrovex.video.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talrovex.video.bean.Article;
import com.talrovex.video.bean.ad.OpenAd;
import com.talrovex.video.stock.bean.SearchObject;
import com.talrovex.video.util.AppPreferences;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Single process-wide accessor; obtain it through getInstance so that all callers share one
 * connection and its transaction state.
 */
public class LocalStore {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a reference
     * to a half-built instance.
     */
    private static volatile LocalStore instance;
    /**
     * The one writable connection used by every query and transaction below; nested
     * beginTransaction calls on it join the outer transaction.
     */
    private SQLiteDatabase database;

    private LocalStore(Context context) {
        // The application context is passed so the helper holds no reference to the caller's
        // short-lived context.
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context.getApplicationContext());
        database = databaseHelper.getWritableDatabase();
    }

    /**
     * Returns an open cursor over every row; the caller must close it. The table name is
     * concatenated into the SQL, so it must be a literal table name.
     */
    private Cursor selectAll(String table) {
        return database.rawQuery("SELECT * FROM " + table, null
        );
    }

    /**
     * Java-serializes obj into a byte array for storage in a BLOB column; obj and everything it
     * references must be Serializable, or writeObject throws.
     */
    public static byte[] serialize(Object obj) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ObjectOutputStream os = new ObjectOutputStream(out);
        os.writeObject(obj);
        return out.toByteArray();
    }

    /**
     * Inverse of serialize; throws ClassNotFoundException if the stored class is no longer on the
     * classpath, and the caller must cast the result.
     */
    public static Object deserialize(byte[] data) throws IOException, ClassNotFoundException {
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        ObjectInputStream is = new ObjectInputStream(in);
        return is.readObject();
    }

    /**
     * The first check skips locking once the instance exists; the second, inside the lock, stops
     * two racing threads from each building one. Only the first caller's context is used.
     */
    public static LocalStore getInstance(Context context) {
        if (instance == null) {
            synchronized (LocalStore.class) {
                if (instance == null) instance = new LocalStore(context);
            }
        }
        return instance;
    }

    /**
     * Reads the open-ad row for the current debug mode. If several rows match, the last one read
     * wins; if none match or the query fails, the result is 0.
     */
    public int getOpenAdDuration(){
        int duration = 0;
        try (Cursor cursor = database.rawQuery("SELECT * FROM open_ad " +
                        " WHERE is_debug = ?",
                new String[]{String.valueOf(
                        AppPreferences.getInstance().getDebugMode())})){
            // A loop rather than moveToFirst, so with rows of duration 5 then 8 the method returns
            // 8.
            while (cursor.moveToNext()){
                duration = cursor.getInt(cursor.getColumnIndex("ad_duration"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return duration;
    }

    /**
     * Generic reader for one column of the current mode's open-ad row. It returns null when no row
     * matches, when the stored value is NULL, or when reading the named column throws.
     */
    public String getOpenAdField(String field) {
        String field_value = null;
        try (Cursor cursor = database.rawQuery("SELECT * FROM open_ad " +
                            " WHERE is_debug = ?",
                    new String[]{String.valueOf(
                            AppPreferences.getInstance().getDebugMode())})) {
            while (cursor.moveToNext()) {
                field_value = cursor.getString(cursor.getColumnIndex(field));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return field_value;
    }

    /**
     * Looks up the rule stored for a channel in the current debug mode; the last matching row
     * wins, and null means no rule.
     */
    public String getJumpRule(String channel) {
        String rule = null;
        try (Cursor cursor = database.rawQuery("SELECT * FROM app_jump_rule  WHERE channel = ? and is_debug = ?",
                    new String[]{String.valueOf(channel),String.valueOf(AppPreferences.getInstance().getDebugMode())})) {
            while (cursor.moveToNext()) {
                rule = cursor.getString(cursor.getColumnIndex("rule"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rule;
    }

    /**
     * Reports whether any row in the given table has this guid text. Used as the existence probe
     * before inserts, so every table passed here needs a guid column.
     */
    public boolean hasGuid(String table, String guid) {
        boolean has_downloaded = false;
        // Inside a caller's transaction this sees rows that transaction has already inserted,
        // because it runs on the same connection.
        try (Cursor cursor = database.rawQuery("SELECT * FROM " + table + "  WHERE guid = ?",
                    new String[]{guid})) {
            if (cursor.moveToFirst()) has_downloaded = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return has_downloaded;
    }

    /**
     * Returns the article blob for a guid, deserialized; null if there is no row or
     * deserialization fails.
     */
    public Article getDownloadedArticle(String guid) {
        Article article = null;
        try (Cursor cursor = database.rawQuery("SELECT * FROM down_load_articles  WHERE guid = ?",
                    new String[]{guid})) {
            while (cursor.moveToNext()) {
                byte[] blob = cursor.getBlob(cursor.getColumnIndex("article"));
                article = (Article) deserialize(blob);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return article;
    }

    /**
     * Stores post guids, either from a List of Article or from a single Article, as new rows of
     * the given table. A guid of 0 is skipped.
     */
    public void saveArticlePostGuids(String table, Object object) {
        database.beginTransaction();
        try {
            int guid = 0;
            // Any object that is not a List is cast to Article, so another type throws
            // ClassCastException, which is caught and ends the transaction without commit.
            if (object instanceof List<?>) {
                List<Article> articles = (List<Article>) object;
                for (int i = 0; i < articles.size(); i++) {
                    guid = articles.get(i).getPostGuid();
                    if (guid != 0) {
                        String guid_str = String.valueOf(guid);
                        // Because hasGuid sees rows inserted earlier in this same transaction, a
                        // list with guids [12, 0, 12] inserts only one row: "12".
                        if (!hasGuid(table, guid_str)) {
                            // Each new row is an auto id, the guid as text, and 0 in the last
                            // column.
                            database.execSQL("INSERT INTO " + table + " VALUES(NULL,?,?)", new Object[]{guid_str, 0});
                        }
                    }
                }
            } else {
                Article article = (Article) object;
                guid = article.getPostGuid();
                if (guid != 0) {
                    String guid_str = String.valueOf(guid);
                    if (!hasGuid(table, guid_str)) {
                        database.execSQL("INSERT INTO " + table + " VALUES(NULL,?,?)", new Object[]{guid_str, 0});
                    }
                }

            }
            // Reached only if every insert succeeded; a failure part-way rolls back all rows added
            // by this call.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns at most the ten most recently used keywords from a history table, newest first;
     * ordering relies on its time column holding millisecond stamps.
     */
    public List<String> getRecentKeywords(String table_name) {
        List<String> list = new ArrayList<>();
        try (Cursor cursor = database.rawQuery("SELECT * FROM "
                            + table_name + " ORDER BY TIME DESC LIMIT 10",
                    null)) {
            while (cursor.moveToNext()) {
                String keyword = cursor.getString(cursor.getColumnIndex("keyword"));
                list.add(keyword);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Loads the whole stock search history, newest first, with no row limit.
     */
    public List<SearchObject> getStockSearchHistory(){
        List<SearchObject> list = new ArrayList<>();
        try (Cursor cursor = database.rawQuery("SELECT * FROM "
                            + "stockSearchHistory" + " ORDER BY TIME DESC",
                    null)) {
            while (cursor.moveToNext()) {
                String keyword = cursor.getString(cursor.getColumnIndex("keyword"));
                String code = cursor.getString(cursor.getColumnIndex("code"));
                int isStock = cursor.getInt(cursor.getColumnIndex("isStock"));
                long time = cursor.getLong(cursor.getColumnIndex("time"));

                // The constructor's remaining arguments are fixed as 0, "" and 0 because the table
                // does not store them.
                SearchObject object = new SearchObject(code,time,keyword,0,"",0,isStock);
                list.add(object);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Exact, case-sensitive match on the keyword column; used before saving to choose between a
     * refresh and an insert.
     */
    public boolean hasKeywordInTable(String keyword, String tableName) {
        boolean isContained = false;
        try (Cursor cursor = database.rawQuery("SELECT * FROM " + tableName + " WHERE keyword=?",
                    new String[]{keyword})) {
            if (cursor.moveToFirst()) isContained = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isContained;
    }

    /**
     * Sets isDownLoad to 1 on the down_article_guid row with this guid. No matching row means
     * nothing changes and no error is raised.
     */
    public void markDownloaded(String guid) {
        database.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("isDownLoad", 1);
            // When called from saveDownloadedArticle this joins that method's transaction, so the
            // flag commits or rolls back together with the stored article.
            database.update("down_article_guid", values,
                    "guid=?", new String[]{guid});
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Upserts the rule for a channel in the current debug mode: it updates the matching row if one
     * exists, otherwise it inserts a new one.
     */
    public void saveJumpRule(String channel, String rule) {
        database.beginTransaction();
        try {
            Cursor cursor = database.rawQuery("SELECT * FROM app_jump_rule  WHERE channel = ? and is_debug = ?",
                    new String[]{String.valueOf(channel),String.valueOf(AppPreferences.getInstance().getDebugMode())});
            if (cursor.moveToNext()) {
                ContentValues values = new ContentValues();
                values.put("rule", rule);
                database.update("app_jump_rule", values, "channel=? and is_debug=?", new String[]{String.valueOf(channel),String.valueOf(AppPreferences.getInstance().getDebugMode())});
            }else {
                // Column order for the insert is auto id, channel, rule, debug mode text.
                database.execSQL("INSERT INTO app_jump_rule VALUES(NULL,?,?,?)", new String[]{channel, rule,String.valueOf(AppPreferences.getInstance().getDebugMode())});
            }
            database.setTransactionSuccessful();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Keeps at most one open-ad row per debug mode through update-or-insert. A null ad instead
     * deletes the current mode's row, outside any transaction.
     */
    public void saveOpenAd(OpenAd openAd,String imgDir){
        if (openAd == null) {
            database.execSQL("DELETE FROM open_ad WHERE is_debug=?",
                    new String[]{String.valueOf(AppPreferences.getInstance().getDebugMode())});
            return;
        }
        String type = openAd.getAd_type();
        String title = openAd.getAd_title();
        openAd.getAd_image();
        String toUrl = openAd.getAd_link();
        String guid = openAd.getAd_guid();
        boolean displayTag = openAd.isDisplayAdTags();
        int duration = openAd.getAd_duration();
        if (openAd.getVideos() != null) {
            openAd.getVideoUrl(0);
        }
        String sync_link = openAd.getAd_sync_link();

        // The local file path is stored as both the image and the video location
        String img_url = imgDir;
        String video_url = imgDir;
        database.beginTransaction();
        try {
            Cursor cursor = database.rawQuery("SELECT * FROM open_ad " +
                            " WHERE is_debug = ?",
                    new String[]{String.valueOf(AppPreferences.getInstance().getDebugMode())});
            if (cursor.moveToNext()) {
                ContentValues values = new ContentValues();
                values.put("guid",guid);
                values.put("title", title);
                values.put("img_url", img_url);
                values.put("to_url", toUrl);
                values.put("video_url", video_url);
                values.put("ad_duration",duration);
                values.put("sync_link",sync_link);
                values.put("ad_type",type);
                // Stored as text, so the column holds "true" or "false" rather than 1 or 0.
                values.put("display_tag", String.valueOf(displayTag));
                // Matches on debug mode only, so every row in this mode is overwritten with the
                // same values.
                database.update("open_ad", values, "is_debug=?", new String[]{String.valueOf(
                        AppPreferences.getInstance().getDebugMode())});
            } else {
                // Ten values follow the auto id and must match the table's column order: guid,
                // title, image, link, video, duration, sync link, type, tag flag, debug mode.
                database.execSQL("INSERT INTO open_ad VALUES(NULL,?,?,?,?,?,?,?,?,?,?)", new Object[]
                        {guid,title, img_url, toUrl, video_url,duration,sync_link
                                ,type, String.valueOf(displayTag),String.valueOf(AppPreferences.getInstance().getDebugMode())});
            }
            database.setTransactionSuccessful();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Lists recently read entries, most recently accessed first, mapping each stored column onto a
     * VideoInfo setter as written below.
     */
    public List<VideoInfo> getRecentReadList() {
        List<VideoInfo> list = new ArrayList<>();
        try (Cursor cursor = database.rawQuery("SELECT * FROM "
                            + "recent_read_articles" + " ORDER BY last_access_time DESC",
                    null)) {
            while (cursor.moveToNext()) {
                VideoInfo videoInfo = new VideoInfo();
                videoInfo.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                videoInfo.setType(cursor.getInt(cursor.getColumnIndex("guid")));
                videoInfo.setUrl(cursor.getString(cursor.getColumnIndex("thumb_img")));
                videoInfo.setCover(cursor.getString(cursor.getColumnIndex("author")));
                videoInfo.setDuration(cursor.getInt(cursor.getColumnIndex("time")));
                videoInfo.setCount(cursor.getInt(cursor.getColumnIndex("num_read")));
                videoInfo.setPosition(cursor.getLong(cursor.getColumnIndex("last_access_time")));
                list.add(videoInfo);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Ten newest general search keywords.
     */
    public List<String> getSearchHistory() {
        return getRecentKeywords("searchHistory");
    }

    /**
     * Ten newest video search keywords.
     */
    public List<String> getVideoSearchHistory(){
        return getRecentKeywords("videoSearchHistory");
    }

    /**
     * Records a view: the VideoInfo type value, as text, is the row's guid key. A new key inserts
     * a row stamped with the current time; a known key has its access time refreshed.
     */
    public void saveRecentRead(String table, VideoInfo videoInfo) {
        // Milliseconds since the epoch; the same value is written on insert and on refresh.
        long time = new Date().getTime();
        database.beginTransaction();
        try {
            if (!hasGuid(table, String.valueOf(videoInfo.getType()))) {
                database.execSQL("INSERT INTO " + table + " VALUES(NULL,?,?,?,?,?,?,?)", new Object[]
                        {videoInfo.getType(),videoInfo.getTitle(), videoInfo.getUrl(), videoInfo.getCover(), videoInfo.getDuration(), videoInfo.getCount(),time});
            } else {
                // Rows are matched by their previous access time when refreshing it
                Cursor cursor = selectAll(table);
                // Scans every row because the guid column is compared as text against the type
                // converted with String.valueOf.
                while (cursor.moveToNext()) {
                    String video_info = cursor.getString(cursor.getColumnIndex("guid"));
                    if (video_info.equals(String.valueOf(videoInfo.getType()))) {
                        String access_time = cursor.getString(cursor.getColumnIndex("last_access_time"));
                        ContentValues values = new ContentValues();
                        values.put("last_access_time", time);
                        database.update(table, values, "last_access_time=?", new String[]{String.valueOf(access_time)});
                    }
                }
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Saves an article blob under a guid: on first save it inserts the row and flags the guid as
     * downloaded; on later saves it replaces only the blob.
     */
    public void saveDownloadedArticle(String table, String guid, Article article) {
        database.beginTransaction();
        try {
            // Example: the first call for guid "77" inserts the blob and sets isDownLoad to 1 for
            // "77"; a second call rewrites the blob and leaves the flag alone.
            if (!hasGuid(table, guid)) {
                database.execSQL("INSERT INTO " + table + " VALUES(NULL,?,?)", new Object[]
                        {guid, serialize(article)});
                markDownloaded(guid);
            } else {
                database.execSQL("UPDATE " + table + " SET article = ? WHERE guid = ?",
                        new Object[]{serialize(article), guid});
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Replaces the stored blob only when a row for the guid already exists; an unknown guid is
     * ignored rather than inserted.
     */
    public void updateDownloadedArticle(String guid, Article article) {
        database.beginTransaction();
        try {
            if (hasGuid("down_load_articles",guid)) {
                database.execSQL("UPDATE down_load_articles SET article = ? WHERE guid = ?",
                        new Object[]{serialize(article), guid});
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Moves one entry to the top of getRecentReadList by giving it the current time. The int guid
     * is compared as text, so 42 matches the stored "42".
     */
    public void updateRecentReadTime(final int guid){
        final long time = new Date().getTime();
        database.beginTransaction();
        try {
            Cursor cursor = selectAll("recent_read_articles");
            while (cursor.moveToNext()){
                if (cursor.getString(cursor.getColumnIndex("guid")).equals(guid+"")){
                    String recent = cursor.getString(cursor.getColumnIndex("last_access_time"));
                    ContentValues values = new ContentValues();
                    values.put("last_access_time",time);
                    database.update("recent_read_articles",values,
                            "last_access_time=?",new String[]{String.valueOf(recent)});
                }
            }
            // On an exception thrown inside the loop, this close is skipped and the transaction
            // rolls back in finally.
            cursor.close();
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Shortcut that records a general search keyword.
     */
    public void saveSearchHistory(String keyword) {
        saveKeywordHistory(keyword,"searchHistory");
    }

    /**
     * Keeps one row per keyword: repeating a keyword only refreshes its time. Example: save "a" at
     * t1, "b" at t2, "a" at t3, and getRecentKeywords returns "a", "b".
     */
    public void saveKeywordHistory(String keyword,String tableName) {
        long time = new Date().getTime();
        database.beginTransaction();
        try {
            if (hasKeywordInTable(keyword,tableName)) {
                Cursor cursor = selectAll(tableName);
                while (cursor.moveToNext()) {
                    if (cursor.getString(cursor.getColumnIndex("keyword")).equals(keyword)) {
                        String access_time = cursor.getString(cursor.getColumnIndex("time"));
                        ContentValues values = new ContentValues();
                        values.put("time", time);
                        database.update(tableName, values, "time=?", new String[]{String.valueOf(access_time)});
                    }
                }
                cursor.close();
            } else {
                // New rows are auto id, keyword and time, so the table must have exactly those
                // three columns in that order.
                database.execSQL("INSERT INTO " + tableName + " VALUES(NULL,?,?)", new Object[]
                        {keyword,time});
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same refresh-or-insert scheme as saveKeywordHistory. The code and isStock flag are written
     * only on first insert; a repeat search updates only the time.
     */
    public void saveStockSearch(String keyword,String code,int isStock){
        long time = new Date().getTime();
        database.beginTransaction();
        try {
            if (hasKeywordInTable(keyword,"stockSearchHistory")) {
                Cursor cursor = selectAll("stockSearchHistory");
                while (cursor.moveToNext()) {
                    if (cursor.getString(cursor.getColumnIndex("keyword")).equals(keyword)) {
                        String access_time = cursor.getString(cursor.getColumnIndex("time"));
                        ContentValues values = new ContentValues();
                        values.put("time", time);
                        database.update("stockSearchHistory", values, "time=?", new String[]{String.valueOf(access_time)});
                    }
                }
                cursor.close();
            } else {
                database.execSQL("INSERT INTO stockSearchHistory VALUES(NULL,?,?,?,?)", new Object[]
                        {keyword,code,isStock,time});
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Shortcut that records a video search keyword.
     */
    public void saveVideoSearch(String keyword){
        saveKeywordHistory(keyword,"videoSearchHistory");
    }

    /**
     * Inserts a single-column row unless hasGuid already finds the value, so the table needs an
     * auto id followed by a guid column and nothing more.
     */
    public void insertUniqueValue(String tableName,String value){
        database.beginTransaction();
        try {
            if (!hasGuid(tableName,value)){
                database.execSQL("INSERT INTO "+tableName+" VALUES(NULL,?)",new String[]{value});
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Empties five tables in one transaction; if any delete throws, none of the deletions commit.
     * Tables not listed, such as videoSearchHistory, open_ad and app_jump_rule, keep their rows.
     */
    public void clearAll() {
        database.beginTransaction();
        try {
            database.delete("recent_read_articles",null,null);
            database.delete("down_load_articles",null,null);
            database.delete("down_article_guid",null,null);
            database.delete("searchHistory",null,null);
            database.delete("stockSearchHistory", null, null);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Removes every recently read entry; afterwards getRecentReadList returns an empty list.
     */
    public void clearRecentRead() {
        database.beginTransaction();
        try {
            database.delete("recent_read_articles",null,null);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Removes every row of the has_read table.
     */
    public void clearHasReadFlags(){
        deleteAllRows("has_read");
    }

    /**
     * Deletes every row in the given table whose guid equals this text; a guid with no rows is a
     * no-op.
     */
    public void deleteArticleByGuid(String table,String guid){
        database.beginTransaction();
        try {
            database.execSQL("DELETE FROM "+table+" WHERE guid=?", new Object[]{guid});
            database.setTransactionSuccessful();
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes all rows of the named table inside a transaction; an unknown table name throws,
     * which is printed and rolled back.
     */
    public void clearTable(String tableName) {
        database.beginTransaction();
        try {
            database.delete(tableName, null, null);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same effect as clearTable: all rows of the named table are removed in one transaction, and a
     * failure leaves the table unchanged.
     */
    public void deleteAllRows(String tableName) {
        database.beginTransaction();
        try {
            database.delete(tableName, null, null);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }
}
