/*
 * Checks under Robolectric, with a plain Application, that the build links the app's resources and
 * creates its local database: one test reads a pinned resource id's number and its name back, the
 * other lists the database's tables from sqlite_master.
 */
package com.talrovex.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talrovex.video.database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.Set;

/** The build under Robolectric: resources linked by aapt with their pinned numbers, first-commit code in the build. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // BaseApplication is not in the build yet
public class BuildSetupTest {

    @Test
    public void pinnedIdKeepsItsNumberAndResolvesToItsName() {
        Context context = RuntimeEnvironment.getApplication();
        // The id must keep this exact number; the next line checks that the number maps back to
        // the same entry name.
        assertEquals(2131362466, R.id.id_country_code);
        assertEquals("id_country_code", context.getResources().getResourceEntryName(2131362466));
    }

    @Test
    public void databaseCreatesEveryTableOfTheLocalStore() {
        SQLiteDatabase db = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
        Set<String> tables = new HashSet<>();
        // sqlite_master holds one row per schema object; binding "table" keeps indexes, views and
        // triggers out of the set.
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ?", new String[]{"table"})) {
            while (c.moveToNext()) {
                tables.add(c.getString(0));
            }
        }
        // Only presence is checked, so extra tables do not fail the test; each name is the
        // assertion message, so a failure names the missing table.
        for (String t : new String[]{"word_guid", "recent_read_articles", "down_article_guid", "down_load_articles",
                "upvote", "searchHistory", "downUpvote", "has_read", "open_ad", "app_jump_rule",
                "pop_ad_close_time", "stockSearchHistory", "videoSearchHistory"}) {
            assertTrue(t, tables.contains(t));
        }
    }
}
