/*
 * RecyclerView adapter for a comment list: one row per comment and, when the list is not empty,
 * one progress footer after the last comment. Rows show the author with clickable name spans, vote
 * counts and state, time and text, and section labels for starred and latest comments. Each row's
 * clicks go to a CommentItemClickListener, whose subscriber classes change the comments list and
 * the selectedPosition, latestPosition and normalStartPosition fields here before refreshing.
 * toggleUpvote and toggleDownvote serve logged-in users, whose vote state lives on the comment,
 * while guest vote state comes from LocalStore.
 */
package com.talrovex.video.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder;
import com.talrovex.video.bean.Comment;
import com.talrovex.video.database.LocalStore;
import com.talrovex.video.fragment.mine.author.AuthorFragment;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.network.service.WoZaoService;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.AppUtils;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.HtmlUtil;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.widget.ColorClickableSpan;
import com.talrovex.video.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class CommentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static String TYPE_ARTICLE = "commentArticle";
    public static String TYPE_VIDEO = "commentVideo";
    public static String TYPE_AUDIO = "commentAudio";
    public static String TYPE_ATLAS = "commentAtlas";
    /**
     * Maps each TYPE_ key to its display label; filled once in the static block below.
     */
    static ArrayMap<String, String> typeLabels = new ArrayMap<>();
    /**
     * Selection value for no selected row; -2 matches no adapter position and differs from
     * selectedPosition's starting value of -1.
     */
    public static int NO_POSITION = -2;

    static {
        typeLabels.put(TYPE_ARTICLE, "文章");
        typeLabels.put(TYPE_VIDEO, "视频");
        typeLabels.put(TYPE_AUDIO, "音频");
        typeLabels.put(TYPE_ATLAS, "图集");
    }

    /**
     * Row whose action bar (layoutParent) is visible; -1 and NO_POSITION both mean none. Changed
     * by row taps and reset by the delete and star subscribers.
     */
    public int selectedPosition = -1;
    /**
     * Index of the first unstarred comment, set when the latest label is first placed;
     * StarCommentSubscriber adds one and UnstarCommentSubscriber inserts just before it and
     * subtracts one.
     */
    public int normalStartPosition = 0;
    /**
     * Row carrying the latest-comments label; -1 until the first unstarred row is bound, and moved
     * by the star subscribers as the list shifts.
     */
    public int latestPosition = -1;
    /**
     * Asked for isNoMoreData when the footer binds with a comment count that is a multiple of ten,
     * so it must be set through setRecyclerViewUtil before then.
     */
    RecyclerViewUtil recyclerViewUtil;
    /**
     * Backing list; the constructor replaces this empty list with the caller's own list object.
     */
    List<Comment> comments = new ArrayList<>();
    /**
     * Passed to the reply screen by CommentItemClickListener; 0 until setArticleId is called.
     */
    int articleId = 0;

    /**
     * Every index below comments.size() is a comment row; the index equal to comments.size() is
     * the footer.
     */
    int TYPE_NORMAL = 0;
    int TYPE_FOOTER = 1;

    Context context;

    /**
     * Keeps the caller's list object rather than a copy, so the caller and the click subscribers
     * all work on the same entries; the type argument is not stored.
     */
    public CommentListAdapter(Context context, List<Comment> comments, String type) {
        this.context = context;
        this.comments = comments;
    }

    /**
     * downvote 取消 点赞，  点击踩  点踩 然后Api 操作
     */
    public void toggleDownvote(final ViewHolder holder, final Comment comment, final int position) {
        // Sends downvote or cancel depending on the comment's current flag; the response updates
        // the list entry at position and redraws that row.
        if (!comment.isIf_current_user_downvotes()) {
            Api.createRX(WoZaoService.class).downvote(comment.getComment_id())
                    .subscribe(new BaseSubscriber<Result<Object>>() {
                        @Override
                        public void onNext(Result<Object> objectResult) {
                            super.onNext(objectResult);
                            comments.get(position).setIf_current_user_downvotes(true);
                            // Counts are computed from the captured comment, e.g. 4 downvotes
                            // become 5, and an active upvote count of 7 drops to 6 with its flag
                            // cleared, so the entry does not show both votes.
                            comments.get(position).setNumber_of_downvotes(comment.getNumber_of_downvotes() + 1);
                            // Writes the new count to the holder straight away; notifyItemChanged
                            // below rebinds the row with its own label format.
                            holder.numberOfDislike.setText(comments.get(position).getNumber_of_downvotes() + "踩");

                            if (comment.isIf_current_user_upvoted()) {
                                comments.get(position).setIf_current_user_upvoted(false);

                                comments.get(position).setNumber_of_upvotes(comment.getNumber_of_upvotes() - 1);
                            }
                            notifyItemChanged(position);
                        }
                    });
        } else {
            Api.createRX(WoZaoService.class).cancelDownvote(comment.getComment_id())
                    .subscribe(new BaseSubscriber<Result<Object>>() {
                        @Override
                        public void onNext(Result<Object> objectResult) {
                            super.onNext(objectResult);
                            comments.get(position).setIf_current_user_downvotes(false);
                            // Cancelling only lowers the downvote count, e.g. 5 becomes 4; the
                            // upvote side is left as it is.
                            comments.get(position).setNumber_of_downvotes(comment.getNumber_of_downvotes() - 1);
                            notifyItemChanged(position);
                        }
                    });
        }
    }

    /**
     * 只做 comment vote  ，就是是否点赞，仅在已登录时调用
     */
    public void toggleUpvote(final Comment comment, final int position) {
        // Returns without a request for guests, whose upvotes go through UpvoteSubscriber and
        // CancelUpvoteSubscriber instead.
        if (!TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
            if (!comment.isIf_current_user_upvoted()) {
                Api.createRX(WoZaoService.class).vote(comment.getComment_id())
                        .subscribe(new BaseSubscriber<Result<Object>>() {
                            @Override
                            public void onNext(Result<Object> objectResult) {
                                super.onNext(objectResult);
                                comments.get(position).setIf_current_user_upvoted(true);
                                comments.get(position).setNumber_of_upvotes(comment.getNumber_of_upvotes() + 1);
                                // A new upvote clears an active downvote in the same response,
                                // mirroring toggleDownvote.
                                if (comment.isIf_current_user_downvotes()) {
                                    comments.get(position).setIf_current_user_downvotes(false);
                                    comments.get(position).setNumber_of_downvotes(comment.getNumber_of_downvotes() - 1);
                                }
                                notifyItemChanged(position);
                            }
                        });
            } else {
                Api.createRX(WoZaoService.class).cancelVote(comment.getComment_id())
                        .subscribe(new BaseSubscriber<Result<Object>>() {
                            @Override
                            public void onNext(Result<Object> objectResult) {
                                super.onNext(objectResult);
                                comments.get(position).setIf_current_user_upvoted(false);
                                // Cancelling only lowers the upvote count, e.g. 8 becomes 7.
                                comments.get(position).setNumber_of_upvotes(comment.getNumber_of_upvotes() - 1);
                                notifyItemChanged(position);
                            }
                        });
            }
        }
    }


    public void setArticleId(int articleId) {
        // Read when a reply screen is opened from a row, so set it before rows can be tapped.
        this.articleId = articleId;
    }

    @Override
    public int getItemCount() {
        // The footer row is added only when there are comments, so an empty list shows nothing;
        // e.g. 10 comments give 11 rows.
        if (comments.size() > 0) {
            return comments.size() + 1;
        } else {
            return comments.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits right after the last comment, e.g. at index 10 for 10 comments.
        return (position == comments.size()) ? TYPE_FOOTER : TYPE_NORMAL;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Comment row; the else branch binds the footer.
        if (holder instanceof ViewHolder) {
            final Comment comment = comments.get(position);

            // Section label: row 0 shows the starred label when starred. Otherwise the first
            // unstarred row bound while latestPosition is -1 gets the latest label and becomes
            // both latestPosition and normalStartPosition, and later binds of that same position
            // keep the label. The result follows bind order; with stars at 0 and 1, binding row 2
            // first sets both to 2.
            if (position == 0 && comment.isIs_comment_stared()) {
                ((ViewHolder) holder).isStarBar.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).isStarBar.setText("加精评论");
            } else {
                if (latestPosition == -1 && !comment.isIs_comment_stared()) {
                    ((ViewHolder) holder).isStarBar.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).isStarBar.setText("最新评论");
                    latestPosition = position;
                    normalStartPosition = position;
                } else if (latestPosition == position) {
                    ((ViewHolder) holder).isStarBar.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).isStarBar.setText("最新评论");
                } else {
                    ((ViewHolder) holder).isStarBar.setVisibility(View.GONE);
                }
            }

            // The star icon follows the flag on every bind, since holders are reused.
            if (comment.isIs_comment_stared()) {
                ((ViewHolder) holder).is_star.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder) holder).is_star.setVisibility(View.GONE);
            }

            ((ViewHolder) holder).author.setText(comment.getUser() != null ? comment.getUser().getUsername() : "");

            if (comment.getUser() != null) {
                // A user guid of "0" gets the anonymous avatar; otherwise a missing avatar URL
                // falls back to a built-in picture chosen from the guid, and a present one is
                // loaded through GlideUtil.
                if ("0".equals(comment.getUser().getUser_guid())) {
                    ((ViewHolder) holder).avatar.setImageResource(R.drawable.ic_avatar_anonymous);
                } else {
                    if (TextUtils.isEmpty(comment.getUser().getAvatarString())) {
                        ((ViewHolder) holder).avatar.setImageResource(AppUtils.getAvatarResId(comment.getUser().getUser_guid()));
                    } else {
                        GlideUtil.loadPic(context, comment.getUser().getAvatarString(), ((ViewHolder) holder).avatar);
                    }
                }
            }

            //头像listener(避免点击头像也触发了点击item)
            View.OnClickListener avatarClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guid "0" opens nothing; any other guid opens that user's author page.
                    if (!"0".equals(comment.getUser().getUser_guid())) {
                        AuthorFragment authorFragment = AuthorFragment.Companion.newInstance(comment.getUser().getUser_guid());
                        ((BaseActivity) context).startFragment(authorFragment, "AuthorFragment");
                    }
                }
            };

            ((ViewHolder) holder).avatar.setOnClickListener(avatarClickListener);
            ((ViewHolder) holder).numberOfLike.setText(comment.getNumber_of_upvotes() + "");
            ((ViewHolder) holder).numberOfDislike.setText(comment.getNumber_of_downvotes() + " 踩");

            //控制顶的点击状态
            if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
                // Guests get the like style from the local "upvote" record, logged-in users from
                // the comment's flag; both branches set the background, number color and icon so a
                // reused holder shows no stale state.
                if (LocalStore.getInstance(context).hasGuid("upvote", comment.getComment_id() + "")) {//之前点过赞
                    ((ViewHolder) holder).like.setBackgroundResource(R.drawable.bg_comment_liked);
                    ((ViewHolder) holder).numberOfLike.setTextColor(ContextCompat.getColor(context, R.color.white));
                    ((ViewHolder) holder).likeImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_comment_liked));
                } else {
                    ((ViewHolder) holder).like.setBackgroundResource(R.drawable.bg_comment_like);
                    ((ViewHolder) holder).numberOfLike.setTextColor(ContextCompat.getColor(context, R.color.title_black));
                    ((ViewHolder) holder).likeImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_comment_like));
                }
            } else {
                if (comment.isIf_current_user_upvoted()) {
                    ((ViewHolder) holder).like.setBackgroundResource(R.drawable.bg_comment_liked);
                    ((ViewHolder) holder).numberOfLike.setTextColor(ContextCompat.getColor(context, R.color.white));
                    ((ViewHolder) holder).likeImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_comment_liked));
                } else {
                    ((ViewHolder) holder).like.setBackgroundResource(R.drawable.bg_comment_like);
                    ((ViewHolder) holder).numberOfLike.setTextColor(ContextCompat.getColor(context, R.color.title_black));
                    ((ViewHolder) holder).likeImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_comment_like));
                }
            }

            ((ViewHolder) holder).time.setText(DateTimeUtils.formatTime(comment.getTime_created() * 1000L));
            ((ViewHolder) holder).commentContent.setText(comment.getComment());

            // Only the selected row shows its action bar.
            if (position == selectedPosition) {
                ((ViewHolder) holder).layoutParent.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder) holder).layoutParent.setVisibility(View.GONE);
            }

            // Author line: the username as a clickable span, then for replies a gray reply marker
            // and the parent commentator's name; it replaces the plain username set earlier.
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
            // Both an empty name and the literal text "null" count as no name, leaving the builder
            // empty.
            String nicknameString = comment.getUser() != null ? comment.getUser().getUsername() : "";
            if (!TextUtils.isEmpty(nicknameString) && !"null".equals(nicknameString)) {

                ColorClickableSpan contentSpan = new ColorClickableSpan(nicknameString, context) {//用户回复可跳转
                    @Override
                    public void onClick(View v) {
                        if (!"0".equals(comment.getUser().getUser_guid())) {
                            AuthorFragment authorFragment = AuthorFragment.Companion.newInstance(comment.getUser().getUser_guid());
                            ((BaseActivity) context).startFragment(authorFragment, "AuthorFragment");
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(CommentListAdapter.this.context, R.color.theme_color));
                        ds.setUnderlineText(false);
                    }
                };

                ColorClickableSpan contentSpan2 = new ColorClickableSpan(nicknameString, context) {//用户回复不可跳转
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(CommentListAdapter.this.context, R.color.theme_color));
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View v) {
                        if (!"0".equals(comment.getUser().getUser_guid())) {
                            AuthorFragment authorFragment = AuthorFragment.Companion.newInstance(comment.getUser().getUser_guid());
                            ((BaseActivity) context).startFragment(authorFragment, "AuthorFragment");
                        }
                    }
                };

                spanBuilder.append(nicknameString);
                // Picks the span by guid; clicking opens the author page only when the guid is not
                // "0".
                if (!"0".equals(comment.getUser().getUser_guid())) {
                    spanBuilder.setSpan(contentSpan, 0, nicknameString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    spanBuilder.setSpan(contentSpan2, 0, nicknameString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }

            // For replies the conversation button turns white, otherwise half-white, matching
            // CommentItemClickListener, which fetches a conversation only for replies.
            String fatherCommentator = comment.getFather_commentator_username();
            if (!TextUtils.isEmpty(fatherCommentator) && !"null".equals(fatherCommentator)) {
                try {
                    // &#160; is a non-breaking space, so the gray "回复" does not wrap away from the
                    // names.
                    spanBuilder.append(HtmlUtil.fromHtml("<font color='#B3B3B3'>&#160;回复 </font>"));
                    ColorClickableSpan spanName = new ColorClickableSpan(nicknameString, context) {//回复后的用户，可跳转
                        @Override
                        public void onClick(View widget) {
                            // Opens the parent commentator's page only when that id is non-zero.
                            if (comment.getFather_commentator_id() != 0) {
                                AuthorFragment authorFragment = AuthorFragment.Companion.newInstance(String.valueOf(comment.getFather_commentator_id()));
                                ((BaseActivity) context).startFragment(authorFragment, "AuthorFragment");
                                Log.d("commentator_id", "" + comment.getFather_commentator_id());
                            }

                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(ContextCompat.getColor(CommentListAdapter.this.context, R.color.theme_color));
                            ds.setUnderlineText(false);
                        }
                    };

                    ColorClickableSpan spanName2 = new ColorClickableSpan(nicknameString, context) {//回复后 不可跳转
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(ContextCompat.getColor(CommentListAdapter.this.context, R.color.theme_color));
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(View widget) {

                        }
                    };


                    // Taken after the gray marker is appended, so the span covers only the parent
                    // name, from startIndex to the builder's end.
                    int startIndex = spanBuilder.length();
                    spanBuilder.append(fatherCommentator);
                    if (comment.getFather_commentator_id() != 0) {
                        // 当父评论存在的时候
                        spanBuilder.setSpan(spanName, startIndex, spanBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else {
                        spanBuilder.setSpan(spanName2, startIndex, spanBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                } catch (Exception e) {
                    // A failure leaves the author line with what was appended so far; the
                    // conversation color below is still set.
                    e.printStackTrace();
                }

                ((ViewHolder) holder).commentConversation.setTextColor(Color.WHITE);
            } else {
                ((ViewHolder) holder).commentConversation.setTextColor(ContextCompat.getColor(context, R.color.half_white));
            }

            ((ViewHolder) holder).author.setText(spanBuilder);
            ((ViewHolder) holder).author.setMovementMethod(LinkMovementMethod.getInstance());


            // A new listener per bind captures this position; the one listener serves the row and
            // all six action areas, told apart in onClick by view id.
            CommentItemClickListener listener = new CommentItemClickListener(this, comment, position, holder);
            holder.itemView.setOnClickListener(listener);

            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.like.setOnClickListener(listener);
            viewHolder.layoutStep.setOnClickListener(listener);
            viewHolder.layoutConversation.setOnClickListener(listener);
            viewHolder.layoutReply.setOnClickListener(listener);
            viewHolder.layoutUp.setOnClickListener(listener);
            viewHolder.layoutDel.setOnClickListener(listener);
        } else {
            // setLoadingState(false) is used only when the comment count is a multiple of ten and
            // recyclerViewUtil reports more data; e.g. 20 comments with more data give false,
            // while 23 comments give true without asking recyclerViewUtil.
            if (comments.size() % 10 == 0 && !recyclerViewUtil.isNoMoreData()) {
                ((ProgressBarViewHolder) holder).setLoadingState(false);
            } else {
                ((ProgressBarViewHolder) holder).setLoadingState(true);
            }

        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than TYPE_NORMAL gets the progress bar layout.
        if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_comment_list, parent, false);
            return new ViewHolder(view);
        } else {
            View viewFinish = LayoutInflater.from(context).inflate(R.layout.item_progress_bar_3, parent, false);
            return new ProgressBarViewHolder(viewFinish);
        }
    }

    public void setRecyclerViewUtil(RecyclerViewUtil recyclerViewUtil) {
        // Needed by the footer bind, which does not check for null.
        this.recyclerViewUtil = recyclerViewUtil;
    }

    /**
     * Views of one comment row, filled by ButterKnife.bind in the constructor through
     * CommentListAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.commentStarBar)
        TextView isStarBar;
        @BindView(R.id.course_download_image_layout)
        FrameLayout imageLayout;
        @BindView(R.id.commentAvatar)
        RoundImageView avatar;
        @BindView(R.id.commentAuthor)
        TextView author;
        @BindView(R.id.is_star)
        ImageView is_star;
        @BindView(R.id.commentLikesNumber)
        TextView numberOfLike;
        @BindView(R.id.commentLikesImage)
        ImageView likeImage;
        @BindView(R.id.commentLikeLayout)
        LinearLayout like;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.commentContent)
        TextView commentContent;
        @BindView(R.id.commentReply)
        TextView commentReply;
        @BindView(R.id.comment_reply)
        LinearLayout layoutReply;
        @BindView(R.id.commentDislikesNumber)
        TextView numberOfDislike;
        @BindView(R.id.comment_step)
        LinearLayout layoutStep;
        @BindView(R.id.commentConversation)
        RadioButton commentConversation;
        @BindView(R.id.comment_conversation)
        LinearLayout layoutConversation;
        @BindView(R.id.commentup)
        TextView textUp;
        @BindView(R.id.comment_up)
        LinearLayout layoutUp;
        @BindView(R.id.commentDelete)
        TextView textDel;
        @BindView(R.id.comment_del)
        LinearLayout layoutDel;
        @BindView(R.id.comment_parent)
        LinearLayout layoutParent;

        ViewHolder(View itemView) {
            super(itemView);
            // Binds every @BindView field; a layout missing any of these ids makes this call
            // throw.
            ButterKnife.bind(this, itemView);
        }
    }
}
