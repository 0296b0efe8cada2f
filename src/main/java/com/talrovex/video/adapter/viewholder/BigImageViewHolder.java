/*
 * Binds one large-image list row to one of several content kinds (static ad, auction, audio,
 * course, event, atlas, article, special tag, video, video ad) and routes taps on it to the
 * matching screen. Each bind method sets the visibility and content of the shared views and
 * installs the click handler it needs, because a recycled row may still show whatever the previous
 * bind left behind. Only the video-ad path plays inline: its play button attaches a player
 * obtained from ExoPlayerUtil to a lazily created MyPlayerView, and a player listener moves that
 * view into the row's container once playback is ready. Most other binds call
 * clearVideoAdListeners so that taps fall through to the row.
 */
package com.talrovex.video.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.talrovex.video.account.util.AccountUtil;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.activities.HomeFullScreenExoPlayerActivity;
import com.talrovex.video.bean.Article;
import com.talrovex.video.bean.Auction;
import com.talrovex.video.bean.Event;
import com.talrovex.video.bean.TagSpecial;
import com.talrovex.video.bean.Video;
import com.talrovex.video.bean.ad.Ad;
import com.talrovex.video.bean.atlas.Atlas;
import com.talrovex.video.bean.question.Audio;
import com.talrovex.video.bean.question.Course;
import com.talrovex.video.fragment.ArticleContentFragment;
import com.talrovex.video.fragment.AuctionFragment2;
import com.talrovex.video.fragment.WebViewFragment;
import com.talrovex.video.fragment.atlas.AtlasDetailParentFragment;
import com.talrovex.video.fragment.mine.WebviewFragment;
import com.talrovex.video.fragment.pro.ProFragment;
import com.talrovex.video.fragment.question.ColumnAudioDetailFragment;
import com.talrovex.video.fragment.question.CourseDetailFragment;
import com.talrovex.video.fragment.question.SectionDetailFragment;
import com.talrovex.video.fragment.FragmentLauncher;
import com.talrovex.video.fragment.tag.AllTagFragment;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.ExoPlayerUtil;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.AppLogger;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.NumberFormatter;
import com.talrovex.video.video.fragment.VideoFlipFragment;
import com.talrovex.video.widget.MyPlayerControlView;
import com.talrovex.video.widget.MyPlayerView;

import java.util.List;

import com.talrovex.video.R;

/**
 * One holder type serves every content kind; the caller chooses the layout by choosing which bind
 * method to call, and every screen launch casts context to BaseActivity, so the context must be
 * one.
 */
public class BigImageViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.big_image)
    public ImageView image;
    @BindView(R.id.tag)
    public ImageView tag;
    @BindView(R.id.play)
    public ImageView play;
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.big_title)
    public TextView title;
    @BindView(R.id.bg)
    public ImageView imageMask;
    @BindView(R.id.num_of_read)
    public TextView numberOfView;
    /**
     * Every bind except bindVideoAd hides this bar. In the video-ad path,
     * onControllerVisibilityChanged shows it only while the controller is hidden, and
     * updateProgress fills it.
     */
    @BindView(R.id.progress)
    public DefaultTimeBar progressBar;//进度条

    @BindView(R.id.player_view_container)
    public FrameLayout playerViewContainer;
    /**
     * Used to load images and drawables, and cast to BaseActivity whenever a fragment is started.
     */
    Context context;
    /**
     * Read once in the constructor and passed, together with imageHeight, as the target size for
     * every GlideUtil.loadPic call.
     */
    int screenWidth;
    int imageHeight;
    /**
     * Null until the first video-ad play on this holder; after that, the same instance is reused
     * for every ad this holder plays.
     */
    private MyPlayerView playerView;//封装了控制器和播放器
    /**
     * Forwarded to WebViewFragment.newInstance when an ad link is opened; it is false unless the
     * three-argument constructor is used.
     */
    private boolean isAdMode;
    /**
     * Kept together with playerListener so that attachPlayerListener can detach the old listener
     * before adding a new one; without this, each replay would add another listener that also
     * changes this row's views.
     */
    private SimpleExoPlayer listenedPlayer;
    private Player.EventListener playerListener;

    /**
     * Convenience constructor for non-ad use, with isAdMode false.
     */
    public BigImageViewHolder(View v, Context context) {
        this(v, context, false);
    }

    public BigImageViewHolder(View itemView, Context context, boolean isAdMode) {
        super(itemView);
        // Fills the @BindView fields from itemView; it must run before any bind method touches
        // those fields.
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.screenWidth = DisplayUtils.getScreenWidth();
        // Integer arithmetic, so the result is truncated: a 1080-pixel screen gives 1080 * 420 /
        // 690 = 657.
        this.imageHeight = screenWidth * 420 / 690;
        this.isAdMode = isAdMode;
    }

    /**
     * Static image ad: the title and dark mask appear or disappear together, depending on whether
     * the ad has a title. The corner tag is hidden when the ad asks for that; otherwise it shows
     * the ad's own superscript image, or the default ad icon when that URL is empty.
     */
    public void bindAd(final Ad ad, String ad_entrance) {
        if (ad.haveTitle()) {
            title.setVisibility(View.VISIBLE);
            title.setText(ad.getTitle());
            imageMask.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
            imageMask.setVisibility(View.GONE);
        }
        if (ad.is_hidd_superscrip()) {
            tag.setVisibility(View.GONE);
        } else {
            tag.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(ad.getSuperscrip())) {
                GlideUtil.loadPicWithOutPlaceHolder(context, ad.getSuperscrip(), tag);
            } else {
                tag.setImageResource(R.drawable.ico_ad);
            }
        }

        // Video-only views are hidden because this recycled row may last have shown a video or a
        // video ad.
        play.setVisibility(View.GONE);
        time.setVisibility(View.GONE);
        numberOfView.setVisibility(View.GONE);
        //广告不需要播放视频
        playerViewContainer.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        // An empty image URL loads the placeholder drawable instead, so the old image of a
        // recycled row does not stay visible.
        if (!TextUtils.isEmpty(ad.getAdImageUrl())) {
            GlideUtil.loadPic(context, ad.getAdImageUrl(), image, screenWidth, imageHeight);
        } else {
            Glide.with(context).load(R.drawable.pic_loading).into(image);
        }

        // Removes image and play handlers that bindVideoAd may have installed, so that a tap
        // anywhere reaches the row's click listener.
        clearVideoAdListeners();
        itemView.setOnClickListener(v -> openAdLink(ad, v));
    }


    /**
     * Auction row with a fixed corner icon and a counts line built from post and discussion
     * numbers.
     */
    public void bindAuction(final Auction auction) {
        tag.setVisibility(View.VISIBLE);
        tag.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_123));
        title.setVisibility(View.VISIBLE);
        title.setText(auction.getTitle());
        imageMask.setVisibility(View.VISIBLE);
        play.setVisibility(View.GONE);
        time.setVisibility(View.GONE);
        playerViewContainer.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        // Each count is shown only if it is above 5, and the separator appears only when both are.
        // For example, 1200 posts and 3 talks give only the formatted posts part; 2 and 4 give an
        // empty string, but the view is still set visible.
        StringBuilder sb = new StringBuilder();
        if (auction.getNumber_of_posts() > 5) {
            sb.append(NumberFormatter.formatThousands(auction.getNumber_of_posts()));
            sb.append("篇文章");
        }
        if (auction.getNumber_of_posts() > 5 && auction.getNumber_of_talks() > 5) {
            sb.append(" | ");
        }
        if (auction.getNumber_of_talks() > 5) {
            sb.append(NumberFormatter.formatThousands(auction.getNumber_of_talks()));
            sb.append("条讨论");
        }
        numberOfView.setVisibility(View.VISIBLE);
        numberOfView.setText(sb.toString());
        GlideUtil.loadPic(context, auction.getAuctionSpecialBackgroundImageUrl(), image, screenWidth, imageHeight);
        clearVideoAdListeners();
        itemView.setOnClickListener(v -> openAuction(auction, v));
    }

    /**
     * Audio row with no corner tag; the tap target depends on the audio's owner type.
     */
    public void bindAudio(final Audio audio) {
        tag.setVisibility(View.GONE);
        title.setVisibility(View.VISIBLE);
        title.setText(audio.getTitle());
        imageMask.setVisibility(View.VISIBLE);
        play.setVisibility(View.GONE);
        time.setVisibility(View.GONE);
        numberOfView.setVisibility(View.GONE);
        playerViewContainer.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        clearVideoAdListeners();
        GlideUtil.loadPic(context, audio.getAudio_image(), image, screenWidth, imageHeight);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLogger.debug("RecyclerView", BigImageViewHolder.this.getClass().getSimpleName() + "：setAudioData_音频");
                // "audio_column" opens the column audio detail, "topic" opens the section detail,
                // and any other owner type makes the tap do nothing.
                if ("audio_column".equals(audio.getOwn_type())) {
                    ColumnAudioDetailFragment columnAudioDetailFragment = ColumnAudioDetailFragment.newInstance(audio.getGuid(), audio.getOwn_guid());
                    ((BaseActivity) context).startFragment(columnAudioDetailFragment, ColumnAudioDetailFragment.class.getName());
                } else if ("topic".equals(audio.getOwn_type())) {
                    SectionDetailFragment sectionDetailFragment = SectionDetailFragment.newInstance(audio.getGuid(), audio.getOwn_guid());
                    ((BaseActivity) context).startFragment(sectionDetailFragment, SectionDetailFragment.class.getName());
                }
            }
        });
    }

    /**
     * Course row with a fixed course icon; a tap opens the course detail by guid.
     */
    public void bindCourse(final Course course) {
        tag.setVisibility(View.VISIBLE);
        tag.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_kechenggaokejian));
        title.setVisibility(View.VISIBLE);
        title.setText(course.getTitle());
        imageMask.setVisibility(View.VISIBLE);
        play.setVisibility(View.GONE);
        time.setVisibility(View.GONE);
        numberOfView.setVisibility(View.GONE);
        playerViewContainer.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        clearVideoAdListeners();
        GlideUtil.loadPic(context, course.getTopicImageUrl(), image, screenWidth, imageHeight);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLogger.debug("RecyclerView", BigImageViewHolder.this.getClass().getSimpleName() + "：setCourseData_课程");
                CourseDetailFragment courseDetailFragment = CourseDetailFragment.newInstance(course.getGuid());
                ((BaseActivity) context).startFragment(courseDetailFragment, CourseDetailFragment.class.getName());
            }
        });
    }


    /**
     * Event row; the banner placeholder and the superscript rules follow the same pattern as
     * bindAd, with the event icon as the default tag.
     */
    public void bindEvent(final Event event) {
        if (!TextUtils.isEmpty(event.getEventBannerUrl())) {
            GlideUtil.loadPic(context, event.getEventBannerUrl(), image, screenWidth, imageHeight);
        } else {
            Glide.with(context).load(R.drawable.pic_loading).into(image);
        }
        play.setVisibility(View.GONE);
        time.setVisibility(View.GONE);
        if (event.isIs_hidd_superscrip()) {
            tag.setVisibility(View.GONE);
        } else {
            tag.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(event.getSuperscrip())) {
                GlideUtil.loadPicWithOutPlaceHolder(context, event.getSuperscrip(), tag);
            } else {
                tag.setImageResource(R.drawable.ico_huodong);
            }
        }
        title.setVisibility(View.VISIBLE);
        title.setText(event.getTitle());
        imageMask.setVisibility(View.VISIBLE);
        numberOfView.setVisibility(View.GONE);
        playerViewContainer.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        clearVideoAdListeners();
        itemView.setOnClickListener(v -> openEvent(event, v));
    }

    /**
     * Delegates with "other" and an empty detail as source values.
     */
    public void bindAtlas(final Atlas atlas) {
        bindAtlasFull(atlas, "other", "");
    }

    /**
     * Atlas row with the atlas icon and a line showing read and bookmark counts; a tap opens the
     * atlas detail.
     */
    public void bindAtlasFull(final Atlas atlas, String action_source, String action_source_detail) {
        title.setVisibility(View.VISIBLE);
        title.setText(atlas.getTitle());
        tag.setVisibility(View.VISIBLE);
        tag.setImageResource(R.drawable.ico_tuji);
        imageMask.setVisibility(View.VISIBLE);
        GlideUtil.loadPic(context, atlas.getAtlasCoverImage(), image, screenWidth, imageHeight);
        numberOfView.setVisibility(View.VISIBLE);
        numberOfView.setText(NumberFormatter.formatThousands(atlas.getNumberOfReads()) + "人阅读 | " + NumberFormatter.formatThousands(atlas.getNumberOfBookmarks()) + "人收藏");
        play.setVisibility(View.GONE);
        time.setVisibility(View.GONE);
        playerViewContainer.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        clearVideoAdListeners();
        itemView.setOnClickListener(v -> openAtlas(atlas, v));
    }

    public void bindArticle(final Article article) {
        // Promoted articles (flag equal to 1) always get the ad icon and no read count, whatever
        // their pro or recommend flags say.
        if (article.isPopularize() == 1) {
            tag.setVisibility(View.VISIBLE);
            tag.setImageResource(R.drawable.ico_ad);
            //投放的图文不需要显示阅读量
            numberOfView.setVisibility(View.GONE);
        } else {
            // The pro tag takes priority over the recommend tag; with neither flag set, the tag is
            // hidden.
            if (article.isProPost()) {
                tag.setVisibility(View.VISIBLE);
                tag.setImageResource(R.drawable.tmt_pro_article_list_tag);
            } else if (article.isRecommendType()) {
                tag.setVisibility(View.VISIBLE);
                tag.setImageResource(R.drawable.recommend_ico);
            } else {
                tag.setVisibility(View.GONE);
            }
            numberOfView.setVisibility(View.VISIBLE);
            numberOfView.setText(NumberFormatter.formatThousands(article.getNumberOfReads()) + "人阅读 | " + NumberFormatter.formatThousands(article.getNumberOfBookmarks()) + "人收藏");
        }
        play.setVisibility(View.GONE);
        time.setVisibility(View.GONE);
        title.setVisibility(View.VISIBLE);
        title.setText(article.getTitle());
        imageMask.setVisibility(View.VISIBLE);
        playerViewContainer.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        // Loads the thumbnail URL, even though this row is a large image.
        GlideUtil.loadPic(context, article.getThumbImageUrl(), image, screenWidth, imageHeight);
        clearVideoAdListeners();
        itemView.setOnClickListener(v -> openArticle(article, v));
    }

    /**
     * Special-tag row showing the follower count followed by a string resource.
     */
    public void bindTagSpecial(final TagSpecial tagSpecial) {
        tag.setVisibility(View.VISIBLE);
        tag.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_zhuanti));
        time.setVisibility(View.GONE);
        title.setVisibility(View.VISIBLE);
        title.setText(tagSpecial.getTitle());
        imageMask.setVisibility(View.VISIBLE);
        play.setVisibility(View.GONE);
        numberOfView.setVisibility(View.VISIBLE);
        numberOfView.setText(NumberFormatter.formatThousands(tagSpecial.getNumberOfFollowers()) + context.getResources().getString(R.string.people_focused));
        // A null background URL starts no image load and clears the image, so no previous image remains.
        if (tagSpecial.getTagSpecialBackgroundImageUrl() != null) {
            GlideUtil.loadPic(context, tagSpecial.getTagSpecialBackgroundImageUrl(), image, screenWidth, imageHeight);
        } else {
            image.setImageDrawable(null);
        }
        playerViewContainer.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        clearVideoAdListeners();
        itemView.setOnClickListener(v -> openTagSpecial(tagSpecial, v));
    }

    public void bindVideoAd(final Ad ad, String ad_entrance) {
        // The visibility just set is read back to decide whether to load the ad icon; a hidden tag
        // keeps whatever image it had before.
        tag.setVisibility(ad.isDisplayAdTags() ? View.VISIBLE : View.GONE);
        if (tag.getVisibility() == View.VISIBLE)
            tag.setImageResource(R.drawable.ico_ad);
        if (ad.haveTitle()) {
            title.setVisibility(View.VISIBLE);
            title.setText(ad.getTitle());
            imageMask.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
            imageMask.setVisibility(View.GONE);
        }
        play.setVisibility(View.VISIBLE);
        //广告不需要显示视频时长
        time.setVisibility(View.GONE);
        //广告页只显示进度条和播放控制器 不显示播放时长
        progressBar.setDuration(ad.getVideoDuration() * 1000);
        numberOfView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(ad.getAdImageUrl())) {
            GlideUtil.loadPic(context, ad.getAdImageUrl(), image, screenWidth, imageHeight);
        } else {
            Glide.with(context).load(R.drawable.pic_loading).into(image);
        }
        // Unlike the other binds, taps go to the image (open the ad) and to the play button (play
        // inline), while the row itself gets no handler.
        image.setOnClickListener(v -> openVideoAd(ad, v));
        play.setOnClickListener(v -> playAdVideo(ad, ad_entrance, v));
        itemView.setOnClickListener(null);
    }

    /**
     * Delegates with "other" and an empty detail as source values.
     */
    public void bindVideo(final Video video) {
        bindVideoFull(video, "other", "");
    }

    /**
     * Single-video row: shows the duration and the counts, loads the big image URL, and opens the
     * video on tap.
     */
    public void bindVideoFull(final Video video, String action_source, String action_source_detail) {
        tag.setVisibility(View.VISIBLE);
        tag.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_shipin));
        title.setVisibility(View.VISIBLE);
        title.setText(video.getTitle());
        imageMask.setVisibility(View.VISIBLE);
        play.setVisibility(View.VISIBLE);
        time.setVisibility(View.VISIBLE);
        time.setText(DateTimeUtils.formatDuration(video.getDuration()));
        numberOfView.setVisibility(View.VISIBLE);
        numberOfView.setText(NumberFormatter.formatThousands(video.getNumber_of_reads()) + "人阅读 | " + NumberFormatter.formatThousands(video.getNumber_of_bookmarks()) + "人收藏");
        GlideUtil.loadPic(context, video.getBigImageUrl(), image, screenWidth, imageHeight);
        playerViewContainer.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        clearVideoAdListeners();
        itemView.setOnClickListener(v -> openSingleVideo(video, v));
    }

    /**
     * Same layout as bindVideoFull, but loads the banner URL and opens a flip view over videoList
     * that starts at this video's position.
     */
    public void bindVideoWithList(final Video video, final List<Video> videoList) {
        tag.setVisibility(View.VISIBLE);
        tag.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_shipin));
        title.setVisibility(View.VISIBLE);
        title.setText(video.getTitle());
        imageMask.setVisibility(View.VISIBLE);
        play.setVisibility(View.VISIBLE);
        time.setVisibility(View.VISIBLE);
        time.setText(DateTimeUtils.formatDuration(video.getDuration()));
        numberOfView.setVisibility(View.VISIBLE);
        numberOfView.setText(NumberFormatter.formatThousands(video.getNumber_of_reads()) + "人阅读 | " + NumberFormatter.formatThousands(video.getNumber_of_bookmarks()) + "人收藏");
        GlideUtil.loadPic(context, video.getBannerUrl(), image, screenWidth, imageHeight);
        playerViewContainer.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        clearVideoAdListeners();
        itemView.setOnClickListener(v -> openVideoList(videoList, video, v));
    }

    /**
     * Clearing the listeners alone is not enough, because setOnClickListener also makes a view
     * clickable, even with null. The explicit setClickable(false) lets taps on the image and the
     * play button reach itemView.
     */
    private void clearVideoAdListeners() {
        image.setOnClickListener(null);
        image.setClickable(false);
        play.setOnClickListener(null);
        play.setClickable(false);
    }

    private void openVideoList(List<Video> videoList, Video video, View v) {
        AppLogger.debug("RecyclerView", getClass().getSimpleName() + "：setAuctionData_视频");
        // The start index comes from indexOf, which matches the video by equals against the list's
        // entries.
        VideoFlipFragment videoFlipFragment = VideoFlipFragment.getInstance(context, videoList, videoList.indexOf(video), 7);
        videoFlipFragment.start(context);
    }

    /**
     * An empty video URL makes the play tap do nothing. The listener is attached before play() so
     * that the STATE_READY change is observed and the view gets inserted into the container.
     */
    private void playAdVideo(Ad ad, String ad_entrance, View v) {
        String videoUrl = ad.getVideoUrl();
        if (TextUtils.isEmpty(videoUrl)) return;
        MyPlayerView temPlayerView = obtainPlayerView(ad, ad_entrance);
        ExoPlayerUtil.Companion.getInstance(videoUrl).attachPlayer(context, temPlayerView);
        SimpleExoPlayer player = ExoPlayerUtil.Companion.getInstance(videoUrl).getPlayer();
        boolean displayAdTags = ad.isDisplayAdTags();
        attachPlayerListener(player, temPlayerView, displayAdTags);
        // A player left in the ended state is rewound first, so that replaying starts at the
        // beginning instead of ending at once.
        if (player.getPlaybackState() == Player.STATE_ENDED) {
            player.seekTo(0);
        }
        ExoPlayerUtil.Companion.getInstance(videoUrl).play();
        // The sync link request is sent on every play tap, after playback has been started.
        AccountUtil.sendUserAgentRequest(ad.getSyncLink());
    }

    /**
     * The view is created only once per holder, but the visibility listener, the title and the
     * controller listeners are set again on every call, because the holder may now show a
     * different ad than last time.
     */
    private MyPlayerView obtainPlayerView(Ad ad, String ad_entrance) {
        // An ad without a title gives the controller an empty title.
        String title = ad.haveTitle() ? ad.getTitle() : "";
        if (playerView == null) {
            playerView = new MyPlayerView(context);
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
        }
        playerView.setControllerVisibilityListener(visibility -> {
            onControllerVisibilityChanged(ad, visibility);
        });
        playerView.setControllerVideoTitle(title);
        MyPlayerControlView controllerView = playerView.findViewById(R.id.exo_controller);
        bindControllerListeners(controllerView, ad, ad_entrance);
        return playerView;
    }

    /**
     * Link, sync link and URL are read at this point, so the handlers use this ad's values even if
     * the ad object is not consulted again.
     */
    private void bindControllerListeners(MyPlayerControlView controllerView, Ad ad, String ad_entrance) {
        String link = ad.getLink();
        String syncLink = ad.getSyncLink();
        String videoUrl = ad.getVideoUrl();
        controllerView.setProgressOuterUpdateListener((position, bufferedPosition) -> updateProgress(position, bufferedPosition));
        controllerView.setClickFullScreenListener(v -> openFullScreenPlayer(videoUrl, link, ad, syncLink, ad_entrance, v));
        controllerView.setClickDetailIconListener(v -> openDetailPage(link, v));
        // Pressing play on the controller also sends the sync request, as a play-button tap does
        // in playAdVideo.
        controllerView.setClickPlayButtonListener(v -> AccountUtil.sendUserAgentRequest(syncLink));
    }

    /**
     * The controller, the corner tag and the progress bar never show at the same time. A visible
     * controller hides both; a hidden controller brings back the bar and, only for ads that
     * display tags, the tag.
     */
    private void onControllerVisibilityChanged(Ad ad, int visibility) {
        //需要默认显示标签的情况下才需要管标签的显示隐藏
        if (ad.isDisplayAdTags()) {
            tag.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else {
            tag.setVisibility(View.GONE);
        }
        progressBar.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Called from the controller's progress callback with positions on the player's own time
     * scale.
     */
    private void updateProgress(long position, long bufferedPosition) {
        progressBar.setPosition(position);
        progressBar.setBufferedPosition(bufferedPosition);
    }

    private void openFullScreenPlayer(String url, String link, Ad ad, String syncLink, String ad_entrance, View v) {
        // A null URL opens nothing; the title is passed even when haveTitle is false, together
        // with the haveTitle flag.
        if (url == null) return;
        HomeFullScreenExoPlayerActivity.Companion.start(context, url, link, ad.getTitle(), ad.getGuid(), syncLink, ad.haveTitle(), ad_entrance);
    }

    private void openDetailPage(String link, View v) {
        // A pro user whose link ends in one of the two pro-page suffixes gets the native pro
        // screen; any other link opens in a web view with its second argument set to true.
        if (AppPreferences.getInstance().isTmtPro()
                && (link.endsWith("talrovex.com/pro") || link.endsWith("t2.businessvalue.com.cn/pro"))) {
            //链接还是tmt pro页面
            ProFragment proFragment = ProFragment.newInstance(false);
            ((BaseActivity) context).startFragment(proFragment, ProFragment.class.getSimpleName());
        } else {
            WebViewFragment webViewFragment = WebViewFragment.newInstance(link, true);
            ((BaseActivity) context).startFragment(webViewFragment, WebviewFragment.class.getName());
        }
    }

    /**
     * An empty link makes the tap do nothing. The branches are checked in order, so a pro-page
     * link on an ad that has a title, or for a non-pro user, goes to the contains-check and then
     * to the web view.
     */
    private void openAdLink(final Ad ad, View v) {
        if (!TextUtils.isEmpty(ad.getLink())) {
            AppLogger.debug("RecyclerView", getClass().getSimpleName() + "：setAdData_大图广告");
            if (!ad.haveTitle() && AppPreferences.getInstance().isTmtPro()
                    && (ad.getLink().endsWith("talrovex.com/pro") || ad.getLink().endsWith("t2.businessvalue.com.cn/pro"))) {
                //如果广告没有标题 则需要根据是否是TmtPro用户决定跳转哪个页面
                ProFragment proFragment = ProFragment.newInstance(false);
                ((BaseActivity) context).startFragment(proFragment, ProFragment.class.getSimpleName());
            } else if (ad.getLink().contains("72whys")) {
                // Any link containing this substring, anywhere in the URL, opens the question list
                // instead of a web page.
                FragmentLauncher.startQuestionList(context);
            } else {
                WebViewFragment webViewFragment = WebViewFragment.newInstance(ad.getLink(), isAdMode);
                ((BaseActivity) context).startFragment(webViewFragment, WebViewFragment.class.getSimpleName());
            }

        }
    }

    private void openAuction(Auction auction, View v) {
        AppLogger.debug("RecyclerView", getClass().getSimpleName() + "：setAuctionData_竞拍");
        AuctionFragment2 fragment = AuctionFragment2.newInstance(auction.getGuid());
        // The source label is set before the fragment is started, so it is in place when the
        // fragment opens.
        fragment.setSourceZhuge("推荐列表");
        ((BaseActivity) context).startFragment(fragment, AuctionFragment2.class.getSimpleName());
    }

    private void openEvent(Event event, View v) {
        AppLogger.debug("RecyclerView", getClass().getSimpleName() + "：setEventData_活动");
        // Uses the one-argument factory, unlike the ad paths, which pass isAdMode.
        WebViewFragment webViewFragment = WebViewFragment.newInstance(event.getLink());
        ((BaseActivity) context).startFragment(webViewFragment, WebViewFragment.class.getSimpleName());
    }

    private void openAtlas(Atlas atlas, View v) {
        AppLogger.debug("RecyclerView", getClass().getSimpleName() + "：setFocusAtlasData_图集");
        // Passes both guid and title, so the detail can show the title right away.
        AtlasDetailParentFragment fragment = AtlasDetailParentFragment.newInstance(atlas.getGuid(), atlas.getTitle());
        ((BaseActivity) context).startFragment(fragment, AtlasDetailParentFragment.class.getSimpleName());
    }

    private void openArticle(Article article, View v) {
        AppLogger.debug("RecyclerView", getClass().getSimpleName() + "：setFocusPostData_列表大图");
        ArticleContentFragment fragment = ArticleContentFragment.newInstance(article.getPostGuid());
        // Same pattern as openAuction, with a different source label.
        fragment.setSourceZhuge("首页推荐");
        ((BaseActivity) context).startFragment(fragment, ArticleContentFragment.class.getSimpleName());
    }

    private void openTagSpecial(TagSpecial tagSpecial, View v) {
        AppLogger.debug("RecyclerView", getClass().getSimpleName() + "：setTagSpecialData_专题");
        // Opens the tag screen by guid, with an empty second argument and the "specialTag" type.
        AllTagFragment allTagFragment = AllTagFragment.Companion.newInstance(tagSpecial.getGuid(), "", "specialTag");
        ((BaseActivity) context).startFragment(allTagFragment, AllTagFragment.class.getName());
    }

    private void openVideoAd(Ad ad, View view) {
        AppLogger.debug("RecyclerView", getClass().getSimpleName() + "：setVideoAdData_视频广告");
        // Same routing as openAdLink, except there is no question-list branch.
        if (TextUtils.isEmpty(ad.getLink())) return;
        if (!ad.haveTitle() && AppPreferences.getInstance().isTmtPro()
                && (ad.getLink().endsWith("talrovex.com/pro") || ad.getLink().endsWith("t2.businessvalue.com.cn/pro"))) {
            //如果广告没有标题 则需要根据是否是TmtPro用户决定跳转哪个页面
            ProFragment proFragment = ProFragment.newInstance(false);
            ((BaseActivity) context).startFragment(proFragment, ProFragment.class.getSimpleName());

        } else {
            // Reached for every ad with a non-empty link that did not match the pro branch,
            // including links that openAdLink would send to the question list.
            WebViewFragment webViewFragment = WebViewFragment.newInstance(ad.getLink(), isAdMode);
            ((BaseActivity) context).startFragment(webViewFragment, WebViewFragment.class.getSimpleName());
        }
    }

    private void openSingleVideo(Video video, View view) {
        AppLogger.debug("RecyclerView", getClass().getSimpleName() + "：setAuctionData_视频");
        // Opens the single video together with recommended ones, not within a list.
        VideoFlipFragment videoFlipFragment = VideoFlipFragment.getSingleAndRecommendInstance(video);
        videoFlipFragment.start(context);
    }

    /**
     * A null player returns early and leaves any earlier listener attached. Otherwise the previous
     * listener is removed from its player, and a new one is added that captures this playerView
     * and the tag flag.
     */
    public void attachPlayerListener(SimpleExoPlayer player, MyPlayerView playerView, boolean displayAdTags) {
        if (player == null) return;
        if (listenedPlayer != null && playerListener != null) {
            listenedPlayer.removeListener(playerListener);
        }
        listenedPlayer = player;
        playerListener = new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Only state changes while playWhenReady is true are handled; pausing and other
                // states leave the row as it is.
                if (playWhenReady) {
                    if (playbackState == Player.STATE_READY) {
                        playerView.requestFocus();
                        playerView.setVisibility(View.VISIBLE);
                        // addView throws if the child already has a parent, so the view is added
                        // only the first time it becomes ready.
                        if (playerView.getParent() == null) {
                            playerViewContainer.addView(playerView);
                        }
                        if (displayAdTags) {
                            tag.setVisibility(playerView.isControllerVisible() ? View.GONE : View.VISIBLE);
                        } else {
                            tag.setVisibility(View.GONE);
                        }
                        playerViewContainer.setVisibility(View.VISIBLE);
                    } else if (playbackState == Player.STATE_ENDED) {
                        playerViewContainer.removeAllViews();
                        playerViewContainer.setVisibility(View.GONE);
                        tag.setVisibility(displayAdTags ? View.VISIBLE : View.GONE);
                        player.seekTo(0);
                        player.setPlayWhenReady(false);
                    } else if (playbackState == Player.STATE_BUFFERING) {
                        if (!displayAdTags) {//需要显示标签才需要管
                            tag.setVisibility(View.GONE);
                        } else {
                            //未被添加时处于默认状态 则需要因设置显示标签
                            if (playerView.getParent() == null) {
                                tag.setVisibility(View.VISIBLE);
                            } else {//已添加时 是否需要显示标签需要根据控制器的显示状态决定
                                tag.setVisibility(playerView.isControllerVisible() ? View.GONE : View.VISIBLE);
                            }
                        }
                    }
                }
            }
        };
        player.addListener(playerListener);
    }

}
