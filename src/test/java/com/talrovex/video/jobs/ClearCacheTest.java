package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.openMine;
import static com.talrovex.video.StartSupport.startMain;
import static com.talrovex.video.StartSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Rect;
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
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.stream.Stream;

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
        File picture = new File(ImageSaver.getInstance(activity).saveJpegAndGetPath("share.png", noise(800)));

        View setting = openMine(activity).getView().findViewById(R.id.setting_icon);
        tap(scrolledTo(setting));
        assertTrue(idleUntil(() -> activity.getLastFragment() instanceof SettingFragment
                && activity.getLastFragment().isResumed()));
        View clear = activity.getLastFragment().getView().findViewById(R.id.clear_cache);
        // A28: the size shown counts each file once (the picture is large enough that counting it twice shows)
        assertEquals(onDisk(activity.getCacheDir(), new File(ImageSaver.fileCacheDir)) / (1024.0 * 1024), shownMegabytes(clear), 0.05);
        tap(clear);

        assertFalse(store.hasGuid("down_load_articles", "6001"));
        assertNull(store.getDownloadedArticle("6001"));
        assertTrue(store.getSearchHistory().isEmpty());
        assertFalse(picture.exists());
        // opened again, Settings measures the cache anew
        activity.onBackPressed();
        assertTrue(idleUntil(() -> activity.getLastFragment() == activity.getMainFragment()));
        tap(scrolledTo(setting));
        assertTrue(idleUntil(() -> activity.getLastFragment() instanceof SettingFragment
                && activity.getLastFragment().isResumed()));
        TextView size = activity.getLastFragment().getView().findViewById(R.id.clear_cache).findViewById(R.id.tv_right);
        assertEquals("0.00M", size.getText().toString());
    }

    /** The view, once 我的 is scrolled to it as a user scrolls down (it may lie below the screen's fold). */
    private static View scrolledTo(View view) throws InterruptedException {
        assertTrue(idleUntil(() -> {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            return view.getGlobalVisibleRect(new Rect());
        }));
        return view;
    }

    /** A picture of random pixels, which JPEG cannot shrink much. */
    private static Bitmap noise(int side) {
        int[] pixels = new int[side * side];
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) pixels[i] = 0xff000000 | random.nextInt(0x1000000);
        return Bitmap.createBitmap(pixels, side, side, Bitmap.Config.ARGB_8888);
    }

    /** Bytes of the files under the folders, each file counted once. */
    private static long onDisk(File... folders) throws IOException {
        Set<Path> files = new HashSet<>();
        for (File folder : folders) {
            try (Stream<Path> walk = Files.walk(folder.toPath())) {
                walk.filter(Files::isRegularFile).forEach(f -> files.add(f.toAbsolutePath().normalize()));
            }
        }
        long bytes = 0;
        for (Path f : files) bytes += Files.size(f);
        return bytes;
    }

    /** The size the clear-cache row shows, in M. */
    private static double shownMegabytes(View clear) {
        String text = ((TextView) clear.findViewById(R.id.tv_right)).getText().toString();
        assertTrue(text, text.endsWith("M"));
        return Double.parseDouble(text.substring(0, text.length() - 1));
    }
}
