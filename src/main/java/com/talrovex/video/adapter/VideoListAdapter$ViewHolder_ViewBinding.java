package com.talrovex.video.adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.c.c_2;

import com.talrovex.video.R;

public class VideoListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private VideoListAdapter.ViewHolder target;

    @UiThread
    public VideoListAdapter$ViewHolder_ViewBinding(VideoListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.banner = c_2.e(source, R.id.banner, "field 'banner'", ImageView.class);
        target.contentMask = c_2.e(source, R.id.content_mask, "field 'contentMask'", ImageView.class);
        target.title = c_2.e(source, R.id.title, "field 'title'", TextView.class);
        target.play = c_2.e(source, R.id.play, "field 'play'", ImageView.class);
        target.numberOfReads = c_2.e(source, R.id.number_of_reads, "field 'numberOfReads'", TextView.class);
        target.time = c_2.e(source, R.id.time, "field 'time'", TextView.class);
        target.autoNext = c_2.e(source, R.id.auto_next, "field 'autoNext'", TextView.class);
        target.main = c_2.e(source, R.id.main, "field 'main'", TextView.class);
        target.link = c_2.e(source, R.id.link, "field 'link'", TextView.class);
        target.avatar = c_2.e(source, R.id.avatar, "field 'avatar'", ImageView.class);
        target.name = c_2.e(source, R.id.name, "field 'name'", TextView.class);
        target.upvoted = c_2.e(source, R.id.upvoted, "field 'upvoted'", ImageView.class);
        target.videoUpvote = c_2.e(source, R.id.video_upvote, "field 'videoUpvote'", TextView.class);
        target.comment = c_2.e(source, R.id.comment, "field 'comment'", ImageView.class);
        target.videoComment = c_2.e(source, R.id.video_comment, "field 'videoComment'", TextView.class);
        target.share = c_2.e(source, R.id.share, "field 'share'", ImageView.class);
        target.webView = c_2.e(source, R.id.web_view, "field 'webView'", WebView.class);
        target.timePublished = c_2.e(source, R.id.time_published, "field 'timePublished'", TextView.class);
        target.collect = c_2.e(source, R.id.collect, "field 'collect'", ImageView.class);
        target.videoCollect = c_2.e(source, R.id.video_collect, "field 'videoCollect'", TextView.class);
        target.frameLayout = c_2.e(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    }

    /**
     * Sets every bound field to null. A second call throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        VideoListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated unbind is detected by the null
        // check above.
        this.target = null;

        target.banner = null;
        target.contentMask = null;
        target.title = null;
        target.play = null;
        target.numberOfReads = null;
        target.time = null;
        target.autoNext = null;
        target.main = null;
        target.link = null;
        target.avatar = null;
        target.name = null;
        target.upvoted = null;
        target.videoUpvote = null;
        target.comment = null;
        target.videoComment = null;
        target.share = null;
        target.webView = null;
        target.timePublished = null;
        target.collect = null;
        target.videoCollect = null;
        target.frameLayout = null;
    }
}
