/*
 * Feeds the discovery screen's RecyclerView. getItemViewType maps each ItemFind's type string to
 * an int, onCreateViewHolder inflates a layout and holder for that int, and onBindViewHolder casts
 * find.getItem() to the model that int implies and fills the holder. Most holders host their own
 * inner list or pager with a dedicated adapter, so binding mostly hands data on to those. The top
 * banner advances on a timer through a per-holder Handler, and the word list rotates titles
 * through WordListAnimationListener. setRecyclerView must be called before a banner page changes,
 * because the banner's page listener reads the outer list's layout manager.
 */
package com.talrovex.video.adapter.find;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.talrovex.video.R;

import com.bumptech.glide.Glide;
import com.talrovex.video.account.util.AccountUtil;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.MenuModuleAdapter;
import com.talrovex.video.adapter.SpecialViewPagerAdapter;
import com.talrovex.video.adapter.SpecialColumnViewFactory;
import com.talrovex.video.adapter.ViewpagerAdapterForImageCircle;
import com.talrovex.video.adapter.viewholder.BigImageViewHolder;
import com.talrovex.video.bean.Auction;
import com.talrovex.video.bean.ExploreTmtEntity;
import com.talrovex.video.bean.ItemFind;
import com.talrovex.video.bean.Tag;
import com.talrovex.video.bean.TagSpecial;
import com.talrovex.video.bean.TopicSubscribeEntity;
import com.talrovex.video.bean.WinkListEntity;
import com.talrovex.video.bean.ad.Ad;
import com.talrovex.video.fragment.HotArticleFragment;
import com.talrovex.video.fragment.ShunYanFragment;
import com.talrovex.video.fragment.TagRelatedArticleFragment;
import com.talrovex.video.fragment.TopicListFragment;
import com.talrovex.video.fragment.WebViewFragment;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.AppLogger;
import com.talrovex.video.util.AppUtils;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.widget.DecoratorViewPager;
import com.talrovex.video.widget.DividerGridItemDecoration;
import com.talrovex.video.widget.DividerItemDecoration;
import com.talrovex.video.widget.HorizontalRecyclerView;
import com.talrovex.video.widget.OutlineImageView;
import com.talrovex.video.widget.ZoomOutPageTransformer;

import java.util.ArrayList;
import java.util.List;

public class FindAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced in the constructor by the caller's list itself, not a copy, so callers that change
     * that list must notify the adapter afterwards.
     */
    List<ItemFind> items = new ArrayList<>();
    Context context;
    /**
     * When true, onPageSelected stops scheduling further banner advances; the first advance sent
     * at bind time is scheduled either way.
     */
    private boolean autoPlay = false;
    /**
     * The outer list showing this adapter; the banner reads its first visible position to decide
     * whether to keep auto-advancing.
     */
    private RecyclerView recyclerView;

    public FindAdapter2(Context context, List<ItemFind> items) {
        this.context = context;
        Glide.with(context);
        this.items = items;
    }

    /**
     * Rebuilds the two-child flipper: child 0 shows items[0], child 1 shows items[1], and each
     * opens its item's guid in ShunYanFragment. items must hold at least two entries, since get(1)
     * is read unconditionally. After that, titles rotate through WordListAnimationListener, which
     * refills whichever child is hidden each time the in-animation ends.
     */
    private void setupFlipper(ViewFlipper flipper, final List<WinkListEntity.ItemsBean> items) {
        // A recycled holder is bound again with children from an earlier bind, so those are
        // dropped before the two new ones are added.
        if (flipper.getChildCount() > 0) {
            flipper.removeAllViews();
        }

        View firstChild = View.inflate(context, R.layout.view_pro_tab_adapter2_2, null);
        TextView firstTextView = (TextView) firstChild.findViewById(R.id.id_text);
        firstTextView.setText(items.get(0).getTitle());
        flipper.addView(firstChild);
        firstTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShunYanFragment.Companion.launch(context,true,items.get(0).getGuid());
            }
        });

        View secondChild = View.inflate(context, R.layout.view_pro_tab_adapter2_2, null);
        TextView secondTextView = (TextView) secondChild.findViewById(R.id.id_text);
        secondTextView.setText(items.get(1).getTitle());
        flipper.addView(secondChild);
        // A one-element array lets the animation and click listeners share a mutable counter; it
        // starts at 1, the index of the last title loaded.
        final int[] index = {1};
        secondTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShunYanFragment.Companion.launch(context,true,items.get(1).getGuid());
            }
        });

        Animation in = AnimationUtils.loadAnimation(context, R.anim.anim_flipper_in);
        Animation out = AnimationUtils.loadAnimation(context, R.anim.anim_flipper_out);
        flipper.setInAnimation(in);
        flipper.setOutAnimation(out);
        // Only the in-animation carries the listener, so the hidden child is refilled once per
        // flip rather than twice.
        in.setAnimationListener(new WordListAnimationListener(this, flipper, index, items));
    }

    /**
     * Returns null when AppUtils reports the list empty; otherwise List.get applies, which throws
     * for a position outside 0 to size - 1.
     */
    public ItemFind getItem(int position) {
        if (AppUtils.isListEmpty(items)) return null;
        return items.get(position);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }


    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The ints returned here are the ones onCreateViewHolder switches on and onBindViewHolder
     * branches on, so all three must change together. A null item or an unrecognised string gives
     * -1. The numbers do not follow the order of the checks: "tivitv" is 7 and
     * "discovery_novel_group" is 6.
     */
    @Override
    public int getItemViewType(int position) {
        ItemFind itemFind = getItem(position);
        if (itemFind != null) {
            String itemType = itemFind.getItemType();
            if ("discovery_top_group".equals(itemType)) {
                return 0;
            } else if ("discovery_author_group".equals(itemType)) {
                return 1;
            } else if ("discovery_characteristic_polymerization_group".equals(itemType)) {
                return 2;
            } else if ("discovery_article_group".equals(itemType)) {
                return 3;
            } else if ("discovery_tag_group".equals(itemType)) {
                return 4;
            } else if ("discovery_event_group".equals(itemType)) {
                return 5;
            } else if ("tivitv".equals(itemType)) {
                return 7;
            } else if ("discovery_novel_group".equals(itemType)) {
                return 6;
            } else if ("auction".equals(itemType)) {
                return 8;
            } else if ("tag-special".equals(itemType)) {
                return 9;
            } else if ("hotlist".equals(itemType)) {
                return 11;
            } else if ("word_list".equals(itemType)) {
                return 12;
            } else if ("menu_module".equals(itemType)) {
                return 13;
            } else if ("subscribe_tag_list".equals(itemType)) {
                return 14;
            }
        }
        return -1;
    }

    /**
     * Skips items with a null payload, then re-derives the view type and casts both the holder and
     * find.getItem() to what that type implies; the payload must be of that class, or the cast
     * throws ClassCastException.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (position != items.size() + 1) {
            final ItemFind find = getItem(position);
            if (find != null && find.getItem() != null) {
                if (getItemViewType(position) == 0) {
                    // Type 0: the payload is the list of banner images that FindBannerBuilder
                    // turns into page views.
                    List imgs = (List) find.getItem();
                    final TopViewHolder topViewHolder = ((TopViewHolder) holder);
                    // Message 0 moves the pager forward one page. The no-argument Handler uses the
                    // looper of the binding thread, so messages run on the UI thread.
                    final Handler handler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            if (msg.what == 0) {
                                int currentItem = topViewHolder.mViewPager.getCurrentItem();
                                topViewHolder.mViewPager.setCurrentItem(++currentItem);
                            }
                        }
                    };
                    // Cancels the previous bind's pending advance so a recycled holder does not
                    // keep two timers that each move the pager.
                    if (topViewHolder.handler != null) {
                        topViewHolder.handler.removeCallbacksAndMessages(null);
                    }
                    topViewHolder.handler = handler;
                    FindBannerBuilder builder = new FindBannerBuilder(context, imgs);
                    List bannerViews = builder.createBannerViews();
                    // The pager adapter is created only on this holder's first bind; later binds
                    // keep the existing adapter and its views.
                    if (topViewHolder.mViewPager.getAdapter() == null) {
                        ViewpagerAdapterForImageCircle pagerAdapterForImageCircle = new ViewpagerAdapterForImageCircle(bannerViews);
                        topViewHolder.mViewPager.setAdapter(pagerAdapterForImageCircle);
                    }
                    // Starts away from page 0, for example 4 banners jump to page 200. A pager
                    // already moved off page 0 keeps its page across rebinds.
                    if (topViewHolder.mViewPager.getCurrentItem() == 0) {
                        topViewHolder.mViewPager.setCurrentItem(bannerViews.size() * 50);
                    }

                    topViewHolder.mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
                    // Drops listeners from earlier binds, which still capture an older handler,
                    // before adding the one for this bind.
                    topViewHolder.mViewPager.clearOnPageChangeListeners();
                    topViewHolder.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int i) {
                            // findFirstVisibleItemPosition is 0 only while the banner row is the
                            // first visible row. Then the next advance is scheduled 5000 ms out,
                            // unless autoPlay is set. Otherwise any pending advance is cancelled,
                            // so the timer stops once the banner scrolls away. The outer list must
                            // use a LinearLayoutManager or this cast throws.
                            int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                            if (first == 0) {
                                handler.removeCallbacksAndMessages(null);
                                if (!autoPlay) {
                                    handler.sendEmptyMessageDelayed(0, 5000);
                                }
                            } else {
                                handler.removeCallbacksAndMessages(null);
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {
                            // Removing the pending advance during a drag keeps the timer from
                            // changing the page while the user is swiping; the next onPageSelected
                            // schedules it again.
                            if (i == DecoratorViewPager.SCROLL_STATE_DRAGGING) {
                                handler.removeMessages(0);
                            }
                        }
                    });
                    // Starts the cycle: each advance selects a page, and onPageSelected then
                    // schedules the next one.
                    handler.sendEmptyMessageDelayed(0, 5000);

                } else if (getItemViewType(position) == 5) {
                    final EventViewHolder holder1 = (EventViewHolder) holder;
                    holder1.title.setText(find.getGroupTitle());
                    // Holders are reused across binds, so the divider is added only when none is
                    // present; without this check each rebind would add another.
                    if (holder1.recyclerView.getItemDecorationCount() == 0) {
                        holder1.recyclerView.addItemDecoration(new DividerItemDecoration(context, 1));
                    }
                    List events = (List) find.getItem();
                    if (events != null) {
                        holder1.adapter.setEvents(events);
                        holder1.recyclerView.setAdapter(holder1.adapter);
                    }
                    // Frozen after the adapter is set, so the inner list neither scrolls nor
                    // re-lays out on its own while the outer list scrolls.
                    holder1.recyclerView.setLayoutFrozen(true);
                    holder1.seeMore.setVisibility(View.VISIBLE);
                    holder1.seeMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppLogger.debug("RecyclerView", FindAdapter2.this.getClass().getSimpleName() + "：DISCOVERY_EVENT_GROUP");
                            WebViewFragment webViewFragment = WebViewFragment.newInstance(find.getOutsideLink());
                            webViewFragment.setSourceZhuge("发现－查看全部活动");
                            ((BaseActivity) context).startFragment(webViewFragment, "WebViewFragment");
                        }
                    });
                } else if (getItemViewType(position) == 2) {
                    // Type 2: the payload is a list of Tag, one per pager page. The title starts
                    // at tags[0] and follows the selected page, so an empty list throws at get(0).
                    final List<Tag> tags = (List<Tag>) find.getItem();
                    final SpecialViewHolder holder1 = (SpecialViewHolder) holder;
                    holder1.title.setText(tags.get(0).getTag());
                    SpecialColumnViewFactory factory = new SpecialColumnViewFactory(context, tags);
                    final List views = factory.createViews();
                    SpecialViewPagerAdapter adapter = new SpecialViewPagerAdapter(views);
                    holder1.mViewPager.setAdapter(adapter);
                    holder1.mViewPager.clearOnPageChangeListeners();
                    holder1.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int i) {
                            ((SpecialViewHolder) holder).title.setText(tags.get(i).getTag());
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder1.mViewPager.getLayoutParams();
                            // Page width is the screen width minus the 50-unit offset from
                            // DisplayUtils. The last page moves that offset to its left margin,
                            // and other pages keep it on the right. For example, if the offset is
                            // 150px on a 1080px screen, the page is 930px wide, and the last page
                            // has leftMargin 150 and rightMargin 0.
                            layoutParams.width = DisplayUtils.getScreenWidth() - DisplayUtils.intDpToPxViaApp(context, 50);
                            if (i == views.size() - 1) {
                                layoutParams.leftMargin = DisplayUtils.intDpToPxViaApp(context, 50);
                                layoutParams.rightMargin = 0;
                            } else {
                                layoutParams.leftMargin = 0;
                                layoutParams.rightMargin = DisplayUtils.intDpToPxViaApp(context, 50);
                            }
                            holder1.mViewPager.setLayoutParams(layoutParams);
                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }
                    });
                } else if (getItemViewType(position) == 3) {
                    // Types 3, 7 and 11 all use ViewHolder and its FindArticleRecommendAdapter;
                    // type 3 sets only the group title and the articles, and leaves see-more as
                    // the layout or an earlier bind left it.
                    final ViewHolder holder1 = (ViewHolder) holder;
                    holder1.title.setText(find.getGroupTitle());
                    List articles = (List) find.getItem();
                    if (articles != null) {
                        holder1.adapter.setArticles(articles);
                        // Setting the same adapter again after setArticles makes the inner list
                        // rebuild its rows from the new articles.
                        holder1.recyclerView.setAdapter(holder1.adapter);
                    }
                } else if (getItemViewType(position) == 1) {
                    final AuthorViewHolder holder1 = (AuthorViewHolder) holder;
                    // Author rows always hide see-more; the title comes from the group title.
                    holder1.seeMore.setVisibility(View.GONE);
                    holder1.title.setText(find.getGroupTitle());
                    List users = (List) find.getItem();
                    if (users != null) {
                        holder1.adapter.setUsers(users);
                        holder1.recyclerView.setAdapter(holder1.adapter);
                    }
                } else if (getItemViewType(position) == 7) {
                    // Type 7 takes its title from item_title rather than groupTitle, and its
                    // see-more always opens the related-article list for the fixed tag "TiVi TV".
                    final ViewHolder holder1 = (ViewHolder) holder;
                    holder1.seeMore.setVisibility(View.VISIBLE);
                    holder1.seeMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppLogger.debug("RecyclerView", FindAdapter2.this.getClass().getSimpleName() + "：TIVITV");
                            TagRelatedArticleFragment articleFragment = new TagRelatedArticleFragment("TiVi TV");
                            articleFragment.setSourceZhuge("发现查看全部TV");
                            ((BaseActivity) context).startFragment(articleFragment, "TagRelatedArticleFragment");
                        }
                    });
                    holder1.title.setText(find.getItem_title());
                    List articles = (List) find.getItem();
                    if (articles != null) {
                        holder1.adapter.setArticles(articles);
                        // The source label set here stays on this holder's adapter if the holder
                        // is later rebound as type 3.
                        holder1.adapter.setSourceZhuge("发现－TV推荐位");
                        holder1.recyclerView.setHasFixedSize(true);
                        holder1.recyclerView.setAdapter(holder1.adapter);
                    }
                } else if (getItemViewType(position) == 11) {
                    // Type 11: the payload is a list of articles, while the title always comes
                    // from R.string.hot_list.
                    List articles = (List) find.getItem();
                    if (articles != null) {
                        final ViewHolder holder1 = (ViewHolder) holder;
                        holder1.adapter.setArticles(articles);
                        holder1.adapter.setSourceZhuge("推荐" + context.getString(R.string.hot_list));
                        holder1.recyclerView.setAdapter(holder1.adapter);
                    }
                    final ViewHolder holder1 = (ViewHolder) holder;
                    holder1.title.setText(context.getString(R.string.hot_list));
                    // See-more appears only when there are at least two articles: one article
                    // hides it, two or more show it and open HotArticleFragment.
                    if (articles.size() < 2) {
                        holder1.seeMore.setVisibility(View.GONE);
                    } else {
                        holder1.seeMore.setVisibility(View.VISIBLE);
                        holder1.seeMore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AppLogger.debug("RecyclerView", FindAdapter2.this.getClass().getSimpleName() + "：HOTLIST");
                                HotArticleFragment fragment = new HotArticleFragment();
                                fragment.setDuration(604800L);
                                ((BaseActivity) context).startFragment(fragment, "HotArticleFragment");
                            }
                        });
                    }
                } else if (getItemViewType(position) == 4) {
                    TagViewHolder holder1 = (TagViewHolder) holder;
                    holder1.title.setText(find.getGroupTitle());
                    // Type 4: the payload is a list of Tag for the horizontal tag strip; see-more
                    // is always hidden.
                    List<Tag> tags = (List<Tag>) find.getItem();
                    if (tags != null) {
                        holder1.adapter.setTags(tags);
                        holder1.recyclerView.setAdapter(holder1.adapter);
                    }
                    holder1.seeMore.setVisibility(View.GONE);
                } else if (getItemViewType(position) == 6) {
                    // Type 6: binding is skipped entirely when the title view's tag equals the
                    // string "DISCOVERY_NOVEL_GROUP". Otherwise only the first Ad in the list is
                    // shown, and tapping it opens the ad's link in a WebViewFragment.
                    TitleImageViewHolder holder1 = (TitleImageViewHolder) holder;
                    if (!"DISCOVERY_NOVEL_GROUP".equals(holder1.title.getTag())) {
                        holder1.title.setText(find.getGroupTitle());
                        List<Ad> ads = (List<Ad>) find.getItem();
                        if (ads != null) {
                            final Ad ad = ads.get(0);
                            GlideUtil.loadRoundedRectanglePic(context, ad.getAdImageUrl(), holder1.image);
                            holder1.image.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AppLogger.debug("RecyclerView", FindAdapter2.this.getClass().getSimpleName() + "：DISCOVERY_NOVEL_GROUP");
                                    WebViewFragment webViewFragment = WebViewFragment.newInstance(ad.getLink());
                                    webViewFragment.setSourceZhuge("发现－查看小说");
                                    ((BaseActivity) context).startFragment(webViewFragment, "webfragment");
                                }
                            });
                        }
                    }
                } else if (getItemViewType(position) == 10) {
                    // Type 10 expects a single Ad, not a list. A tap opens its link, then reports
                    // the ad's guid through AccountUtil.syncAdLink.
                    final Ad ad = (Ad) find.getItem();
                    GlideUtil.loadRoundedRectanglePic(context, ad.getAdImageUrl(), ((AdViewHolder) holder).image);
                    ((AdViewHolder) holder).image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppLogger.debug("RecyclerView", FindAdapter2.this.getClass().getSimpleName() + "：AD");
                            WebViewFragment webViewFragment = WebViewFragment.newInstance(ad.getLink());
                            ((BaseActivity) context).startFragment(webViewFragment, "webfragment");
                            AccountUtil.syncAdLink(ad.getGuid());
                        }
                    });
                } else if (getItemViewType(position) == 8) {
                    // Types 8 and 9 share BigImageViewHolder; the branch only decides which of its
                    // bind methods receives the payload.
                    Auction auction = (Auction) find.getItem();
                    BigImageViewHolder holder1 = (BigImageViewHolder) holder;
                    holder1.bindAuction(auction);
                } else if (getItemViewType(position) == 9) {
                    TagSpecial tagSpecial = (TagSpecial) find.getItem();
                    BigImageViewHolder holder1 = (BigImageViewHolder) holder;
                    holder1.bindTagSpecial(tagSpecial);
                } else if (getItemViewType(position) == 12) {
                    WinkListEntity wordEntity = (WinkListEntity) find.getItem();
                    WordListViewHolder wordListViewHolder = (WordListViewHolder) holder;
                    // The flipper is torn down and rebuilt from the entity's items on every bind.
                    setupFlipper(wordListViewHolder.flipper, wordEntity.getItems());
                } else if (getItemViewType(position) == 13) {
                    ExploreTmtEntity entity = (ExploreTmtEntity) find.getItem();
                    final MenuModuleViewHolder holder1 = (MenuModuleViewHolder) holder;
                    holder1.title.setText(entity.getItem_title());
                    // This list is the one handed to MenuModuleAdapter when the holder was built;
                    // it is refilled in place and then announced with notifyDataSetChanged.
                    holder1.items.clear();
                    holder1.items.addAll(entity.getItems());
                    holder1.adapter.notifyDataSetChanged();
                    // The fold toggle appears only for more than ten entries; in the five-column
                    // grid ten entries fill exactly two rows, so 12 entries show the toggle and 10
                    // do not.
                    if (entity.getItems().size() <= 10) {
                        holder1.group.setVisibility(View.GONE);
                    } else {
                        holder1.group.setVisibility(View.VISIBLE);
                    }
                    // The toggle's label and the adapter's showAll flag are not reset here, so a
                    // recycled holder keeps the fold state left by its previous item.
                    holder1.group.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The label text is the toggle state. When it equals R.string.unfold
                            // the grid shows everything and the label switches to R.string.fold;
                            // otherwise it collapses and switches back.
                            String text = holder1.text.getText().toString();
                            if (context.getResources().getString(R.string.unfold).equals(text)) {
                                holder1.text.setText(context.getResources().getString(R.string.fold));
                                holder1.icon.setImageResource(R.drawable.ic_arrow_fold);
                                holder1.adapter.setShowAll(true);
                                holder1.adapter.notifyDataSetChanged();
                            } else {
                                holder1.text.setText(context.getResources().getString(R.string.unfold));
                                holder1.icon.setImageResource(R.drawable.ic_arrow_unfold);
                                holder1.adapter.setShowAll(false);
                                holder1.adapter.notifyDataSetChanged();
                            }
                        }
                    });

                } else if (getItemViewType(position) == 14) {
                    TopicSubscribeEntity entity = (TopicSubscribeEntity) find.getItem();
                    final SubScribeViewHolder holder1 = (SubScribeViewHolder) holder;
                    holder1.title.setText(entity.getItem_title());
                    // Refilled in place: the list handed to SubScribeGroupAdapter2 at construction
                    // is cleared, reloaded from the entity and then notified.
                    holder1.items.clear();
                    holder1.items.addAll(entity.getItems());
                    holder1.adapter.notifyDataSetChanged();
                    // The see-more click is wired by the binding class to clickSeeMore, not in
                    // this method.
                    holder1.seeMore.setVisibility(View.VISIBLE);

                } else if (getItemViewType(position) == -1) {
                    // -1 items show a placeholder, but like every branch only when their payload
                    // is non-null.
                    RecyclerViewUtil.showPlaceholder(holder.itemView);
                }
            }
        }
    }

    /**
     * View type ints must match getItemViewType. Several types share R.layout.item_pro_tab_adapter2_number_grid but get
     * different holders. Types with no case here get null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.item_find_adapter2_top, parent, false);
                return new TopViewHolder(view);
            case 3:
                view = LayoutInflater.from(context).inflate(R.layout.item_pro_tab_adapter2_number_grid, parent, false);
                return new ViewHolder(view);
            case 7:
                view = LayoutInflater.from(context).inflate(R.layout.item_pro_tab_adapter2_number_grid, parent, false);
                return new ViewHolder(view);
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_pro_tab_adapter2_number_grid, parent, false);
                return new AuthorViewHolder(view);
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.item_find_adapter2_special, parent, false);
                return new SpecialViewHolder(view);
            case 4:
                view = LayoutInflater.from(context).inflate(R.layout.item_pro_tab_adapter2_number_grid, parent, false);
                return new TagViewHolder(view);
            case 5:
                view = LayoutInflater.from(context).inflate(R.layout.item_pro_tab_adapter2_number_grid, parent, false);
                return new EventViewHolder(view, context);
            case 6:
                view = LayoutInflater.from(context).inflate(R.layout.item_find_adapter2_title_image, parent, false);
                return new TitleImageViewHolder(view);
            // Auctions and tag specials share one big-image layout and holder; onBindViewHolder
            // picks bindAuction or bindTagSpecial by type.
            case 8:
            case 9:
                view = LayoutInflater.from(context).inflate(R.layout.item_big_image_2, parent, false);
                return new BigImageViewHolder(view, context);
            case 10:
                view = LayoutInflater.from(context).inflate(R.layout.item_ad, parent, false);
                return new AdViewHolder(view, context);
            case 11:
                view = LayoutInflater.from(context).inflate(R.layout.item_pro_tab_adapter2_number_grid, parent, false);
                return new ViewHolder(view);
            case 12:
                view = LayoutInflater.from(context).inflate(R.layout.item_find_adapter2_word_list, parent, false);
                return new WordListViewHolder(view);
            case 13:
                view = LayoutInflater.from(context).inflate(R.layout.item_find_adapter2_menu_module, parent, false);
                return new MenuModuleViewHolder(view);
            // Unknown types share the subscribe layout and holder, so they still get a real view,
            // which onBindViewHolder then turns into a placeholder.
            case -1:
            case 14:
                view = LayoutInflater.from(context).inflate(R.layout.item_find_adapter2_sub_scribe, parent, false);
                return new SubScribeViewHolder(view);
        }
        return null;
    }

    /**
     * Static, so it holds no reference to the adapter. handler keeps this holder's pending page
     * advance so that the next bind can cancel it.
     */
    static class TopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_viewpager)
        DecoratorViewPager mViewPager;
        Handler handler;

        TopViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // The page margin is set once per holder here, not on every bind.
            mViewPager.setPageMargin(DisplayUtils.intDpToPxViaApp(v.getContext(), 8));
        }
    }

    /**
     * Non-static so it can read the adapter's context. Used for types 3, 7 and 11: its inner list
     * scrolls horizontally and keeps one FindArticleRecommendAdapter for the holder's whole life.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.see_more)
        TextView seeMore;
        @BindView(R.id.recyclerview)
        RecyclerView recyclerView;
        @BindView(R.id.title)
        TextView title;
        FindArticleRecommendAdapter adapter;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            adapter = new FindArticleRecommendAdapter(context);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Horizontal strip of tags with its own FindTagRecommendAdapter, created once per holder.
     */
    class TagViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.see_more)
        TextView seeMore;
        @BindView(R.id.recyclerview)
        RecyclerView recyclerView;
        @BindView(R.id.title)
        TextView title;
        FindTagRecommendAdapter adapter;

        TagViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            adapter = new FindTagRecommendAdapter(context);
            adapter.setSourceZhuge("发现页推荐");
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Horizontal strip of authors backed by one FindAuthorRecommendAdapter per holder.
     */
    class AuthorViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.see_more)
        TextView seeMore;
        @BindView(R.id.recyclerview)
        RecyclerView recyclerView;
        @BindView(R.id.title)
        TextView title;
        FindAuthorRecommendAdapter adapter;

        AuthorViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            adapter = new FindAuthorRecommendAdapter(context);
            adapter.setSourceZhuge("发现页推荐");
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Static, so the context comes in as a parameter. Unlike the other list holders, its inner
     * list runs vertically.
     */
    static class EventViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.see_more)
        TextView seeMore;
        @BindView(R.id.recyclerview)
        RecyclerView recyclerView;
        @BindView(R.id.title)
        TextView title;
        FindEventRecommendAdapter adapter;

        public EventViewHolder(View v, Context context) {
            super(v);
            ButterKnife.bind(this, v);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            adapter = new FindEventRecommendAdapter(context);
            adapter.setSourceZhuge("发现－查看活动详情");
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * The width set here matches the width onPageSelected sets on each page change. An offscreen
     * limit of 2 keeps two pages on each side of the current one alive.
     */
    class SpecialViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.viewpager)
        DecoratorViewPager mViewPager;
        @BindView(R.id.title)
        TextView title;

        SpecialViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

            ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
            layoutParams.width = DisplayUtils.getScreenWidth() - DisplayUtils.intDpToPxViaApp(context, 50);
            mViewPager.setLayoutParams(layoutParams);
            mViewPager.setOffscreenPageLimit(2);
        }
    }

    /**
     * Finds its views with findViewById rather than Butter Knife; a missing id leaves the field
     * null instead of throwing.
     */
    static class TitleImageViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        OutlineImageView image;

        TitleImageViewHolder(View v) {
            super(v);
            title = (TextView) v.findViewById(R.id.title);
            image = (OutlineImageView) v.findViewById(R.id.image);
        }
    }


    static class AuctionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tag)
        ImageView tag;
        @BindView(R.id.title)
        TextView title;

        protected AuctionViewHolder() {
            super(null);
        }


    }

    /**
     * Five-column grid whose layout manager refuses both scroll directions, so the grid never
     * scrolls by itself and drags go to the outer list.
     */
    class MenuModuleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_title)
        TextView title;
        @BindView(R.id.expansion_group)
        LinearLayout group;
        @BindView(R.id.expansion_text)
        TextView text;
        @BindView(R.id.expansion_icon)
        ImageView icon;
        @BindView(R.id.recyclerview)
        HorizontalRecyclerView recyclerView;
        /**
         * Shared with MenuModuleAdapter through its constructor; bind replaces the contents, never
         * the list object.
         */
        private List<ExploreTmtEntity.ItemsBean> items = new ArrayList<>();
        private MenuModuleAdapter adapter;

        public MenuModuleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 5) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });
            // Added once in the constructor, so rebinding cannot stack decorations here.
            recyclerView.addItemDecoration(new DividerGridItemDecoration(context, DisplayUtils.intDpToPx(15), 0, R.color.white));
            adapter = new MenuModuleAdapter(context, items);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Horizontal list of subscribable topics; items is handed to SubScribeGroupAdapter2 and
     * refilled in place on each bind.
     */
    class SubScribeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.recyclerview)
        HorizontalRecyclerView recyclerView;
        @BindView(R.id.see_more)
        TextView seeMore;
        List<TopicSubscribeEntity.ItemsBean> items = new ArrayList<>();
        private SubScribeGroupAdapter2 adapter;

        SubScribeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(manager);
            adapter = new SubScribeGroupAdapter2(context, items);
            recyclerView.setAdapter(adapter);
        }

        /**
         * Called through the debounced listener set up in the binding class; opens the topic list
         * fragment.
         */
        @OnClick(R.id.see_more)
        void clickSeeMore() {
            TopicListFragment fragment = new TopicListFragment();
            ((BaseActivity) context).startFragment(fragment, TopicListFragment.class.getName());
        }
    }

    /**
     * Holds only the flipper; setupFlipper fills it on each bind.
     */
    static class WordListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_viewflipper)
        ViewFlipper flipper;

        public WordListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
