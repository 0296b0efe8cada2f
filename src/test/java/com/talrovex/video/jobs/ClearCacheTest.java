package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.openMine;
import static com.talrovex.video.StartSupport.startMain;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.bean.Article;
import com.talrovex.video.database.LocalStore;
import com.talrovex.video.mine.fragment.SettingFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** N37: local reading data (read article, search history) is emptied by 我的 → 设置 → 清除缓存. */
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

        openMine(activity).getView().findViewById(R.id.setting_icon).performClick();
        assertTrue(idleUntil(() -> activity.getLastFragment() instanceof SettingFragment
                && activity.getLastFragment().isResumed()));
        activity.getLastFragment().getView().findViewById(R.id.clear_cache).performClick();

        assertFalse(store.hasGuid("down_load_articles", "6001"));
        assertNull(store.getDownloadedArticle("6001"));
        assertTrue(store.getSearchHistory().isEmpty());
    }
}
