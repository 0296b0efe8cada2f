/*
 * Shows a section-detail screen as one RecyclerView. Row 0 is an audio header with play and pause
 * controls, row 1 may be an HTML body rendered in a WebView, and the remaining rows are comments
 * followed by a loading footer, or a single empty-comment row when there are none. setItems
 * supplies the rows and takes the comment map and id list from the NewComment entry; getItemCount
 * and getItemViewType derive the row layout from that entry's count. Each header holder subscribes
 * to the shared BackgroundAudioManager and unsubscribes when the parent list leaves its window.
 * Like buttons hand clicks to UpvoteClickListener, whose subscribers call back into addUpvote or
 * cancelUpvote to change the cached Comment and rebind the row.
 */
package com.talrovex.video.adapter.question;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.account.bean.User;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.viewholder.CommentViewHolder;
import com.talrovex.video.adapter.viewholder.EmptyCommentViewHolder;
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder;
import com.talrovex.video.audioservice.manager.BackgroundAudioManager;
import com.talrovex.video.bean.Comment;
import com.talrovex.video.bean.NewComment;
import com.talrovex.video.bean.question.Audio;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.fragment.CommentFragment;
import com.talrovex.video.fragment.WebViewFragment;
import com.talrovex.video.fragment.mine.author.AuthorFragment;
import com.talrovex.video.fragment.nightmode.NightModeUtil;
import com.talrovex.video.fragment.pro.ProFragment;
import com.talrovex.video.fragment.FragmentLauncher;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.CommentUtil;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.util.AppUtils;
import com.talrovex.video.util.NetworkUtils;
import com.talrovex.video.widget.MyMKLoader;
import com.talrovex.video.widget.ToastHelper;
import com.talrovex.video.widget.popwindow.CreateCommentDialogFragement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SectionDetailAdapter extends RecyclerView.Adapter {

    /**
     * Row source: index 0 must be an Audio, index 1 may be the HTML body String, and a NewComment
     * entry carries the comments. setItems keeps the caller's list object itself.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; headerType is
     * 0, and any code not matched there inflates the HTML layout.
     */
    private static int htmlType = 1;
    private static int commentType = 2;
    private static int progressType = 3;
    private static int emptyType = 4;
    private static int headerType = 0;
    /**
     * Comment cache keyed by comment id string. setItems replaces it with the NewComment's map, it
     * is handed to each CommentViewHolder, and upvote changes are written into it.
     */
    HashMap<String, Comment> comments = new HashMap<>();
    /**
     * The header's Audio, set when row 0 is bound. Click handlers and the audio listener read this
     * field when the event fires, so they see whatever header was bound last.
     */
    Audio currentAudio;
    NewComment newComment;
    /**
     * Taken from the parent in onCreateViewHolder, so it stays null until the first holder is
     * created. UpvoteClickListener and its subscribers read it to reach LocalStore.
     */
    Context context;
    private Map<String, String> commentExtras = new HashMap<>();
    /**
     * Must be set through setRecyclerViewUtil before a footer row is bound while items.size() % 10
     * == 1, the only case that reads it.
     */
    private RecyclerViewUtil recyclerViewUtil;

    /**
     * Marks the comment as not upvoted and lowers its count by one, floored at zero, so 5 becomes
     * 4 and 0 stays 0. The comment's own id is the last element of ids ("34" for the chain
     * "12-34"), and the map must hold an entry for it. The count is read from the passed comment
     * but written to that map entry, and then the row at position is rebound.
     */
    public void cancelUpvote(List<String> ids, Comment comment, int position) {
        comments.get(ids.get(ids.size() - 1)).setIf_current_user_upvoted(false);
        int likes = comment.getNumber_of_upvotes() - 1;
        likes = Math.max(likes, 0);
        comments.get(ids.get(ids.size() - 1)).setNumber_of_upvotes(likes);
        notifyItemChanged(position);
    }

    /**
     * Sets the header's play, pause and loader visibility for the audio whose id arrives as
     * position; onBindViewHolder passes the Audio guid here, not a row index. It also installs
     * both click handlers. When that audio is current but neither playing nor buffering, no
     * visibility is changed here, so the views keep their previous state.
     */
    public void bindAudioControls(final ViewHolderOne holder, final int position) {
        if (isAudioActive(position)) {
            if (BackgroundAudioManager.getInstance(context).isPlaying()) {
                holder.mAudioPauseBtn.setVisibility(View.VISIBLE);
                holder.mAudioPlayBtn.setVisibility(View.GONE);
            } else if (BackgroundAudioManager.getInstance(context).isBuffering()) {
                holder.mAudioPauseBtn.setVisibility(View.GONE);
                holder.mAudioPlayBtn.setVisibility(View.GONE);
                holder.mMkLoader.setVisibility(View.VISIBLE);
            }
        } else {
            holder.mAudioPauseBtn.setVisibility(View.GONE);
            holder.mAudioPlayBtn.setVisibility(View.VISIBLE);
        }
        // Play resumes only when this audio is current and paused; otherwise currentAudio is
        // handed to openAudio. The buttons are swapped before the manager reports any state, and
        // "audio_play" is posted on the default EventBus for other listeners.
        holder.mAudioPlayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAudioActive(position)
                        && BackgroundAudioManager.getInstance(context).getCurrentInfo().getState() == BackgroundAudioManager.AudioState.PAUSED) {
                    BackgroundAudioManager.getInstance(context).resume();
                } else {
                    BackgroundAudioManager.getInstance(context).openAudio(currentAudio);
                }
                holder.mAudioPlayBtn.setVisibility(View.GONE);
                holder.mAudioPauseBtn.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new NamedText("audio_play"));
            }
        });
        // Pause swaps the buttons back at once and posts "audio_pause", matching what the audio
        // listener does for PAUSED.
        holder.mAudioPauseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BackgroundAudioManager.getInstance(context).pause();
                EventBus.getDefault().post(new NamedText("audio_pause"));
                holder.mAudioPlayBtn.setVisibility(View.VISIBLE);
                holder.mAudioPauseBtn.setVisibility(View.GONE);
            }
        });

    }


    /**
     * Answered entirely by the manager's isCurrent for the given id; no adapter state is read.
     */
    public boolean isAudioActive(int position) {
        return BackgroundAudioManager.getInstance(context).isCurrent(position);
    }

    /**
     * Scans the whole list for NewComment entries; the last one found supplies newComment and the
     * comments map. If the list has none, both keep their earlier values. No notify call is made
     * here.
     */
    public void setItems(List<Object> items) {
        this.items = items;
        for (int i = 0; i < items.size(); i++) {
            if ((this.items.get(i) instanceof NewComment)) {
                newComment = (NewComment) this.items.get(i);
                comments = newComment.getComments();
            }
        }
    }

    /**
     * An empty list gives 0 rows; otherwise the NewComment count is added to items.size(). With
     * items [Audio, HTML String, NewComment] and a count of 10 the total is 13: rows 2 to 11 are
     * comments and row 12 is the footer. With a count of 0 the total is 3, and the last row is the
     * empty-comment placeholder.
     */
    @Override
    public int getItemCount() {
        int itemCount;
        if (items.size() == 0) {
            itemCount = items.size();
        } else {
            itemCount = (newComment == null || newComment.getCount() == 0 ? items.size() : items.size() + newComment.getCount());
        }
        return itemCount;
    }

    /**
     * Row 0 is always the header, and row 1 is HTML only when items[1] is a String. Past that, a
     * non-zero comment count makes the final row the progress footer and every other row a
     * comment. A zero count or no NewComment makes every such row the empty placeholder.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return headerType;
        } else if (position == 1 && items.get(position) instanceof String) {
            return htmlType;
        } else if (newComment != null && newComment.getCount() != 0) {
            return (position == getItemCount() - 1) ? progressType : commentType;
        } else {
            return emptyType;
        }
    }

    /**
     * Marks the comment upvoted and sets its count to the passed comment's count, floored at zero,
     * plus one: 7 becomes 8 and -3 becomes 1. It uses the same keying by the last id and the same
     * row refresh as cancelUpvote.
     */
    public void addUpvote(List<String> ids, Comment comment, int position) {
        comments.get(ids.get(ids.size() - 1)).setIf_current_user_upvoted(true);
        int likes = comment.getNumber_of_upvotes();
        likes = Math.max(likes, 0);
        comments.get(ids.get(ids.size() - 1)).setNumber_of_upvotes(likes + 1);
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Each branch casts holder to the class onCreateViewHolder built for the same type code,
        // so the two methods' type checks must stay in step.
        int type = getItemViewType(position);
        if (type == headerType) {
            // Header binding assumes items[0] is an Audio; storing it in currentAudio is what the
            // comment rows, click handlers and audio listener read later.
            currentAudio = (Audio) items.get(position);
            final ViewHolderOne holder1 = (ViewHolderOne) holder;
            // The guid is parsed as an integer, so a non-numeric guid throws
            // NumberFormatException; the result serves as the audio id for the manager checks.
            bindAudioControls(holder1, Integer.valueOf(currentAudio.getGuid()));
            holder1.mSectionTitle.setText(currentAudio.getTitle());
            holder1.mCourseTitle.setText(currentAudio.getTopic().getTitle());
            // Published time is in seconds; the 1000L multiplier converts it to milliseconds in
            // long arithmetic, so large values cannot overflow an int.
            holder1.mTime.setText(DateTimeUtils.formatRelativeTime(currentAudio.getTime_published() * 1000L));
            if (currentAudio.isHave_audio()) {
                holder1.mPlayLayout.setVisibility(View.VISIBLE);
                // Only the first respondent's avatar is shown, and nothing is loaded when the
                // respondent list or the URL is empty.
                if (currentAudio.getRespondent().size() > 0) {
                    String imgUrl = currentAudio.getRespondent().get(0).getAvatar();
                    if (!TextUtils.isEmpty(imgUrl)) {
                        GlideUtil.loadRoundedRectanglePic(context, imgUrl, holder1.mRespondentImg);
                    }
                }
                holder1.mSectionTitleInner.setText(currentAudio.getTitle());
                holder1.mAudioDuration.setText(DateTimeUtils.formatDuration(currentAudio.getAudio_time()));
            } else {
                holder1.mPlayLayout.setVisibility(View.GONE);
            }

        } else if (getItemViewType(position) == commentType) {
            final CommentViewHolder holder2 = (CommentViewHolder) holder;
            //parentComment
            List<String> parentCommentIds = Arrays.asList(newComment.getCommentIds().get(position - 2).split("-"));
            if (parentCommentIds.size() > 1) {
                holder2.parentComments.setVisibility(View.VISIBLE);
                // The nested adapter receives the whole chain, this comment's own id included,
                // plus the audio guid as its source id.
                holder2.adapter.updateComments(parentCommentIds);
                holder2.adapter.setSourceId(currentAudio.getGuid());
            } else {
                holder2.parentComments.setVisibility(View.GONE);
            }
            //parentComment
            final Comment comment = comments.get(parentCommentIds.get(parentCommentIds.size() - 1));
            holder2.isStar.setVisibility(View.GONE);
            holder2.leaveAMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Topic type "classic_course" selects the classic-course dialog type; any
                    // other value, null included, selects the other type.
                    if ("classic_course".equals(currentAudio.getTopic().getTopic_type())) {
                        CommentUtil.showCommentDialog(view, currentAudio.getGuid(), CreateCommentDialogFragement.classicCourseType, commentExtras);
                    } else {
                        CommentUtil.showCommentDialog(view, currentAudio.getGuid(), CreateCommentDialogFragement.seventyTwoQuestionType, commentExtras);
                    }
                }
            });
            // The comment section header is shown only on row 2, the first comment row, and is
            // hidden on every other row, recycled ones included.
            holder2.commentLayout.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
            User user = comment.getUser();
            // When the device is off Wi-Fi and the Wi-Fi-only image preference is on, the avatar
            // is left untouched, so a recycled row keeps its previous image.
            if (!NetworkUtils.getInstance().isWifiConnected() && AppPreferences.getInstance().isOnlyWifiLoadImg()) {
            } else if (user != null) {
                //头像
                if ("0".equals(user.getUser_guid())) {
                    holder2.avatar.setImageResource(AppUtils.getAvatarResId(user.getUser_guid()));

                } else if (TextUtils.isEmpty(user.getAvatarString())) {
                    holder2.avatar.setImageResource(AppUtils.getAvatarResId(user.getUser_guid()));
                } else {
                    GlideUtil.loadRoundedRectanglePic(context, user.getAvatarString(), holder2.avatar);
                }
                //头像
            }
            holder2.author.setText(user != null ? user.getUsername() : "");
            // A missing user or guid "0" gets no author link. The listener is set to null so a
            // recycled row cannot open the previous row's author.
            if (user != null && !"0".equals(user.getUser_guid())) {
                holder2.author.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AuthorFragment fragment = AuthorFragment.Companion.newInstance(user.getUser_guid());
                        ((BaseActivity) context).startFragment(fragment, AuthorFragment.class.getName());
                    }
                });
            } else {
                holder2.author.setOnClickListener(null);
            }
            holder2.isStar.setVisibility(comment.isIs_comment_stared() ? View.VISIBLE : View.GONE);
            String likenum;
            // Counts above 99 show "99+": 100 displays "99+", 99 displays "99".
            if (comment.getNumber_of_upvotes() > 99) {
                likenum = "99+";
            } else {
                likenum = String.valueOf(comment.getNumber_of_upvotes());
            }

            holder2.numberOfLike.setText(likenum);

            // Upvoted and not-upvoted states pick different backgrounds and text colour. Both
            // branches set all three views, so a recycled row never mixes the two states.
            if (comment.isIf_current_user_upvoted()) {
                holder2.like.setBackgroundResource(R.drawable.like);
                holder2.likeImage.setBackgroundResource(R.drawable.listen_unlike);
                holder2.numberOfLike.setTextColor(ContextCompat.getColor(context, R.color.listen_unlike));
            } else {
                holder2.like.setBackgroundResource(R.drawable.haslike);
                holder2.likeImage.setBackgroundResource(R.drawable.listen_like);
                holder2.numberOfLike.setTextColor(ContextCompat.getColor(context, R.color.haslike));
            }
            holder2.authorTag.setVisibility(View.GONE);
            // A new listener on each bind carries this row's comment, id chain and position. Its
            // subscribers call addUpvote or cancelUpvote with them after the server answers.
            holder2.like.setOnClickListener(new UpvoteClickListener(this, comment, parentCommentIds, position));
            holder2.time.setText(DateTimeUtils.formatRelativeTime(comment.getTime_created() * 1000L));
            holder2.commentContent.setText(comment.getComment());
            holder2.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommentUtil.showCommentPopWindow(view, comment, currentAudio.getGuid());
                }
            });
        } else if (getItemViewType(position) == progressType) {
            ProgressBarViewHolder holder3 = (ProgressBarViewHolder) holder;
            // With items.size() % 10 == 1 and more data available, the footer gets false; any
            // other size, or once no more data is reported, gives true. For example, 11 items with
            // more data gives false and 3 items gives true. Because of the &&, recyclerViewUtil is
            // read only when the modulus matches.
            if (items.size() % 10 == 1 && !recyclerViewUtil.isNoMoreData()) {
                holder3.setLoadingState(false);
            } else {
                holder3.setLoadingState(true);
            }

        } else if (getItemViewType(position) == htmlType) {
            ViewHolderThree holder4 = (ViewHolderThree) holder;
            String datas = (String) items.get(position);
            // The HTML body is wrapped in a full page whose stylesheet follows night mode; the
            // stored String is inserted as-is, without escaping.
            String response = "<!DOCTYPE html>\n" +
                    "<html lang=\"zh_CN\">\n" +
                    "  <head>\n" +
                    "    <meta charset=\"utf-8\">\n" +
                    "    <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">\n" +
                    "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n" +
                    "   <link rel=\"stylesheet\" href=\"./index_files/css/" +
                    (NightModeUtil.isNightMode() ? "main_night.css" : "main.css")
                    + "\">\n" +
                    "  </head>";

            response += "<body> <div class=\"article\">\n" +
                    "      <div class=\"inner\">";

            response += datas;
            response += "    </div>\n" +
                    "    </div></body>";
            response += "</html>";
            // The asset base URL makes the relative ./index_files/css/ link resolve inside the
            // app's assets folder.
            holder4.webView.loadDataWithBaseURL("file:///android_asset/", response, "text/html", "utf-8", "");
        } else if (getItemViewType(position) == emptyType) {
            EmptyCommentViewHolder holder5 = (EmptyCommentViewHolder) holder;
            holder5.commentImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the Audio from items[0] at click time. Commenting opens only when the
                    // topic is available or bought; otherwise a short toast is shown.
                    Audio temp = (Audio) items.get(0);
                    if (temp.getTopic().isAvailable() || temp.getTopic().isIs_buy()) {
                        // parseInt throws for a non-numeric guid. The topic type picks the
                        // CommentFragment mode, "classic_course" or "72_question".
                        Integer guid = Integer.parseInt(temp.getGuid());
                        if ("classic_course".equals(temp.getTopic().getTopic_type())) {
                            CommentFragment fragment = CommentFragment.newInstance(guid, "classic_course");
                            ((BaseActivity) context).startFragment(fragment, CommentFragment.class.getName());
                        } else {
                            CommentFragment fragment = CommentFragment.newInstance(guid, "72_question");
                            ((BaseActivity) context).startFragment(fragment, CommentFragment.class.getName());
                        }
                    } else {
                        ToastHelper.showShortToast("购买后方可留言");
                    }

                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Context is refreshed from each parent. UpvoteClickListener and the upvote subscribers
        // read it through the adapter, so it is set once any holder has been created.
        context = parent.getContext();
        if (viewType == headerType) {
            view = LayoutInflater.from(context).inflate(R.layout.section_detail_audio_header_layout,
                    parent, false);
            final ViewHolderOne holder = new ViewHolderOne(view);
            // Each header holder registers its own listener with the singleton manager. When a
            // different audio is current, the listener resets to the play button; otherwise it
            // turns BUFFERING, PLAYING, PAUSED and STOPPED into loader and button visibility. It
            // reads currentAudio when an event arrives, so the header must have been bound before
            // any state change.
            final BackgroundAudioManager.AudioListener audioListener = new BackgroundAudioManager.AudioListener() {
                @Override
                public void onProgressChange(float percent) {

                }

                @Override
                public void onAudioStateChange(BackgroundAudioManager.AudioState audioState) {
                    if (BackgroundAudioManager.getInstance(context).getCurrentAudioId() != Integer.valueOf(currentAudio.getGuid()).intValue()) {
                        holder.mMkLoader.setVisibility(View.GONE);
                        holder.mAudioPauseBtn.setVisibility(View.GONE);
                        holder.mAudioPlayBtn.setVisibility(View.VISIBLE);
                    } else {
                        switch (audioState) {
                            case BUFFERING:
                                holder.mMkLoader.setVisibility(View.VISIBLE);
                                holder.mAudioPauseBtn.setVisibility(View.GONE);
                                holder.mAudioPlayBtn.setVisibility(View.GONE);
                                break;
                            case PLAYING:
                                holder.mMkLoader.setVisibility(View.GONE);
                                holder.mAudioPauseBtn.setVisibility(View.VISIBLE);
                                holder.mAudioPlayBtn.setVisibility(View.GONE);
                                // PLAYING posts "audio_play", and both PAUSED and STOPPED post
                                // "audio_pause", the same events the click handlers send.
                                EventBus.getDefault().post(new NamedText("audio_play"));
                                break;
                            case PAUSED:
                                holder.mMkLoader.setVisibility(View.GONE);
                                holder.mAudioPauseBtn.setVisibility(View.GONE);
                                holder.mAudioPlayBtn.setVisibility(View.VISIBLE);
                                EventBus.getDefault().post(new NamedText("audio_pause"));
                                break;
                            case STOPPED:
                                holder.mMkLoader.setVisibility(View.GONE);
                                holder.mAudioPauseBtn.setVisibility(View.GONE);
                                holder.mAudioPlayBtn.setVisibility(View.VISIBLE);
                                EventBus.getDefault().post(new NamedText("audio_pause"));
                                break;
                            default:
                                break;
                        }
                    }
                }

                @Override
                public void onGetAudioDuration(long currentDuration) {

                }

                @Override
                public void onGetAudioName(String title) {

                }
            };
            BackgroundAudioManager.getInstance(context).addAudioListener(audioListener);

            // When the audio service stops, the header returns to its idle look: loader and pause
            // hidden, play shown.
            final BackgroundAudioManager.ServiceListener serviceListener = new BackgroundAudioManager.ServiceListener() {
                @Override
                public void onStopService() {
                    holder.mMkLoader.setVisibility(View.GONE);
                    holder.mAudioPauseBtn.setVisibility(View.GONE);
                    holder.mAudioPlayBtn.setVisibility(View.VISIBLE);
                }
            };
            BackgroundAudioManager.getInstance(context).addServiceListener(serviceListener);
            // Both leave the manager when the list leaves the window, as its screen closes.
            parent.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Removal passes the same instances that were registered above, which is how
                    // the manager finds and drops them.
                    BackgroundAudioManager.getInstance(context).removeAudioListener(audioListener);
                    BackgroundAudioManager.getInstance(context).removeServiceListener(serviceListener);
                }
            });

            return holder;
        } else if (viewType == commentType) {
            view = LayoutInflater.from(context).inflate(R.layout.comment_item_layout, parent, false);
            // The holder receives the map object held in comments at the moment it is created.
            CommentViewHolder holder = new CommentViewHolder(view, comments);
            return holder;
        } else if (viewType == progressType) {
            view = LayoutInflater.from(context).inflate(R.layout.progress_bar_layout, parent, false);
            ProgressBarViewHolder holder = new ProgressBarViewHolder(view);
            return holder;
        } else if (viewType == emptyType) {
            view = LayoutInflater.from(context).inflate(R.layout.item_comment_empty, parent, false);
            EmptyCommentViewHolder holder = new EmptyCommentViewHolder(view);
            return holder;
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.audio_section_html_layout, parent, false);
            ViewHolderThree holder = new ViewHolderThree(view);
            return holder;
        }

    }

    public void setRecyclerViewUtil(RecyclerViewUtil recyclerViewUtil) {
        this.recyclerViewUtil = recyclerViewUtil;
    }

    /**
     * Not static because the WebView callbacks use the adapter's context for the SSL dialog and
     * fragment navigation.
     */
    public class ViewHolderThree extends RecyclerView.ViewHolder {
        @BindView(R.id.web_view)
        WebView webView;

        public ViewHolderThree(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            //允许混合内容加载
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }

            webView.getSettings().setDefaultTextEncodingName("utf-8");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            // Cached content is used whenever present, even if expired; the network is used only
            // when nothing is cached.
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Consume every touch so the embedded page does not react to it
                    return true;
                }
            });

            webView.setWebChromeClient(new WebChromeClient() {
            });
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }


                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    if (!NetworkUtils.getInstance().isNetworkAvailable()) {
                        view.getParent().requestLayout();
                    }
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    webView.reload();
                }

                //通过handler.proceed()方法表示：忽略证书的错误继续加载页面内容
                //通过handler.cancel()方法表示：不进行页面加载
                @Override
                public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                    // Each dialog button and the Back key-up call cancel, and none calls proceed,
                    // so the page is not loaded past a certificate error through these paths.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("ssl证书验证失败");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handler.cancel();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handler.cancel();
                        }
                    });
                    builder.setOnKeyListener(new DialogInterface.OnKeyListener() {

                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode,
                                             KeyEvent event) {
                            // Only Back's key-up is handled here; key-down and other keys return
                            // false and get default handling.
                            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                                handler.cancel();
                                dialog.dismiss();
                                return true;
                            }
                            return false;
                        }
                    });
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                    return super.shouldInterceptRequest(view, url);
                }

                @Override
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // On API 21 and later the request form delegates to the string form, so all
                    // routing lives in one method.
                    return shouldOverrideUrlLoading(view, request.getUrl().toString());

                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    try {
                        // The first pro URL form counts only when the Pro preference is on; the
                        // second counts always. Either opens ProFragment instead of loading the
                        // link.
                        boolean proFlag = false;
                        if (AppPreferences.getInstance().isTmtPro()) {
                            proFlag = url.endsWith("news.example/pro");
                        }
                        proFlag = proFlag || url.endsWith("staging.media.example/pro");
                        if (proFlag) {
                            ProFragment proFragment = ProFragment.newInstance(false);
                            ((BaseActivity) context).startFragment(proFragment, "ProFragment");
                        } else if (url.contains("..")) {
                            String urlLast = url.split("./")[1];
                            String guid = urlLast.split("\\.")[0];
                            FragmentLauncher.startArticleContent(context, Integer.valueOf(guid));
                        } else if (url.contains("tag/")) {
                            // The segment after "tag/" up to the next slash is the tag, so
                            // ".../tag/music/" gives "music". The "read/" branch below uses the
                            // same rule and opens the same tag screen.
                            String tag = url.split("tag/")[1].split("/")[0];
                            FragmentLauncher.startAllTag(context, tag);
                        } else if (url.contains("read/")) {
                            String tag = url.split("read/")[1].split("/")[0];
                            FragmentLauncher.startAllTag(context, tag);
                        } else if (url.contains("author/")) {
                            // The ".html" split is also a regex whose dot matches any character;
                            // "author/abc.html" yields "abc".
                            String author = url.split("author/")[1].split(".html")[0];
                            FragmentLauncher.startAuthor(context, author);
                        } else if (url.contains("user/")) {
                            //user/xxxxxx.html
                            String author = url.split("user/")[1].split(".html")[0];
                            FragmentLauncher.startAuthor(context, author);
                        } else if (url.contains("trendmakers/")) {
                            String author = url.split("trendmakers/")[1].split("/")[0];
                            // Integer.valueOf throws for a non-numeric segment, and the catch
                            // below then opens the URL in a WebViewFragment.
                            FragmentLauncher.startProduct(context, Integer.valueOf(author));
                        } else if (url.contains("award/")) {
                            String author = url.split("award/")[1].split(".html")[0];
                            FragmentLauncher.startAuction(context, Integer.valueOf(author));
                        } else if (url.contains("file:///")) {
                            String author = url.split("file:///")[1].split(".html")[0];
                            FragmentLauncher.startArticleContent(context, Integer.valueOf(author));
                        } else if (url.contains("news.example/")) {
                            // The split uses a fixed http site prefix. A matching URL that starts
                            // any other way yields one piece, so [1] throws and the catch takes
                            // over.
                            String author = url.split("http://www.news.example/")[1].split(".html")[0];
                            FragmentLauncher.startArticleContent(context, Integer.valueOf(author));
                        } else if (url.contains("http")) {
                            WebViewFragment fragment = WebViewFragment.newInstance(url);
                            ((BaseActivity) context).startFragment(fragment, "WebViewFragment");
                        } else {
                            // Unrecognised non-http URLs return false, so the WebView loads them
                            // itself; only about:blank returns true and is not loaded.
                            return "about:blank".equals(url);
                        }
                    } catch (Exception e) {
                        if (url.contains("file:///")) {
                            url = url.replaceFirst("file:///", "http://www.news.example/");
                        }
                        WebViewFragment fragment = WebViewFragment.newInstance(url);
                        ((BaseActivity) context).startFragment(fragment, "WebViewFragment");
                    }
                    // Every branch that navigates returns true, so the WebView stays on the
                    // current page.
                    return true;

                }
            });
        }
    }

    /**
     * Static holder for the header row; its fields are package-private so the binding class in the
     * same package can assign them.
     */
    public static class ViewHolderOne extends RecyclerView.ViewHolder {
        @BindView(R.id.section_title)
        TextView mSectionTitle;
        @BindView(R.id.course_title)
        TextView mCourseTitle;
        @BindView(R.id.time)
        TextView mTime;
        @BindView(R.id.respondent_img)
        ImageView mRespondentImg;
        @BindView(R.id.audio_play_btn)
        ImageView mAudioPlayBtn;
        @BindView(R.id.audio_pause_btn)
        ImageView mAudioPauseBtn;
        @BindView(R.id.loading)
        MyMKLoader mMkLoader;
        @BindView(R.id.section_title_inner)
        TextView mSectionTitleInner;
        @BindView(R.id.audio_duration)
        TextView mAudioDuration;
        @BindView(R.id.play_layout)
        RelativeLayout mPlayLayout;

        public ViewHolderOne(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
