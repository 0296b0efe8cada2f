/*
 * Routes each click inside one video row, by view id, to an action. These are opening the author
 * or comment page, toggling a bookmark or upvote through the network API, starting inline
 * playback, showing the share popup, following the row's link, or opening the detail page for any
 * other id. One instance is made per bind and shared by all of the row's clickable views, so every
 * branch works on the same captured video, position and holders. Playback, like and unlike go back
 * into VideoListAdapter, whose playingPosition, player and stats fields it reads and writes
 * directly.
 */
package com.talrovex.video.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.R;
import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.audioservice.manager.BackgroundAudioManager;
import com.talrovex.video.bean.Video;
import com.talrovex.video.fragment.CommentListFragment;
import com.talrovex.video.fragment.VideoDetailFragment;
import com.talrovex.video.fragment.mine.author.AuthorFragment;
import com.talrovex.video.database.LocalStore;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.service.UsuallyService;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.QingLanReporter;
import com.talrovex.video.video.util.LinkRouter;
import com.talrovex.video.widget.popwindow.share.BtShareVideoPopupWindow;

import org.json.JSONException;
import org.json.JSONObject;

class ItemClickListener implements View.OnClickListener {

    final VideoListAdapter adapter;
    final Video video;
    /**
     * Position as it was at bind time; play, share and the detail page use it, while upvotes ask
     * the holder for its current adapter position instead.
     */
    final int position;
    final VideoListAdapter.ViewHolder viewHolder;
    /**
     * The same row as viewHolder, kept as the base type so the bookmark subscribers can cast it
     * and the upvote path can read getAdapterPosition.
     */
    final RecyclerView.ViewHolder recyclerViewHolder;

    ItemClickListener(VideoListAdapter adapter, Video video, int position, VideoListAdapter.ViewHolder viewHolder, RecyclerView.ViewHolder recyclerViewHolder) {
        this.adapter = adapter;
        this.video = video;
        this.position = position;
        this.viewHolder = viewHolder;
        this.recyclerViewHolder = recyclerViewHolder;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.name:
            case R.id.avatar: { //点击 头像

                AuthorFragment authorFragment = AuthorFragment.Companion.newInstance(video.getAuthor().getUser_guid());
                ((BaseActivity) adapter.context).startFragment(authorFragment, AuthorFragment.class.getName());


            }
            break;
            case R.id.comment:
            case R.id.video_comment: {

                // The guid is parsed as an int here, so a non-numeric guid throws
                // NumberFormatException.
                CommentListFragment commentListFragment = CommentListFragment.newInstance(Integer.parseInt(video.getGuid()));
                ((BaseActivity) adapter.context).startFragment(commentListFragment, CommentListFragment.class.getName());
            }
            break;
            case R.id.video_collect:
            case R.id.collect: {

                // Bookmarks need a stored user unique key; without one the login flow starts and
                // no request is sent.
                if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {

                    VerifyLoginUtil.initVerify(adapter.context, "");
                } else {

                    // The current flag picks the request, while the icon and flag change only in
                    // the subscriber's onNext, not here.
                    if (video.getIf_current_user_bookmarked()) {
                        Api.createRX(UsuallyService.class).deleteBookmark(video.getGuid() + "").subscribe(new BookmarkRemoveSubscriber(this));
                    } else {

                        Api.createRX(UsuallyService.class).postBookmark(video.getGuid() + "").subscribe(new BookmarkAddSubscriber(this));
                    }
                }
            }
            break;
            case R.id.video_upvote:
            case R.id.upvoted: {

                // With an access token, the server's voted flag decides between like and unlike;
                // without one, the local upvote table decides, by whether this guid was stored
                // there. Either way a request is sent, and the adapter updates the icon, the count
                // and the local table when it succeeds.
                if (!TextUtils.isEmpty(AppPreferences.getInstance().getAccessToken())) {
                    if (video.getIf_current_user_voted()) {
                        adapter.unlikeVideo(viewHolder, video, recyclerViewHolder.getAdapterPosition());
                    } else {
                        adapter.likeVideo(viewHolder, video, recyclerViewHolder.getAdapterPosition());
                    }
                } else {
                    if (!LocalStore.getInstance(adapter.context).hasGuid("upvote", video.getGuid() + "")) {
                        adapter.likeVideo(viewHolder, video, recyclerViewHolder.getAdapterPosition());
                    } else {
                        adapter.unlikeVideo(viewHolder, video, recyclerViewHolder.getAdapterPosition());
                    }
                }
            }
            break;
            case R.id.play: {

                // Background audio is paused first so it and the video do not play together.
                if (BackgroundAudioManager.getInstance(adapter.context).isPlaying()) {
                    BackgroundAudioManager.getInstance(adapter.context).pause();
                }

                int newPosition = position;
                int oldPosition = adapter.playingPosition;
                // When a different row starts, playingPosition moves here, the host listener hears
                // of it, and the previous row is rebound so onBindViewHolder detaches the shared
                // player from it and restores its play icon. When onBindViewHolder itself clicks
                // play for the playing row, the positions match and nothing is rebound.
                if (newPosition != oldPosition) {
                    adapter.playingPosition = newPosition;
                    if (adapter.positionPlayListener != null) {
                        adapter.positionPlayListener.setPlayingPosition(newPosition);
                    }
                    adapter.notifyItemChanged(oldPosition);
                }

                // Seeks the shared player to the default position of its current item before the
                // new row's media is loaded.
                adapter.player.seekToDefaultPosition();

                // Playback starts through the mobile-data check, which may show a dialog first.
                adapter.confirmMobilePlay(viewHolder, video, position);


            }
            break;
            case R.id.share: {

                BtShareVideoPopupWindow btPW = new BtShareVideoPopupWindow(adapter.context, video, BtShareVideoPopupWindow.videoListKey);
                // The popup is anchored on the parent view stored by onCreateViewHolder, at offset
                // 0,0.
                btPW.showAtLocation(adapter.parentView, Gravity.NO_GRAVITY, 0, 0);


                JSONObject obj = new JSONObject();
                try {
                    obj.put("视频标题", video.getTitle());
                    obj.put("GUId", video.getGuid() + "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // As with bookmarks and upvotes, a share is reported only for the first row and
                // only when both stats values are non-empty.
                if (position == 0) {

                    String statsSource = adapter.statsSource;
                    String statsPage = adapter.statsPage;
                    if (!TextUtils.isEmpty(statsSource) && !TextUtils.isEmpty(statsPage)) {
                        QingLanReporter.reportAction(statsPage, String.valueOf(video.getGuid()), statsSource, "share");
                    }
                }
            }
            break;

            case R.id.link: {

                // The inline player is paused before the link opens, so playback does not go on
                // behind it.
                adapter.pausePlayer();
                LinkRouter.INSTANCE.openLink(adapter.context, video.getLink_url(), video.getLink_title());
            }
            break;

            default: {


                // Taps on the row itself, and on any view id not listed above, open the detail
                // page only while the content mask is off, pausing the inline player first.
                if (!adapter.contentMaskEnabled) {
                    adapter.player.setPlayWhenReady(false);

                    VideoDetailFragment detailFragment;
                    if (adapter.contentMaskEnabled) {
                        if (position == 0) {
                            detailFragment = VideoDetailFragment.newInstance(String.valueOf(video.getGuid()), "");
                        } else {
                            detailFragment = VideoDetailFragment.newInstance(String.valueOf(video.getGuid()), "更多视频");
                        }
                    } else {
                        detailFragment = VideoDetailFragment.newInstance(video.getGuid() + "");
                    }

                    ((BaseActivity) adapter.context).startFragment(detailFragment, VideoDetailFragment.class.getName());
                }
            }
        }
    }
}
