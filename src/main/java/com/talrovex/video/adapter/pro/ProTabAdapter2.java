/*
 * Feeds the pro tab's RecyclerView from a list of ProPageItem sections.
 * ProPageItem.getItemViewType turns each section into an integer type, and that type selects both
 * the layout and holder in onCreateViewHolder and the binding branch in onBindViewHolder. Each
 * branch casts the section's getItems payload to what its type expects, so the two must agree.
 * Several holders own nested adapters that are created once and refilled on every bind. The
 * banner, flipper and news-flash bindings first undo what an earlier bind left on a recycled
 * holder (old page listener, old children, old touch helper) before installing new ones.
 */
package com.talrovex.video.adapter.pro;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.talrovex.video.R;

import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.SpecialViewPagerAdapter;
import com.talrovex.video.adapter.find.FindArticleRecommendAdapter;
import com.talrovex.video.adapter.viewholder.BigImageViewHolder;
import com.talrovex.video.adapter.viewholder.DiscountViewHolder;
import com.talrovex.video.adapter.viewholder.NoneViewHolder;
import com.talrovex.video.adapter.viewholder.QuestionHorizontalViewHolder;
import com.talrovex.video.adapter.viewholder.QuestionReportViewHolder;
import com.talrovex.video.adapter.viewholder.QuestionVerticalViewHolder;
import com.talrovex.video.adapter.viewholder.SubscriptionGroupViewHolder;
import com.talrovex.video.bean.DiscountEvent;
import com.talrovex.video.bean.Event;
import com.talrovex.video.bean.ad.Ad;
import com.talrovex.video.bean.pro.DataVariation;
import com.talrovex.video.bean.pro.Dynamic;
import com.talrovex.video.bean.pro.NewsFlash;
import com.talrovex.video.bean.pro.ProRight;
import com.talrovex.video.bean.question.QuestionGroup;
import com.talrovex.video.fragment.WebViewFragment;
import com.talrovex.video.fragment.pro.NewsFlashListFragment;
import com.talrovex.video.fragment.pro.ProBuyFragment;
import com.talrovex.video.fragment.pro.ProPageItem;
import com.talrovex.video.fragment.tag.AllTagFragment;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.AppUtils;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.widget.InterceptParentRecyclerView;
import com.talrovex.video.widget.RoundImageView;
import com.talrovex.video.widget.promessage.CardItemTouchHelperCallBack;
import com.talrovex.video.widget.promessage.CardLayoutManager;
import com.talrovex.video.widget.promessage.OnSwipeListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ProTabAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Several click handlers cast this to BaseActivity to start fragments, so it must be one
     * whenever those clicks can fire.
     */
    Context context;
    /**
     * Replaced by reference in setItems; it starts empty, so the adapter reports no rows until
     * then.
     */
    List<ProPageItem> items = new ArrayList<>();
    /**
     * Overwritten with the payload of the most recently bound data-variation section (type 3).
     */
    DataVariation dataVariation;

    public ProTabAdapter2(Context context) {
        this.context = context;
    }


    /**
     * Joins the first column's title and the dynamic's title as "column-title". The column part is
     * bold in one color, and everything from the dash on gets another color. Example: column "AI"
     * and title "News" give "AI-News"; bold and the first color cover [0,2), and the second color
     * covers [2,7), which is "-News". getColumn() must hold at least one entry, or get(0) throws.
     */
    private SpannableStringBuilder buildTitle(Dynamic dynamic) {
        String column_title = dynamic.getColumn().get(0).getColumn_title();
        String title = dynamic.getTitle();
        SpannableStringBuilder builder = new SpannableStringBuilder(column_title + "-" + title);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, column_title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.product_description_black)), 0, column_title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.title_black)), column_title.length(), column_title.length() + title.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Picks the avatar for a top-banner holder, which must be a TopViewHolder. A logged-in user
     * with a stored avatar URL gets it loaded rounded via GlideUtil, a logged-in user without one
     * gets a drawable chosen from the last user guid, and a logged-out user gets the default
     * avatar.
     */
    public void bindAvatar(RecyclerView.ViewHolder holder) {
        String avatar = AppPreferences.getInstance().getAvatar();
        if (AppPreferences.getInstance().isLoggedIn()) {
            if (TextUtils.isEmpty(avatar)) {
                ((TopViewHolder) holder).avatar.setImageResource(AppUtils.getAvatarResId(AppPreferences.getInstance().getLastUserGuid()));
            } else {
                GlideUtil.loadRoundedRectanglePic(context, avatar, ((TopViewHolder) holder).avatar);
            }
        } else {
            ((TopViewHolder) holder).avatar.setImageResource(R.drawable.ic_default_avatar);
        }
    }

    /**
     * Keeps the caller's list itself and does not notify, so the caller must notify the adapter
     * afterwards; later changes the caller makes to that list show up here.
     */
    public void setItems(List<ProPageItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any type that has no branch below is created as a NoneViewHolder, and its row is hidden
        // on bind.
        return ProPageItem.getItemViewType(items.get(position));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // A null section is skipped, so the holder keeps whatever it showed before.
        if (items.get(position) == null) {
            return;
        }
        // Every branch casts holder to the class that onCreateViewHolder returns for the same
        // type, so the two if-chains must keep the same type-to-holder pairs.
        int viewType = getItemViewType(position);
        if (viewType == 1) { // pro rights
            // The type 1 payload must be a list of ProRight; the notify call right after is what
            // refreshes the strip, because setRights does not notify.
            List<ProRight> rights = (List<ProRight>) items.get(position).getItems();
            ProRightsViewHolder rightsViewHolder = (ProRightsViewHolder) holder;
            rightsViewHolder.rightsAdapter.setRights(rights);
            rightsViewHolder.rightsAdapter.notifyDataSetChanged();
        } else if (viewType == 3) { // data variation
            dataVariation = (DataVariation) items.get(position).getItems();
            NumberGridViewHolder gridViewHolder = (NumberGridViewHolder) holder;
            gridViewHolder.numberAdapter.setData(dataVariation);
            gridViewHolder.title.setText(items.get(position).getItem_title());
            gridViewHolder.numberAdapter.notifyDataSetChanged();
            // Types 3 and 5 share one layout; this section hides its see-more link, while type 5
            // shows it.
            gridViewHolder.more.setVisibility(View.GONE);
        } else if (viewType == 5) { // special column
            SpecialColumnViewHolder viewHolder = (SpecialColumnViewHolder) holder;
            viewHolder.adapter.setArticles((List) items.get(position).getItems());
            viewHolder.title.setText(items.get(position).getItem_title());
            viewHolder.adapter.notifyDataSetChanged();
            viewHolder.adapter.setSourceLabel("PRO");
            viewHolder.more.setVisibility(View.VISIBLE);
            viewHolder.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The guid is read at click time from the entry at the position captured in
                    // this bind.
                    AllTagFragment fragment = AllTagFragment.Companion.newInstance(String.valueOf(items.get(position).getSpecial_column_guid()), "", "specialColumn");
                    ((BaseActivity)context).startFragment(fragment,AllTagFragment.class.getName());
                }
            });
        } else if (viewType == 2) { // dynamic
            DynamicViewHolder dynamicViewHolder = (DynamicViewHolder) holder;
            // setupFlipper needs at least one item; with only one, both children show it.
            setupFlipper(dynamicViewHolder.viewflipper, (List<Dynamic>) items.get(position).getItems());
        } else if (viewType == 0) { // top banner
            bindAvatar(holder);
            // Members get the renewal label and their description is left as is; only non-members
            // get a fixed description text.
            if (AppPreferences.getInstance().isTmtPro()) {
                ((TopViewHolder) holder).buyPro.setText("立即续费");
            } else {
                ((TopViewHolder) holder).buyPro.setText("开通会员");

                ((TopViewHolder) holder).description.setText("享受更多权益");
            }
            // Called last; it returns at once on an empty banner list, which leaves the pager and
            // dots from earlier binds in place.
            setupTopBanner(context, (List<Object>) items.get(position).getItems(), (TopViewHolder) holder);
        } else if (viewType == 4) { // news flash
            List<NewsFlash> list = (List<NewsFlash>) items.get(position).getItems();
            NewsFlashViewHolder viewHolder = (NewsFlashViewHolder) holder;
            RecyclerView mRecyclerView = viewHolder.mRecyclerView;
            viewHolder.adapter.setFlashes(list);
            viewHolder.adapter.notifyDataSetChanged();
            // Fades a card while it is dragged, to 1 - |ratio| * 0.2 (0.9 at half a swipe, 0.8 at
            // a full one), restores full opacity once the card is swiped, and opens the news flash
            // list when onSwipedClear fires.
            OnSwipeListener<NewsFlash> flashSwipeListener = new OnSwipeListener<NewsFlash>() {
                @Override
                public void onSwiped(RecyclerView.ViewHolder holder, NewsFlash newsFlash, int pos) {
                    holder.itemView.setAlpha(1);
                }

                @Override
                public void onSwipedClear() {
                    NewsFlashListFragment fragment = new NewsFlashListFragment();
                    ((BaseActivity) context).startFragment(fragment, NewsFlashListFragment.class.getName());
                }

                @Override
                public void onSwiping(RecyclerView.ViewHolder holder, float ratio, int dir) {
                    holder.itemView.setAlpha(1 - Math.abs(ratio) * 0.2f);
                }
            };
            // The same pixel offset goes to both the swipe callback and the card layout manager.
            int itemOffset = context.getResources().getDimensionPixelSize(R.dimen.pro_tab_item_offset);
            // The callback receives the nested adapter together with the same list instance that
            // adapter now holds.
            CardItemTouchHelperCallBack<NewsFlash> cardFlashCallback = new CardItemTouchHelperCallBack<>(
                    mRecyclerView.getAdapter(), list, flashSwipeListener, itemOffset);
            final ItemTouchHelper flashItemTouchHelper = new ItemTouchHelper(cardFlashCallback);
            CardLayoutManager mFlashCardLayoutManager = new CardLayoutManager(mRecyclerView, flashItemTouchHelper, itemOffset);
            // Each bind installs a fresh CardLayoutManager built around the new helper.
            mRecyclerView.setLayoutManager(mFlashCardLayoutManager);
            // A recycled holder still has the helper from its last bind; detaching it keeps two
            // helpers from handling swipes on this list.
            if (viewHolder.touchHelper != null) {
                viewHolder.touchHelper.attachToRecyclerView(null);
            }
            // Stored so the next bind of this holder can detach it before attaching a new one.
            viewHolder.touchHelper = flashItemTouchHelper;
            flashItemTouchHelper.attachToRecyclerView(mRecyclerView);
        } else if (viewType == 6) { // event
            ((BigImageViewHolder) holder).bindEvent((Event) items.get(position).getItems());
        } else if (viewType == 7) { // ad
            ((BigImageViewHolder) holder).bindAd((Ad) items.get(position).getItems(), "Pro会员推荐位");

        } else if (viewType == 9) { // discount event
            Log.e("pro", "折扣折扣折扣");
            ((DiscountViewHolder) holder).bind((DiscountEvent) items.get(position).getItems());

        } else if (viewType == 11) { // horizontal question group

            ((QuestionHorizontalViewHolder) holder).bind((QuestionGroup) items.get(position).getItems());
        } else if (viewType == 12) { // vertical question group

            ((QuestionVerticalViewHolder) holder).bindData((QuestionGroup) items.get(position).getItems());
        } else if (viewType == 13) { // subscription grid
            SubscriptionGroupViewHolder subscriptionGroupViewHolder = (SubscriptionGroupViewHolder) holder;
            subscriptionGroupViewHolder.bindData("已订阅", (List) items.get(position).getItems());
        } else if (viewType == 8) { // question report
            QuestionReportViewHolder reportViewHolder = (QuestionReportViewHolder) holder;
            reportViewHolder.bindData((QuestionGroup) items.get(position).getItems());
        } else if (viewType == 14) { // pro products
            ProProductViewHolder productHolder = (ProProductViewHolder) holder;
            productHolder.title.setText(items.get(position).getItem_title());
            productHolder.adapter.notifyDataSetChanged();
            productHolder.seeMore.setVisibility(View.VISIBLE);
            // See-more always opens the same products web page, whatever this section holds.
            productHolder.seeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewFragment fragment = WebViewFragment.newInstance("https://www.newsportal.example/products/");
                    ((BaseActivity) context).startFragment(fragment, "WebViewFragment");
                }
            });
            productHolder.bindProducts((List) items.get(position).getItems());
        } else {
            // Any other type goes to RecyclerViewUtil.hideItemView, paired with the NoneViewHolder
            // created for it.
            RecyclerViewUtil.hideItemView(holder.itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Pairs each view type with a layout and a holder. Several types share a layout: 3 and 5
        // use the number grid row, 6 and 7 the big image row, and 8, 11, 12, 13 and 14 the
        // question row, so the holder class decides how the shared views are used. Types 6 and 7
        // both get BigImageViewHolder and differ only in the bindEvent or bindAd call made on
        // bind. Any other type gets a NoneViewHolder.
        if (viewType == 3) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_pro_tab_adapter2_number_grid, parent, false);
            return new NumberGridViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_warp_recyclerview, parent, false);
            return new ProRightsViewHolder(view);
        } else if (viewType == 5) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_pro_tab_adapter2_number_grid, parent, false);
            return new SpecialColumnViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_pro_tab_adapter2_dynamic, parent, false);
            return new DynamicViewHolder(view);
        } else if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_pro_tab_adapter2_top, parent, false);
            return new TopViewHolder(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_pro_tab_adapter2_news_flash, parent, false);
            return new NewsFlashViewHolder(view);
        } else if (viewType == 6) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_big_image_2, parent, false);
            return new BigImageViewHolder(view, context);
        } else if (viewType == 7) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_big_image_2, parent, false);
            return new BigImageViewHolder(view, context);
        } else if (viewType == 9) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_discount, parent, false);
            return new DiscountViewHolder(view, context);
        } else if (viewType == 11) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_question_horizontal, parent, false);
            return new QuestionHorizontalViewHolder(context, view);
        } else if (viewType == 12) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_question_horizontal, parent, false);
            return new QuestionVerticalViewHolder(context, view);
        } else if (viewType == 13) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_question_horizontal, parent, false);
            return new SubscriptionGroupViewHolder(context, view);
        } else if (viewType == 8) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_question_horizontal, parent, false);
            return new QuestionReportViewHolder(context, view);
        } else if (viewType == 14) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_question_horizontal, parent, false);
            return new ProProductViewHolder(context, view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.view_pro_tab_adapter2, parent, false);
            return new NoneViewHolder(view);
        }
    }


    /**
     * Puts the banner views into the pager and keeps one dot per item in mIconLayout, marking the
     * dot that matches the current page. It returns at once for an empty list, so the dots and
     * pager stay as the last non-empty bind left them.
     */
    private void setupTopBanner(final Context context, final List<Object> items, TopViewHolder banner) {
        if (items.size() == 0) {
            return;
        }
        // Views are built on every call but reach the pager only while it has no adapter yet;
        // later binds keep the first adapter and use the new list only for the start page computed
        // below.
        List<View> views = new ProTopRecommendImageList(context, items).createViews();
        if (banner.mViewPager.getAdapter() == null) {
            SpecialViewPagerAdapter mViewPagerAdapter = new SpecialViewPagerAdapter(views);
            banner.mViewPager.setAdapter(mViewPagerAdapter);
        }
        // 初始化小圆点
        if (banner.mIconLayout.getChildCount() != items.size()) {
            // Reached only when the dot count differs from the item count, so a rebind with the
            // same number of items keeps the existing dots.
            banner.mIconLayout.removeAllViews();
            for (int i = 0; i < items.size(); i++) {
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(R.drawable.ic_banner_dot_normal);
                // Every dot after the first gets a left margin; the first keeps its default layout
                // params.
                if (i != 0) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(context.getResources().getDimensionPixelSize(R.dimen.banner_dot_margin), 0, 0, 0);
                    imageView.setLayoutParams(params);
                }
                banner.mIconLayout.addView(imageView);
            }
            // A single item leaves the dot row invisible, though it still takes up space.
            if (items.size() > 1) {
                banner.mIconLayout.setVisibility(View.VISIBLE);
            } else {
                banner.mIconLayout.setVisibility(View.INVISIBLE);
            }
        }
        //计算合适的位置，使初始位置为第一张图片的位置
        if (banner.mViewPager.getCurrentItem() == 0) {
            // Only a pager still on page 0 is moved. With 3 views (and 3 items) it goes to page
            // 150, and 150 % 3 = 0 keeps the first item and the first dot in step with
            // onPageSelected. A pager that has already moved keeps its page when rebound.
            int mCurrentItem = views.size() * 50;
            banner.mViewPager.setCurrentItem(mCurrentItem);
            // By now the dot row has exactly items.size() children and items is non-empty, so
            // child 0 exists. It is marked by hand because the new listener is not attached yet.
            ImageView iv = (ImageView) banner.mIconLayout.getChildAt(0);
            iv.setImageResource(R.drawable.ic_banner_dot_selected);
        }
        // Each call replaces the listener added by the previous call on this holder.
        if (banner.pageChangeListener != null) {
            banner.mViewPager.removeOnPageChangeListener(banner.pageChangeListener);
        }
        banner.pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Expects one ImageView dot per item in mIconLayout. The page is folded with
                // position % items.size(), so page 151 with 3 items selects dot 1 and clears the
                // others. items here is the list from the bind that added this listener.
                for (int i = 0; i < items.size(); i++) {
                    ImageView iv = (ImageView) banner.mIconLayout.getChildAt(i);
                    if (i == position % items.size()) {
                        iv.setImageResource(R.drawable.ic_banner_dot_selected);
                    } else {
                        iv.setImageResource(R.drawable.ic_banner_dot_normal);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        banner.mViewPager.addOnPageChangeListener(banner.pageChangeListener);

    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.more)
        TextView more;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.divider1)
        View divider1;

        protected ItemViewHolder() {
            super(null);
        }
    }

    /**
     * Shows dynamics in a two-child ViewFlipper and refills the hidden child after each flip.
     * An empty dataList leaves the flipper empty.
     */
    private void setupFlipper(ViewFlipper viewflipper, List<Dynamic> dataList) {
        // Clearing first keeps a recycled flipper from holding children of an earlier section.
        if (viewflipper.getChildCount() > 0) {
            viewflipper.removeAllViews();
        }
        if (dataList.isEmpty()) {
            return;
        }
        View view = View.inflate(context, R.layout.view_pro_tab_adapter2_2, null);
        TextView textView = view.findViewById(R.id.id_text);
        textView.setText(buildTitle(dataList.get(0)));
        // Both children share this listener. Membership is checked at click time: members go to
        // the notice page and others to the purchase page.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppPreferences.getInstance().isTmtPro()) {
                    ProNavigator.openNotice(context);
                } else {
                    ProBuyFragment fragment = new ProBuyFragment();
                    ((BaseActivity) context).startFragment(fragment, "ProBuyFragment");
                }
            }
        };
        view.setOnClickListener(onClickListener);
        viewflipper.addView(view);

        View secondView = View.inflate(context, R.layout.view_pro_tab_adapter2_2, null);
        TextView secondTextView = secondView.findViewById(R.id.id_text);
        secondTextView.setText(buildTitle(dataList.get(1 % dataList.size())));
        secondView.setOnClickListener(onClickListener);
        viewflipper.addView(secondView);
        // Held in an array so the animation listener can advance it; it tracks the item last
        // written into a child and starts at 1 for the second child.
        final int[] index = {1};
        Animation animIn = AnimationUtils.loadAnimation(context, R.anim.anim_flipper_in);
        Animation animOut = AnimationUtils.loadAnimation(context, R.anim.anim_flipper_out);
        viewflipper.setInAnimation(animIn);
        viewflipper.setOutAnimation(animOut);
        // The refill runs when an incoming animation ends, which is after the flip, so the child
        // it rewrites is the one that just left the screen.
        animIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                int displayedChild = viewflipper.getDisplayedChild();

                index[0]++;
                // With two children, 1 - displayedChild is the hidden one. Example with 3
                // dynamics: the children start with items 0 and 1; after the first flip, index
                // becomes 2 and the hidden child gets item 2, and after the next flip index 3
                // wraps to item 0.
                View v = viewflipper.getChildAt(1 - displayedChild);
                TextView tv = v.findViewById(R.id.id_text);
                tv.setText(buildTitle(dataList.get(index[0] % dataList.size())));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    static class DynamicViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_viewflipper)
        ViewFlipper viewflipper;
        @BindView(R.id.dynamic_logo)
        ImageView dynamicLogo;


        DynamicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The logo never changes, so it is set once at creation; setupFlipper fills the
            // flipper on each bind.
            dynamicLogo.setImageResource(R.drawable.ic_pro_dynamic_logo);


        }
    }

    /**
     * Inner rather than static so its listeners can reach the adapter's context.
     * pageChangeListener keeps the listener that setupTopBanner last added, so the next bind can
     * remove it first.
     */
    class TopViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_viewpager)
        ViewPager mViewPager;
        @BindView(R.id.id_icon_layout)
        LinearLayout mIconLayout;
        @BindView(R.id.avatar)
        RoundImageView avatar;
        @BindView(R.id.buy_pro)
        TextView buyPro;
        @BindView(R.id.description)
        TextView description;
        ViewPager.OnPageChangeListener pageChangeListener;

        public TopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The avatar, the buy button and the description all open the purchase page, whatever
            // the membership state.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProBuyFragment fragment = new ProBuyFragment();
                    ((BaseActivity) context).startFragment(fragment, "");
                }
            };
            buyPro.setOnClickListener(onClickListener);
            description.setOnClickListener(onClickListener);
            avatar.setOnClickListener(onClickListener);
        }
    }

    public void release() {

    }


    /**
     * Holds a two-column number grid with nested scrolling turned off. Its adapter is created once
     * with the "fromPro" source and given new data on each type-3 bind.
     */
    class NumberGridViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        NumberAdapter numberAdapter;
        TextView title;
        TextView more;

        NumberGridViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerview);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            numberAdapter = new NumberAdapter(context, "fromPro");
            recyclerView.setAdapter(numberAdapter);
            recyclerView.setNestedScrollingEnabled(false);
            title = itemView.findViewById(R.id.title);
            more = itemView.findViewById(R.id.see_more);
        }
    }

    /**
     * Holds a horizontal article list whose adapter is created once and refilled on each type-5
     * bind; the title and see-more views come from the shared number-grid layout.
     */
    class SpecialColumnViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        FindArticleRecommendAdapter adapter;
        TextView title;
        TextView more;

        SpecialColumnViewHolder(final View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            recyclerView = itemView.findViewById(R.id.recyclerview);
            more = itemView.findViewById(R.id.see_more);
            //set layout manager
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(manager);
            adapter = new FindArticleRecommendAdapter(context);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Holds the horizontal rights strip; ProRightsAdapter is an inner class and uses the outer
     * adapter's context.
     */
    class ProRightsViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        ProRightsAdapter rightsAdapter;

        ProRightsViewHolder(final View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerview);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            rightsAdapter = new ProRightsAdapter();
            recyclerView.setAdapter(rightsAdapter);
        }
    }


    /**
     * Nested adapter that shows each right's cover image and name; rights starts empty and is
     * swapped out by setRights.
     */
    class ProRightsAdapter extends RecyclerView.Adapter<ProRightsAdapter.ViewHolder> {

        List<ProRight> rights = new ArrayList<>();

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            GlideUtil.loadPicWithOutPlaceHolder(context, rights.get(position).getModule_cover_image(), holder.icon);
            holder.title.setText(rights.get(position).getModule_name());
            // With the icon not clickable, taps on it reach the item view's listener set in
            // bindClick.
            holder.icon.setClickable(false);
            bindClick(holder, position);

        }

        /**
         * Routes a tap by the right's module_type. Data, question list (two types) and report open
         * directly. Five list-style types open their page only for members and send others to
         * purchase. Any other value, null included because each comparison is written
         * constant-first, opens module_url in a web view.
         */
        public void bindClick(ViewHolder holder, final int position) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The right is read at click time, from the position captured when this row
                    // was bound.
                    ProRight right = rights.get(position);
                    String moduleType = right.getModule_type();
                    if ("data_main".equals(moduleType)) {
                        ProNavigator.openData(context);
                    } else if ("72whys_main".equals(moduleType) || "lesson_main".equals(moduleType)) {
                        ProNavigator.openQuestionList(context);
                    } else if ("report_main".equals(moduleType)) {
                        ProNavigator.openReport(context);
                    } else if ("event_list".equals(moduleType) || "special_list".equals(moduleType) || "course_list".equals(moduleType)
                            || "class_main".equals(moduleType) || "book_main".equals(moduleType)) {
                        if (!AppPreferences.getInstance().isTmtPro()) {
                            ProNavigator.openProBuy(context);
                        } else {
                            if ("event_list".equals(moduleType)) {
                                ProNavigator.openEvents(context);
                            } else if ("special_list".equals(moduleType)) {
                                ProNavigator.openExclusive(context);
                            } else if ("course_list".equals(moduleType)) {
                                ProNavigator.openCourseware(context);
                            } else if ("class_main".equals(moduleType)) {
                                ProNavigator.openClass(context);
                            } else if ("book_main".equals(moduleType)) {
                                ProNavigator.openBook(context);
                            }

                        }
                    } else {
                        WebViewFragment fragment = WebViewFragment.newInstance(right.getModule_url());
                        ((BaseActivity) context).startFragment(fragment, "WebViewFragment");
                    }
                }
            });

        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_pro_tab_adapter2, viewGroup, false);
            return new ViewHolder(view);
        }

        /**
         * Does not notify; the outer onBindViewHolder calls notifyDataSetChanged right after this.
         */
        public void setRights(List<ProRight> rights) {
            this.rights = rights;
        }

        @Override
        public int getItemCount() {
            return rights.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView icon;
            TextView title;

            ViewHolder(View view) {
                super(view);
                icon = view.findViewById(R.id.icon);
                title = view.findViewById(R.id.title);
            }
        }
    }

    /**
     * Holds the swipeable news-flash card list. The adapter is created once here, while the layout
     * manager and touch helper are replaced on every bind, and touchHelper remembers the current
     * helper.
     */
    class NewsFlashViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_pro_msg_recycler)
        InterceptParentRecyclerView mRecyclerView;
        NewsFlashAdapter adapter;
        ItemTouchHelper touchHelper;
        @BindView(R.id.see_more)
        TextView seeMore;
        @BindView(R.id.left_image)
        ImageView leftImage;

        public NewsFlashViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mRecyclerView.setIntercept(false);
            adapter = new NewsFlashAdapter();
            mRecyclerView.setAdapter(adapter);
            leftImage.setImageResource(R.drawable.ic_news_flash);
            seeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewsFlashListFragment fragment = new NewsFlashListFragment();
                    ((BaseActivity) context).startFragment(fragment, "");
                }
            });
        }
    }

    /**
     * Raw-typed nested adapter; onBindViewHolder casts each holder to the inner ViewHolder that
     * onCreateViewHolder makes.
     */
    class NewsFlashAdapter extends RecyclerView.Adapter {
        private List<NewsFlash> flashes = new ArrayList<>();

        /**
         * Notifies on its own after swapping the list reference.
         */
        public void setFlashes(List<NewsFlash> flashes) {
            this.flashes = flashes;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return flashes.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            NewsFlash flash = flashes.get(position);
            String date = flash.getDate_released();
            // The day and month come from the parsed date, while the weekday below is computed
            // from the raw date string.
            Date parseDate = DateTimeUtils.parseDate(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parseDate);
            viewHolder.mDay.setText(String.valueOf(calendar.get(Calendar.DATE)));
            // Calendar.MONTH is zero-based, hence the + 1: a March date gives 2 + 1 = 3 for the
            // month abbreviation lookup.
            viewHolder.mMonth.setText(DateTimeUtils.getEnglishMonthAbbr((calendar.get(Calendar.MONTH) + 1)));
            viewHolder.mWeek.setText("-" + DateTimeUtils.formatWeekdayOfString(date) + "-");
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // The counter depends on the list size, not the position: 3 flashes give "[1/3]" on
            // every card, 2 give "[2/3]" and 1 gives "[3/3]".
            builder.append("[").append(String.valueOf(4 - flashes.size())).append("/").append("3]");
            int startLen = builder.length();
            builder.append(" ").append(flash.getHeadline());
            // Only the counter, up to startLen, takes the theme color; for example "[1/3]" spans
            // [0,5), and the space and headline keep the default color.
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_color)), 0, startLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.mHeadLine.setText(builder);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pro_tab_adapter2_2, parent, false);
            return new ViewHolder(view);
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.id_pro_nf_day)
            TextView mDay;
            @BindView(R.id.id_pro_nf_month)
            TextView mMonth;
            @BindView(R.id.id_pro_nf_week)
            TextView mWeek;
            @BindView(R.id.id_headline)
            TextView mHeadLine;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
