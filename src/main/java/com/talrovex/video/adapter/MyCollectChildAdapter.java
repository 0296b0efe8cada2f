/*
 * Shows a list of articles, atlases, products, videos and words, each row swipeable to reveal a
 * delete action, followed by a loading footer. getItemViewType maps each object's class to a type
 * code, onCreateViewHolder inflates a layout and holder for that code, and onBindViewHolder fills
 * the row and wires its tap and delete listeners. Tapping a row while its delete panel is showing
 * only closes it; otherwise the tap opens the matching detail screen through the hosting
 * BaseActivity. Delete calls UsuallyServiceUtil to unbookmark or unlike, depending on type, and
 * the callback looks the object up again in items, removes it and refreshes the whole list.
 */
package com.talrovex.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder;
import com.talrovex.video.bean.Article;
import com.talrovex.video.bean.Product;
import com.talrovex.video.bean.Video;
import com.talrovex.video.bean.Word;
import com.talrovex.video.bean.atlas.Atlas;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.fragment.ArticleContentFragment;
import com.talrovex.video.fragment.ProductFragment;
import com.talrovex.video.fragment.atlas.AtlasDetailParentFragment;
import com.talrovex.video.fragment.word.ShunYanDetailFragment;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.NumberFormatter;
import com.talrovex.video.util.UsuallyServiceUtil;
import com.talrovex.video.util.VideoListUtil;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.video.fragment.VideoFlipFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The swipe adapter base supplies mItemManger and closeItem, which track and close the rows that
 * are swiped open.
 */
public class MyCollectChildAdapter extends RecyclerSwipeAdapter {

    /**
     * Type codes returned by getItemViewType; they only need to be distinct. Any object that
     * matches none of the other classes gets article, and load_more marks the footer row.
     */
    private int article = 0;
    private int video = 3;
    private int product = 1;
    private int atlas = 4;
    private int word = 5;
    private int load_more = 2;

    /**
     * The footer is not stored in this list; getItemCount adds it after the last element.
     */
    private List<Object> items = new ArrayList<>();

    /**
     * Taken from the parent in onCreateViewHolder and used later for image loading and starting
     * fragments. Every click path casts it to BaseActivity, so the host must be one.
     */
    private Context context;
    /**
     * Only chooses the source label passed to detail screens: post matters for articles and
     * product_show for products.
     */
    private String sourceType;
    /**
     * Read only when the footer is bound, so it must be set before a non-empty list is shown.
     */
    private RecyclerViewUtil recyclerViewUtil;
    /**
     * collect or like selects which service call delete makes; any other value leaves delete doing
     * nothing but closing the row.
     */
    private String type;

    /**
     * Keeps the caller's list object itself, so removals made by delete callbacks also change that
     * list.
     */
    public void setItems(List<Object> items) {
        this.items = items;
        notifyDataSetChanged();;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Refreshed on every holder creation, so binding and clicks always use the context of the
        // current parent.
        context = parent.getContext();

        // Articles and atlases share one holder. Video and word rows reuse the article layout with
        // their own holders. Every other code, which in practice is only load_more, gets the
        // progress footer.
        if (viewType == article || viewType == atlas) {
            View convertView = LayoutInflater.from(context).inflate(R.layout.item_info_collect_article, parent, false);
            return new CollectArticleViewHolder(convertView);
        } else if (viewType == product) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_info_collect_product, parent, false);
            return new CollectProductViewHolder(view);
        } else if (viewType == video) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_info_collect_article, parent, false);
            return new CollectVideoViewHolder(view);
        } else if(viewType == word){
            View view = LayoutInflater.from(context).inflate(R.layout.item_info_collect_article, parent, false);
            return new CollectWordViewHolder(view);
        }else {
            View view = LayoutInflater.from(context).inflate(R.layout.footview_progress, parent, false);
            return new ProgressBarViewHolder(view);
        }
    }

    /**
     * Handles taps on an article or atlas row: if the row's bottom view is visible, the tap only
     * closes the swipe at position; otherwise it opens a detail screen chosen by the item's class.
     */
    private void onArticleClick(CollectArticleViewHolder holder, int position, Object item, View v) {


        if (holder.swipeLayout.getCurrentBottomView().getVisibility() == View.VISIBLE) {
            closeItem(position);
        } else {

            // An item that is neither an Article nor an Atlas falls through both branches, and the
            // tap does nothing.
            if (item instanceof Article) {

                ArticleContentFragment articleDetailFragment = ArticleContentFragment.newInstance(((Article) item).getPostGuid());

                // The extra source label is set only when sourceType is post and type is collect;
                // in every other combination the fragment keeps its default.
                if ("post".equals(sourceType) && "collect".equals(type)) {
                    articleDetailFragment.setSourceZhuge("收藏的文章列表页");
                }

                ((BaseActivity) context).startFragment(articleDetailFragment, ArticleContentFragment.class.getName());

            } else if (item instanceof Atlas) {

                Atlas atlas = (Atlas) item;

                AtlasDetailParentFragment parentFragment = AtlasDetailParentFragment.newInstance(atlas.getGuid(), atlas.getTitle());

                ((BaseActivity) context).startFragment(parentFragment, AtlasDetailParentFragment.class.getName());

            }
        }
    }

    /**
     * Bound to the whole word row. It opens the detail by guid without checking the swipe state,
     * unlike the surface listener set next to it.
     */
    private void onWordClick(Word word, View view) {
        ShunYanDetailFragment fragment = ShunYanDetailFragment.newInstance(word.getGuid());
        ((BaseActivity) context).startFragment(fragment, ShunYanDetailFragment.class.getName());
    }

    /**
     * position is the index captured when the row was bound.
     */
    private void onDeleteClick(int position, String postGuid, View v) {
        // The swipe is closed before the request is sent, so the row does not stay open while
        // waiting.
        closeItem(position);
        // The object is captured now, so the callback can find it again by indexOf even if earlier
        // rows were removed in the meantime.
        Object item = items.get(position);
        if ("collect".equals(type)) {

            // The row is removed only in the callback. The cancel_collect event is posted right
            // after the request is issued, whether or not that callback has run yet.
            UsuallyServiceUtil.INSTANCE.unbookmark(postGuid, 0,  revertId -> {
                removeCollectedItem(items.indexOf(item), revertId);
            });
            EventBus.getDefault().post(new NamedText("cancel_collect"));
        } else if ("like".equals(type)) {
            // The like path posts no event.
            UsuallyServiceUtil.INSTANCE.unlike(postGuid, 0,  revertId -> {
                removeLikedItem(items.indexOf(item), revertId);
            });
        }
    }

    /**
     * position is the item's index looked up when the request completes; a negative value means it
     * is no longer in the list. The full refresh rebinds every row so
     * the remaining click handlers capture their new indexes.
     */
    private void removeCollectedItem(int position,long revertId) {
        if (position < 0) return;
        // If the same object appears twice, indexOf returns the first match, so that copy is the
        // one removed.
        items.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Mirrors removeCollectedItem for the unlike callback, including the early return when the
     * item is gone.
     */
    private void removeLikedItem(int position, long revertId) {
        if (position < 0) return;
        items.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Not static, because bindWord reads the adapter's context field for image loading.
     */
    public class CollectWordViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.image)
        ImageView mImage;
        @BindView(R.id.atals_icon)
        ImageView mTagIcon;
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.time)
        TextView mTime;
        @BindView(R.id.num_scan)
        TextView mNumScan;
        @BindView(R.id.is_ad)
        ImageView mIsAd;
        @BindView(R.id.video_play_icon)
        ImageView mVideoPlayIcon;
        @BindView(R.id.num_comment)
        public TextView change;
        @BindView(R.id.num_collect)
        TextView collect;
        @BindView(R.id.num_hot)
        TextView like;
        @BindView(R.id.swipe)
        SwipeLayout swipeLayout;
        @BindView(R.id.delete)
        TextView delete;
        public CollectWordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets every visibility on each bind because rows are recycled, so nothing from a previous
         * item leaks through. Only the time and, when positive, the upvote count are shown. The
         * read, ad and bookmark views and the play icon are hidden, and the tag icon always shows
         * the question-mark drawable.
         */
        public void bindWord(Word word){
            mNumScan.setVisibility(View.GONE);
            mTime.setVisibility(View.VISIBLE);
            mIsAd.setVisibility(View.GONE);
            collect.setVisibility(View.GONE);
            // An upvote count of zero or less hides the like view entirely instead of showing 0.
            if (word.getNumber_of_upvotes() > 0) {
                like.setVisibility(View.VISIBLE);
                like.setText(NumberFormatter.formatThousands(word.getNumber_of_upvotes()));
            } else {
                like.setVisibility(View.GONE);
            }
            GlideUtil.loadPic(context,word.getWordCoverImage(),mImage);
            mTitle.setText(word.getTitle());
            long mTimeV = word.getTime_published();
            // The published time is treated as seconds and multiplied by 1000 before relative
            // formatting, so 90 becomes 90000 ms.
            mTime.setText(DateTimeUtils.formatRelativeTime(mTimeV * 1000));

            mTagIcon.setVisibility(View.VISIBLE);
            mTagIcon.setImageResource(R.drawable.ic_questionmark);
            mVideoPlayIcon.setVisibility(View.GONE);

        }
    }

    /**
     * A static holder shared by Article and Atlas rows; its public fields let the binding class
     * and onBindViewHolder fill and read them.
     */
    public static class CollectArticleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.swipe)
        public SwipeLayout swipeLayout;
        @BindView(R.id.delete)
        public TextView delete;
        @BindView(R.id.image)
        public ImageView image;
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.time)
        public TextView time;
        @BindView(R.id.num_scan)
        public TextView numScan;
        @BindView(R.id.play_back_volume)
        public TextView playBackVolume;
        @BindView(R.id.atals_icon)
        public ImageView atalsIcon;
        @BindView(R.id.fm_play_icon)
        public ImageView fmPlayIcon;
        @BindView(R.id.fm_duration)
        public TextView fmDuration;
        @BindView(R.id.num_collect)
        public TextView numCollect;

        public CollectArticleViewHolder(View itemView) {
            super(itemView);
            // Binding fills every field here, so all views are non-null once the constructor
            // returns.
            ButterKnife.bind(this, itemView);
        }


    }

    /**
     * Adds one footer row only when there is content: 3 items give 4 rows, while an empty list
     * gives 0, so no footer appears.
     */
    @Override
    public int getItemCount() {
        if (items.size() > 0){
            return items.size() + 1;
        }else {
            return items.size();
        }
    }


    @Override
    public int getItemViewType(int position) {

        // The extra position equals items.size(); with 3 items, position 3 is the footer.
        if (position == items.size()) { //FooterView
            return load_more;
        } else {

            Object o = items.get(position);

            // The order of checks decides the type. Anything unmatched, Article included, falls
            // through to article.
            if (o instanceof Product) {
                return product;
            } else if (o instanceof Video) {
                return video;
            } else if (o instanceof Atlas) {
                return atlas;
            } else if(o instanceof Word){
                return word;
            }
            else {
                return article;
            }
        }
    }


    /**
     * Dispatches on the holder class created for the view type. Each swipe branch registers the
     * row with mItemManger and fills its views. The listeners it sets capture this bind's
     * position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof CollectArticleViewHolder) {
            CollectArticleViewHolder collectArticleViewHolder = (CollectArticleViewHolder) holder;
            // Registering the row by position lets the swipe manager keep open or closed state per
            // position as views are recycled.
            mItemManger.bindView(collectArticleViewHolder.itemView, position);
            collectArticleViewHolder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);

            Object o = items.get(position);

            // These defaults stay only until one of the two branches below fills them.
            String title = null;
            String imageUrl = null;
            long time = 0;
            String postGuid = null;
            String numScan = null;
            int numCollect = 0;

            // Any object other than an Article is read as an Atlas in the else branch.
            if (o instanceof Article) {
                Article article = (Article) o;
                title = article.getTitle();
                imageUrl = article.getThumbImageUrl();
                time = article.getTimePublished();
                postGuid = String.valueOf(article.getPostGuid());
                numScan = NumberFormatter.formatThousands(article.getNumberOfReads());
                // The atlas icon is hidden for articles and shown for atlases on every bind, so a
                // recycled row never keeps the other kind's icon.
                collectArticleViewHolder.atalsIcon.setVisibility(View.GONE);
                numCollect = article.getNumberOfBookmarks();
            } else {
                Atlas atlas = (Atlas) o;
                title = atlas.getTitle();
                imageUrl = atlas.getAtlasCoverImage();
                time = atlas.getTimeCreated();
                postGuid = String.valueOf(atlas.getGuid());
                numScan = NumberFormatter.formatThousands(atlas.getNumberOfReads());
                collectArticleViewHolder.atalsIcon.setVisibility(View.VISIBLE);
                numCollect = atlas.getNumberOfBookmarks();
            }

            collectArticleViewHolder.title.setText(title);
            GlideUtil.loadPic(context, imageUrl, collectArticleViewHolder.image);
            // The time is in seconds and is converted to milliseconds for relative formatting; 120
            // becomes 120000.
            collectArticleViewHolder.time.setText(DateTimeUtils.formatRelativeTime(time * 1000));
            collectArticleViewHolder.numScan.setText(numScan);

            // A bookmark count of zero or less hides the view instead of showing 0.
            if (numCollect > 0) {
                collectArticleViewHolder.numCollect.setText(NumberFormatter.formatThousands(numCollect));
                collectArticleViewHolder.numCollect.setVisibility(View.VISIBLE);
            } else {
                collectArticleViewHolder.numCollect.setVisibility(View.GONE);
            }

            // Copied into an effectively final local because the lambda cannot capture postGuid,
            // which the branches reassign.
            String finalPostGuid = postGuid;
            collectArticleViewHolder.delete.setOnClickListener(v -> onDeleteClick(position, finalPostGuid, v));


            collectArticleViewHolder.swipeLayout.getSurfaceView().setOnClickListener(v -> {
                onArticleClick(collectArticleViewHolder, position, o, v);
            });


        } else if (holder instanceof CollectProductViewHolder) {

            CollectProductViewHolder productViewHolder = (CollectProductViewHolder) holder;
            mItemManger.bindView(productViewHolder.itemView, position);
            // The in-row divider is hidden on every product bind.
            productViewHolder.dividerIn.setVisibility(View.GONE);

            productViewHolder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);

            // The product object is captured by both listeners, so delete can find it again by
            // indexOf and a tap can pass it to the detail screen.
            Product product = (Product) items.get(position);
            productViewHolder.title.setText(product.getTitle());
            GlideUtil.loadPic(context, product.getLogo(), productViewHolder.image);
            productViewHolder.description.setText(product.getSimple_desc());
            long time_published = product.getTime_published();
            productViewHolder.time.setText(DateTimeUtils.formatRelativeTime(time_published * 1000));

            if (product.is_financing()) {
                productViewHolder.financingIntention.setVisibility(View.VISIBLE);
            } else {
                productViewHolder.financingIntention.setVisibility(View.GONE);
            }

            // The product's score is what fills numHot.
            productViewHolder.numHot.setText(NumberFormatter.formatThousands(product.getScore()));

            // The guid is held as an int and turned into a String for the service calls.
            int guid = product.getGuid();

            productViewHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same flow as onDeleteClick: close the swipe, send the request, and remove
                    // the product only when the callback runs.
                    closeItem(position);
                    if ("collect".equals(type)) {


                        UsuallyServiceUtil.INSTANCE.unbookmark(String.valueOf(guid), 0,  revertId -> {
                            removeCollectedItem(items.indexOf(product), revertId);
                        });
                        EventBus.getDefault().post(new NamedText("cancel_collect"));

                    } else if ("like".equals(type)) {

                        UsuallyServiceUtil.INSTANCE.unlike(String.valueOf(guid), 0,  revertId -> {
                            removeLikedItem(items.indexOf(product), revertId);
                        });
                    }
                }
            });

            productViewHolder.swipeLayout.getSurfaceView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While the delete panel is visible, a tap only closes the row instead of
                    // opening the product.
                    if (productViewHolder.swipeLayout.getCurrentBottomView().getVisibility() == View.VISIBLE) {
                        closeItem(position);
                    } else {
                        ProductFragment productFragment = ProductFragment.newInstance(product);

                        // product_show picks one source label. Every other sourceType, including
                        // null, gets the other label, because equals is called on the literal.
                        if ("product_show".equals(sourceType)){
                            productFragment.setSourceZhuge("收藏的产品列表页");
                        } else {
                            productFragment.setSourceZhuge("收藏的全部列表页");
                        }

                        ((BaseActivity) context).startFragment(productFragment, ProductFragment.class.getName());
                    }

                }
            });
        } else if (holder instanceof CollectVideoViewHolder) {

            CollectVideoViewHolder collectVideoViewHolder = (CollectVideoViewHolder) holder;
            mItemManger.bindView(collectVideoViewHolder.itemView, position);
            collectVideoViewHolder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);

            // The captured video is both the delete lookup key and the object whose index is
            // sought in the pager list.
            Video video = (Video) items.get(position);

            GlideUtil.loadPic(context, video.getBannerUrl(), collectVideoViewHolder.image);
            // The long literal keeps the multiplication in long arithmetic even if the getter
            // returns an int.
            collectVideoViewHolder.time.setText(DateTimeUtils.formatRelativeTime(video.getTime_published() * 1000L));
            collectVideoViewHolder.title.setText(video.getTitle());
            collectVideoViewHolder.numScan.setText(NumberFormatter.formatThousands(video.getNumber_of_reads()));

            if (video.getNumber_of_bookmarks() > 0) {
                collectVideoViewHolder.numCollect.setText(NumberFormatter.formatThousands(video.getNumber_of_bookmarks()));
                collectVideoViewHolder.numCollect.setVisibility(View.VISIBLE);
            } else {
                collectVideoViewHolder.numCollect.setVisibility(View.GONE);
            }

            collectVideoViewHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    closeItem(position);

                    // Unlike the article and product paths, no cancel_collect event is posted
                    // here.
                    if ("collect".equals(type)) {

                        UsuallyServiceUtil.INSTANCE.unbookmark(String.valueOf(video.getGuid()), 0, revertId -> {
                            removeCollectedItem(items.indexOf(video), revertId);
                        });

                    } else if ("like".equals(type)) {

                        UsuallyServiceUtil.INSTANCE.unlike(String.valueOf(video.getGuid()),0,  revertId -> {
                            removeLikedItem(items.indexOf(video), revertId);
                        });

                    }

                }
            });

            collectVideoViewHolder.swipeLayout.getSurfaceView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (collectVideoViewHolder.swipeLayout.getCurrentBottomView().getVisibility() == View.VISIBLE) {
                        closeItem(position);
                    } else {
                        // Opens the video pager on the videos in items, with this video's index
                        // among them and 5 in collect mode or 6 otherwise.
                        List<Video> videos = VideoListUtil.filterVideos(items);
                        if ("collect".equals(type)) {
                            VideoFlipFragment fragment = VideoFlipFragment.getInstance(context, videos, videos.indexOf(video),
                                    5);

                            // The pager is started through its own start method with the adapter's
                            // context, not through BaseActivity.startFragment.
                            fragment.start(context);
                        } else {
                            VideoFlipFragment fragment = VideoFlipFragment.getInstance(context, videos, videos.indexOf(video),
                                    6);

                            fragment.start(context);
                        }
                    }

                }
            });
        }else if (holder instanceof CollectWordViewHolder){
            CollectWordViewHolder collectWordViewHolder = (CollectWordViewHolder) holder;
            mItemManger.bindView(collectWordViewHolder.itemView, position);
            // Word rows get no setShowMode call, so they keep whatever show mode the layout or a
            // previous bind gave them.
            final Word word = (Word) items.get(position);
            collectWordViewHolder.bindWord(word);
            // Two tap paths exist: itemView opens the detail directly, while the surface listener
            // below checks the swipe state first.
            holder.itemView.setOnClickListener(view -> onWordClick(word,view));
            collectWordViewHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeItem(position);
                    if ("collect".equals(type)) {

                        UsuallyServiceUtil.INSTANCE.unbookmark(String.valueOf(word.getGuid()), 0, revertId -> {
                            // As in the other rows, the word is looked up again by indexOf when
                            // the callback runs, and is skipped if it is no longer in items.
                            removeCollectedItem(items.indexOf(word), revertId);
                        });

                    } else if ("like".equals(type)) {

                        UsuallyServiceUtil.INSTANCE.unlike(String.valueOf(word.getGuid()),0, revertId -> {
                            removeLikedItem(items.indexOf(word), revertId);
                        });

                    }
                }
            });
            collectWordViewHolder.swipeLayout.getSurfaceView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on an open row only closes it; otherwise the same word detail screen
                    // as onWordClick is opened.
                    if (collectWordViewHolder.swipeLayout.getCurrentBottomView().getVisibility() == View.VISIBLE) {
                        closeItem(position);
                    } else {
                        ShunYanDetailFragment shunYanDetailFragment = ShunYanDetailFragment.newInstance(word.getGuid());
                        ((BaseActivity)context).startFragment(shunYanDetailFragment,ShunYanDetailFragment.class.getName());
                    }


                }
            });
        }
        else{

            // Only the footer reaches this branch, because every other type code creates one of
            // the four swipe holders above.
            ProgressBarViewHolder progressBarViewHolder = (ProgressBarViewHolder) holder;

            // Passes the no-more-data flag straight to the footer's loading state; calling it
            // throws if setRecyclerViewUtil was never called.
            if (recyclerViewUtil.isNoMoreData()) {
                progressBarViewHolder.setLoadingState(true);
            } else {
                progressBarViewHolder.setLoadingState(false);
            }
        }

    }

    /**
     * The parameter is named type, but it sets sourceType and leaves the delete mode in type
     * unchanged.
     */
    public void setSourceType(String type) {
        this.sourceType = type;
    }

    public void setRecyclerViewUtil(RecyclerViewUtil recyclerViewUtil) {
        this.recyclerViewUtil = recyclerViewUtil;
    }

    /**
     * Sets the mode that decides whether delete unbookmarks or unlikes; it should be set before
     * rows can be tapped.
     */
    public void setType(String type) {
        this.type = type;
    }




    //删除产品View
    public static class CollectProductViewHolder extends RecyclerView.ViewHolder {
        /**
         * The holder for product rows; its image is a RoundedImageView, unlike the plain ImageView
         * in the other holders.
         */
        @BindView(R.id.swipe)
        SwipeLayout swipeLayout;
        @BindView(R.id.delete)
        TextView delete;
        @BindView(R.id.image)
        RoundedImageView image;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.financing_intention)
        ImageView financingIntention;
        @BindView(R.id.num_hot)
        TextView numHot;
        /**
         * Bound as a TextView and only ever hidden by the adapter.
         */
        @BindView(R.id.divider_in)
        TextView dividerIn;
        public CollectProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



    //删除视频View
    public static class CollectVideoViewHolder extends RecyclerView.ViewHolder {
        /**
         * The holder for video rows, inflated from the same layout as article rows.
         */
        @BindView(R.id.swipe)
        SwipeLayout swipeLayout;
        @BindView(R.id.delete)
        TextView delete;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.num_scan)
        TextView numScan;
        @BindView(R.id.video_play_icon)
        ImageView videoPlayIcon;
        @BindView(R.id.num_collect)
        TextView numCollect;

        public CollectVideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The play icon is shown once at creation and nothing in the video bind hides it, so
            // every video row keeps it.
            videoPlayIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every row uses the same SwipeLayout id, which the swipe adapter uses to find the layout
     * inside each row.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }
}
