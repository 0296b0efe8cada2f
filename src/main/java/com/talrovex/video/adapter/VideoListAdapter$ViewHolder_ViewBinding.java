/*
 * Connects the row's views to the fields of a VideoListAdapter.ViewHolder and later disconnects
 * them. The constructor looks up each view id in the inflated row and stores the view, cast to the
 * field's type, in the holder. unbind sets each of those fields back to null. Both lists must stay
 * in step with the holder's fields and with the ids in the row layout.
 */
package com.talrovex.video.adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class VideoListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound; it is null after unbind, which is how a second unbind is detected.
     */
    private VideoListAdapter.ViewHolder target;

    @UiThread
    public VideoListAdapter$ViewHolder_ViewBinding(VideoListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: if the row lacks the id, or the view has another type, the
        // lookup throws instead of leaving the field null, and the quoted field name appears in
        // that error.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
        target.contentMask = Utils.findRequiredViewAsType(source, R.id.content_mask, "field 'contentMask'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", ImageView.class);
        target.numberOfReads = Utils.findRequiredViewAsType(source, R.id.number_of_reads, "field 'numberOfReads'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.autoNext = Utils.findRequiredViewAsType(source, R.id.auto_next, "field 'autoNext'", TextView.class);
        target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", TextView.class);
        target.link = Utils.findRequiredViewAsType(source, R.id.link, "field 'link'", TextView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.upvoted = Utils.findRequiredViewAsType(source, R.id.upvoted, "field 'upvoted'", ImageView.class);
        target.videoUpvote = Utils.findRequiredViewAsType(source, R.id.video_upvote, "field 'videoUpvote'", TextView.class);
        target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", ImageView.class);
        target.videoComment = Utils.findRequiredViewAsType(source, R.id.video_comment, "field 'videoComment'", TextView.class);
        target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
        // This is the WebView that onCreateViewHolder later gives the js_callback interface to.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.timePublished = Utils.findRequiredViewAsType(source, R.id.time_published, "field 'timePublished'", TextView.class);
        target.collect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'collect'", ImageView.class);
        target.videoCollect = Utils.findRequiredViewAsType(source, R.id.video_collect, "field 'videoCollect'", TextView.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoListAdapter.ViewHolder target = this.target;
        // A second unbind fails fast with IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later call sees the binding as already
        // gone.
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
