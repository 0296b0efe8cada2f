package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.video.bean.LocalVideo;
import com.talrovex.video.video.fragment.SelectedVideoFragment;
import com.talrovex.video.video.fragment.UploadVideoInfoFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * M14: 我的视频's upload icon opens the video picker; the publish form checks title, description, creation type and
 * agreement in that order.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishVideoJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void publishChecksTheFormInOrder() throws Exception {
        StartSupport.signIn("13800000002"); // 周一
        MainActivity activity = StartSupport.startMain();
        View videos = StartSupport.openFromMine(activity, R.id.publish_video_layout).getView();
        videos.findViewById(R.id.right_image).performClick();
        StartSupport.awaitTop(activity, SelectedVideoFragment.class);

        UploadVideoInfoFragment.Companion.launch(activity,
                new LocalVideo(Uri.parse("content://media/external/video/media/1"), 60_000, null, 1L, true));
        assertTrue(idleUntil(() -> activity.getLastFragment() instanceof UploadVideoInfoFragment
                && activity.getLastFragment().getView() != null));
        View form = activity.getLastFragment().getView();

        ((EditText) form.findViewById(R.id.title_edit)).setText("夜景");
        assertEquals("标题字数应为5-30字", publish(form));
        ((EditText) form.findViewById(R.id.title_edit)).setText("城市夜景延时");
        ((EditText) form.findViewById(R.id.des_edit)).setText("太短了");
        assertEquals("描述字数应为10-200字", publish(form));
        ((EditText) form.findViewById(R.id.des_edit)).setText("从黄昏到深夜的城市灯光变化");
        assertEquals("请选择创作类型", publish(form));
        ((RadioButton) form.findViewById(R.id.original_edit)).setChecked(true);
        // the agreement starts ticked; unticked, publishing is refused
        ((android.widget.CheckBox) form.findViewById(R.id.video_upload_agreement)).setChecked(false);
        assertEquals("发布前请阅读并同意《示例视频上传服务条款》", publish(form));
    }

    private static String publish(View form) throws InterruptedException {
        ShadowToast.reset();
        form.findViewById(R.id.publish).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }
}
