/*
 * Feeds the home recommendation RecyclerView from a mixed list of Item wrappers and Course
 * entries. Each entry is mapped to a row view type, onCreateViewHolder builds the layout and
 * holder for that type, and onBindViewHolder runs one branch per type; a progress-bar footer
 * follows the last entry. Five auto-play carousel adapters live as long as this adapter and are
 * refilled on each bind. FM audio rows share playingAudioId with a background-audio listener that
 * sends playing, paused or stopped payloads, so only their icon and title colour are redrawn.
 */
package com.talrovex.video.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.internal.LinkedTreeMap;
import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.FirstCourseItemAdapter;
import com.talrovex.video.adapter.find.FindArticleRecommendAdapter;
import com.talrovex.video.adapter.find.FindAuthorRecommendAdapter;
import com.talrovex.video.adapter.find.FindAutoPlayArticleRecommendAdapter;
import com.talrovex.video.adapter.find.FindSpecialRecommendAdapter;
import com.talrovex.video.adapter.find.FindTagRecommendAdapter;
import com.talrovex.video.adapter.viewholder.ArticleViewHolder;
import com.talrovex.video.adapter.viewholder.AtlasViewHolder;
import com.talrovex.video.adapter.viewholder.BigImageViewHolder;
import com.talrovex.video.adapter.viewholder.FlipperViewHolder2;
import com.talrovex.video.adapter.viewholder.FmAlbumAudioViewHolder;
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder;
import com.talrovex.video.audioservice.AudioSource;
import com.talrovex.video.audioservice.manager.BackgroundAudioManager;
import com.talrovex.video.bean.Article;
import com.talrovex.video.bean.Auction;
import com.talrovex.video.bean.Event;
import com.talrovex.video.bean.Item;
import com.talrovex.video.bean.Tag;
import com.talrovex.video.bean.TagSpecial;
import com.talrovex.video.bean.Video;
import com.talrovex.video.bean.Word;
import com.talrovex.video.bean.ad.Ad;
import com.talrovex.video.bean.atlas.Atlas;
import com.talrovex.video.bean.pro.Report;
import com.talrovex.video.bean.question.Audio;
import com.talrovex.video.bean.question.Course;
import com.talrovex.video.chat.bean.ChatGroup;
import com.talrovex.video.chat.viewholder.ComingRoundTableViewHolder;
import com.talrovex.video.chat.viewholder.LivingRoundTableViewHolder;
import com.talrovex.video.databinding.ItemFmAlbumAudioListBinding;
import com.talrovex.video.databinding.ItemGroupReommendBinding;
import com.talrovex.video.fm.FmAudio;
import com.talrovex.video.fm.FmPageJumpUtil;
import com.talrovex.video.fm.FmPlayUtil;
import com.talrovex.video.fragment.ArticleContentFragment;
import com.talrovex.video.fragment.AuctionFragment2;
import com.talrovex.video.fragment.FragmentLauncher;
import com.talrovex.video.fragment.HotArticleFragment;
import com.talrovex.video.fragment.TagRelatedArticleFragment;
import com.talrovex.video.fragment.WebViewFragment;
import com.talrovex.video.fragment.atlas.AtlasDetailParentFragment;
import com.talrovex.video.fragment.pro.ProWebviewFragmentWithTitle;
import com.talrovex.video.fragment.question.ColumnAudioDetailFragment;
import com.talrovex.video.fragment.question.CourseDetailFragment;
import com.talrovex.video.fragment.question.SectionDetailFragment;
import com.talrovex.video.fragment.recommend.FirstRecommendFragment;
import com.talrovex.video.fragment.recommend.InterestedFragment3;
import com.talrovex.video.fragment.tag.AllTagFragment;
import com.talrovex.video.fragment.word.ShunYanDetailFragment;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.network.service.MineService;
import com.talrovex.video.account.util.AccountUtil;
import com.talrovex.video.util.AppLogger;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.ImageLoaderUtil;
import com.talrovex.video.util.JsonUtils;
import com.talrovex.video.util.NumberFormatter;
import com.talrovex.video.util.QingLanReporter;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.video.fragment.VideoFlipFragment;
import com.talrovex.video.video.fragment.VideoTopicFragment;
import com.talrovex.video.video.viewholder.VideoSpecialVideoListViewHolder;
import com.talrovex.video.widget.PageIndicator;
import com.talrovex.video.widget.SmoothRecyclerView;
import com.solrito.skin.SkinCallback;
import com.solrito.skin.SkinManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as a skin callback in the constructor, so onChangeSkin can redraw the playing
 * FM row when the skin changes.
 */
public class FirstRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SkinCallback {
    /**
     * Backing list: entries are Item wrappers, or Course objects mapped to the vertical course
     * row. setItems replaces the reference, and the refresh subscriber overwrites Item payloads in
     * place.
     */
    List<Object> items = new ArrayList<>();
    /**
     * Passed to every auto-play carousel adapter through setRefreshPending each time one of those
     * rows is bound; changed only through setNeedRefresh.
     */
    boolean needRefresh = false;
    /**
     * Read only for the footer row, so setRecyclerViewUtil must be called before the footer is
     * bound.
     */
    RecyclerViewUtil recyclerViewUtil;
    /**
     * Source label sent with QingLanReporter actions, used as the refresh request's type parameter
     * and passed to detail fragments opened from personalized rows.
     */
    String zhugeSource;
    private int screenWidth;
    private int imageHeight;
    private BackgroundAudioManager.AudioListener audioListener;
    /**
     * Audio id of the FM row shown as playing or paused, or -1 when none; written by the bind code
     * and the audio listener, read by the click handlers and onChangeSkin.
     */
    private int playingAudioId = -1;
    /**
     * One auto-play adapter per carousel kind, reused on every bind of the matching row in its
     * non-horizontal style, so started and pending-refresh state stays with the adapter rather
     * than the recycled holder.
     */
    FindAutoPlayArticleRecommendAdapter specialColumnAdapter;
    FindAutoPlayArticleRecommendAdapter homepageAdapter;
    FindAutoPlayArticleRecommendAdapter tivitvAdapter;
    FindAutoPlayArticleRecommendAdapter hotListAdapter;
    FindAutoPlayArticleRecommendAdapter interestedAdapter;
    /**
     * Every click handler casts this to BaseActivity to open fragments, so it must be one.
     */
    Context context;

    public FirstRecommendAdapter(Context context) {
        this.context = context;
        DisplayUtils.getDp130(context);
        DisplayUtils.getDp89(context);
        screenWidth = DisplayUtils.getScreenWidth();
        // Banner height is screenWidth * 330 / 750 with integer division: a 1080-pixel-wide screen
        // gives 356400 / 750 = 475.
        imageHeight = screenWidth * 330 / 750;


        // Created once here and handed to the matching carousel rows on each bind.
        specialColumnAdapter = new FindAutoPlayArticleRecommendAdapter(context);
        homepageAdapter = new FindAutoPlayArticleRecommendAdapter(context);
        tivitvAdapter = new FindAutoPlayArticleRecommendAdapter(context);
        hotListAdapter = new FindAutoPlayArticleRecommendAdapter(context);
        interestedAdapter = new FindAutoPlayArticleRecommendAdapter(context);
        // Built now so playFmAudio and initPlayingFmAudioId always find a non-null listener.
        initAudioListener();

        SkinManager.getInstance().addCallback(this);
    }

    /**
     * Linear scan over FM audio rows, returning the first position whose FmAudio has this id, or
     * -1. The view-type test runs first and short-circuits, so the cast to FmAudio only meets FM
     * payloads.
     */
    private int findPositionByAudioId(int audioId) {
        for (int i = 0; i < items.size(); i++) {
            if (getItemViewType(i) == CELL_FM_AUDIO && ((FmAudio) ((Item) items.get(i)).getItem()).getAudioId() == audioId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * One extra row for the loading footer whenever the list has entries: 5 entries give 6 rows,
     * with the footer at position 5. An empty list shows no rows at all, footer included.
     */
    @Override
    public int getItemCount() {
        if (items.size() > 0) {
            return items.size() + 1;
        } else {

            return 0;
        }
    }

    /**
     * Row view-type ids. Each value is distinct, so the switch in onCreateViewHolder and the
     * branch chain in onBindViewHolder can tell them apart; the holder class a type gets on
     * creation is the class its bind branch casts to.
     */
    public final static int TOP_BANNER = 0;
    public final static int GROUP_ARTICLES_F_TITLE = 1;
    public final static int GROUP_SPECIAL_COLUMNS = 2;
    public final static int GROUP_AUTHORS_F_TITLE = 3;
    public final static int GROUP_TAGS_F_TITLE = 4;
    public final static int GROUP_TIVI_TV_ARTICLES_F_TITLE = 5;
    public final static int GROUP_SPECIAL_COLUMN_POST_F_TITLE = 6;
    public final static int TOP_HOT_LIST = 7;
    public final static int TOP_INTERESTED = 30;
    private static final int CELL_POST = 8;
    private static final int CELL_ATLAS = 22;
    private static final int CELL_PERSONALIZED_RECOMMEND = 28;

    private static final int CELL_FM_AUDIO = 34;
    private static final int CELL_FM_ALBUM = 32;
    private static final int CELL_FM_PLAY_ALL = 33;

    private static final int CELL_WORD = 15;
    private static final int CELL_IMAGE = 16;
    private static final int CELL_VIDEO = 27;
    private static final int CELL_AD_FLIPPER = 26;
    private static final int CELL_IMAGE_RATIO_GROUP_FIRST = 20;
    private static final int CELL_GROUP_FIRST_ITEM = 21;
    private static final int CELL_VIDEO_ARTICLE = 23;
    private static final int CELL_IMAGE_RATIO_ATLAS = 24;
    private static final int CELL_IMAGE_RATIO_DUIBA = 13;
    private static final int CELL_IMAGE_RATIO_AD = 12;
    private static final int CELL_IMAGE_RATIO_VIDEO = 29;

    private static final int CELL_IMAGE_RATIO_TAG_SPECIAL = 10;
    private static final int CELL_IMAGE_RATIO_AUCTION = 11;
    private static final int CELL_IMAGE_RATIO_EVENT = 14;
    private static final int CELL_IMAGE_RATIO_POST = 9;
    private static final int CELL_IMAGE_PROGRESSBAR = 17;
    private static final int CELL_VERTICAL_COURSE_LIST = 19;

    /**
     * Package-visible ids for the video list row and the two round-table rows.
     */
    static final int CELL_VIDEO_FLEX = 36;
    static final int CELL_LIVING_ROUNDTABLE_FLEX = 37;
    static final int CELL_COMING_ROUNDTABLE_FLEX = 38;


    /**
     * The position just past the last entry is the footer. Course entries map to the vertical
     * course list; every other entry is cast to Item and its type comes from Item.getItemViewType.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == items.size()) {
            return CELL_IMAGE_PROGRESSBAR;
        }
        Object item = items.get(position);
        if (item instanceof Course) {
            return CELL_VERTICAL_COURSE_LIST;
        }
        return Item.getItemViewType((Item) item);
    }

    /**
     * Chooses the title getter by the Item's type string and casts the payload to the matching
     * bean; tag and special_column both read Tag.getTag, ad and duiba_goods both read Ad.getTitle.
     * A null item or an unlisted type returns null.
     */
    public String getItemDisplayTitle(Item item) {
        if (item == null) return null;
        switch (item.getItemType()) {
            case "atlas":
                return ((Atlas) item.getItem()).getTitle();
            case "video_article":
                return ((Video) item.getItem()).getTitle();
            case "special_column":
            case "tag":
                return ((Tag) item.getItem()).getTag();
            case "tag-special":
                return ((TagSpecial) item.getItem()).getTag();
            case "event":
                return ((Event) item.getItem()).getTitle();
            case "audio":
                return ((Audio) item.getItem()).getTitle();
            case "audio_topic":
                return ((Course) item.getItem()).getTitle();
            case "tmtpro_report":
                return ((Report) item.getItem()).getTitle();
            case "ad":
            case "duiba_goods":
                return ((Ad) item.getItem()).getTitle();
            case "auction":
                return ((Auction) item.getItem()).getTitle();
        }
        return null;
    }

    /**
     * Same type switch as getItemDisplayTitle, but for the cover URL. Tag payloads are changed
     * before reading: formCoverImage runs for special columns and formTagImage for tags, and only
     * then is the matching URL getter called. A null item or an unlisted type gives null.
     */
    public String getItemCoverImage(Item item) {
        if (item == null) return null;
        switch (item.getItemType()) {
            case "atlas":
                return ((Atlas) item.getItem()).getAtlasCoverImage();
            case "video_article":
                return ((Video) item.getItem()).getBannerUrl();
            case "special_column":
                Tag columnTag = (Tag) item.getItem();
                columnTag.formCoverImage();
                return columnTag.getCoverImageUrl();
            case "tag":
                Tag tag = (Tag) item.getItem();
                tag.formTagImage();
                return tag.getTagImageUrl();
            case "tag-special":
                TagSpecial tagSpecial = (TagSpecial) item.getItem();
                return tagSpecial.getTagSpecialBackgroundImageUrl() == null ? null : tagSpecial.getTagSpecialBackgroundImageUrl();
            case "event":
                return ((Event) item.getItem()).getEventBannerUrl();
            case "audio":
                return ((Audio) item.getItem()).getAudio_image();
            case "audio_topic":
                return ((Course) item.getItem()).getTopicImageUrl();
            case "tmtpro_report":
                return ((Report) item.getItem()).getReportImage();
            case "ad":
            case "duiba_goods":
                return ((Ad) item.getItem()).getAdImageUrl();
            case "auction":
                String coverImage;
                coverImage = ((Auction) item.getItem()).getAuctionSpecialBackgroundImageUrl();
                return coverImage;
        }
        return null;
    }

    /**
     * Partial rebind driven by the audio listener. With no payloads it falls back to the full
     * bind; otherwise only ArticleViewHolder rows react, and every other holder ignores payload
     * updates.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is read; when RecyclerView merges several pending payloads
            // for one row, the later ones are ignored.
            Object extra = payloads.get(0);
            if (holder instanceof ArticleViewHolder) {
                ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;
                // playing shows the playing icon with the loader flag set to true and a green
                // title; paused shows the play icon and keeps the title green; any other payload,
                // such as stopped, shows the play icon and a black title.
                if ("playing".equals(extra)) { //正在播放
                    ImageLoaderUtil.setImage(articleViewHolder.fmPlayIcon, R.drawable.ic_audio_playing, true, context);
                    articleViewHolder.mTitle.setTextColor(ContextCompat.getColor(context, R.color.new_green));
                } else if ("paused".equals(extra)) {
                    ImageLoaderUtil.setImage(articleViewHolder.fmPlayIcon, R.drawable.ic_fm_play, false, context);
                    articleViewHolder.mTitle.setTextColor(ContextCompat.getColor(context, R.color.new_green));
                } else {
                    ImageLoaderUtil.setImage(articleViewHolder.fmPlayIcon, R.drawable.ic_fm_play, false, context);
                    articleViewHolder.mTitle.setTextColor(ContextCompat.getColor(context, R.color.black));
                }
            }
        }

    }

    /**
     * Full bind. The footer shows the loading or no-more-data state; entries that are not Items,
     * and Items whose payload is null, return without touching the holder, so a recycled holder
     * keeps its earlier content. Otherwise exactly one branch below matches the row's view type.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == CELL_IMAGE_PROGRESSBAR) {

            ProgressBarViewHolder viewHolder = (ProgressBarViewHolder) holder;
            viewHolder.setLoadingState(recyclerViewUtil.isNoMoreData());
            return;
        } else {
            if (!(items.get(position) instanceof Item)) {
                return;
            }
            final Item item = (Item) items.get(position);
            if (item.getItem() == null) {
                return;
            }
            // Featured article cell; a click opens the article by its post guid with a fixed
            // source label.
            if (getItemViewType(position) == CELL_POST) { //精选文章
                final Article article = (Article) item.getItem();
                ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;
                articleViewHolder.bindRecommendArticle(article);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppLogger.debug("RecyclerView", "POST");
                        ArticleContentFragment articleContentFragment = ArticleContentFragment.newInstance(article.getPostGuid());
                        articleContentFragment.setSourceZhuge("首页推荐");
                        ((BaseActivity) context).startFragment(articleContentFragment, ArticleContentFragment.class.getSimpleName());
                    }
                });
            } else if (getItemViewType(position) == CELL_FM_AUDIO) {
                final FmAudio fmAudio = (FmAudio) item.getItem();
                ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;
                // Must run before bindFmAudio: it may set playingAudioId to this row's id, so a
                // rebound row is drawn in its playing state, and it registers the audio listener
                // at most once.
                initPlayingFmAudioId(fmAudio);
                articleViewHolder.bindFmAudio(fmAudio, playingAudioId);
                // The play icon always goes through playFmAudio, which decides between playing and
                // pausing.
                articleViewHolder.fmPlayIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AudioSource.setSourceTitle(FirstRecommendFragment.class.getName());
                        playFmAudio(fmAudio);
                    }
                });

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the row starts this audio only when it is not the one recorded
                        // as playing, so a track already playing is not restarted; the audio
                        // detail page opens either way.
                        if (playingAudioId != fmAudio.getAudioId()) { // 当前Audio不在播放状态，播放该Audio
                            AudioSource.setSourceTitle(FirstRecommendFragment.class.getName());
                            playFmAudio(fmAudio);
                        }
                        FmPageJumpUtil.gotoAudioDetailFragment(fmAudio.getGuid(), context, "首页信息流");
                    }
                });
            } else if (getItemViewType(position) == CELL_VERTICAL_COURSE_LIST) {
                VerticalViewHolder holder2 = (VerticalViewHolder) holder;
                // Falls back to a string resource when the Item has no title. The seeMore link is
                // always shown and opens the question list.
                String title = TextUtils.isEmpty(item.getItemTitle()) ? context.getResources().getString(R.string.question_72_simple) : item.getItemTitle();
                holder2.mTitle.setText(title);
                holder2.mSeeMore.setVisibility(View.VISIBLE);
                holder2.mSeeMore.setText(context.getResources().getString(R.string.all));
                List courses = (List) item.getItem();
                // audio_is_recommend is read from itemData and parsed with Boolean.parseBoolean,
                // so any value other than true, ignoring case, counts as false.
                holder2.courseAdapter.setCourses(courses, Boolean.parseBoolean(item.getItemData().get("audio_is_recommend").toString()));
                holder2.courseAdapter.notifyDataSetChanged();

                holder2.mSeeMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppLogger.debug("RecyclerView", "TOPIC_AUDIO_LIST");
                        FragmentLauncher.startQuestionList(context);
                    }
                });
            } else if (getItemViewType(position) == CELL_PERSONALIZED_RECOMMEND) {
                ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;
                Object obj = item.getItem();
                // The section header shows only when the previous entry is an Item of a different
                // type; two neighbouring rows of the same type hide it on the second. At position
                // 0, or after a non-Item entry, setHeader is not called and the holder keeps
                // whatever header state it had.
                if (position > 0) {
                    Object preObj = items.get(position - 1);
                    if (preObj instanceof Item) {
                        Item preItem = (Item) preObj;
                        if (item.getItemType().equals(preItem.getItemType())) {
                            articleViewHolder.setHeader(false, "");
                        } else {
                            articleViewHolder.setHeader(true, item.getItemTitle());
                        }
                    }
                }

                // Each payload kind reports a show action when bound and a detailPageShow action
                // when clicked, both tagged with zhugeSource and the bean's own context value;
                // Word rows route their click through openWordDetail.
                if (obj instanceof Article) {
                    final Article article = (Article) obj;
                    articleViewHolder.bindArticleWithBookmarks(article, true);
                    QingLanReporter.reportAction(zhugeSource, String.valueOf(article.getPostGuid()), article.getContext(), "show");

                    articleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppLogger.debug("RecyclerView", "PERSONALIZED_RCOMMEND_LIST：Article");
                            ArticleContentFragment articleContentFragment = ArticleContentFragment.newInstance(article.getPostGuid(), zhugeSource, article.getContext());
                            ((BaseActivity) context).startFragment(articleContentFragment, ArticleContentFragment.class.getName());
                            QingLanReporter.reportAction(zhugeSource, String.valueOf(article.getPostGuid()), article.getContext(), "detailPageShow");
                            try {
                                JSONObject itemScription = new JSONObject();
                                itemScription.put("guid", article.getPostGuid());
                                itemScription.put("标题", article.getTitle());
                                itemScription.put("类型", "文章");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else if (obj instanceof Atlas) {
                    AppLogger.debug("RecyclerView", "PERSONALIZED_RCOMMEND_LIST：Atlas");
                    final Atlas atlas = (Atlas) obj;
                    articleViewHolder.bindAtlasWithBookmarks(atlas, true);
                    QingLanReporter.reportAction(zhugeSource, String.valueOf(atlas.getGuid()), atlas.getContext(), "show");

                    articleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AtlasDetailParentFragment fragment = AtlasDetailParentFragment.newInstance(atlas.getGuid(), atlas.getTitle(), zhugeSource, atlas.getContext());
                            ((BaseActivity) context).startFragment(fragment, AtlasDetailParentFragment.class.getName());
                            QingLanReporter.reportAction(zhugeSource, String.valueOf(atlas.getGuid()), atlas.getContext(), "detailPageShow");
                        }
                    });
                } else if (obj instanceof Video) {
                    final Video video = (Video) obj;
                    articleViewHolder.bindVideoWithBookmarks(video, true);
                    QingLanReporter.reportAction(zhugeSource, String.valueOf(video.getGuid()), video.getContext(), "show");

                    articleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppLogger.debug("RecyclerView", "PERSONALIZED_RCOMMEND_LIST：Video");
                            VideoFlipFragment.getSingleAndRecommendInstance(video).start(context);
                            QingLanReporter.reportAction(zhugeSource, String.valueOf(video.getGuid()), video.getContext(), "detailPageShow");

                            try {
                                JSONObject itemScription = new JSONObject();
                                itemScription.put("guid", video.getGuid());
                                itemScription.put("标题", video.getTitle());
                                itemScription.put("类型", "视频");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else if (obj instanceof Word) {
                    // 首页 瞬言
                    final Word word = (Word) obj;
                    articleViewHolder.bindWordSimple(word);
                    QingLanReporter.reportAction(zhugeSource, String.valueOf(word.getGuid()), word.getContext(), "show");

                    articleViewHolder.itemView.setOnClickListener(view -> openWordDetail(word, view));
                }
                // The refresh button captures this row's position at bind time; the reply
                // overwrites entries from that position onward.
                articleViewHolder.change.setOnClickListener(new FirstRecommendAdapter$RefreshRecommendClickListener(this, position));
            } else if (getItemViewType(position) == CELL_ATLAS) {
                ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;
                final Atlas atlas = (Atlas) item.getItem();
                articleViewHolder.bindAtlas(atlas);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppLogger.debug("RecyclerView", "ATLAS");
                        AtlasDetailParentFragment fragment = AtlasDetailParentFragment.newInstance(atlas.getGuid(), atlas.getTitle());
                        ((BaseActivity) context).startFragment(fragment, AtlasDetailParentFragment.class.getName());
                    }
                });
            } else if (getItemViewType(position) == TOP_BANNER) {
                // Each bind starts from a new list and a new PagerSnapHelper; the list receives
                // all entries of item.getItem(), which must be a Collection.
                TopBannerViewHolder topBannerViewHolder = (TopBannerViewHolder) holder;
                topBannerViewHolder.items = new ArrayList<>();
                topBannerViewHolder.snapHelper = new PagerSnapHelper();
                if (topBannerViewHolder.items != null) {
                    try {
                        ((TopBannerViewHolder) holder).items.clear();
                        ((TopBannerViewHolder) holder).items.addAll((Collection<?>) item.getItem());
                        // Removes entries whose item_type is not one of the supported strings. An
                        // entry without item_type throws JSONException, which ends the loop and
                        // leaves the remaining entries unfiltered.
                        Iterator<Object> iterator = ((TopBannerViewHolder) holder).items.iterator();
                        while (iterator.hasNext()) {
                            JSONObject object = JsonUtils.toJsonObject(iterator.next());
                            String itemType = object.getString("item_type");
                            boolean isSupport = "audio_topic".equals(itemType)
                                    || "video_article".equals(itemType)
                                    || "audio".equals(itemType)
                                    || "post".equals(itemType)
                                    || "tag-special".equals(itemType)
                                    || "ad".equals(itemType)
                                    || "duiba-goods".equals(itemType)
                                    || "auction".equals(itemType)
                                    || "event".equals(itemType)
                                    || "atlas".equals(itemType)
                                    || "fm_audios".equals(itemType)
                                    || "fm_albums".equals(itemType);
                            if (!isSupport) {
                                iterator.remove();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ((TopBannerViewHolder) holder).indicator.setTotalPageCount(((TopBannerViewHolder) holder).items.size());
                    // Removes the listener added by an earlier bind of this recycled holder, so
                    // only one scroll listener drives the indicator.
                    if (topBannerViewHolder.scrollListener != null) {
                        topBannerViewHolder.recyclerView.removeOnScrollListener(topBannerViewHolder.scrollListener);
                    }
                    topBannerViewHolder.scrollListener = new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                            // The first visible position of the banner list becomes the selected
                            // indicator page, which matches the page the snap helper settles on.
                            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                int position1 = linearLayoutManager.findFirstVisibleItemPosition();
                                ((TopBannerViewHolder) holder).indicator.setCurrentSelection(position1);
                            }

                        }
                    };
                    topBannerViewHolder.recyclerView.addOnScrollListener(topBannerViewHolder.scrollListener);
                    topBannerViewHolder.topAdapter.setData(topBannerViewHolder.items, "recommend", "");
                    // SnapHelper.attachToRecyclerView throws IllegalStateException when the list
                    // already has an OnFlingListener, so the fresh helper is attached only on the
                    // first bind of this holder and later helpers stay detached.
                    if (topBannerViewHolder.recyclerView.getOnFlingListener() == null) {
                        topBannerViewHolder.snapHelper.attachToRecyclerView(topBannerViewHolder.recyclerView);
                    }
                }

            } else if (getItemViewType(position) == GROUP_AUTHORS_F_TITLE) {
                // Author rows build a new adapter from the Item's list payload on every bind and
                // only set the title.
                FindAuthorRecommendAdapter authorRecommendAdapter = new FindAuthorRecommendAdapter(context, (List) item.getItem());
                authorRecommendAdapter.setSourceZhuge("首页的推荐作者");
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.recyclerView.setAdapter(authorRecommendAdapter);
                viewHolder.title.setText(item.getGroupTitle());
            } else if (getItemViewType(position) == GROUP_SPECIAL_COLUMN_POST_F_TITLE) {
                // horizontal_scrolling rows get a new FindArticleRecommendAdapter per bind; any
                // other style reuses the shared specialColumnAdapter, refilled with this row's
                // articles, the Item's own refresh flag as started and the adapter-wide
                // needRefresh as pending refresh.
                if ("horizontal_scrolling".equals(item.getItemStyle())) {
                    FindArticleRecommendAdapter findArticleRecommendAdapter = new FindArticleRecommendAdapter(context, (List) item.getItem());
                    ((ViewHolder) holder).recyclerView.setAdapter(findArticleRecommendAdapter);
                    findArticleRecommendAdapter.setSourceZhuge("推荐" + item.getSpecialColumnTitle());
                } else {
                    FindAutoPlayArticleRecommendAdapter findAutoPlayArticleRecommendAdapter = specialColumnAdapter;
                    findAutoPlayArticleRecommendAdapter.setStarted(item.isItemNeedRefresh());
                    findAutoPlayArticleRecommendAdapter.setArticles((List) item.getItem(), "special_column_posts", item.getSpecialColumnTitle());
                    findAutoPlayArticleRecommendAdapter.setRefreshPending(needRefresh);
                    ((ViewHolder) holder).recyclerView.setAdapter(specialColumnAdapter);
                }

                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.title.setText(item.getItemTitle());
                viewHolder.seeMore.setVisibility(View.VISIBLE);
                // seeMore opens the list page of this special column by its guid, labelled with
                // the column title.
                viewHolder.seeMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("firstRecommend", "click:SPECIAL_COLUMN_POSTS");
                        AllTagFragment fragment = AllTagFragment.Companion.newInstance(String.valueOf(item.getSpecialColumnGuid()), item.getSpecialColumnTitle() + "列表页", "specialColumn");
                        ((BaseActivity) context).startFragment(fragment, AllTagFragment.class.getName());
                    }
                });
            } else if (getItemViewType(position) == GROUP_ARTICLES_F_TITLE) {
                ViewHolder viewHolder = (ViewHolder) holder;
                // Homepage article rows always hide seeMore and otherwise follow the same
                // two-style pattern with homepageAdapter.
                viewHolder.seeMore.setVisibility(View.GONE);
                viewHolder.title.setText(item.getGroupTitle());
                if ("horizontal_scrolling".equals(item.getItemStyle())) {
                    FindArticleRecommendAdapter findArticleRecommendAdapter = new FindArticleRecommendAdapter(context, (List) item.getItem());
                    viewHolder.recyclerView.setAdapter(findArticleRecommendAdapter);
                    findArticleRecommendAdapter.setSourceZhuge("推荐" + item.getItemTitle());
                } else {
                    FindAutoPlayArticleRecommendAdapter articleRecommendAdapter = homepageAdapter;
                    articleRecommendAdapter.setStarted(item.isItemNeedRefresh());
                    articleRecommendAdapter.setArticles((List) item.getItem(), "homepage_posts", item.getItemTitle());
                    articleRecommendAdapter.setRefreshPending(needRefresh);
                    viewHolder.recyclerView.setAdapter(homepageAdapter);
                }

            } else if (getItemViewType(position) == GROUP_TAGS_F_TITLE) {

                FindTagRecommendAdapter findTagRecommendAdapter = new FindTagRecommendAdapter(context, (List) item.getItem());
                findTagRecommendAdapter.setSourceZhuge("首页推荐");
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.recyclerView.setAdapter(findTagRecommendAdapter);
                viewHolder.seeMore.setVisibility(View.GONE);
                viewHolder.title.setText(item.getGroupTitle());
            } else if (getItemViewType(position) == GROUP_SPECIAL_COLUMNS) {
                FindSpecialRecommendAdapter findSpecialRecommendAdapter = new FindSpecialRecommendAdapter(context, (List) item.getItem());
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.recyclerView.setAdapter(findSpecialRecommendAdapter);
                viewHolder.title.setText(item.getGroupTitle());
            } else if (getItemViewType(position) == GROUP_TIVI_TV_ARTICLES_F_TITLE) {

                // Same two-style pattern, with tivitvAdapter for the auto-play style; seeMore
                // opens the related-article list for the TiVi TV tag.
                if ("horizontal_scrolling".equals(item.getItemStyle())) {
                    FindArticleRecommendAdapter findArticleRecommendAdapter = new FindArticleRecommendAdapter(context, (List) item.getItem());
                    ((ViewHolder) holder).recyclerView.setAdapter(findArticleRecommendAdapter);
                    findArticleRecommendAdapter.setSourceZhuge("推荐-TIVITV");
                } else {
                    FindAutoPlayArticleRecommendAdapter findAutoPlayArticleRecommendAdapter = tivitvAdapter;
                    findAutoPlayArticleRecommendAdapter.setStarted(item.isItemNeedRefresh());
                    findAutoPlayArticleRecommendAdapter.setArticles((List) item.getItem(), "tivitv_posts", "推荐-TIVITV");
                    findAutoPlayArticleRecommendAdapter.setRefreshPending(needRefresh);
                    ((ViewHolder) holder).recyclerView.setAdapter(findAutoPlayArticleRecommendAdapter);
                }
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.title.setText(item.getItemTitle());
                viewHolder.seeMore.setVisibility(View.VISIBLE);
                viewHolder.seeMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("firstRecommend", "click:TIVITV");
                        TagRelatedArticleFragment tagRelatedArticleFragment = new TagRelatedArticleFragment("TiVi TV");
                        tagRelatedArticleFragment.setSourceZhuge("TIVITV列表页");
                        ((BaseActivity) context).startFragment(tagRelatedArticleFragment, TagRelatedArticleFragment.class.getSimpleName());
                    }
                });
            } else if (getItemViewType(position) == TOP_HOT_LIST) {
                // articles and article1 are the same payload list, read twice.
                List articles = (List) item.getItem();

                ViewHolder viewHolder = (ViewHolder) holder;
                if ("horizontal_scrolling".equals(item.getItemStyle())) {
                    FindArticleRecommendAdapter findArticleRecommendAdapter = new FindArticleRecommendAdapter(context, articles);
                    viewHolder.recyclerView.setAdapter(findArticleRecommendAdapter);
                    findArticleRecommendAdapter.setSourceZhuge("推荐" + context.getString(R.string.hot_list));
                } else {
                    List article1 = (List) item.getItem();
                    FindAutoPlayArticleRecommendAdapter findAutoPlayArticleRecommendAdapter = hotListAdapter;
                    findAutoPlayArticleRecommendAdapter.setStarted(item.isItemNeedRefresh());
                    findAutoPlayArticleRecommendAdapter.setArticles(article1, "hotlist_posts", context.getString(R.string.hot_list));
                    findAutoPlayArticleRecommendAdapter.setRefreshPending(needRefresh);
                    viewHolder.recyclerView.setAdapter(findAutoPlayArticleRecommendAdapter);
                }

                viewHolder.title.setText(item.getItemTitle());
                // seeMore appears only when the carousel holds at least two articles; with 0 or 1
                // it is hidden. The interested row below follows the same rule.
                if (articles.size() < 2) {
                    viewHolder.seeMore.setVisibility(View.GONE);
                } else {
                    viewHolder.seeMore.setVisibility(View.VISIBLE);
                    viewHolder.seeMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.e("firstRecommend", "click:HOTLIST");
                            HotArticleFragment fragment = new HotArticleFragment();
                            ((BaseActivity) context).startFragment(fragment, HotArticleFragment.class.getSimpleName());
                        }
                    });
                }
            } else if (getItemViewType(position) == TOP_INTERESTED) {
                List articles = (List) item.getItem();
                ViewHolder viewHolder = (ViewHolder) holder;
                if ("horizontal_scrolling".equals(item.getItemStyle())) {
                    FindArticleRecommendAdapter findArticleRecommendAdapter = new FindArticleRecommendAdapter(context, articles);
                    viewHolder.recyclerView.setAdapter(findArticleRecommendAdapter);
                    findArticleRecommendAdapter.setSourceZhuge("推荐" + context.getString(R.string.interested));
                } else {
                    List article1 = (List) item.getItem();
                    FindAutoPlayArticleRecommendAdapter findAutoPlayArticleRecommendAdapter = interestedAdapter;
                    findAutoPlayArticleRecommendAdapter.setStarted(item.isItemNeedRefresh());
                    findAutoPlayArticleRecommendAdapter.setArticles(article1, "interested_posts", context.getString(R.string.interested));
                    findAutoPlayArticleRecommendAdapter.setRefreshPending(needRefresh);
                    viewHolder.recyclerView.setAdapter(findAutoPlayArticleRecommendAdapter);
                }
                viewHolder.title.setText(item.getItemTitle());
                if (articles.size() < 2) {
                    viewHolder.seeMore.setVisibility(View.GONE);
                } else {
                    viewHolder.seeMore.setVisibility(View.VISIBLE);
                    viewHolder.seeMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the interested list using the row's title.
                            InterestedFragment3 fragment = InterestedFragment3.Companion.newInstance(item.getItemTitle(), "homeList");
                            ((BaseActivity) context).startFragment(fragment, InterestedFragment3.class.getName());
                        }
                    });
                }
            } else if (getItemViewType(position) == CELL_AD_FLIPPER) {
                // Flipper rows hand the whole list and the title to the holder, which does its own
                // click handling.
                FlipperViewHolder2 flipperViewHolder = (FlipperViewHolder2) holder;
                flipperViewHolder.setData((List) item.getItem(), item.getItemTitle());
            } else if (getItemViewType(position) == CELL_IMAGE_RATIO_DUIBA) {
                final Ad ad = (Ad) item.getItem();
                // haveTitle decides whether the title and the tag label are both shown or both
                // hidden.
                if (ad.haveTitle()) {
                    BigImageViewHolder articleTitleViewHolder = (BigImageViewHolder) holder;
                    articleTitleViewHolder.title.setVisibility(View.VISIBLE);
                    articleTitleViewHolder.title.setText(ad.getTitle());
                    articleTitleViewHolder.tag.setVisibility(View.VISIBLE);
                } else {
                    BigImageViewHolder articleTitleViewHolder = (BigImageViewHolder) holder;
                    articleTitleViewHolder.title.setVisibility(View.GONE);
                    articleTitleViewHolder.tag.setVisibility(View.GONE);
                }
                // Image is loaded rounded at the banner size computed in the constructor.
                GlideUtil.loadRoundedRectanglePic(context, ad.getAdImageUrl(), ((BigImageViewHolder) holder).image, screenWidth, imageHeight);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click first asks MineService for the real link; the reply's result
                        // data is read as a Gson LinkedTreeMap whose url entry opens a web page.
                        // syncAdLink runs right away on click, not after the reply.
                        Api.createRX(MineService.class).getDuiba(ad.getLink()).subscribe(new BaseSubscriber<Result<Object>>() {
                            @Override
                            public void onNext(Result<Object> objectResult) {
                                super.onNext(objectResult);
                                LinkedTreeMap map = (LinkedTreeMap) objectResult.getResultData();
                                String url = (String) map.get("url");
                                WebViewFragment webViewFragment = WebViewFragment.newInstance(url, false);
                                ((BaseActivity) context).startFragment(webViewFragment, WebViewFragment.class.getSimpleName());
                            }
                        });
                        AccountUtil.syncAdLink(ad.getGuid());
                    }
                });
            } else if (getItemViewType(position) == CELL_IMAGE_RATIO_AD) {
                // Ad, video-ad, tag-special, auction, event, video-article and image-post cells
                // leave binding and clicks to the big-image or atlas holder.
                Ad ad = (Ad) item.getItem();

                ((BigImageViewHolder) holder).bindAd(ad, "首页推荐位");
            } else if (getItemViewType(position) == CELL_IMAGE) {
                Ad ad = (Ad) item.getItem();

                ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;
                // Plain ad cell: a click opens the ad link in a web view and reports the ad guid
                // through syncAdLink.
                articleViewHolder.bindAd(ad.getAdImageUrl(), ad.getTitle());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebViewFragment webViewFragment = WebViewFragment.newInstance(ad.getLink(), true);
                        webViewFragment.setSourceZhuge("首页推荐");
                        ((BaseActivity) context).startFragment(webViewFragment, WebViewFragment.class.getSimpleName());
                        AccountUtil.syncAdLink(ad.getGuid());
                    }
                });
            } else if (getItemViewType(position) == CELL_IMAGE_RATIO_VIDEO) {
                Ad ad = (Ad) item.getItem();

                ((BigImageViewHolder) holder).bindVideoAd(ad, "首页推荐");
            } else if (getItemViewType(position) == CELL_WORD) {
                // Word cell: a click opens the word detail by guid.
                Word word = (Word) item.getItem();
                ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;
                articleViewHolder.bindWordSimple(word);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShunYanDetailFragment shunYanDetailFragment = ShunYanDetailFragment.newInstance(word.getGuid());
                        ((BaseActivity) context).startFragment(shunYanDetailFragment, ShunYanDetailFragment.class.getName());

                        JSONObject shunyanProperties = new JSONObject();
                        try {
                            shunyanProperties.put("瞬眼标题", word.getTitle());
                            shunyanProperties.put("guid", word.getGuid());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
            } else if (getItemViewType(position) == CELL_IMAGE_RATIO_TAG_SPECIAL) {
                TagSpecial tagSpecial = (TagSpecial) item.getItem();
                ((BigImageViewHolder) holder).bindTagSpecial(tagSpecial);
            } else if (getItemViewType(position) == CELL_IMAGE_RATIO_AUCTION) {
                Auction auction = (Auction) item.getItem();
                ((BigImageViewHolder) holder).bindAuction(auction);
            } else if (getItemViewType(position) == CELL_IMAGE_RATIO_EVENT) {
                Event event = (Event) item.getItem();
                ((BigImageViewHolder) holder).bindEvent(event);
            } else if (getItemViewType(position) == CELL_VIDEO) {
                Video video = (Video) item.getItem();
                ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;
                articleViewHolder.bindFlowVideo(video);
                articleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VideoFlipFragment.getSingleAndRecommendInstance(video).start(context);
                    }
                });
            } else if (getItemViewType(position) == CELL_VIDEO_ARTICLE) {
                Video video = (Video) item.getItem();
                ((BigImageViewHolder) holder).bindVideoFull(video, "first_recommend", "");
            } else if (getItemViewType(position) == CELL_IMAGE_RATIO_POST) {
                Article article = (Article) item.getItem();
                ((BigImageViewHolder) holder).bindArticle(article);
            } else if (getItemViewType(position) == CELL_IMAGE_RATIO_ATLAS) {
                Atlas atlas = (Atlas) item.getItem();
                ((AtlasViewHolder) holder).bindAtlas(atlas, "first_recommend", "");
            } else if (getItemViewType(position) == CELL_IMAGE_RATIO_GROUP_FIRST) {
                BigImageViewHolder bigImageViewHolder = (BigImageViewHolder) holder;
                // Only the first element of the group payload is shown, so the list must not be
                // empty. A first element of any type other than the four handled leaves the
                // big-image holder with its earlier content.
                Item firstItem = (Item) ((List) item.getItem()).get(0);
                String type = firstItem.getItemType();
                if ("video_article".equals(type)) {
                    bigImageViewHolder.bindVideoFull((Video) firstItem.getItem(), "first_recommend", "");
                } else if ("audio_topic".equals(type)) {
                    bigImageViewHolder.bindCourse((Course) firstItem.getItem());
                } else if ("audio".equals(type)) {
                    bigImageViewHolder.bindAudio((Audio) firstItem.getItem());
                } else if ("atlas".equals(type)) {
                    bigImageViewHolder.bindAtlasFull((Atlas) firstItem.getItem(), "first_recommend", "");
                }

            } else if (getItemViewType(position) == CELL_GROUP_FIRST_ITEM) {
                ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;
                Item firstItem = (Item) ((List) item.getItem()).get(0);
                // Title and cover come from the two type switches above, and bindItemClick
                // attaches the click target for that same first element.
                String title = getItemDisplayTitle(firstItem);

                articleViewHolder.bindTypedItem(getItemCoverImage(firstItem), title, firstItem.getItemStyle());
                bindItemClick(articleViewHolder, firstItem);
            } else if (getItemViewType(position) == CELL_FM_ALBUM || getItemViewType(position) == CELL_FM_PLAY_ALL) {
                FmAlbumAudioViewHolder fmAlbumAudioViewHolder = (FmAlbumAudioViewHolder) holder;
                FmAudio firstVideo = (FmAudio) ((List) item.getItem()).get(0);
                // CELL_FM_PLAY_ALL marks the FM home row: it hides title, divider and date, uses a
                // fixed cover and sets the inner adapter to newest-only. Album rows instead show
                // the album cover, the audio count and the play count from itemData.
                boolean isFmHome = getItemViewType(position) == CELL_FM_PLAY_ALL ? true : false;
                fmAlbumAudioViewHolder.getBinding().titleText.setVisibility(isFmHome ? View.GONE : View.VISIBLE);
                fmAlbumAudioViewHolder.getBinding().bottomDividerView.setVisibility(isFmHome ? View.GONE : View.VISIBLE);
                fmAlbumAudioViewHolder.getBinding().dateText.setVisibility(isFmHome ? View.GONE : View.VISIBLE);
                fmAlbumAudioViewHolder.getBinding().subtitleText.setText(item.getItemTitle());

                fmAlbumAudioViewHolder.getBinding().countText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // countText starts playback from the first audio of the list, passing
                        // along which row kind asked.
                        fmAlbumAudioViewHolder.getAdapter().playAudio(context, isFmHome, firstVideo);
                    }
                });

                if (isFmHome) {
                    fmAlbumAudioViewHolder.getBinding().coverImage.setImageResource(R.drawable.img_fm_home_cover);
                } else {
                    GlideUtil.loadCirclePic(context, JsonUtils.getFirstImageUrl(item.getItemData().get("image")), fmAlbumAudioViewHolder.getBinding().coverImage);
                    fmAlbumAudioViewHolder.getBinding().titleText.setText(context.getString(R.string.updateFmAudioHolder, item.getItemData().get("number_of_audios")));
                    // number_of_plays comes from a Gson-parsed map and is parsed as a double, then
                    // truncated to long: 12345.0 becomes 12345 before thousands formatting.
                    fmAlbumAudioViewHolder.getBinding().dateText.setText(NumberFormatter.formatThousandsLong((long) Double.parseDouble(item.getItemData().get("number_of_plays").toString())));

                }

                fmAlbumAudioViewHolder.getAdapter().setNewestOnly(isFmHome);
                fmAlbumAudioViewHolder.getAdapter().updateAudioList((List) item.getItem(), "recommend");
                // Row clicks go through onAlbumClick, which picks the FM home page or the album
                // detail.
                fmAlbumAudioViewHolder.itemView.setOnClickListener(v -> onAlbumClick(isFmHome, item, v));
            } else if (getItemViewType(position) == CELL_VIDEO_FLEX) {
                // Only data is set here; clicks were wired once in onCreateViewHolder through
                // setupVideoSpecialListener.
                List videos = (List) item.getItem();
                VideoSpecialVideoListViewHolder videoListViewHolder = (VideoSpecialVideoListViewHolder) holder;
                videoListViewHolder.setVideos(videos);
                videoListViewHolder.getBinding().titleText.setText(item.getItemTitle());
            }

        }
    }

    /**
     * Album rows open their album by the guid in itemData; the FM home row opens the FM home page.
     */
    private void onAlbumClick(boolean isFmHome, Item item, View view) {
        if (!isFmHome) {
            FmPageJumpUtil.gotoAlbumDetailFragment(item.getItemData().get("guid").toString(), context);
        } else {
            FmPageJumpUtil.gotoFmHomeFragment(context);
        }
    }


    /**
     * 产看瞬言详情
     */
    private void openWordDetail(Word word, View v) {
        // Passes zhugeSource and the word's context value to the detail page, then reports the
        // detailPageShow action, matching the other personalized row kinds.
        AppLogger.debug("RecyclerView", "PERSONALIZED_RCOMMEND_LIST：Word");
        ShunYanDetailFragment shunYanDetailFragment = ShunYanDetailFragment.newInstance(word.getGuid(), zhugeSource, word.getContext());
        ((BaseActivity) context).startFragment(shunYanDetailFragment, ShunYanDetailFragment.class.getName());
        QingLanReporter.reportAction(zhugeSource, String.valueOf(word.getGuid()), word.getContext(), "detailPageShow");
    }

    /**
     * Keeps playingAudioId and the FM rows in step with BackgroundAudioManager state changes,
     * sending payload updates instead of full rebinds.
     */
    private void initAudioListener() {
        audioListener = new BackgroundAudioManager.EmptyAudioListener() {
            @Override
            public void onAudioStateChange(BackgroundAudioManager.AudioState newState) {
                super.onAudioStateChange(newState);
                // Playing or buffering: look for the row of the manager's current audio. Example:
                // id 7 shown playing at row 4, then audio 9 starts at row 6; row 4 gets stopped,
                // playingAudioId becomes 9 and row 6 gets playing.
                if (newState == BackgroundAudioManager.AudioState.PLAYING || newState == BackgroundAudioManager.AudioState.BUFFERING) {

                    int currentAudioId = BackgroundAudioManager.getInstance(context).getCurrentAudioId();
                    boolean existPlayItem = false;
                    for (int i = 0; i < items.size(); i++) {
                        if (getItemViewType(i) != CELL_FM_AUDIO) {
                            continue;
                        }
                        FmAudio fmAudio = (FmAudio) ((Item) items.get(i)).getItem();
                        if (currentAudioId == fmAudio.getAudioId()) {
                            existPlayItem = true;
                            if (playingAudioId == -1) {
                                playingAudioId = fmAudio.getAudioId();
                            } else if (playingAudioId != fmAudio.getAudioId()) { //切换音频
                                int lastPlayId = playingAudioId;
                                int position = findPositionByAudioId(lastPlayId);
                                notifyItemChanged(position, "stopped");
                                playingAudioId = fmAudio.getAudioId();
                            }
                            notifyItemChanged(i, "playing");

                            break;
                        }
                    }

                    // The current audio is not in this list while a row still shows as playing:
                    // that row is reset, the id cleared, and the listener removes itself unless
                    // the audio source is still FirstRecommendFragment.
                    if (!existPlayItem && playingAudioId != -1) {
                        int position = findPositionByAudioId(playingAudioId);

                        notifyItemChanged(position, "stopped");
                        playingAudioId = -1;
                        if (BackgroundAudioManager.getInstance(context).hasAudioListener(this) && !AudioSource.getSourceTitle().equals(FirstRecommendFragment.class.getName())) {
                            BackgroundAudioManager.getInstance(context).removeAudioListener(this);
                        }
                    }
                } else if (newState == BackgroundAudioManager.AudioState.PAUSED) {
                    // Pausing keeps playingAudioId, so the row can return to playing without a new
                    // lookup.
                    if (playingAudioId != -1) {
                        final int position = findPositionByAudioId(playingAudioId);
                        notifyItemChanged(position, "paused");
                    }
                } else if (newState == BackgroundAudioManager.AudioState.STOPPED || newState == BackgroundAudioManager.AudioState.IDLE) {

                    // Stopped or idle resets the row and clears the id, with the same self-removal
                    // rule as above.
                    if (playingAudioId != -1) {
                        final int position = findPositionByAudioId(playingAudioId);
                        notifyItemChanged(position, "stopped");
                        playingAudioId = -1;
                        if (BackgroundAudioManager.getInstance(context).hasAudioListener(this) && !AudioSource.getSourceTitle().equals(FirstRecommendFragment.class.getName())) {
                            BackgroundAudioManager.getInstance(context).removeAudioListener(this);
                        }
                    }
                }
            }
        };
    }

    /**
     * Called while binding an FM row. Only when the manager is paused or playing and the audio was
     * started from FirstRecommendFragment does a row matching the current audio become the
     * recorded playing row.
     */
    private void initPlayingFmAudioId(FmAudio fmAudio) {
        if ((BackgroundAudioManager.getInstance(context).isPaused() || BackgroundAudioManager.getInstance(context).isPlaying()) && FirstRecommendFragment.class.getName().equals(AudioSource.getSourceTitle())) {
            int currentAudioId = BackgroundAudioManager.getInstance(context).getCurrentAudioId();
            if (fmAudio.getAudioId() == currentAudioId) {
                playingAudioId = fmAudio.getAudioId();
                // The hasAudioListener guard keeps repeated binds from adding the same listener
                // twice.
                if (!BackgroundAudioManager.getInstance(context).hasAudioListener(audioListener)) {
                    BackgroundAudioManager.getInstance(context).addAudioListener(audioListener);
                }
            }
        }
    }


    private void playSingleAudio(FmAudio fmAudio) {
        FmPlayUtil.playSingleFmAudio(fmAudio, context);
    }

    /**
     * Marks FirstRecommendFragment as the audio source, then leaves play, pause and listener
     * handling to FmPlayUtil, passing the recorded id and playSingleAudio as the callback it may
     * run.
     */
    private void playFmAudio(final FmAudio fmAudio) {
        AudioSource.setSourceTitle(FirstRecommendFragment.class.getName());
        FmPlayUtil.playFmAudioWithPause(fmAudio, playingAudioId, context, audioListener, FirstRecommendFragment.class.getName(), () -> playSingleAudio(fmAudio));

    }

    /**
     * For the owner to call when the list goes away; does nothing when the listener is not
     * registered.
     */
    public void removeAudioListener() {
        if (BackgroundAudioManager.getInstance(context).hasAudioListener(audioListener)) {
            BackgroundAudioManager.getInstance(context).removeAudioListener(audioListener);
        }
    }

    /**
     * Swaps the list reference without notifying, so callers must notify the adapter themselves;
     * the list is stored as given, so later changes by the caller show up here.
     */
    public void setItems(List<Object> items) {
        this.items = items;
    }


    /**
     * Holds the horizontal banner list and its page indicator; items, snapHelper and
     * scrollListener are replaced on each bind, while topAdapter and the layout manager live with
     * the holder.
     */
    static class TopBannerViewHolder extends RecyclerView.ViewHolder {
        List<Object> items;
        FirstTopRecommendAdapter topAdapter = new FirstTopRecommendAdapter();
        SmoothRecyclerView recyclerView;
        PagerSnapHelper snapHelper;
        PageIndicator indicator;
        RecyclerView.OnScrollListener scrollListener;

        TopBannerViewHolder(Context context, View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            indicator = itemView.findViewById(R.id.indicator);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(topAdapter);

        }
    }


    /**
     * Holder shared by all carousel group rows; ButterKnife.bind fills the fields first, so the
     * nested list exists when its horizontal layout manager is set.
     */
    static class ViewHolder<T> extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.seeMore)
        TextView seeMore;
        @BindView(R.id.m_recommend)
        LinearLayout mRecommend;


        ViewHolder(Context context, View view) {
            super(view);
            ButterKnife.bind(this, view);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);

        }
    }


    /**
     * Vertical course list holder whose own FirstCourseItemAdapter is refilled through setCourses
     * on each bind.
     */
    static class VerticalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.recyclerView)
        RecyclerView mRecyclerView;
        @BindView(R.id.seeMore)
        TextView mSeeMore;
        FirstCourseItemAdapter courseAdapter;

        public VerticalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            LinearLayoutManager layoutManager = new LinearLayoutManager(context,
                    LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(layoutManager);
            courseAdapter = new FirstCourseItemAdapter();
            mRecyclerView.setAdapter(courseAdapter);
        }
    }

    /**
     * Its three TextViews are filled by its ViewBinding class.
     */
    static class ShunYanViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.seeMore)
        TextView seeMore;

        protected ShunYanViewHolder() {
            super(null);
        }
    }

    /**
     * Its banner ImageView is filled by its ViewBinding class.
     */
    static class AdViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner)
        ImageView banner;

        protected AdViewHolder() {
            super(null);
        }
    }

    /**
     * Full rebind of the playing FM row, without payload, so it is redrawn under the new skin;
     * skipped when nothing is recorded or the row is no longer in the list.
     */
    @Override
    public void onChangeSkin() {
        if (playingAudioId != -1) {
            final int position = findPositionByAudioId(playingAudioId);
            if (position != -1) {
                notifyItemChanged(position);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Several types share a layout and holder class; onBindViewHolder casts each type to the
        // class created for it here.
        switch (viewType) {
            case TOP_BANNER:
                View view = LayoutInflater.from(context).inflate(R.layout.fragment_smooth_recyclerview, parent, false);
                // Banner row fixed to the screen width and the 330/750 height computed in the
                // constructor.
                view.setLayoutParams(new AbsListView.LayoutParams(screenWidth, imageHeight));
                return new TopBannerViewHolder(context, view);
            case GROUP_ARTICLES_F_TITLE://首页精选文章
            case GROUP_TIVI_TV_ARTICLES_F_TITLE:
            case GROUP_SPECIAL_COLUMN_POST_F_TITLE:
            case TOP_HOT_LIST:
            case TOP_INTERESTED: {
                View viewV = LayoutInflater.from(context).inflate(R.layout.item_pro_tab_adapter2_number_grid, parent, false);

                return new ViewHolder(context, viewV);
            }
            case GROUP_SPECIAL_COLUMNS:
            case GROUP_TAGS_F_TITLE: {

                View viewV = LayoutInflater.from(context).inflate(R.layout.item_pro_tab_adapter2_number_grid, parent, false);

                return new ViewHolder(context, viewV);
            }
            case GROUP_AUTHORS_F_TITLE: {

                View viewV = LayoutInflater.from(context).inflate(R.layout.item_pro_tab_adapter2_number_grid, parent, false);

                return new ViewHolder(context, viewV);
            }

            // These cells all use the item_category layout with ArticleViewHolder and differ only
            // in their bind branch.
            case CELL_POST:
            case CELL_PERSONALIZED_RECOMMEND:
            case CELL_WORD:
            case CELL_IMAGE:
            case CELL_VIDEO:
            case CELL_GROUP_FIRST_ITEM:
            case CELL_ATLAS:
            case CELL_FM_AUDIO: {  //文章
                View viewArticle = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false);

                return new ArticleViewHolder(viewArticle);
            }
            // These cells all use the item_big_image_2 layout with BigImageViewHolder.
            case CELL_IMAGE_RATIO_POST:
            case CELL_IMAGE_RATIO_TAG_SPECIAL:
            case CELL_IMAGE_RATIO_AUCTION:
            case CELL_IMAGE_RATIO_AD:
            case CELL_IMAGE_RATIO_DUIBA:
            case CELL_IMAGE_RATIO_EVENT:
            case CELL_VIDEO_ARTICLE:
            case CELL_IMAGE_RATIO_VIDEO:
            case CELL_IMAGE_RATIO_GROUP_FIRST: {
                View viewArticleTitle = LayoutInflater.from(context).inflate(R.layout.item_big_image_2, parent, false);

                return new BigImageViewHolder(viewArticleTitle, context, true);
            }
            case CELL_VERTICAL_COURSE_LIST:
                View viewVerticalCourse = LayoutInflater.from(context).inflate(R.layout.item_first_recommend_vertical, parent, false);

                return new VerticalViewHolder(viewVerticalCourse);
            case CELL_IMAGE_PROGRESSBAR: {
                View viewProgress = LayoutInflater.from(context).inflate(R.layout.item_progress_bar_3, parent, false);

                return new ProgressBarViewHolder(viewProgress);
            }
            case CELL_IMAGE_RATIO_ATLAS:
                View viewAtlas = LayoutInflater.from(context).inflate(R.layout.item_atlas, parent, false);

                return new AtlasViewHolder(viewAtlas, context);

            // FM album and FM home rows share one layout; their differences are applied at bind
            // time.
            case CELL_FM_ALBUM:
            case CELL_FM_PLAY_ALL:
                ItemFmAlbumAudioListBinding albumAudioListBinding = ItemFmAlbumAudioListBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_fm_album_audio_list, parent, false));
                FmAlbumAudioViewHolder fmAlbumAudioViewHolder = new FmAlbumAudioViewHolder(albumAudioListBinding);
                return fmAlbumAudioViewHolder;

            case CELL_AD_FLIPPER: {
                View flipper = LayoutInflater.from(context).inflate(R.layout.item_flipper_view_holder2, parent, false);

                return new FlipperViewHolder2(flipper);
            }
            // The video list's click handling is wired once here, not on each bind.
            case CELL_VIDEO_FLEX: {
                ItemGroupReommendBinding binding = ItemGroupReommendBinding.inflate(LayoutInflater.from(context), parent, false);
                VideoSpecialVideoListViewHolder holder = new VideoSpecialVideoListViewHolder(binding);
                setupVideoSpecialListener(holder, context);
                return holder;
            }
            // Round-table rows are handled entirely at creation: the click listener is attached
            // once here.
            case CELL_LIVING_ROUNDTABLE_FLEX: {
                LivingRoundTableViewHolder holder = LivingRoundTableViewHolder.Companion.create(parent);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, so the listener set at creation
                        // still finds the right entry after rows move; NO_POSITION, during
                        // removal, is ignored.
                        int position = holder.getBindingAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) return;
                        Object object = items.get(position);
                        if (object instanceof Item) {
                            ChatGroup chatGroup = (ChatGroup) ((Item) object).getItem();
                            ChatGroup.startLivingRoundTable(context, chatGroup);
                        }
                    }
                });
                return holder;
            }
            case CELL_COMING_ROUNDTABLE_FLEX: {
                ComingRoundTableViewHolder holder = ComingRoundTableViewHolder.Companion.create(parent);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getBindingAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) return;
                        Object object = items.get(position);
                        if (object instanceof Item) {
                            ChatGroup chatGroup = (ChatGroup) ((Item) object).getItem();
                            ChatGroup.startRoundTableDetail(context, chatGroup);
                        }
                    }
                });
                return holder;
            }
        }
        // Fallback for unknown types: a zero-height item_category row, so unsupported entries take
        // no space on screen.
        View viewV = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false);
        viewV.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));

        return new ArticleViewHolder(viewV);
    }

    /**
     * Both listeners resolve the entry at click time from the holder's position and skip Items
     * with a null payload. index picks the video from the payload list; the more link opens the
     * topic named by video_topic_guid in itemData.
     */
    private void setupVideoSpecialListener(final VideoSpecialVideoListViewHolder holder, Context context) {
        holder.addOnClickItemListener(new VideoSpecialVideoListViewHolder.OnClickItemListener() {
            @Override
            public void onClick(int index) {
                int position = holder.getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                Object object = items.get(position);
                if (object instanceof Item) {
                    Item item = (Item) object;
                    if (item.getItem() == null) {
                        return;
                    }

                    Video video = (Video) ((List) item.getItem()).get(index);
                    VideoFlipFragment.getSingleAndRecommendInstance(video).start(context);

                }
            }
        });

        holder.getBinding().moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                Object object = items.get(position);
                if (object instanceof Item) {
                    Item item = (Item) object;
                    if (item.getItem() == null) {
                        return;
                    }

                    LinkedTreeMap itemMap = item.getItemData();
                    String topicGuid = (String) itemMap.get("video_topic_guid");
                    VideoTopicFragment.Companion.start(FirstRecommendAdapter.this.context, topicGuid);
                    String title = (String) itemMap.get("video_topic_topic");
                }
            }
        });
    }

    /**
     * Attaches a click target chosen by the item type of a group's first element; types not listed
     * set no listener here.
     */
    private void bindItemClick(ArticleViewHolder articleViewHolder, final Item item) {
        switch (item.getItemType()) {
            case "tag":
                final Tag tag = (Tag) item.getItem();
                articleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AllTagFragment allTagFragment = AllTagFragment.Companion.newInstance(String.valueOf(tag.getTagGuid()), "", "tag");

                        ((BaseActivity) context).startFragment(allTagFragment, AllTagFragment.class.getName());
                    }
                });
                break;
            case "special_column":
                final Tag specialTag = (Tag) item.getItem();
                articleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AllTagFragment allTagFragment = AllTagFragment.Companion.newInstance(String.valueOf(specialTag.getTagGuid()), "", "specialColumn");

                        ((BaseActivity) context).startFragment(allTagFragment, AllTagFragment.class.getName());
                    }
                });
                break;
            case "ad":
            case "duiba_goods":
                final Ad ad = (Ad) item.getItem();
                articleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProWebviewFragmentWithTitle proWebviewFragment = ProWebviewFragmentWithTitle.newInstance(ad.getLink(), "");
                        ((BaseActivity) context).startFragment(proWebviewFragment, ProWebviewFragmentWithTitle.class.getName());
                        AccountUtil.syncAdLink(ad.getGuid());
                    }
                });
                break;
            case "event":
                final Event event = (Event) item.getItem();

                articleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProWebviewFragmentWithTitle proWebviewFragment = ProWebviewFragmentWithTitle.newInstance(event.getLink(), event.getTitle());
                        ((BaseActivity) context).startFragment(proWebviewFragment, ProWebviewFragmentWithTitle.class.getName());
                    }
                });
                break;
            case "tmtpro_report":
                final Report report = (Report) item.getItem();
                articleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The report page base switches on debug mode, and the report guid is
                        // appended to it.
                        String url = AppPreferences.getInstance().getDebugMode() ? "http://t2.report-staging.example/base/data/report/" : "http://m.report.example/base/data/report/";
                        ProWebviewFragmentWithTitle proWebviewFragment = ProWebviewFragmentWithTitle.newInstance(url + report.getGuid(), report.getTitle());
                        ((BaseActivity) context).startFragment(proWebviewFragment, ProWebviewFragmentWithTitle.class.getName());
                    }
                });
                break;
            case "auction":
                final Auction auction = (Auction) item.getItem();
                articleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AuctionFragment2 auctionFragment = AuctionFragment2.newInstance(auction.getGuid());
                        ((BaseActivity) context).startFragment(auctionFragment, AuctionFragment2.class.getName());
                    }
                });
                break;
            // atlas and focus-atlas both open the atlas detail by guid and title.
            case "atlas":
            case "focus-atlas":
                final Atlas atlas = (Atlas) item.getItem();
                articleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AtlasDetailParentFragment atlasDetailParentFragment = AtlasDetailParentFragment.newInstance(atlas.getGuid(), atlas.getTitle());
                        ((BaseActivity) context).startFragment(atlasDetailParentFragment, AtlasDetailParentFragment.class.getName());
                    }
                });
                break;
            case "audio_topic":
                final Course course = (Course) item.getItem();
                articleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CourseDetailFragment courseDetailFragment = CourseDetailFragment.newInstance(course.getGuid());
                        ((BaseActivity) context).startFragment(courseDetailFragment, CourseDetailFragment.class.getName());
                    }
                });
                break;
            case "audio":
                final Audio audio = (Audio) item.getItem();
                articleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Audio opens the column or section detail depending on own_type; any
                        // other own_type makes the click do nothing.
                        if ("audio_column".equals(audio.getOwn_type())) {
                            ColumnAudioDetailFragment audioDetailFragment = ColumnAudioDetailFragment.newInstance(audio.getGuid(), audio.getOwn_guid());
                            ((BaseActivity) context).startFragment(audioDetailFragment, ColumnAudioDetailFragment.class.getName());
                        } else if ("topic".equals(audio.getOwn_type())) {
                            SectionDetailFragment audioDetailFragment = SectionDetailFragment.newInstance(audio.getGuid(), audio.getOwn_guid());
                            ((BaseActivity) context).startFragment(audioDetailFragment, SectionDetailFragment.class.getName());
                        }
                    }
                });
                break;
            case "tag-special":
                final TagSpecial tagSpecial = (TagSpecial) item.getItem();
                articleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AllTagFragment allTagFragment = AllTagFragment.Companion.newInstance(tagSpecial.getGuid(), "", "specialTag");

                        ((BaseActivity) context).startFragment(allTagFragment, AllTagFragment.class.getName());
                    }
                });
                break;
            case "video_article":
                final Video video = (Video) item.getItem();
                articleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        VideoFlipFragment.getSingleAndRecommendInstance(video).start(context);

                    }
                });
                break;
        }
    }

    /**
     * Takes effect on the next bind of personalized rows and on the next refresh request.
     */
    public void setZhugeSource(String zhugeSource) {
        this.zhugeSource = zhugeSource;
    }

    public void onFragmentAttached(FirstRecommendFragment fragment) {

    }

    /**
     * Must be set before the footer row is first bound.
     */
    public void setRecyclerViewUtil(RecyclerViewUtil recyclerViewUtil) {
        this.recyclerViewUtil = recyclerViewUtil;
    }

    /**
     * Takes effect on the next bind of each auto-play carousel row.
     */
    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }
}
