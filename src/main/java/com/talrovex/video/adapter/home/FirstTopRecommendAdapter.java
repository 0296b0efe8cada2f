/*
 * Binds a list of loosely typed recommendation items to full-width banner rows. Each item is
 * turned into JSON, its item_type string picks a view type, and Gson turns it into the matching
 * model that fills the banner image, title, mask and click target. FM audio rows also act as a
 * small player: togglePlayback drives the shared BackgroundAudioManager, and one audio listener
 * reports state changes. That listener keeps playingPosition on the row being played, so play
 * icons can be refreshed through a "playIcon" payload without a full rebind. Context and row size
 * are captured in onCreateViewHolder, and setData replaces the whole list and supplies sourceType,
 * which audio rows read when clicked.
 */
package com.talrovex.video.adapter.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.audioservice.manager.BackgroundAudioManager;
import com.talrovex.video.bean.Article;
import com.talrovex.video.bean.Auction;
import com.talrovex.video.bean.Event;
import com.talrovex.video.bean.TagSpecial;
import com.talrovex.video.bean.Video;
import com.talrovex.video.bean.ad.Ad;
import com.talrovex.video.bean.atlas.Atlas;
import com.talrovex.video.bean.question.Audio;
import com.talrovex.video.bean.question.Course;
import com.talrovex.video.fm.FmAlbum;
import com.talrovex.video.fm.FmAudio;
import com.talrovex.video.fm.FmPageJumpUtil;
import com.talrovex.video.fm.FmPlayUtil;
import com.talrovex.video.fragment.ArticleContentFragment;
import com.talrovex.video.fragment.AuctionFragment2;
import com.talrovex.video.fragment.WebViewFragment;
import com.talrovex.video.fragment.atlas.AtlasDetailParentFragment;
import com.talrovex.video.fragment.question.ColumnAudioDetailFragment;
import com.talrovex.video.fragment.question.CourseDetailFragment;
import com.talrovex.video.fragment.tag.AllTagFragment;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.AppLogger;
import com.talrovex.video.util.ImageLoaderUtil;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.JsonUtils;
import com.talrovex.video.video.fragment.VideoFlipFragment;
import com.solrito.skin.SkinCallback;
import com.solrito.skin.SkinManager;
import com.talrovex.video.account.util.AccountUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as a skin callback so the playing row can be redrawn when the skin changes.
 */
public class FirstTopRecommendAdapter extends RecyclerView.Adapter<FirstTopRecommendAdapter.ViewHolder> implements SkinCallback {

    /**
     * Taken from the parent in onCreateViewHolder and used by every bind, click and audio call;
     * the fragment-opening clicks cast it, so it must be a BaseActivity.
     */
    private Context context;

    /**
     * Raw items as handed to setData; each access converts the item to a JSONObject again, so type
     * and model are worked out anew on every bind instead of being cached.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Row size in pixels, set in onCreateViewHolder: full screen width and a height in the 330:750
     * ratio, also passed as size arguments to every image-loading call.
     */
    private int itemWidth;
    private int itemHeight;
    /**
     * One listener instance shared by all audio rows; it is built lazily with the first holder and
     * added to or removed from the audio manager as playback starts and stops.
     */
    private BackgroundAudioManager.AudioListener audioListener;
    /**
     * Audio title clicks pass a different source label for "recommend" and "fmHomePage", and open
     * no detail page for any other value.
     */
    private String sourceType;
    /**
     * Adapter index of the FM audio row the audio manager is playing or buffering, or -1 when
     * none; it is set only from the audio listener, not when play is requested.
     */
    private int playingPosition=-1;

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Maps item_type to a view type: post and focus-post give 0, ad gives 1, and each other known
     * string its own number from 2 to 11 (fm_audios 10, fm_albums 11). A missing item_type makes
     * getString throw, which is caught, so both that case and an unknown string give -1. Every
     * type uses the same layout; the number only selects the bind branch.
     */
    @Override
    public int getItemViewType(int position) {
        try {
            JSONObject jsonObject = JsonUtils.toJsonObject(items.get(position));
            String itemType = jsonObject.getString("item_type");
            if ("post".equals(itemType) || "focus-post".equals(itemType)) {
                return 0;
            } else if ("duiba-goods".equals(itemType)) {
                return 2;
            } else if ("tag-special".equals(itemType)) {
                return 3;
            } else if ("auction".equals(itemType)) {
                return 4;
            } else if ("event".equals(itemType)) {
                return 5;
            } else if ("audio_topic".equals(itemType)) {
                return 6;
            } else if ("audio".equals(itemType)) {
                return 7;
            } else if ("ad".equals(itemType)) {
                return 1;
            } else if ("video_article".equals(itemType)) {
                return 8;
            } else if ("atlas".equals(itemType)) {
                return 9;
            } else if ("fm_albums".equals(itemType)) {
                return 11;
            } else if ("fm_audios".equals(itemType)) {
                return 10;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Full bind: converts the item to JSON, deserializes it into the model for its view type, then
     * sets banner, title, mask and click listener for that type. Any exception in these steps is
     * printed and swallowed, so the row keeps whatever had been set before the failure.
     */
    @Override
    public void onBindViewHolder(@NonNull FirstTopRecommendAdapter.ViewHolder holder, int position) {
        try {
            JSONObject jsonObject = JsonUtils.toJsonObject(items.get(position));
            String jsonObjectData = jsonObject.toString();
            Gson GSON = new Gson();
            int viewType=getItemViewType(position);
            // The play icon shows only for FM audio (10) and video article (8) rows, the duration
            // only for FM audio. Both are set on every bind, which resets a recycled holder that
            // last showed another type.
            holder.playIcon.setVisibility(viewType==10||viewType==8?View.VISIBLE:View.GONE);
            holder.duration.setVisibility(viewType==10?View.VISIBLE:View.GONE);
            switch (getItemViewType(position)) {
                case 0:
                    final Article article = GSON.fromJson(jsonObjectData, Article.class);
                    holder.title.setVisibility(View.VISIBLE);
                    holder.mask.setVisibility(View.VISIBLE);
                    // Promoted articles get a leading "专 " whose first character is drawn as an
                    // icon; others show the plain title.
                    if (article.isPopularize() == 1) {
                        SpannableStringBuilder ssb = new SpannableStringBuilder();
                        ssb.append("专 ").append(article.getTitle());
                        Drawable d = ContextCompat.getDrawable(context, R.drawable.ic_span_special_article);
                        ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
                        // ImageSpan sizes itself from the drawable's bounds, so without setBounds
                        // the icon would take no space. Setting them after the span is built still
                        // works because the span keeps the same drawable. The span covers only
                        // index 0, leaving the space as a gap before the title.
                        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                        ssb.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.title.setText(ssb);
                    } else {
                        holder.title.setText(article.getTitle());
                    }

                    GlideUtil.loadPicToImageView(context, article.getThumbImageUrl(), holder.banner,itemWidth,itemHeight);
                    // The listener captures this bind's article, so a recycled holder gets a fresh
                    // listener on each bind; the cast requires a BaseActivity host.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppLogger.debug("RecyclerView", "FirstTopRecommendAdapter："+"ITEM_TYPE_POST");
                            ArticleContentFragment articleContentFragment = ArticleContentFragment.newInstance(article.getPostGuid());
                            articleContentFragment.setSourceZhuge("阅读banner");
                            ((BaseActivity) context).startFragment(articleContentFragment, "ArticleContentFragment");
                        }
                    });
                    break;
                case 2:
                    // Deserialized as the same Ad model as type 1, but shown without title or
                    // mask. A click opens the link with false as the last argument and makes no ad
                    // sync call.
                    final Ad adDuiba = GSON.fromJson(jsonObjectData, Ad.class);
                    holder.title.setVisibility(View.GONE);
                    holder.mask.setVisibility(View.GONE);
                    GlideUtil.loadPicToImageView(context, adDuiba.getAdImageUrl(),
                            holder.banner,itemWidth,itemHeight);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppLogger.debug("RecyclerView", "FirstTopRecommendAdapter："+"ITEM_TYPE_DUIBA_GOODS");
                            WebViewFragment.startWebViewFragment(adDuiba.getLink(), context, false);
                        }
                    });
                    break;
                case 3:
                    final TagSpecial tag = GSON.fromJson(jsonObjectData, TagSpecial.class);
                    holder.title.setVisibility(View.VISIBLE);
                    holder.mask.setVisibility(View.VISIBLE);
                    // Tag specials always get the icon prefix, unlike articles, where the prefix
                    // depends on isPopularize.
                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    ssb.append("专 ").append(tag.getTitle());
                    Drawable d = ContextCompat.getDrawable(context, R.drawable.ic_span_special_tag);
                    ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
                    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    ssb.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.title.setText(ssb);
                    String tagSpecialBackgroundImageUrl = tag.getTagSpecialBackgroundImageUrl();
                    if (tagSpecialBackgroundImageUrl != null) {
                        GlideUtil.loadPic(context, tagSpecialBackgroundImageUrl, holder.banner,itemWidth,itemHeight);
                    }
                    GlideUtil.loadPic(context, tag.getTagSpecialBackgroundImageUrl(),
                            holder.banner,itemWidth,itemHeight);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppLogger.debug("RecyclerView", "FirstTopRecommendAdapter："+"ITEM_TYPE_TAG_SPECIAL");
                            AllTagFragment f=AllTagFragment.Companion.newInstance(tag.getGuid(),"推荐banner","specialTag");
                            ((BaseActivity) context).startFragment(f, AllTagFragment.class.getName());
                        }
                    });
                    break;
                case 4:
                    final Auction action = GSON.fromJson(jsonObjectData, Auction.class);
                    holder.title.setVisibility(View.VISIBLE);
                    holder.mask.setVisibility(View.VISIBLE);
                    holder.title.setText(action.getTitle());

                    // Auction titles always carry the icon prefix, built the same way as for
                    // articles but with their own drawable.
                    SpannableStringBuilder save = new SpannableStringBuilder();
                    save.append("专 ").append(action.getTitle());
                    Drawable dd = ContextCompat.getDrawable(context, R.drawable.ic_span_special_action);
                    ImageSpan spann = new ImageSpan(dd, ImageSpan.ALIGN_BASELINE);
                    dd.setBounds(0, 0, dd.getIntrinsicWidth(), dd.getIntrinsicHeight());
                    save.setSpan(spann, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.title.setText(save);
                    GlideUtil.loadPicToImageView(context, action.getAuctionSpecialBackgroundImageUrl(), holder.banner,itemWidth,itemHeight);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppLogger.debug("RecyclerView", "FirstTopRecommendAdapter："+"ITEM_TYPE_AUCTION");
                            AuctionFragment2 auctionFragment = AuctionFragment2.newInstance(action.getGuid());
                            auctionFragment.setSourceZhuge("推荐banner");
                            ((BaseActivity)context).startFragment(auctionFragment, "AuctionFragment2");
                        }
                    });
                    break;
                case 5:
                    // Events show only their banner image and open their link in a web page.
                    final Event event = GSON.fromJson(jsonObjectData, Event.class);
                    holder.title.setVisibility(View.GONE);
                    holder.mask.setVisibility(View.GONE);
                    GlideUtil.loadPicToImageView(context, event.getEventBannerUrl(),
                            holder.banner,itemWidth,itemHeight);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppLogger.debug("RecyclerView", "FirstTopRecommendAdapter："+"ITEM_TYPE_EVENT");
                            WebViewFragment.startWebViewFragment(event.getLink(), context, false);
                        }
                    });
                    break;
                case 6:
                    // Audio topics open the course detail by guid, while the next case opens the
                    // column audio detail with both the audio's guid and its owner guid.
                    final Course course = GSON.fromJson(jsonObjectData, Course.class);
                    holder.title.setVisibility(View.VISIBLE);
                    holder.mask.setVisibility(View.VISIBLE);
                    holder.title.setText(course.getTitle());
                    GlideUtil.loadPicToImageView(context, course.getTopicImageUrl(), holder.banner,itemWidth,itemHeight);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppLogger.debug("RecyclerView", "FirstTopRecommendAdapter："+"ITEM_TYPE_AUDIO_TOPIC");
                            CourseDetailFragment courseDetailFragment = CourseDetailFragment.newInstance(course.getGuid());
                            ((BaseActivity) context).startFragment(courseDetailFragment, CourseDetailFragment.class.getName());
                        }
                    });
                    break;
                case 7:
                    final Audio audio = GSON.fromJson(jsonObjectData, Audio.class);
                    holder.title.setVisibility(View.VISIBLE);
                    holder.mask.setVisibility(View.VISIBLE);
                    holder.title.setText(audio.getTitle());
                    GlideUtil.loadPicToImageView(context, audio.getAudio_image(), holder.banner,itemWidth,itemHeight);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppLogger.debug("RecyclerView", "FirstTopRecommendAdapter："+"ITEM_TYPE_AUDIO");
                            ColumnAudioDetailFragment audioDetailFragment = ColumnAudioDetailFragment.newInstance(audio.getGuid(), audio.getOwn_guid());
                            ((BaseActivity) context).startFragment(audioDetailFragment, ColumnAudioDetailFragment.class.getName());
                        }
                    });
                    break;
                case 1:
                    // Ad clicks open the link with true as the last argument, then report the ad
                    // guid through AccountUtil.syncAdLink, so the page is requested before the
                    // sync call runs.
                    final Ad ad = GSON.fromJson(jsonObjectData, Ad.class);
                    holder.title.setVisibility(View.GONE);
                    holder.mask.setVisibility(View.GONE);
                    GlideUtil.loadPicToImageView(context, ad.getAdImageUrl(),
                            holder.banner,itemWidth,itemHeight);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppLogger.debug("RecyclerView", "FirstTopRecommendAdapter："+"ITEM_TYPE_AD");
                            WebViewFragment.startWebViewFragment(ad.getLink(), context, true);
                            AccountUtil.syncAdLink(ad.getGuid());
                        }
                    });
                    break;
                case 8:
                    // Video articles show the play icon (made visible above for type 8) but no
                    // duration, and open a video flip page for this single video.
                    final Video video = GSON.fromJson(jsonObjectData, Video.class);
                    holder.title.setVisibility(View.VISIBLE);
                    holder.mask.setVisibility(View.VISIBLE);
                    holder.title.setText(video.getTitle());
                    GlideUtil.loadPicToImageView(context, video.getBannerUrl(),
                            holder.banner,itemWidth,itemHeight);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppLogger.debug("RecyclerView", "FirstTopRecommendAdapter："+"ITEM_TYPE_VIDEO_ARTICLE");
                            VideoFlipFragment.getSingleAndRecommendInstance(video).start(context);
                        }
                    });
                    break;
                case 9:
                    final Atlas atlas = GSON.fromJson(jsonObjectData, Atlas.class);
                    holder.title.setVisibility(View.VISIBLE);
                    holder.mask.setVisibility(View.VISIBLE);
                    holder.title.setText(atlas.getTitle());
                    GlideUtil.loadPicToImageView(context, atlas.getAtlasCoverImage(), holder.banner,itemWidth,itemHeight);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppLogger.debug("RecyclerView", "FirstTopRecommendAdapter："+"ITEM_TYPE_ATLAS");
                            AtlasDetailParentFragment atlasDetailFragment = AtlasDetailParentFragment.newInstance(atlas.getGuid(), atlas.getTitle());
                            ((BaseActivity) context).startFragment(atlasDetailFragment,AtlasDetailParentFragment.class.getName());
                        }
                    });
                    break;
                case 11:
                    // FM albums only navigate by guid; they take no part in playback.
                    final FmAlbum fmAlbum = GSON.fromJson(jsonObjectData, FmAlbum.class);
                    holder.title.setVisibility(View.VISIBLE);
                    holder.mask.setVisibility(View.VISIBLE);
                    holder.title.setText(fmAlbum.getTitle());
                    GlideUtil.loadPicToImageView(context, fmAlbum.getImageUrl(), holder.banner,itemWidth,itemHeight);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FmPageJumpUtil.gotoAlbumDetailFragment(fmAlbum.getGuid(),context);
                        }
                    });
                    break;
                case 10:
                    // FM audio rows set listeners on the title and the play icon rather than on
                    // the whole row, combining navigation with playback.
                    final FmAudio fmAudio = GSON.fromJson(jsonObjectData, FmAudio.class);
                    holder.title.setVisibility(View.VISIBLE);
                    holder.mask.setVisibility(View.VISIBLE);
                    holder.title.setText(fmAudio.getTitle());
                    GlideUtil.loadPicToImageView(context, fmAudio.getAudioImageUrl(), holder.banner,itemWidth,itemHeight);
                    holder.duration.setText(DateTimeUtils.formatDuration(fmAudio.getDuration()));
                    holder.title.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clicking the title of a row that is not playing starts it. Clicking
                            // the playing row's title leaves playback alone and only navigates,
                            // whereas the play icon below always toggles.
                            if(position!=playingPosition) {
                                togglePlayback(fmAudio,position);
                            }
                            if(sourceType.equals("recommend")){
                                FmPageJumpUtil.gotoAudioDetailFragment(fmAudio.getGuid(), context,"首页banner");
                            }else if(sourceType.equals("fmHomePage"))
                                FmPageJumpUtil.gotoAudioDetailFragment(fmAudio.getGuid(), context,"FM主页-banner");
                        }
                    });
                    // Sets the icon from playingPosition and the manager's current state, so a
                    // rebound row matches playback.
                    updatePlayIcon(holder,position);
                    holder.playIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            togglePlayback(fmAudio,position);
                        }
                    });
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Holds the five views of item_first_top_recommend; ButterKnife.bind fills the annotated
     * fields by id and fails if an id is missing from the layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner)
        ImageView banner;
        @BindView(R.id.mask)
        ImageView mask;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.play_icon)
        ImageView playIcon;
        @BindView(R.id.item_duration)
        TextView duration;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public FirstTopRecommendAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This runs for each holder created. The listener and the skin callback are set up with
        // the first holder only, so togglePlayback always registers the same instance.
        if (audioListener == null) {
            initAudioListener();
            SkinManager.getInstance().addCallback(this);
        }
        Context context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.item_first_top_recommend, parent, false);
        // Kept from the parent so later binds and the audio listener can use it; each new holder
        // overwrites it.
        this.context = context;
        itemWidth = DisplayUtils.getScreenWidth();
        // Recomputed for each holder from the screen width; with integer math a 1080-pixel screen
        // gives 1080 * 330 / 750 = 475 pixels of height (475.2 truncated).
        itemHeight = itemWidth * 330 / 750;
        final ViewHolder holder = new ViewHolder(v);
        // Fixes the row view's size to itemWidth by itemHeight, the same size passed to the image
        // loads.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        holder.itemView.setLayoutParams(params);
        return holder;
    }

    /**
     * Builds the shared listener. On BUFFERING or PLAYING it moves playingPosition to the FM audio
     * row whose audioId equals the manager's current id. On PAUSED it only refreshes that row's
     * icon. On STOPPED or IDLE it also clears playingPosition and removes itself, so
     * togglePlayback must add it again before the next play.
     */
    private void initAudioListener() {
        audioListener = new BackgroundAudioManager.EmptyAudioListener() {
            @Override
            public void onAudioStateChange(BackgroundAudioManager.AudioState state) {
                super.onAudioStateChange(state);
                if (state == BackgroundAudioManager.AudioState.BUFFERING || state == BackgroundAudioManager.AudioState.PLAYING) {
                    //播放时
                    int currentAudioId = BackgroundAudioManager.getInstance(context).getCurrentAudioId();
                    // Each FM audio row is deserialized again to read its audioId. The scan stops
                    // at the first match, so if the same audio appears twice only the earlier row
                    // is marked; if no row matches, playingPosition stays unchanged.
                    for (int i = 0; i < items.size(); i++) {
                        if (FirstTopRecommendAdapter.this.getItemViewType(i) == 10) {
                            JSONObject jsonObject = JsonUtils.toJsonObject(items.get(i));
                            String jsonObjectData = jsonObject.toString();
                            Gson GSON = new Gson();
                            FmAudio fmAudio = GSON.fromJson(jsonObjectData, FmAudio.class);
                            if (currentAudioId == fmAudio.getAudioId()) {
                                // Example: row 2 was playing and row 4's audio starts, so rows 2
                                // and 4 are queued for a "playIcon" refresh and playingPosition
                                // becomes 4. The refresh runs later at layout, when
                                // playingPosition already points to 4, so row 2 falls back to the
                                // play icon.
                                if (playingPosition != -1) {
                                    int p = playingPosition;
                                    notifyItemChanged(p, "playIcon");
                                }
                                playingPosition = i;
                                notifyItemChanged(playingPosition, "playIcon");
                                break;
                            }
                        }
                    }

                } else if (state == BackgroundAudioManager.AudioState.PAUSED || state == BackgroundAudioManager.AudioState.STOPPED || state == BackgroundAudioManager.AudioState.IDLE) {
                    // Nothing to refresh when no row is marked as playing.
                    if (playingPosition == -1) return;
                    notifyItemChanged(playingPosition, "playIcon");
                    if (state == BackgroundAudioManager.AudioState.STOPPED || state == BackgroundAudioManager.AudioState.IDLE) {
                        playingPosition = -1;
                        BackgroundAudioManager.getInstance(context).removeAudioListener(audioListener);
                    }
                }
            }
        };
    }

    /**
     * For the row already marked as playing, it pauses when playing, resumes when paused, and
     * otherwise starts the audio anew. For any other row, it stops whatever the manager is playing
     * or has paused, starts this audio and adds the listener. It never sets playingPosition; that
     * happens when the listener sees the new audio buffering or playing.
     */
    private void togglePlayback(FmAudio fmAudio, int position){
        if (position == playingPosition) {
            if (BackgroundAudioManager.getInstance(context).isPlaying()) {
                //点击正在播放的条目,暂停
                BackgroundAudioManager.getInstance(context).pause();
            } else if (BackgroundAudioManager.getInstance(context).isPaused()) {
                //点击处于暂停状态的条目，重新播放
                BackgroundAudioManager.getInstance(context).resume();

            } else {
                //无论怎么样，先停止播放
                if (BackgroundAudioManager.getInstance(context).isPlaying() || BackgroundAudioManager.getInstance(context).isPaused()) {
                    BackgroundAudioManager.getInstance(context).stop();
                }
                //调用唱片播放方法
                FmPlayUtil.playSingleFmAudio(fmAudio, context);
                BackgroundAudioManager.getInstance(context).addAudioListener(audioListener);
            }
        } else {
            //无论怎么样，先停止播放
            if (BackgroundAudioManager.getInstance(context).isPlaying() || BackgroundAudioManager.getInstance(context).isPaused()) {
                BackgroundAudioManager.getInstance(context).stop();
            }
            //调用唱片播放方法
            FmPlayUtil.playSingleFmAudio(fmAudio, context);
            BackgroundAudioManager.getInstance(context).addAudioListener(audioListener);
        }
    }

    /**
     * Only the row at playingPosition can show the playing image, and only while the manager
     * reports playing. Paused or any other state, and all other rows, show the play image.
     */
    private void updatePlayIcon(@NonNull FirstTopRecommendAdapter.ViewHolder holder, int position) {
        //判断当前holder是否播放状态，更新播放按钮
        if (position == playingPosition) {
            if (BackgroundAudioManager.getInstance(context).isPaused()) {
                ImageLoaderUtil.setImage(holder.playIcon, R.drawable.ic_audio_play, false, context);
            } else if (BackgroundAudioManager.getInstance(context).isPlaying()) {
                ImageLoaderUtil.setImage(holder.playIcon, R.drawable.ic_audio_playing, true, context);
            } else {
                ImageLoaderUtil.setImage(holder.playIcon, R.drawable.ic_audio_play, false, context);
            }
        } else {
            ImageLoaderUtil.setImage(holder.playIcon, R.drawable.ic_audio_play, false, context);
        }
    }

    /**
     * An empty payload list means a full bind. Otherwise only a first payload equal to "playIcon"
     * is handled, updating just the icon without reloading the image or resetting listeners; other
     * payloads, and any after the first, are ignored.
     */
    @Override
    public void onBindViewHolder(@NonNull FirstTopRecommendAdapter.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if("playIcon".equals(payloads.get(0))){//设置局部刷新
                updatePlayIcon(holder, position);
            }
        }
    }

    /**
     * Copies the elements of newsList into the adapter's own list, replacing all items, and asks
     * for a full rebind. sourceType is read only by click handlers, so storing it after the notify
     * call still takes effect before any click.
     */
    public void setData(List<Object> newsList, String sourceType, String RoomData) {
        items.clear();
        items.addAll(newsList);
        notifyDataSetChanged();
        this.sourceType = sourceType;
    }

    /**
     * On a skin change only the playing row is rebound, in full since no payload is given, so its
     * views are redrawn; other rows are left as they are.
     */
    @Override
    public void onChangeSkin() {
        if(playingPosition!=-1){
            notifyItemChanged(playingPosition);
        }
    }
}
