/*
 * Binds one row of a RecyclerView list onto a single shared layout for several kinds of content:
 * articles, atlases, videos, words, audio items, ads and plain typed items. Each bind method loads
 * a thumbnail, sets the title, relative time and counters, and switches the badges on or off (ad,
 * sticky, tag icon, play icon, bookmarks, likes and audio controls). A holder is reused for rows
 * of other kinds, so the bind methods set the visibility of the views they use rather than
 * trusting the layout defaults. Most of them also put back the title colour that bindFmAudio may
 * have changed. A separate header strip is toggled by setHeader, which caches its last state.
 */
package com.talrovex.video.adapter.viewholder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.audioservice.manager.BackgroundAudioManager;
import com.talrovex.video.bean.Article;
import com.talrovex.video.bean.Video;
import com.talrovex.video.bean.Word;
import com.talrovex.video.bean.atlas.Atlas;
import com.talrovex.video.fm.FmAudio;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.ImageLoaderUtil;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.NumberFormatter;
import com.talrovex.video.util.PriceViewUtils;

public class ArticleViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.tag_icon)
    ImageView mTagIcon;
    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.num_scan)
    TextView mNumScan;
    @BindView(R.id.is_ad)
    ImageView mIsAd;
    @BindView(R.id.video_play_icon)
    ImageView mVideoPlayIcon;
    @BindView(R.id.is_stick)
    TextView mIsStick;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.green_dot)
    ImageView greenDot;
    @BindView(R.id.change)
    public TextView change;
    @BindView(R.id.collect)
    TextView collect;

    @BindView(R.id.like)
    TextView like;

    @BindView(R.id.fm_duration)
    TextView fmDuration;

    @BindView(R.id.fm_play_or_pause)
    public ImageView fmPlayIcon;

    @BindView(R.id.fm_playback_volume)
    TextView fmPlaybackVolume;

    @BindView(R.id.mask)
    ImageView mask;

    /**
     * Item view's context, used for image loading, colour lookups and the audio manager singleton.
     */
    private Context context;

    /**
     * Title colours from the layout, restored by every bind that does not highlight the title.
     */
    private ColorStateList defaultTitleColors;

    /**
     * Binds the views first so mTitle exists, then records the layout's title colours before any
     * bind can overwrite them.
     */
    public ArticleViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
        defaultTitleColors = mTitle.getTextColors();
    }

    /**
     * Same as bindArticleWithBookmarks with the bookmark count hidden.
     */
    public void bindArticle(Article article){
        bindArticleWithBookmarks(article, false);
    }

    /**
     * Ad articles show only the image, title and ad icon. Other articles show the read count,
     * relative time, the VIP tag for pro posts and, when showBookmarks is true and the count is
     * not 0, the bookmark count. Audio controls, sticky label, likes and play icon are hidden in
     * both cases.
     */
    public void bindArticleWithBookmarks(Article article, boolean showBookmarks) {
        fmDuration.setVisibility(View.GONE);
        fmPlayIcon.setVisibility(View.GONE);
        fmPlaybackVolume.setVisibility(View.GONE);
        mask.setVisibility(View.GONE);

        GlideUtil.loadPic(context, article.getThumbImageUrl(), mImage);
        mTitle.setText(article.getTitle());
        // Restores the layout colour, because an earlier bindFmAudio on this reused holder may
        // have tinted the title.
        mTitle.setTextColor(defaultTitleColors);
        mIsStick.setVisibility(View.GONE);
        like.setVisibility(View.GONE);
        // A value of 1 marks a promoted item; every counter and the time are hidden so only the ad
        // icon remains.
        if (article.isPopularize() == 1) { // 是广告
            mIsAd.setVisibility(View.VISIBLE);
            mNumScan.setVisibility(View.GONE);
            mTime.setVisibility(View.GONE);
            mTagIcon.setVisibility(View.GONE);
            collect.setVisibility(View.GONE);
        } else {
            mIsAd.setVisibility(View.GONE);
            mNumScan.setVisibility(View.VISIBLE); // display the number of scan for article
            mNumScan.setText(NumberFormatter.formatThousands(article.getNumberOfReads()));
            if (showBookmarks) {
                if (article.getNumberOfBookmarks() == 0) {
                    collect.setVisibility(View.GONE);
                }else {
                    collect.setVisibility(View.VISIBLE);
                    collect.setText(NumberFormatter.formatThousands(article.getNumberOfBookmarks()));
                }
            } else {
                collect.setVisibility(View.GONE);
            }
            mTime.setVisibility(View.VISIBLE);
            // The 1000L operand makes the product long, so a published value such as 1,700,000,000
            // becomes 1,700,000,000,000 without int overflow before it is formatted.
            mTime.setText(DateTimeUtils.formatRelativeTime(article.getTimePublished() * 1000L));
            if (article.isProPost()) {
                mTagIcon.setVisibility(View.VISIBLE);
                mTagIcon.setImageResource(R.drawable.home_vip_sign);
            } else {
                mTagIcon.setVisibility(View.GONE);
            }

        }
        mVideoPlayIcon.setVisibility(View.GONE);
    }

    public void bindAtlas(Atlas atlas){
        bindAtlasWithBookmarks(atlas, false);
    }

    /**
     * Atlas rows always show the time, read count and atlas tag icon, and never the ad icon or
     * play icon. Bookmarks follow the article rule: they appear only when showBookmarks is true
     * and the count is not 0.
     */
    public void bindAtlasWithBookmarks(Atlas atlas, boolean showBookmarks) {
        fmDuration.setVisibility(View.GONE);
        fmPlayIcon.setVisibility(View.GONE);
        fmPlaybackVolume.setVisibility(View.GONE);
        mask.setVisibility(View.GONE);

        GlideUtil.loadPic(context, atlas.getAtlasCoverImage(), mImage);
        mTitle.setText(atlas.getTitle());
        mTitle.setTextColor(defaultTitleColors);
        mTime.setVisibility(View.VISIBLE);
        mTime.setText(DateTimeUtils.formatRelativeTime(atlas.getTimePublished() * 1000L));
        mNumScan.setVisibility(View.VISIBLE);
        mNumScan.setText(NumberFormatter.formatThousands(atlas.getNumberOfReads()));
        mTagIcon.setVisibility(View.VISIBLE);
        mIsAd.setVisibility(View.GONE);
        mTagIcon.setVisibility(View.VISIBLE);
        mTagIcon.setImageResource(R.drawable.ic_atlas_entry);
        mVideoPlayIcon.setVisibility(View.GONE);

        like.setVisibility(View.GONE);
        if (showBookmarks) {
            if (atlas.getNumberOfBookmarks() == 0) {
                collect.setVisibility(View.GONE);
            }else {
                collect.setVisibility(View.VISIBLE);
                collect.setText(NumberFormatter.formatThousands(atlas.getNumberOfBookmarks()));
            }
        } else {
            collect.setVisibility(View.GONE);
        }
    }

    /**
     * Audio rows show the duration, play/pause icon, play count and the mask over the rounded
     * image, and hide the tag, ad, sticky, likes and read count. The title colour is set in every
     * branch, so this bind does not use defaultTitleColors.
     */
    public void bindFmAudio(FmAudio audio, int audioIdPlaying) {
        fmDuration.setVisibility(View.VISIBLE);
        fmPlayIcon.setVisibility(View.VISIBLE);

        mTagIcon.setVisibility(View.GONE);
        mIsAd.setVisibility(View.GONE);
        mVideoPlayIcon.setVisibility(View.GONE);
        mIsStick.setVisibility(View.GONE);
        like.setVisibility(View.GONE);
        mNumScan.setVisibility(View.GONE);
        fmPlaybackVolume.setVisibility(View.VISIBLE);
        mask.setVisibility(View.VISIBLE);

        mTitle.setText(audio.getTitle());
        GlideUtil.loadRoundedRectanglePic(context, audio.getAudioImageUrl(), mImage);
        mTime.setVisibility(View.VISIBLE);
        mTime.setText(DateTimeUtils.formatRelativeTime(audio.getTime_published() * 1000L));
        fmPlaybackVolume.setText(NumberFormatter.formatThousands(audio.getNumber_of_plays()));
        // The collect view's text is filled by PriceViewUtils from the bookmark count.
        PriceViewUtils.setPriceText(collect, audio.getNumber_of_bookmarks());
        fmDuration.setText(DateTimeUtils.formatDuration(audio.getAudioDuration()));
        // The row is highlighted only when it is the audio the caller reports as current. With
        // audioIdPlaying 42, row 42 shows the playing drawable if the manager is playing, or the
        // play drawable if it is paused, and either way gets a primary-coloured title. If the
        // manager is neither playing nor paused, row 42 looks like any other row, for example row
        // 7: play drawable and fm_title_text colour.
        if (audio.getAudioId() == audioIdPlaying) {
            if (BackgroundAudioManager.getInstance(context).isPlaying()) {
                ImageLoaderUtil.setImage(fmPlayIcon, R.drawable.fm_state_playing_icon, true, context);
                mTitle.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            } else if (BackgroundAudioManager.getInstance(context).isPaused()) {
                ImageLoaderUtil.setImage(fmPlayIcon, R.drawable.item_play, false, context);
                mTitle.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            } else {
                ImageLoaderUtil.setImage(fmPlayIcon, R.drawable.item_play, false, context);
                mTitle.setTextColor(ContextCompat.getColor(context, R.color.fm_title_text));
            }
        } else {
            ImageLoaderUtil.setImage(fmPlayIcon, R.drawable.item_play, false, context);
            mTitle.setTextColor(ContextCompat.getColor(context, R.color.fm_title_text));
        }
    }

    /**
     * Shows or hides the header title, green dot and change view as a group; the text is only
     * applied when showing.
     */
    public void setHeader(boolean isShow, String text) {
        // Views are touched only when the requested state differs from the cached one. Repeating
        // setHeader(true, "B") after setHeader(true, "A") therefore leaves "A" on screen, and a
        // first setHeader(false) relies on the layout's own visibility.
        if (isHeaderShown != isShow) {
            isHeaderShown = isShow;
            if (isShow) {
                headerTitle.setVisibility(View.VISIBLE);
                headerTitle.setText(text);
                greenDot.setVisibility(View.VISIBLE);
                change.setVisibility(View.VISIBLE);
            } else {
                headerTitle.setVisibility(View.GONE);
                greenDot.setVisibility(View.GONE);
                change.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Generic row with only image and title. The type string picks the badge: "video_article"
     * shows the play icon, "atlas" and "audio_topic" show their tag icons, and anything else,
     * including null, shows neither.
     */
    public void bindTypedItem(String coverImageUrl, String title, String type) {
        fmDuration.setVisibility(View.GONE);
        fmPlayIcon.setVisibility(View.GONE);
        fmPlaybackVolume.setVisibility(View.GONE);
        mask.setVisibility(View.GONE);

        GlideUtil.loadPic(context, coverImageUrl, mImage);
        mTitle.setText(title);
        mTime.setVisibility(View.GONE);
        mNumScan.setVisibility(View.GONE);
        mIsAd.setVisibility(View.GONE);
        collect.setVisibility(View.GONE);
        like.setVisibility(View.GONE);
        mIsStick.setVisibility(View.GONE);
        mTitle.setTextColor(defaultTitleColors);
        // Calling equals on the literal keeps a null type from throwing.
        if ("video_article".equals(type)) {
            mTagIcon.setVisibility(View.GONE);
            mVideoPlayIcon.setVisibility(View.VISIBLE);
        } else if ("atlas".equals(type)) {
            mTagIcon.setVisibility(View.VISIBLE);
            mTagIcon.setImageResource(R.drawable.ic_atlas_entry);
            mVideoPlayIcon.setVisibility(View.GONE);
        } else if("audio_topic".equals(type)){
            mTagIcon.setVisibility(View.VISIBLE);
            mTagIcon.setImageResource(R.drawable.ic_audio_entry);
            mVideoPlayIcon.setVisibility(View.GONE);
        }else {
            mTagIcon.setVisibility(View.GONE);
            mVideoPlayIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Article row for lists with pinned items. Ad handling matches bindArticleWithBookmarks, but
     * the tag icon is always hidden for non-ads, and the sticky label is driven by isStick.
     */
    public void bindStickyArticle(Article article) {
        mTitle.setTextColor(defaultTitleColors);
        fmDuration.setVisibility(View.GONE);
        fmPlayIcon.setVisibility(View.GONE);
        fmPlaybackVolume.setVisibility(View.GONE);
        mask.setVisibility(View.GONE);

        GlideUtil.loadPic(context, article.getThumbImageUrl(), mImage);
        mTime.setVisibility(View.VISIBLE);
        like.setVisibility(View.GONE);

        mTitle.setText(article.getTitle());
        if (article.isPopularize() == 1) { // 是广告
            mIsAd.setVisibility(View.VISIBLE);
            mNumScan.setVisibility(View.GONE);
            mTime.setVisibility(View.GONE);
            mTagIcon.setVisibility(View.GONE);
            collect.setVisibility(View.GONE);
        } else {
            mIsAd.setVisibility(View.GONE);
            mNumScan.setVisibility(View.VISIBLE);
            mNumScan.setText(NumberFormatter.formatThousands(article.getNumberOfReads()));
            mTime.setVisibility(View.VISIBLE);
            mTime.setText(DateTimeUtils.formatRelativeTime(article.getTimePublished() * 1000L));
            mTagIcon.setVisibility(View.GONE);
        }

        if (article.isStick()){
            mIsStick.setVisibility(View.VISIBLE);
        }else {
            mIsStick.setVisibility(View.GONE);
        }
        // This reads the visibilities set just above, so it must stay after them. Bookmarks appear
        // only on a plain, unpinned, non-ad article with a count above 0; a pinned article with 5
        // bookmarks shows the sticky label and no count.
        if (mIsStick.getVisibility() == View.GONE && mIsAd.getVisibility() == View.GONE) {
            if (article.getNumberOfBookmarks() > 0) {
                collect.setVisibility(View.VISIBLE);
                collect.setText(NumberFormatter.formatThousands(article.getNumberOfBookmarks()));
            }else {
                collect.setVisibility(View.GONE);
            }
        } else {
            collect.setVisibility(View.GONE);
        }
        mVideoPlayIcon.setVisibility(View.GONE);
    }

    /**
     * Atlas row for pinned lists: a pinned atlas shows the sticky label instead of bookmarks, and
     * an unpinned one shows bookmarks only when above 0.
     */
    public void bindStickyAtlas(Atlas atlas) {
        fmDuration.setVisibility(View.GONE);
        fmPlayIcon.setVisibility(View.GONE);
        fmPlaybackVolume.setVisibility(View.GONE);
        mask.setVisibility(View.GONE);

        GlideUtil.loadPic(context, atlas.getAtlasCoverImage(), mImage);
        mTitle.setText(atlas.getTitle());
        mTitle.setTextColor(defaultTitleColors);
        mTime.setVisibility(View.VISIBLE);
        mTime.setText(DateTimeUtils.formatRelativeTime(atlas.getTimePublished() * 1000L));
        mNumScan.setVisibility(View.VISIBLE);
        mNumScan.setText(NumberFormatter.formatThousands(atlas.getNumberOfReads()));
        mTagIcon.setVisibility(View.VISIBLE);
        mIsAd.setVisibility(View.GONE);
        mTagIcon.setVisibility(View.VISIBLE);
        mTagIcon.setImageResource(R.drawable.ic_atlas_entry);
        mVideoPlayIcon.setVisibility(View.GONE);
        like.setVisibility(View.GONE);

        if (atlas.isStick()){
            mIsStick.setVisibility(View.VISIBLE);
            collect.setVisibility(View.GONE);
        }else {
            mIsStick.setVisibility(View.GONE);
            if (atlas.getNumberOfBookmarks() > 0) {
                collect.setVisibility(View.VISIBLE);
                collect.setText(NumberFormatter.formatThousands(atlas.getNumberOfBookmarks()));
            }else {
                collect.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Video row using the banner image with rounded corners; the play icon is always visible, and
     * the sticky and bookmark rule matches bindStickyAtlas.
     */
    public void bindVideo(Video video) {
        fmDuration.setVisibility(View.GONE);
        fmPlayIcon.setVisibility(View.GONE);
        fmPlaybackVolume.setVisibility(View.GONE);
        mask.setVisibility(View.GONE);

        GlideUtil.loadRoundedRectanglePic(context, video.getBannerUrl(), mImage);
        mTitle.setText(video.getTitle());
        mTitle.setTextColor(defaultTitleColors);
        mTime.setVisibility(View.VISIBLE);
        mTime.setText(DateTimeUtils.formatRelativeTime(video.getTime_published() * 1000L));
        mNumScan.setVisibility(View.VISIBLE);
        mNumScan.setText(NumberFormatter.formatThousands(video.getNumber_of_reads()));
        mTagIcon.setVisibility(View.GONE);
        like.setVisibility(View.GONE);

        if (video.is_stick()){
            mIsStick.setVisibility(View.VISIBLE);
            collect.setVisibility(View.GONE);
        }else {
            mIsStick.setVisibility(View.GONE);
            if (video.getNumber_of_bookmarks() > 0) {
                collect.setVisibility(View.VISIBLE);
                collect.setText(NumberFormatter.formatThousands(video.getNumber_of_bookmarks()));
            }else {
                collect.setVisibility(View.GONE);
            }
        }
        mIsAd.setVisibility(View.GONE);
        mVideoPlayIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Ad row built from a bare URL and title: only the ad icon is shown, and every other badge and
     * counter is hidden.
     */
    public void bindAd(String coverImageUrl, String title) {
        GlideUtil.loadPic(context, coverImageUrl, mImage);
        mTitle.setText(title);
        mTime.setVisibility(View.GONE);
        mNumScan.setVisibility(View.GONE);
        mIsAd.setVisibility(View.VISIBLE);
        mTagIcon.setVisibility(View.GONE);
        mVideoPlayIcon.setVisibility(View.GONE);
        collect.setVisibility(View.GONE);
        mIsStick.setVisibility(View.GONE);
        mTitle.setTextColor(defaultTitleColors);
        like.setVisibility(View.GONE);

        fmDuration.setVisibility(View.GONE);
        fmPlayIcon.setVisibility(View.GONE);
        fmPlaybackVolume.setVisibility(View.GONE);
        mask.setVisibility(View.GONE);
    }

    /**
     * Word row with time and word tag icon. A pinned word shows the sticky label; otherwise the
     * upvote count replaces bookmarks and is shown only when above 0.
     */
    public void bindWord(Word word) {
        mTitle.setTextColor(defaultTitleColors);
        mNumScan.setVisibility(View.GONE);
        mTime.setVisibility(View.VISIBLE);
        mIsAd.setVisibility(View.GONE);
        collect.setVisibility(View.GONE);

        fmDuration.setVisibility(View.GONE);
        fmPlayIcon.setVisibility(View.GONE);
        fmPlaybackVolume.setVisibility(View.GONE);
        mask.setVisibility(View.GONE);
        if (word.isStick()){
            mIsStick.setVisibility(View.VISIBLE);
            like.setVisibility(View.GONE);
        }else {
            mIsStick.setVisibility(View.GONE);
            if (word.getNumber_of_upvotes() > 0) {
                like.setVisibility(View.VISIBLE);
                like.setText(NumberFormatter.formatThousands(word.getNumber_of_upvotes()));
            }else {
                like.setVisibility(View.GONE);
            }
        }
        GlideUtil.loadPic(context, word.getWordCoverImage(), mImage);
        mTitle.setText(word.getTitle());
        mTime.setText(DateTimeUtils.formatRelativeTime(word.getTime_published() * 1000L));
        mTagIcon.setVisibility(View.VISIBLE);
        mTagIcon.setImageResource(R.drawable.ic_word);
        mVideoPlayIcon.setVisibility(View.GONE);
    }


    /**
     * Article row for recommendation lists; bookmarks show whenever the count is not 0, with no
     * showBookmarks switch.
     */
    public void bindRecommendArticle(Article article) {
        mTitle.setTextColor(defaultTitleColors);
        fmDuration.setVisibility(View.GONE);
        fmPlayIcon.setVisibility(View.GONE);
        fmPlaybackVolume.setVisibility(View.GONE);
        mask.setVisibility(View.GONE);

        GlideUtil.loadPic(context, article.getThumbImageUrl(), mImage);
        mTime.setVisibility(View.VISIBLE);
        like.setVisibility(View.GONE);

        mTitle.setText(article.getTitle());
        if (article.isPopularize() == 1) { // 是广告
            mIsAd.setVisibility(View.VISIBLE);
            mNumScan.setVisibility(View.GONE);
            mTime.setVisibility(View.GONE);
            mTagIcon.setVisibility(View.GONE);
            collect.setVisibility(View.GONE);
        } else {
            mIsAd.setVisibility(View.GONE);
            mNumScan.setVisibility(View.VISIBLE);
            mNumScan.setText(NumberFormatter.formatThousands(article.getNumberOfReads()));
            if (article.getNumberOfBookmarks() == 0) {
                collect.setVisibility(View.GONE);
            }else {
                collect.setVisibility(View.VISIBLE);
                collect.setText(NumberFormatter.formatThousands(article.getNumberOfBookmarks()));
            }
            mTime.setVisibility(View.VISIBLE);
            mTime.setText(DateTimeUtils.formatRelativeTime(article.getTimePublished() * 1000L));

            // Tracks whether either flag claimed the tag icon, so it is hidden only when neither
            // applies.
            boolean isShowTag = false;
            if(article.isRecommendType()) {
                mTagIcon.setVisibility(View.VISIBLE);
                mTagIcon.setImageResource(R.drawable.ic_recommend_icon);
                isShowTag = true;
            }
            // Runs after the recommend check, so an article that is both recommended and a pro
            // post ends up with the VIP sign.
            if(article.isProPost()) {
                mTagIcon.setVisibility(View.VISIBLE);
                mTagIcon.setImageResource(R.drawable.home_vip_sign);
                isShowTag = true;
            }
            if(!isShowTag) {
                mTagIcon.setVisibility(View.GONE);
            }
        }
        mVideoPlayIcon.setVisibility(View.GONE);
    }

    /**
     * Video row that uses the thumbnail rather than the banner and never shows the sticky label.
     */
    public void bindFlowVideo(Video video) {
        fmDuration.setVisibility(View.GONE);
        fmPlayIcon.setVisibility(View.GONE);
        fmPlaybackVolume.setVisibility(View.GONE);
        mask.setVisibility(View.GONE);

        GlideUtil.loadRoundedRectanglePic(context, video.getThumbImageUrl(), mImage);
        mTitle.setText(video.getTitle());
        mTitle.setTextColor(defaultTitleColors);
        mTime.setVisibility(View.VISIBLE);
        mTime.setText(DateTimeUtils.formatRelativeTime(video.getTime_published() * 1000L));
        mNumScan.setVisibility(View.VISIBLE);
        mNumScan.setText(NumberFormatter.formatThousands(video.getNumber_of_reads()));
        mIsAd.setVisibility(View.GONE);
        mIsStick.setVisibility(View.GONE);
        like.setVisibility(View.GONE);

        if (video.getNumber_of_bookmarks() == 0) {
            collect.setVisibility(View.GONE);
        }else {
            collect.setVisibility(View.VISIBLE);
            collect.setText(NumberFormatter.formatThousands(video.getNumber_of_bookmarks()));
        }

        // The recommend icon marks videos that are not of the flow type; flow videos carry no tag.
        if (video.is_flow_type()) {
            mTagIcon.setVisibility(View.GONE);
        }else {
            mTagIcon.setVisibility(View.VISIBLE);
            mTagIcon.setImageResource(R.drawable.ic_recommend_icon);
        }
        mVideoPlayIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Like bindVideo without sticky handling or a tag icon; bookmarks need showBookmarks and a
     * count other than 0.
     */
    public void bindVideoWithBookmarks(Video video, boolean showBookmarks) {
        fmDuration.setVisibility(View.GONE);
        fmPlayIcon.setVisibility(View.GONE);
        fmPlaybackVolume.setVisibility(View.GONE);
        mask.setVisibility(View.GONE);

        GlideUtil.loadRoundedRectanglePic(context, video.getBannerUrl(), mImage);
        mTitle.setText(video.getTitle());
        mTime.setText(DateTimeUtils.formatRelativeTime(video.getTime_published() * 1000L));
        mNumScan.setText(NumberFormatter.formatThousands(video.getNumber_of_reads()));
        mNumScan.setVisibility(View.VISIBLE);
        mTime.setVisibility(View.VISIBLE);
        mTitle.setTextColor(defaultTitleColors);
        mIsStick.setVisibility(View.GONE);
        mIsAd.setVisibility(View.GONE);
        mTagIcon.setVisibility(View.GONE);
        like.setVisibility(View.GONE);

        mVideoPlayIcon.setVisibility(View.VISIBLE);
        if (showBookmarks) {
            if (video.getNumber_of_bookmarks() == 0) {
                collect.setVisibility(View.GONE);
            }else {
                collect.setVisibility(View.VISIBLE);
                collect.setText(NumberFormatter.formatThousands(video.getNumber_of_bookmarks()));
            }
        } else {
            collect.setVisibility(View.GONE);
        }
    }

    /**
     * Word row that ignores pinning: the sticky label is always hidden, and the upvote count is
     * shown whenever it is above 0.
     */
    public void bindWordSimple(Word word) {
        mTitle.setTextColor(defaultTitleColors);
        mIsStick.setVisibility(View.GONE);
        mNumScan.setVisibility(View.GONE);
        mTime.setVisibility(View.VISIBLE);
        mIsAd.setVisibility(View.GONE);
        collect.setVisibility(View.GONE);

        fmDuration.setVisibility(View.GONE);
        fmPlayIcon.setVisibility(View.GONE);
        fmPlaybackVolume.setVisibility(View.GONE);
        mask.setVisibility(View.GONE);

        if (word.getNumber_of_upvotes() > 0) {
            like.setVisibility(View.VISIBLE);
            like.setText(NumberFormatter.formatThousands(word.getNumber_of_upvotes()));
        }else {
            like.setVisibility(View.GONE);
        }

        GlideUtil.loadPic(context, word.getWordCoverImage(), mImage);
        mTitle.setText(word.getTitle());
        mTime.setText(DateTimeUtils.formatRelativeTime(word.getTime_published() * 1000L));
        mTagIcon.setVisibility(View.VISIBLE);
        mTagIcon.setImageResource(R.drawable.ic_word);
        mVideoPlayIcon.setVisibility(View.GONE);
    }

    /**
     * Starts false, matching a header that is hidden until setHeader(true, ...) is first called.
     */
    private boolean isHeaderShown;
}
