package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.openMine;
import static com.talrovex.video.StartSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.bean.Article;
import com.talrovex.video.database.LocalStore;
import com.talrovex.video.mine.fragment.SettingFragment;
import com.talrovex.video.util.ImageSaver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** N37, A28: local reading data (read article, search history) and the image cache are emptied by 我的 → 设置 → 清除缓存. */
@RunWith(RobolectricTestRunner.class)
public class ClearCacheTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void clearCacheEmptiesStoredArticlesAndSearchHistory() throws Exception {
        MainActivity activity = startMain();
        LocalStore store = LocalStore.getInstance(activity);
        store.saveDownloadedArticle("down_load_articles", "6001", new Article());
        store.saveSearchHistory("夜景");
        assertTrue(store.hasGuid("down_load_articles", "6001"));
        // A28: a share picture kept in the image cache goes with the clear
        File picture = new File(ImageSaver.getInstance(activity).saveJpegAndGetPath("share.png",
                Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));

        View mine = openMine(activity).getView();
        mine.findViewById(R.id.setting_icon).performClick();
        assertTrue(idleUntil(() -> activity.getLastFragment() instanceof SettingFragment
                && activity.getLastFragment().isResumed()));
        activity.getLastFragment().getView().findViewById(R.id.clear_cache).performClick();

        assertFalse(store.hasGuid("down_load_articles", "6001"));
        assertNull(store.getDownloadedArticle("6001"));
        assertTrue(store.getSearchHistory().isEmpty());
        assertFalse(picture.exists());
        // opened again, Settings measures the cache anew
        activity.onBackPressed();
        assertTrue(idleUntil(() -> activity.getLastFragment() == activity.getMainFragment()));
        mine.findViewById(R.id.setting_icon).performClick();
        assertTrue(idleUntil(() -> activity.getLastFragment() instanceof SettingFragment
                && activity.getLastFragment().isResumed()));
        TextView size = activity.getLastFragment().getView().findViewById(R.id.clear_cache).findViewById(R.id.tv_right);
        assertEquals("0.00M", size.getText().toString());
    }
}
