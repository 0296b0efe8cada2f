/*
 * Defines and creates the app's local SQLite database. It holds tables for recently read and
 * downloaded articles, upvote and read markers, three search histories, and startup/pop-up ad
 * data. Callers share one helper instance through double-checked locking. The column-name
 * constants let queries elsewhere use the same names as the CREATE statements.
 */
package com.talrovex.video.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String ID = "_id";
    public static final String GUID = "guid";
    public static final String TITLE = "title";
    public static final String THUMB_IMG = "thumb_img";
    public static final String AUTHOR = "author";
    public static final String TIME = "time";
    public static final String NUM_READ = "num_read";
    public static final String IS_DOWNLOAD = "isDownLoad";
    public static final String ARTICLE = "article";
    public static final String LAST_ACCESS_TIME = "last_access_time";
    /**
     * Android runs onCreate only when the database file does not exist yet. Any schema change for
     * existing installs therefore has to go through a higher VERSION and code in onUpgrade.
     */
    private static final int VERSION = 1;
    private static final String DB_NAME = "talrovexVideo.db";
    //单例模式
    private static volatile DatabaseHelper instance;

    /**
     * The constructor is public, so code can bypass getInstance and open a separate helper on the
     * same file.
     */
    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    /**
     * Only the context passed on the first call is used to build the helper; contexts passed on
     * later calls are ignored.
     */
    public static DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    instance = new DatabaseHelper(context);
                }
            }
        }
        return instance;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS word_guid(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + GUID + " TEXT)");
        // The guid column is declared INTEGER here but String in the download and upvote tables.
        // The time columns are declared INTEGER and LONG, so stored values follow SQLite's
        // type-affinity rules for each declaration.
        db.execSQL("CREATE TABLE IF NOT EXISTS recent_read_articles(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + GUID + " INTEGER," + TITLE + " TEXT," + THUMB_IMG + " TEXT," + AUTHOR + " TEXT," + TIME + " INTEGER," + NUM_READ + " INTEGER," + LAST_ACCESS_TIME + " LONG)");
        // Under SQLite affinity rules, a type name such as "String" gets NUMERIC affinity. Text
        // that looks like a number is therefore stored as a number.
        db.execSQL("CREATE TABLE IF NOT EXISTS down_article_guid(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + GUID + " String," + IS_DOWNLOAD + " INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS down_load_articles(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + GUID + " String," + ARTICLE + " String)");
        db.execSQL("CREATE TABLE IF NOT EXISTS upvote(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + GUID + " String)");//upvote
        db.execSQL("CREATE TABLE IF NOT EXISTS searchHistory(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT,keyword String,time Integer)");
        db.execSQL("CREATE TABLE IF NOT EXISTS downUpvote(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + GUID + " String)");
        db.execSQL("CREATE TABLE IF NOT EXISTS has_read(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + GUID + " String)"); //has read
        //开机广告
        db.execSQL("CREATE TABLE IF NOT EXISTS open_ad(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT,guid String,title String,img_url String,to_url String,video_url String,ad_duration INTEGER,sync_link String,ad_type String,display_tag INTEGER,is_debug INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS app_jump_rule(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT,channel String,rule String,is_debug String)");
        //弹窗广告
        db.execSQL("CREATE TABLE IF NOT EXISTS pop_ad_close_time(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT,guid String,time String)");
        // Unlike the plain search histories, this table also keeps a code and an isStock flag with
        // each keyword.
        db.execSQL("CREATE TABLE IF NOT EXISTS stockSearchHistory(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT,keyword String,code String,isStock Integer,time Integer)");
        db.execSQL("CREATE TABLE IF NOT EXISTS videoSearchHistory(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT,keyword String,time Integer)");
    }

    /**
     * The body is empty, so raising VERSION opens the database without changing any existing
     * table.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
