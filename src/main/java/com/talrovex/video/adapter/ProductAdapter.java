/*
 * Feeds a ListView with a product detail page: row 0 is a header built from the Product, and each
 * later row shows one Comment. Callers fill it through setProduct, setComments and setArticles,
 * which only swap references, then have the list redraw. getView reads the current product,
 * comments, articles and expandedPosition on every call. Header and comment rows use separate
 * holder types, bound with ButterKnife and cached in each view's tag. Taps open fragments through
 * the hosting BaseActivity or, for votes, call the remote service once a user key is present;
 * comment row taps go to CommentActionListener.ForProductAdapter.
 */
package com.talrovex.video.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.bean.Article;
import com.talrovex.video.bean.Comment;
import com.talrovex.video.bean.Product;
import com.talrovex.video.bean.Tag;
import com.talrovex.video.fragment.ArticleContentFragment;
import com.talrovex.video.fragment.ReportedArticleListFragment;
import com.talrovex.video.fragment.WebViewFragment;
import com.talrovex.video.fragment.mine.author.AuthorFragment;
import com.talrovex.video.fragment.tag.AllTagFragment;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.network.service.WoZaoService;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.AppUtils;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.HtmlUtil;
import com.talrovex.video.util.ImagePagerLauncher;
import com.talrovex.video.widget.ListViewEx;
import com.talrovex.video.widget.RoundImageView;
import com.talrovex.video.widget.popwindow.BtCommentPopWindow;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends ScrollRefreshAdapter {
    /**
     * Click listeners read this field at tap time, so a later setProduct changes what an existing
     * header's buttons act on.
     */
    Product product;
    /**
     * Used for inflation, resources and image loading, and cast to BaseActivity or Activity inside
     * click listeners, so it must be the hosting activity.
     */
    Context context;
    /**
     * Both lists start empty rather than null, so getCount and the header's article check work
     * before any setter is called.
     */
    List<Comment> comments = new ArrayList<>();
    List<Article> articles = new ArrayList<>();
    /**
     * Holders and views of the most recently bound rows. getView reassigns them on each call, and
     * the vote popups anchor on whatever topView holds when they open.
     */
    TopViewHolder topHolder;
    ViewHolder holder;
    View topView;
    View commentView;
    /**
     * Comment row position whose action area getView toggles. The start value -1 leaves every
     * row's action area untouched.
     */
    int expandedPosition = -1;

    public ProductAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the reference without redrawing, so the new articles appear only when row 0 is
     * bound again, for example after notifyDataSetChanged.
     */
    public void setArticles(List<Article> articles) {
        this.articles = articles;
    }

    /**
     * The caller's list is kept, not copied, so later changes to it show up on the next redraw.
     */
    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    @Override
    public int getCount() {
        // One header row plus one row per comment, so the header shows even with no comments;
        // three comments give four rows.
        return comments.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Row 0 maps to the product and row n to comments.get(n - 1); for example, position 2
        // returns the second comment.
        if (position == 0) return product;
        else return comments.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types let the ListView recycle header and comment views separately. A
        // convertView handed to getView therefore came from a row of the same type, which keeps
        // the tag casts below valid.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header and type 1 every comment row; both must stay below
        // getViewTypeCount.
        if (position == 0) return 0;
        else return 1;
    }

    /**
     * Both branches reuse convertView and its tagged holder when one is given, and otherwise
     * inflate and tag a new view. They then overwrite the shown values from the current data.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            if (convertView == null) {
                // Inflated without a parent, so the root's layout parameters from the XML are not
                // applied here.
                topView = LayoutInflater.from(context).inflate(R.layout.item_product_top, null);
                topHolder = new TopViewHolder(topView);
                topView.setTag(topHolder);
            } else {
                topView = convertView;
                topHolder = (TopViewHolder) convertView.getTag();
            }
            // With no product yet, the header is returned as inflated or recycled, and none of the
            // fields below are updated.
            if (product != null) {
                GlideUtil.loadPic(context, product.getLogo(), topHolder.icon);

                // Each flag switches between VISIBLE and GONE rather than INVISIBLE, so hidden
                // markers take no space.
                if (product.is_financing()) {
                    topHolder.financingIntention.setVisibility(View.VISIBLE);
                } else {
                    topHolder.financingIntention.setVisibility(View.GONE);
                }

                topHolder.title.setText(product.getTitle());

                topHolder.description.setText(product.getSimple_desc());

                // time_created is in seconds. Being a long, it keeps values
                // like 1,700,000,000 s × 1000 from overflowing int.
                topHolder.time.setText(DateTimeUtils.formatRelativeTime(product.getTime_created() * 1000));

                topHolder.introduction.setText(product.getIntroduction());

                // Only a non-empty URL shows the link row, and tapping it opens that URL in a
                // WebViewFragment.
                if (TextUtils.isEmpty(product.getProduct_url())) {
                    topHolder.productLinkLayout.setVisibility(View.GONE);
                } else {
                    topHolder.productLinkLayout.setVisibility(View.VISIBLE);
                    topHolder.productLink.setText(product.getProduct_url());
                    topHolder.productLink.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((BaseActivity) context).
                                    startFragment(WebViewFragment.newInstance(product.getProduct_url()), "WebViewFragment");
                        }
                    });
                }
                if (product.isRecommend()) {
                    topHolder.isRecommend.setVisibility(View.VISIBLE);
                } else {
                    topHolder.isRecommend.setVisibility(View.GONE);
                }

                topHolder.founder.setText(product.getFounder());
                // A null stage leaves the stage text as it was, which on a recycled header is the
                // previous value.
                if (product.getStage() != null)
                    topHolder.stage.setText(product.getStage().getStage_name());

                // Building a string keeps setText from treating an int score as a string resource
                // id.
                topHolder.numberOfHot.setText("" + product.getScore());

                // Voting requires a non-empty user unique key in AppPreferences; without one,
                // VerifyLoginUtil.initVerify starts verification with the given prompt. On a
                // successful response, a popup opens for the same product guid with "upvote",
                // anchored to topView at 0,0.
                topHolder.lookGood.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey()))
                            Api.createRX(WoZaoService.class).lookGood(product.getGuid())
                                    .subscribe(new BaseSubscriber<Result<Object>>() {
                                        @Override
                                        public void onNext(Result<Object> objectResult) {
                                            super.onNext(objectResult);
                                            BtCommentPopWindow window = new BtCommentPopWindow(
                                                    context, product.getGuid(), "upvote");
                                            window.showAtLocation(topView, Gravity.NO_GRAVITY, 0, 0);
                                        }
                                    });
                        else {
                            VerifyLoginUtil.initVerify(context, "评论时");
                        }
                    }
                });

                // Mirrors the upvote handler, but calls notLookGood and opens the popup with
                // "downvote".
                topHolder.notLookGood.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey()))
                            Api.createRX(WoZaoService.class).notLookGood(product.getGuid())
                                    .subscribe(new BaseSubscriber<Result<Object>>() {
                                        @Override
                                        public void onNext(Result<Object> objectResult) {
                                            super.onNext(objectResult);
                                            BtCommentPopWindow window = new BtCommentPopWindow(context,
                                                    product.getGuid(), "downvote");
                                            window.showAtLocation(topView, Gravity.NO_GRAVITY, 0, 0);
                                        }
                                    });
                        else {
                            VerifyLoginUtil.initVerify(context, "评论时");
                        }
                    }
                });

                final ArrayList<String> imageUrls = product.getImagesUrl();
                // The last built URL list is kept as the container's tag. ArrayList.equals
                // compares element by element, so an unchanged list skips rebuilding on later
                // binds. A null tag or any change rebuilds every image view.
                if (!imageUrls.equals(topHolder.imageLayout.getTag())) {
                    topHolder.imageLayout.removeAllViews();
                    for (int i = 0; i < imageUrls.size(); i++) {
                        ImageView imageView = new ImageView(context);
                        LinearLayout.LayoutParams params =
                                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT);
                        imageView.setLayoutParams(params);
                        imageView.setScaleType(ImageView.ScaleType.CENTER);
                        imageView.setPadding(0, 0, 0, 25);
                        // Copied into a final local so each listener opens the pager at its own
                        // image; the third image, for example, starts at index 2.
                        final int index = i;
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ImagePagerLauncher.startImagePager((Activity) context, imageUrls, index);
                            }
                        });
                        GlideUtil.loadPic(context, imageUrls.get(i), imageView);

                        topHolder.imageLayout.addView(imageView);
                    }
                    // Stored only after all views are added, so the next bind compares against the
                    // list actually shown.
                    topHolder.imageLayout.setTag(imageUrls);
                }

                final List<Tag> tags = product.getTags();
                // Unlike images, tags are rebuilt on every bind: the container is emptied and one
                // styled TextView per tag is added.
                topHolder.tagLayout.removeAllViews();
                for (int i = 0; i < tags.size(); i++) {
                    TextView tagText = new TextView(context);
                    final Tag tag = tags.get(i);
                    tagText.setText(tag.getTag());
                    tagText.setBackgroundResource(R.drawable.bg_product_tag);
                    tagText.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
                    tagText.setPadding(20, 10, 20, 10);
                    // Padding, minimum width and margins are raw pixel values, not dp.
                    tagText.setMinWidth(100);
                    tagText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tag guid goes through String.valueOf before reaching the
                            // fragment factory.
                            AllTagFragment fragment = AllTagFragment.Companion.newInstance(String.valueOf(tag.getTagGuid()), "", "tag");
                            ((BaseActivity) context).startFragment(fragment, AllTagFragment.class.getName());

                        }
                    });
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(10, 10, 10, 10);
                    tagText.setLayoutParams(params);
                    topHolder.tagLayout.addView(tagText);
                }

                // A new ArticleListAdapter is created for the current articles on every header
                // bind.
                if (articles.size() > 0) {
                    topHolder.articleList.setVisibility(View.VISIBLE);
                    topHolder.noReportLayout.setVisibility(View.GONE);
                    BaseAdapter adapter = new ArticleListAdapter(context, articles);
                    topHolder.articleList.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    // With no articles, the list is hidden and the empty-state layout offers a
                    // link to the reported article list instead.
                    topHolder.articleList.setVisibility(View.GONE);
                    topHolder.noReportLayout.setVisibility(View.VISIBLE);
                    topHolder.clickToSeeMoreReport.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ReportedArticleListFragment fragment = new ReportedArticleListFragment();
                            fragment.setSourceZhuge("我造－详情－查看已曝光的产品");
                            ((BaseActivity) context).startFragment(fragment, "ReportedArticleListFragment");
                        }
                    });
                }
            }

            return topView;
        } else {
            // Position is at least 1 here, so getItem returns a Comment.
            final Comment comment = (Comment) getItem(position);
            if (convertView == null) {
                commentView = LayoutInflater.from(context).inflate(R.layout.item_product, null);
                holder = new ViewHolder(commentView);
                commentView.setTag(holder);
            } else {
                commentView = convertView;
                holder = (ViewHolder) convertView.getTag();
            }
            // Only the first comment row shows commentLayout. Every other row hides it, which also
            // resets recycled views.
            if (position == 1)
                holder.commentLayout.setVisibility(View.VISIBLE);
            else
                holder.commentLayout.setVisibility(View.GONE);

            // The author text set here is always replaced below, by either the plain name or the
            // reply span.
            if (comment.getUser() != null)
                holder.author.setText(comment.getUser().getUsername());

            if (comment.getUser() != null) {
                // User guid "0" marks an anonymous commenter, who gets the anonymous avatar; the
                // click handler below does nothing for that guid. Users without an avatar URL get
                // a built-in avatar chosen from their guid by AppUtils.getAvatarResId.
                if ("0".equals(comment.getUser().getUser_guid())) {
                    holder.avatar.setImageResource(R.drawable.ic_avatar_anonymous);
                } else if (TextUtils.isEmpty(comment.getUser().getAvatarString()))
                    holder.avatar.setImageResource(AppUtils.getAvatarResId(comment.getUser().getUser_guid()));
                else
                    GlideUtil.loadPic(context, comment.getUser().getAvatarString(), holder.avatar);
            }
            // Opens the author's page for any commenter except guid "0". Only the avatar gets this
            // listener.
            View.OnClickListener userClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!"0".equals(comment.getUser().getUser_guid())) {
                        AuthorFragment fragment =
                                AuthorFragment.Companion.newInstance(comment.getUser().getUser_guid());
                        ((BaseActivity) context).startFragment(fragment, "AuthorFragment");

                    }
                }
            };

            holder.avatar.setOnClickListener(userClick);

            // Counts become strings for the same reason as the header score, and the dislike count
            // gets a fixed suffix.
            holder.numberOfLike.setText("" + comment.getNumber_of_upvotes());
            holder.numberOfDislike.setText("" + comment.getNumber_of_downvotes() + " 踩");

            // Upvoted comments get the filled background, white count and filled icon. The else
            // branch restores the plain look so a recycled row does not keep them.
            if (comment.isIf_current_user_upvoted()) {
                holder.like.setBackgroundResource(R.drawable.bg_comment_liked);
                holder.numberOfLike.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.likeImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_comment_liked));
            } else {
                holder.like.setBackgroundResource(R.drawable.bg_comment_like);
                holder.numberOfLike.setTextColor(ContextCompat.getColor(context, R.color.title_black));
                holder.likeImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_comment_like));
            }

            // The attitude icon shows only for the exact strings "upvote" and "downvote"; any
            // other value hides it. Putting the literal first avoids a NullPointerException on a
            // null attitude.
            if ("upvote".equals(comment.getAttitude())) {
                holder.attitude.setVisibility(View.VISIBLE);
                holder.attitude.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_attitude_upvote));
            } else if ("downvote".equals(comment.getAttitude())) {
                holder.attitude.setVisibility(View.VISIBLE);
                holder.attitude.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_attitude_downvote));
            } else {
                holder.attitude.setVisibility(View.GONE);
            }

            // The L suffix makes the multiplication long even for an int getter, so 1,700,000,000
            // seconds becomes 1,700,000,000,000 ms without overflow.
            holder.time.setText(DateTimeUtils.formatRelativeTime(comment.getTime_created() * 1000L));
            holder.commentContent.setText(comment.getComment());

            // The tapped comment toggles its action row; all other rows are collapsed
            if (position == expandedPosition) {
                if (holder.layoutParent.getVisibility() == View.GONE) {
                    holder.layoutParent.setVisibility(View.VISIBLE);
                } else {
                    holder.layoutParent.setVisibility(View.GONE);
                }
            } else if (expandedPosition != -1) {
                // Reached only when some other row is expanded. With expandedPosition at -1, this
                // row's action area keeps the visibility its view already had.
                holder.layoutParent.setVisibility(View.GONE);
            }

            String name = comment.getFather_commentator_username();


            // A missing parent name may arrive empty or as the literal text "null", and both count
            // as a top-level comment.
            if (TextUtils.isEmpty(name) || "null".equals(name)) {
                holder.author.setText(comment.getUser() != null ? comment.getUser().getUsername() : "");
                holder.commentConversation.setTextColor(ContextCompat.getColor(context, R.color.little_text_gray));
            } else {
                // The author line becomes "author 回复 parent", with the middle part in grey. &#160;
                // is a non-breaking space.
                SpannableStringBuilder sp = new SpannableStringBuilder();
                // If anything here throws, such as on a null user, the exception is printed and
                // the author gets whatever was appended before it.
                try {
                    ForegroundColorSpan foreground = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_color));
                    sp.append(comment.getUser().getUsername());
                    sp.append(HtmlUtil.fromHtml("<font color='#B3B3B3'>&#160;回复 </font>"));
                    sp.append(name);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                holder.author.setText(sp);
                // The conversation button's text is white for replies and grey for top-level
                // comments.
                holder.commentConversation.setTextColor(Color.WHITE);
            }
            // One listener serves the row and its like, step, conversation and reply targets.
            // onClick receives the tapped view, and the listener also gets this adapter, the
            // comment and its position.
            View.OnClickListener l = new CommentActionListener.ForProductAdapter(this, comment, position);
            commentView.setOnClickListener(l);
            holder.like.setOnClickListener(l);
            holder.layoutStep.setOnClickListener(l);
            holder.layoutConversation.setOnClickListener(l);
            holder.layoutReply.setOnClickListener(l);
            return commentView;
        }
    }

    /**
     * Lists the product's article titles inside the header, and each tap opens that article by its
     * post guid.
     */
    public static class ArticleListAdapter extends ScrollRefreshAdapter {
        List<Article> articles;
        Context context;

        public ArticleListAdapter(Context context, List<Article> articles) {
            this.context = context;
            this.articles = articles;
        }

        @Override
        public int getCount() {
            return articles.size();
        }

        @Override
        public Object getItem(int position) {
            return articles.get(position);
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflates a fresh row on every call and does not use convertView, so no view is
            // recycled and no holder is needed.
            View view = LayoutInflater.from(context).inflate(R.layout.item_article_list, null);
            TextView title = view.findViewById(R.id.title);
            title.setText(articles.get(position).getTitle());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list is indexed when the tap happens, so the article at that position at
                    // click time is opened.
                    ArticleContentFragment fragment = ArticleContentFragment.newInstance(articles.get(position).getPostGuid());
                    ((BaseActivity) context).startFragment(fragment, "ArticleContentFragment");
                }
            });
            return view;
        }
    }

    /**
     * Fields are package-private because ButterKnife's generated binding assigns them directly.
     * The constructor fills them all from the inflated comment row.
     */
    static class ViewHolder {
        @BindView(R.id.comment_layout)
        LinearLayout commentLayout;
        @BindView(R.id.image_layout)
        FrameLayout imageLayout;
        @BindView(R.id.avatar)
        RoundImageView avatar;
        @BindView(R.id.author)
        TextView author;
        @BindView(R.id.attitude)
        ImageView attitude;
        @BindView(R.id.number_of_like)
        TextView numberOfLike;

        @BindView(R.id.like_image)
        ImageView likeImage;
        @BindView(R.id.like)
        LinearLayout like;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.comment_content)
        TextView commentContent;
        @BindView(R.id.comment_reply)
        TextView commentReply;
        @BindView(R.id.layout_reply)
        LinearLayout layoutReply;
        @BindView(R.id.number_of_dislike)
        TextView numberOfDislike;
        @BindView(R.id.layout_step)
        LinearLayout layoutStep;
        @BindView(R.id.comment_conversation)
        RadioButton commentConversation;
        @BindView(R.id.layout_conversation)
        LinearLayout layoutConversation;
        @BindView(R.id.text_up)
        TextView textUp;
        @BindView(R.id.layout_up)
        LinearLayout layoutUp;
        @BindView(R.id.text_del)
        TextView textDel;
        @BindView(R.id.layout_del)
        LinearLayout layoutDel;
        @BindView(R.id.layout_parent)
        LinearLayout layoutParent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Uses the same binding scheme for the header row. Its field types must match the views in the
     * header layout, or binding throws at construction.
     */
    static class TopViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.founder)
        TextView founder;
        @BindView(R.id.stage)
        TextView stage;
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.financing_intention)
        ImageView financingIntention;

        @BindView(R.id.number_of_hot)
        TextView numberOfHot;
        @BindView(R.id.look_good)
        LinearLayout lookGood;
        @BindView(R.id.not_look_good)
        LinearLayout notLookGood;
        @BindView(R.id.hint)
        TextView hint;

        @BindView(R.id.image_layout)
        LinearLayout imageLayout;

        @BindView(R.id.introduction)
        TextView introduction;

        @BindView(R.id.product_link_layout)
        LinearLayout productLinkLayout;
        @BindView(R.id.product_link)
        TextView productLink;

        @BindView(R.id.tag_layout)
        LinearLayout tagLayout;

        @BindView(R.id.product_content)
        LinearLayout productContent;

        @BindView(R.id.article_list)
        ListViewEx articleList;
        @BindView(R.id.click_to_see_more_report)
        TextView clickToSeeMoreReport;

        @BindView(R.id.no_report_layout)
        LinearLayout noReportLayout;
        @BindView(R.id.isRecommend)
        ImageView isRecommend;


        TopViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
