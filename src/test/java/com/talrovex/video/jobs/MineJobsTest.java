package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.awaitTop;
import static com.talrovex.video.StartSupport.findText;
import static com.talrovex.video.StartSupport.latestPopup;
import static com.talrovex.video.StartSupport.open;
import static com.talrovex.video.StartSupport.openMine;
import static com.talrovex.video.StartSupport.startAsGuest;
import static com.talrovex.video.StartSupport.signIn;
import static com.talrovex.video.StartSupport.startMain;
import static com.talrovex.video.StartSupport.tap;
import static com.talrovex.video.StartSupport.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.account.fragment.LoginFragment;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.fragment.mine.FocusFragment;
import com.talrovex.video.fragment.mine.author.AuthorFragment;
import com.talrovex.video.mine.fragment.UserMessageFragment;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.video.fragment.coin.CoinFragment;
import com.talrovex.video.video.fragment.indicator_style.IndicatorFragment;
import com.talrovex.video.widget.popwindow.BtSelectPicPopupWindow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/** A11 Mine dashboard, A12 edit profile, A13 follow an author, A14 followings/fans lists, A15 likes, A16 wealth points. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    /** A11: signed out the Mine tab shows the placeholder name, "-" counters and the 我的视频 row's title once. */
    @Test
    public void mineSignedOutShowsPlaceholders() throws Exception {
        MainActivity activity = startAsGuest();
        View mine = openMine(activity).getView();

        assertEquals(activity.getString(R.string.mine_userinfo),
                ((TextView) mine.findViewById(R.id.id_user_name)).getText().toString());
        assertNotNull(findText(mine, "-"));
        assertNull("a fixed 0 counter", findText(mine, "0"));
        // the 我的视频 row names itself once; a guest's tap on it asks for a login
        String videos = StartSupport.texts(mine.findViewById(R.id.publish_video_layout));
        assertTrue(videos, videos.contains("我的视频") && videos.indexOf("我的视频") == videos.lastIndexOf("我的视频"));
        tap(mine.findViewById(R.id.publish_video_layout));
        awaitTop(activity, LoginFragment.class);
    }

    /**
     * A11: signed in, the Mine tab shows the fetched profile: avatar, name and 编辑资料 above the counters, each count
     * with its label, the 我的小圆桌 row with its count and the video row with 共5条视频; the avatar opens the profile editor.
     */
    @Test
    public void mineSignedInShowsTheProfile() throws Exception {
        signIn(StartSupport.PHONE);
        MainActivity activity = startMain();
        View mine = openMine(activity).getView();

        assertTrue(idleUntil(() -> "林小舟".contentEquals(((TextView) mine.findViewById(R.id.id_user_name)).getText())));
        assertNull(findText(mine, "-"));
        assertNotNull(findText(mine, "编辑资料"));
        // the header (avatar, name, 编辑资料) above one row of counters, each count in its tab with its label
        java.util.function.ToIntFunction<View> top = v -> { int[] at = new int[2]; v.getLocationOnScreen(at); return at[1]; };
        View focus = mine.findViewById(R.id.focus), wallet = mine.findViewById(R.id.wallet);
        for (int id : new int[]{R.id.id_user_photo, R.id.id_user_name, R.id.edit_user_message}) {
            View v = mine.findViewById(id);
            assertTrue(top.applyAsInt(v) + v.getHeight() <= top.applyAsInt(focus));
        }
        assertEquals(top.applyAsInt(focus), top.applyAsInt(wallet));
        assertNotNull(StartSupport.shownText(focus, "1"));
        assertNotNull(StartSupport.shownText(focus, "关注"));
        assertNotNull(StartSupport.shownText(wallet, "50"));
        assertNotNull(StartSupport.shownText(wallet, "钱包"));
        assertNotNull(StartSupport.shownText(mine.findViewById(R.id.my_video_layout), "我的小圆桌"));
        assertNotNull(StartSupport.shownText(mine.findViewById(R.id.my_video_layout), "正在参与1个小圆桌"));
        assertNotNull(StartSupport.shownText(mine.findViewById(R.id.publish_video_layout), "共5条视频"));

        StartSupport.tap(mine.findViewById(R.id.id_user_photo));
        awaitTop(activity, UserMessageFragment.class);
    }

    /**
     * A12: 编辑资料 after an avatar change shows name, signature, back and 保存; the avatar offers camera or gallery;
     * a new avatar from the gallery, a new name and a new signature are saved in one 保存; the page closes after 3 s, and
     * 我的 and the reopened 编辑资料 show the new name and signature.
     */
    @Test
    public void editNameIsSaved() throws Exception {
        signIn("13800000004");
        MainActivity activity = startMain();
        View mine = openMine(activity).getView();
        assertTrue(idleUntil(() -> "王五".contentEquals(((TextView) mine.findViewById(R.id.id_user_name)).getText())));
        // a changed avatar, cropped square as the app crops it
        AppPreferences.getInstance().setAvatar(System.getProperty(StartSupport.SERVER_PROPERTY) + "/img/new.png?size=400_400");
        tap(mine.findViewById(R.id.edit_user_message));
        UserMessageFragment page = awaitTop(activity, UserMessageFragment.class);
        ImageView photo = page.getView().findViewById(R.id.id_photo);
        assertTrue(idleUntil(() -> photo.getDrawable() != null)); // loaded
        EditText name = page.getView().findViewById(R.id.id_username_edit);
        assertEquals("王五", name.getText().toString());
        tap(page.getView().findViewById(R.id.id_sig_edit));
        assertTrue("back off the window", page.getView().findViewById(R.id.back).getGlobalVisibleRect(new Rect()));
        tap(photo);
        PopupWindow picker = latestPopup();
        assertTrue(picker instanceof BtSelectPicPopupWindow && picker.isShowing());
        // 从相册选择: the gallery returns a picture, the crop writes its square to the uri it was given
        View gallery = picker.getContentView().findViewById(R.id.second_text);
        idleUntil(() -> gallery.getWidth() > 0);
        tap(gallery);
        ShadowActivity shadow = shadowOf(activity);
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Intent crop = shadow.getNextStartedActivity();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(140, 140, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT),
                () -> new ByteArrayInputStream(png.toByteArray()));
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent());

        tap(name);
        name.setText("王五六");
        ((EditText) page.getView().findViewById(R.id.id_sig_edit)).setText("新的签名");
        tap(page.getView().findViewById(R.id.id_right_text));

        assertTrue(idleUntil(() -> toasted("修改成功")));
        assertTrue(idleUntil(() -> !page.isAdded()));
        assertEquals("王五六", ((TextView) mine.findViewById(R.id.id_user_name)).getText().toString());
        tap(mine.findViewById(R.id.edit_user_message));
        View again = awaitTop(activity, UserMessageFragment.class).getView();
        assertEquals("王五六", ((EditText) again.findViewById(R.id.id_username_edit)).getText().toString());
        assertEquals("新的签名", ((EditText) again.findViewById(R.id.id_sig_edit)).getText().toString());
    }

    /** A12 rule: a one-character name is refused on the phone. */
    @Test
    public void shortNameIsRefused() throws Exception {
        signIn("13800000004");
        MainActivity activity = startMain();
        UserMessageFragment page = open(activity, new UserMessageFragment());

        ((EditText) page.getView().findViewById(R.id.id_username_edit)).setText("王");
        page.getView().findViewById(R.id.id_right_text).performClick();

        assertTrue(idleUntil(() -> toasted(activity.getString(R.string.user_name_min))));
    }

    /**
     * A13: the own page's edit icon opens the profile editor; an author's page shows the user; 关注 follows on the
     * server and the follower count goes up.
     */
    @Test
    public void followAnAuthor() throws Exception {
        signIn("13800000004");
        MainActivity activity = startMain();
        View own = open(activity, AuthorFragment.Companion.newInstance("3004")).getView();
        assertTrue(idleUntil(() -> StartSupport.shows(own, "王五")));
        tap(own.findViewById(R.id.id_tab_editor));
        awaitTop(activity, UserMessageFragment.class);

        AuthorFragment author = open(activity, AuthorFragment.Companion.newInstance("3003"));
        View page = author.getView();
        assertTrue(idleUntil(() -> findText(page, "陈老师") != null));
        View fans = page.findViewById(R.id.tab_view2);
        assertNotNull(findText(fans, "2")); // 林小舟 and 周一 follow 陈老师

        tap(page.findViewById(R.id.id_tab_focus));

        assertTrue(idleUntil(() -> findText(fans, "3") != null));
    }

    /**
     * A14: from an author's page, the followings count opens the list of whom the author follows; the recommended
     * authors, all on one page, show.
     */
    @Test
    public void followingsList() throws Exception {
        signIn(StartSupport.PHONE);
        MainActivity activity = startMain();
        View page = open(activity, AuthorFragment.Companion.newInstance("3001")).getView();
        assertTrue(idleUntil(() -> findText(page, "林小舟") != null));

        tap(page.findViewById(R.id.tab_view1));

        View list = awaitTop(activity, FocusFragment.class).getView();
        assertTrue(idleUntil(() -> findText(list, "陈老师") != null));

        View authors = open(activity, FocusFragment.newInstance(FocusFragment.RECOMMEND_AUTHOR, "", null)).getView();
        StartSupport.awaitText(authors, "陈老师");
    }

    /**
     * A14 rule: an empty list says so instead of showing a blank page: 王五 (3004) has no fans, and 陈老师 (3003)
     * follows nobody (followAnAuthor may make 王五 follow someone, so his followings are not used).
     */
    @Test
    public void emptyFollowListsSayNone() throws Exception {
        signIn("13800000004");
        MainActivity activity = startMain();
        View own = open(activity, AuthorFragment.Companion.newInstance("3004")).getView();
        assertTrue(idleUntil(() -> StartSupport.shows(own, "王五")));

        tap(own.findViewById(R.id.tab_view2));

        StartSupport.awaitText(awaitTop(activity, FocusFragment.class).getView(), "Ta还没有粉丝");

        View author = open(activity, AuthorFragment.Companion.newInstance("3003")).getView();
        assertTrue(idleUntil(() -> findText(author, "陈老师") != null));

        tap(author.findViewById(R.id.tab_view1));

        StartSupport.awaitText(awaitTop(activity, FocusFragment.class).getView(), "Ta还没有关注任何人");
    }

    /** A15: Mine 获赞 opens 喜欢; its 视频 tab lists the liked free video. */
    @Test
    public void likedVideos() throws Exception {
        signIn(StartSupport.PHONE);
        MainActivity activity = startMain();
        openMine(activity).getView().findViewById(R.id.like).performClick();
        View page = awaitTop(activity, IndicatorFragment.class).getView();
        assertTrue(idleUntil(() -> findText(page, "视频") != null));

        findText(page, "视频").performClick();

        StartSupport.awaitText(page, "三分钟学会手冲咖啡");
        assertFalse("a state strip over the loaded list", StartSupport.shows(page, activity.getString(R.string.no_content)));
    }

    /** A16: Mine 财富指数 opens 碘力值 with the user's total and credit records. */
    @Test
    public void wealthPoints() throws Exception {
        signIn(StartSupport.PHONE);
        MainActivity activity = startMain();
        openMine(activity).getView().findViewById(R.id.wealth).performClick();
        View page = awaitTop(activity, CoinFragment.class).getView();

        StartSupport.awaitText(page, "视频被点赞");
        assertNotNull(findText(page, "120.5"));
    }
}
