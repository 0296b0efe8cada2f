/*
 * Drives the main product list. Row 0 is a header holding an auto-scrolling banner pager plus a
 * sector filter spinner and a sort spinner, the following rows show one product each, and a last
 * row shows the loading or no-more-data state. Spinner choices are stored in AppPreferences under
 * keys such as spinner_slug and product_order_by, and each real change asks the WoZaoListPresenter
 * to refresh. Callers supply products, top products, sectors, the presenter and the
 * RecyclerViewUtil through the setters before rows are bound.
 */
package com.talrovex.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lsjwzh.widget.recyclerviewpager.LoopRecyclerViewPager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder;
import com.talrovex.video.bean.Product;
import com.talrovex.video.bean.Sector;
import com.talrovex.video.fragment.ProductFragment;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.presenter.WoZaoListPresenter;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.HtmlUtil;
import com.talrovex.video.util.NumberFormatter;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;

public class WoZaoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Both lists are replaced by reference in the setters. products drives the row count, while
     * topProducts only feeds the banner pager.
     */
    List<Product> topProducts = new ArrayList<>();
    List<Product> products = new ArrayList<>();
    /**
     * sectors and sectorNames stay aligned with an offset of one: sectorNames[0] is the "全部" entry
     * and sectorNames[i] names sectors[i - 1].
     */
    public List<Sector> sectors = new ArrayList<>();
    public List<String> sectorNames = new ArrayList<>();

    Context context;

    /**
     * Recomputed in every onCreateViewHolder call before any holder is built, because the
     * TopViewHolder constructor sizes the pager from these values.
     */
    int screenWidth;

    int itemImageHeight;

    WoZaoListPresenter presenter;

    /**
     * Set to 55 dp in pixels when a product row is created, and passed to GlideUtil as the logo
     * target size in bindProductItem.
     */
    int logoWidth;
    int logoHeight;

    RecyclerViewUtil recyclerViewUtil;

    public WoZaoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Rebuilds sectorNames from scratch, so repeated calls do not pile up entries. With sectors A
     * and B the result is ["全部", A, B].
     */
    public void setSectors(List<Sector> sectors) {
        this.sectors = sectors;
        sectorNames.clear();
        sectorNames.add("全部");
        for (Sector sector : sectors) {
            sectorNames.add(sector.getSector_name());
        }
    }

    public void setPresenter(WoZaoListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Only the reference is stored; no change notification is sent here.
     */
    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public void setTopProducts(List<Product> topProducts) {
        this.topProducts = topProducts;
    }

    @Override
    public int getItemCount() {
        // Counts one header, one row per product and one footer, so 3 products give 5 rows. An
        // empty list shows only the header.
        return products.size() > 0 ? products.size() + 2 : 1;

    }

    @Override
    public int getItemViewType(int position) {
        // With 3 products, position 0 gives 0 (header) and 1 gives 1 (first product, with hint).
        // Positions 2 and 3 give 2, and 4 = size + 1 gives 3 (footer). When products is empty,
        // only position 0 is requested.
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else if (position == products.size() + 1) {
            return 3;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == 0) {
            final TopViewHolder topHolder = (TopViewHolder) holder;
            // A new banner adapter is built on every header bind while top products exist. With
            // none, the pager keeps whatever adapter it already had.
            if (topProducts.size() > 0) {
                WoZaoTopRecyclerViewAdapter adapter = new WoZaoTopRecyclerViewAdapter(context);
                adapter.setProducts(topProducts);
                topHolder.viewPager.setAdapter(adapter);
            }
            if (sectorNames.size() > 0) {
                // The filter spinner is found inside productFilterLayout by R.id.spinner, while
                // the padding and popup height below are applied to topHolder.spinner.
                Spinner filterSpinner = (Spinner) topHolder.productFilterLayout.findViewById(R.id.spinner);
                int padding = DisplayUtils.dpToPxViaApp(context, context.getResources().getDimension(R.dimen.wozao_spinner_padding));
                HtmlUtil.setSpinnerPadding(topHolder.spinner, padding);
                // The popup height is four fifths of the screen minus the banner height. At
                // 1080×1920 the banner is 468 px, so the popup is 1536 - 468 = 1068 px.
                int height = DisplayUtils.getScreenHeight() * 4 / 5 - itemImageHeight;
                setSpinnerHeight(topHolder.spinner, height);
                final SpinnerTextAdapter spinnerAdapter = new SpinnerTextAdapter(context, R.layout.item_spinner_text, R.layout.item_spinner_dropdown, sectorNames);

                // The adapter, saved selection and listeners are installed only the first time
                // this spinner view is bound, so rebinding the header neither resets the choice
                // nor stacks listeners. On later binds the newly built adapter is not installed.
                if (filterSpinner.getAdapter() == null) {
                    filterSpinner.setAdapter(spinnerAdapter);
                    // Restores the saved index without animation. The listener compares against
                    // the same stored value, so a selection callback for the restored index does
                    // nothing.
                    filterSpinner.setSelection(AppPreferences.getInstance().getInt("spinner_last_select_position"), false);
                    filterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, final int i, long id) {
                            // The preference writes and the refresh run in a later main-thread
                            // message posted to the spinner, not inside the selection callback
                            // itself.
                            filterSpinner.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (i != AppPreferences.getInstance().getInt("spinner_last_select_position")) {
                                        // Index 0 is the "全部" entry and clears the slug. Any other
                                        // index maps to sectors[i - 1]; for example, i = 2 picks
                                        // the second sector's slug.
                                        if (i == 0) {
                                            AppPreferences.getInstance().putString2("spinner_slug", "");
                                            AppPreferences.getInstance().putInt2("spinner_last_select_position",0);
                                        } else {
                                            String slug = sectors.get(i - 1).getSlug();
                                            AppPreferences.getInstance().putString2("spinner_slug",slug);
                                        }
                                        AppPreferences.getInstance().putInt2("spinner_last_select_position",i);
                                        // presenter must already be set through setPresenter
                                        // before the user can change the filter.
                                        presenter.refresh();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    topHolder.productFilterLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            topHolder.spinner.performClick();
                        }
                    });
                }
                int paddingSort = DisplayUtils.dpToPxViaApp(context, context.getResources().getDimension(R.dimen.wozao_spinner_padding));
                HtmlUtil.setSpinnerPadding(topHolder.spinnerSort, paddingSort);
                // Index 0 sorts by time_created and index 1 by score; these two entries are the
                // only choices offered.
                List<String> localSorts = new ArrayList<>();
                localSorts.add("时间排序");
                localSorts.add("热度排序");
                final SpinnerTextAdapter sortAdapter = new SpinnerTextAdapter(context, R.layout.item_spinner_text, R.layout.item_spinner_dropdown, localSorts);
                if (topHolder.spinnerSort.getAdapter() == null) {
                    topHolder.spinnerSort.setAdapter(sortAdapter);
                    int sortLastPosition = AppPreferences.getInstance().getInt("product_sort_last_position");
                    topHolder.spinnerSort.setSelection(sortLastPosition,false);
                    topHolder.spinnerSort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Unlike the filter spinner, this handler runs directly in the
                            // callback. Re-selecting the stored index, including the restored one,
                            // is ignored.
                            if (position != AppPreferences.getInstance().getInt("product_sort_last_position")) {
                                if (position == 0) {
                                    AppPreferences.getInstance().putString2("product_order_by","time_created");
                                } else {
                                    //热度排序
                                    if (position == 1) {
                                        AppPreferences.getInstance().putString2("product_order_by","score");
                                    }
                                }
                                AppPreferences.getInstance().putInt2("product_sort_last_position", position);
                                presenter.refresh();
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    topHolder.sortLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            topHolder.spinnerSort.performClick();
                        }
                    });

                }

            }

        } else if (getItemViewType(position) == 1) {
            if (position == 1) {
                // The closable hint is inflated from its ViewStub until the user closes it once,
                // and "hint_close" keeps that choice in AppPreferences. Because position 1 has its
                // own view type, a holder carrying the inflated hint is reused only at position 1.
                if (!AppPreferences.getInstance().getBooleanValue("hint_close")) {
                    ViewStub viewStub = (ViewStub) holder.itemView.findViewById(R.id.hint_view_stub);
                    // The null check skips inflation when the stub is no longer in the item view,
                    // as happens once inflate has replaced it.
                    if (viewStub != null) {
                        final RelativeLayout hintLayout = (RelativeLayout) viewStub.inflate();
                        ImageView closeBtn = (ImageView) hintLayout.findViewById(R.id.hint_close);
                        closeBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hintLayout.setVisibility(View.GONE);
                                // position was captured at bind time, so this rebinds row 1. The
                                // flag written next keeps the hint from being inflated again.
                                notifyItemChanged(position);
                                AppPreferences.getInstance().putBoolean2("hint_close", true);
                            }
                        });
                    }
                }
            }
            bindProductItem(position, (ViewHolder) holder);
        } else if (getItemViewType(position) == 2) {
            bindProductItem(position, (ViewHolder) holder);
        } else if (getItemViewType(position) == 3) {
            ((ProgressBarViewHolder) holder).setLoadingState(recyclerViewUtil.isNoMoreData());
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Screen width and banner height are refreshed before the switch because the TopViewHolder
        // constructor reads them. For example, 1080 px wide gives 1080 * 325 / 750 = 468 px.
        screenWidth = DisplayUtils.getScreenWidth();
        itemImageHeight = screenWidth * 325 / 750;
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case 0://顶部
                view = LayoutInflater.from(context).inflate(R.layout.item_wo_zao_top, parent, false);
                final TopViewHolder topViewHolder = new TopViewHolder(view);
                viewHolder = topViewHolder;
                // Only the first header holder ever created gets this attach listener, and
                // firstLaunch is never set back to true. Auto-scroll starts when that view is
                // attached and is stopped and dropped when it detaches.
                if (firstLaunch) {
                    firstLaunch = false;
                    topViewHolder.itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                            startAutoScroll(topViewHolder);
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                            if (autoScrollSubscription != null) {
                                autoScrollSubscription.unsubscribe();
                                autoScrollSubscription = null;
                            }
                        }
                    });
                }
                break;
            // Types 1 and 2 share the item_wo_zao layout, and the logo size used by
            // bindProductItem is fixed here.
            case 1: //包含hint条的产品
            case 2://普通产品
                view = LayoutInflater.from(context).inflate(R.layout.item_wo_zao, parent, false);
                logoWidth = DisplayUtils.intDpToPxViaApp(context, 55);
                logoHeight = DisplayUtils.intDpToPxViaApp(context, 55);
                viewHolder = new ViewHolder(view);
                break;
            case 3://加载更多
                // The footer gets its state in onBindViewHolder from recyclerViewUtil, which must
                // be set through setRecyclerViewUtil before the footer is bound.
                view = LayoutInflater.from(context).inflate(R.layout.item_progress_bar_3, parent, false);
                viewHolder = new ProgressBarViewHolder(view);
                break;
        }
        // A view type outside 0 to 3 matches no case and returns null.
        return viewHolder;
    }


    /**
     * Guards the one-time attach listener added in onCreateViewHolder.
     */
    boolean firstLaunch = true;

    /**
     * Holds the active banner timer, or null after detach. startAutoScroll checks it, so at most
     * one timer runs at a time.
     */
    Subscription autoScrollSubscription;

    // Scrolls the top banner one page forward every 3 seconds
    private void startAutoScroll(final TopViewHolder topHolder) {
        if (autoScrollSubscription != null && !autoScrollSubscription.isUnsubscribed()) {
            return;
        }
        // timer emits once after 3 s and completes, and repeatWhen resubscribes 3 s after each
        // completion. The first scroll therefore comes at 3 s, and each later one 6 s after the
        // previous (3 s delay plus a new 3 s timer). onNext runs on the main thread; onError
        // ignores the error, and the stream ends.
        autoScrollSubscription = Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .repeatWhen(new Func1<Observable<? extends Void>, Observable<?>>() {
                    @Override
                    public Observable<?> call
                            (Observable<? extends Void> observable) {
                        return observable.delay(3, TimeUnit.SECONDS);
                    }
                })
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // This subscriber keeps topHolder until the detach listener unsubscribes
                        // it.
                        int next = topHolder.viewPager.getCurrentPosition() + 1;
                        topHolder.viewPager.smoothScrollToPosition(next);
                    }
                });
    }

    /**
     * position is a list row, so the product index is position - 1 to skip the header. Row 1 shows
     * products[0] and row 3 shows products[2].
     */
    public void bindProductItem(final int position, ViewHolder holder) {
        final Product product = products.get(position - 1);

        GlideUtil.loadPic(context, product.getLogo(), holder.image, logoWidth, logoHeight);

        holder.title.setText(product.getTitle());

        holder.description.setText(product.getSimple_desc().trim());

        // Multiplying by 1000L keeps the scaled time in long arithmetic. In int, 2,147,484 × 1000
        // would already pass the int maximum.
        holder.time.setText(DateTimeUtils.formatRelativeTime(product.getTime_created() * 1000L));
        // Visibility is set on both branches because a recycled holder keeps the previous
        // product's state.
        if (product.is_financing()) {
            holder.financing_intention.setVisibility(View.VISIBLE);
        } else {
            holder.financing_intention.setVisibility(View.GONE);
        }
        //热度
        holder.number_of_hot.setText((NumberFormatter.formatThousands(product.getScore())));

        // The click opens the product through the hosting BaseActivity, so context must be a
        // BaseActivity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductFragment productFragment = ProductFragment.newInstance(product);
                productFragment.setSourceZhuge("我造首页");
                ((BaseActivity)context).startFragment(productFragment,"ProductFragment");
            }
        });
        holder.is_recommend.setVisibility(product.isRecommend()?View.VISIBLE:View.GONE);
    }

    /**
     * Static holder for view types 1 and 2. ButterKnife.bind fills its fields through
     * WoZaoAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        RoundedImageView image;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.description)
        TextView description;

        @BindView(R.id.time)
        TextView time;

        @BindView(R.id.number_of_hot)
        TextView number_of_hot;

        @BindView(R.id.is_recommend)
        ImageView is_recommend;

        @BindView(R.id.financing_intention)
        ImageView financing_intention;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }



    /**
     * Inner rather than static because its constructor reads the adapter's context, screenWidth
     * and itemImageHeight. It gives the pager a horizontal LinearLayoutManager and a fixed size of
     * screenWidth by itemImageHeight.
     */
    class TopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_pager)
        LoopRecyclerViewPager viewPager;
        @BindView(R.id.product_filter_layout)
        LinearLayout productFilterLayout;
        @BindView(R.id.spinner)
        Spinner spinner;
        @BindView(R.id.sort_layout)
        LinearLayout sortLayout;
        @BindView(R.id.spinner_sort)
        Spinner spinnerSort;


        public TopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            viewPager.setLayoutManager(layoutManager);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth, itemImageHeight);
            viewPager.setLayoutParams(lp);//设置固定的高度
        }
    }

    /**
     * Reads Spinner's private mPopup field by reflection and sets the dropdown height on it as a
     * ListPopupWindow. A missing or inaccessible field is printed, and the height stays unchanged.
     */
    public void setSpinnerHeight(Spinner spinner, int height) {
        try {
            Field popup = Spinner.class.getDeclaredField("mPopup");
            popup.setAccessible(true);
            // Get private mPopup member variable and try cast to
            // ListPopupWindow
            android.widget.ListPopupWindow popupWindow = (android.widget.ListPopupWindow) popup.get(spinner);
            popupWindow.setHeight(height);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    /**
     * Source of the no-more-data flag shown by the footer row.
     */
    public void setRecyclerViewUtil(RecyclerViewUtil recyclerViewUtil) {
        this.recyclerViewUtil = recyclerViewUtil;
    }
}
