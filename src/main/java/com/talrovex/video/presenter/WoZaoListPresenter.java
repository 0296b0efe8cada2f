/*
 * Drives a product list screen by feeding a WoZaoAdapter three kinds of data: a sector list, a set
 * of top products and a paged product list. When the network is available it fetches all three
 * from WoZaoService; otherwise it restores them from CacheUtil. setRecyclerViewUtil must be called
 * before load, which builds the adapter, and refresh and loadProducts then reuse that adapter.
 * loadHeaderData starts the sector and top-product requests and then loadProducts, so the three
 * responses arrive independently and each updates only its own part of the adapter. Each
 * successful response is written back to the cache under the key the offline path reads.
 */
package com.talrovex.video.presenter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.activities.OperatorListView;
import com.talrovex.video.adapter.WoZaoAdapter;
import com.talrovex.video.bean.Product;
import com.talrovex.video.bean.Sector;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.ResultFunc;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.service.WoZaoService;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.CacheUtil;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.NetworkUtils;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WoZaoListPresenter extends BasePresenter<OperatorListView> {
    /**
     * Sectors and topProducts are replaced by the list object each response returns, while
     * products stays the same list object and is cleared and refilled.
     */
    List<Sector> sectors = new ArrayList<>();
    List<Product> topProducts = new ArrayList<>();
    List<Product> products = new ArrayList<>();
    /**
     * Rebuilt on every load(); the callbacks read this field when they run, so load() must have
     * run before refresh() or loadProducts().
     */
    public WoZaoAdapter productAdapter;
    /**
     * Kept as fields but rebuilt from scratch on each request.
     */
    Map<String, String> listParams, topParams;
    RecyclerViewUtil recyclerViewUtil;
    /**
     * Public flag; loadProducts sets it to false before sending, and onNext clears products only
     * while it is true.
     */
    public boolean isRefresh = true;
    /**
     * Paging window sent with each list request: pageLimit is later taken from the server's reply
     * and pageOffset becomes the number of rows held, and refresh() resets them to 10 and 0.
     */
    int pageLimit = 10;
    int pageOffset = 0;

    @Override
    public void load() {
        // Skips the whole reload while recyclerViewUtil reports loadingMore; the list callback in
        // loadProducts sets that flag to true on every page received.
        if (recyclerViewUtil.loadingMore == true) {
            return;
        }
        super.load();
        // A new adapter is created on each load and wired to this presenter, the products list and
        // recyclerViewUtil before any data arrives.
        productAdapter = new WoZaoAdapter(context);
        productAdapter.setPresenter(this);
        productAdapter.setProducts(products);
        productAdapter.setRecyclerViewUtil(recyclerViewUtil);
        if (NetworkUtils.getInstance().isNetworkAvailable()) {
            loadHeaderData();
        } else {
            // Offline: ends the pending load on recyclerViewUtil at once, then restores each list
            // from its cache key; a null cache entry leaves that list as it was.
            recyclerViewUtil.onLoadFinished();

            // Unchecked cast: the entry is read back as the type the matching onNext callback
            // saved under the same key.
            List<Product> cachedTopProducts = (List<Product>) CacheUtil.getInstance().getObject("WOZAO_TOP");
            if (cachedTopProducts != null) {
                topProducts.clear();
                topProducts.addAll(cachedTopProducts);
                productAdapter.setTopProducts(topProducts);
            }

            List<Product> cachedProducts = (List<Product>) CacheUtil.getInstance().getObject("WOZAO_LIST");
            if (cachedProducts != null) {
                // Only the list contents are replaced here; unlike the other two cached lists, no
                // adapter setter is called.
                products.clear();
                products.addAll(cachedProducts);
            }

            List<Sector> cachedSectors = (List<Sector>) CacheUtil.getInstance().getObject("SECTOR");
            if (cachedSectors != null) {
                sectors.clear();
                sectors.addAll(cachedSectors);
                productAdapter.setSectors(sectors);
            }
        }
    }

    /**
     * Starts three requests without waiting on one another: sectors with have_product set to
     * "true", top products with logo and banner image sizes, and the first list page through
     * loadProducts. A failure in any of them ends the pending load, and onLoadAll from any of them
     * marks the list as having no more data.
     */
    public void loadHeaderData() {
        Map<String, String> params = new HashMap<>(1);
        params.put("have_product", String.valueOf(true));
        Observable<ResultList<Sector>> observable = Api.createApi(WoZaoService.class).getSectors(params);
        BaseSubscriber<ResultList<Sector>> subscriber = new BaseSubscriber<ResultList<Sector>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                recyclerViewUtil.onLoadFinished();
            }

            @Override
            public void onLoadAll() {
                super.onLoadAll();
                recyclerViewUtil.setNoMoreData();
            }

            @Override
            public void onNext(ResultList<Sector> sectorResultList) {
                super.onNext(sectorResultList);
                sectors = sectorResultList.getResultData();
                productAdapter.setSectors(sectors);
                CacheUtil.getInstance().saveObject(sectors,"SECTOR");
            }
        };
        // Only responses that pass ResultFunc reach onNext; the request runs on the io scheduler
        // and the callbacks on the Android main thread.
        observable.filter(new ResultFunc<ResultList<Sector>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

        int screenWidth = DisplayUtils.getScreenWidth();

        // Banner height is 11/25 of the screen width with integer division, e.g. a width of 1080
        // gives 11880 / 25 = 475.
        int screenHeight = screenWidth * 11 / 25;

        topParams = new HashMap<>(3);
        topParams.put("fields", "logo;score;banner;is_recommend;editor_recommend;news_recommend;attitude");
        Context context = this.context;
        int[] jingban_dimens = {110, 110};
        // Each 110 logo dimension goes through pxToDp and then intDpToPxViaApp before it is sent.
        for (int i = 0; i < jingban_dimens.length; i++) {
            jingban_dimens[i] = DisplayUtils.intDpToPxViaApp(context, DisplayUtils.pxToDp(context, jingban_dimens[i]));
        }
        // Sizes are sent as a one-element JSON array holding "width_height", e.g. ["1080_475"] for
        // the banner above.
        String logoImageSize = "[\"" + jingban_dimens[0] + "_" + jingban_dimens[1] + "\"]";

        topParams.put("logo_image_size", logoImageSize);
        String bannerImageSize = "[\"" + screenWidth + "_" + screenHeight + "\"]";
        topParams.put("banner_image_size", bannerImageSize);
        // Unlike the sector request, no schedulers are set here, so the callback thread depends on
        // what Api.createRX returns.
        Api.createRX(WoZaoService.class).getTopProductList(topParams).subscribe(new BaseSubscriber<ResultList<Product>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                recyclerViewUtil.onLoadFinished();
            }

            @Override
            public void onLoadAll() {
                super.onLoadAll();
                recyclerViewUtil.setNoMoreData();
            }

            @Override
            public void onNext(ResultList<Product> productResultList) {
                super.onNext(productResultList);
                topProducts = productResultList.getResultData();
                productAdapter.setTopProducts(topProducts);
                productAdapter.notifyDataSetChanged();
                CacheUtil.getInstance().saveObject(topProducts,"WOZAO_TOP");
            }
        });

        // The first list page is requested right away, not after the header responses arrive.
        loadProducts();
    }

    /**
     * Requests one page of pageLimit rows starting at pageOffset, ordered and filtered by the
     * product_order_by and spinner_slug preferences, and appends the rows to products.
     */
    public void loadProducts() {
        isRefresh = false;

        listParams = new HashMap<>(6);
        listParams.put("limit", pageLimit + "");
        listParams.put("offset", pageOffset + "");
        listParams.put("fields", "logo;score;is_recommend;is_financing;attitude");
        Context context = this.context;
        // Logo size is 55 dp converted to pixels, formatted with the same value for width and
        // height.
        int dimen = 55;
        int intPx = DisplayUtils.intDpToPxViaApp(context, dimen);
        listParams.put("logo_image_size", DisplayUtils.formatSizeString(intPx, intPx));
        String orderBy = AppPreferences.getInstance().getStringValue("product_order_by");
        listParams.put("orderby", orderBy);
        String sector = AppPreferences.getInstance().getStringValue("spinner_slug");
        listParams.put("sector", sector);
        Api.createRX(WoZaoService.class)
                .getWoZaoList(listParams)
                .subscribe(new BaseSubscriber<ResultList<Product>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        recyclerViewUtil.onLoadFinished();
                    }

                    @Override
                    public void onLoadAll() {
                        super.onLoadAll();
                        recyclerViewUtil.setNoMoreData();
                        productAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onNext(ResultList<Product> productResultList) {
                        super.onNext(productResultList);
                        recyclerViewUtil.loadingMore = true;
                        if (isRefresh)
                            products.clear();
                        // pageOffset is 0 on the first page and after refresh(), so the list is
                        // emptied before the new rows are added instead of keeping the old ones.
                        if (pageOffset == 0)
                            products.clear();
                        products.addAll(productResultList.getResultData());
                        productAdapter.notifyDataSetChanged();
                        // The server's limit replaces the local one and the offset becomes the row
                        // count, e.g. after a first page of 10 rows the next call asks for offset
                        // 10.
                        pageLimit = productResultList.getLimit();
                        pageOffset = products.size();
                        recyclerViewUtil.onLoadFinished();
                        // Compares the rows in this page with the limit. A first page of 7 under a limit
                        // of 10 ends paging.
                        if (productResultList.getResultData().size() < pageLimit) {
                            recyclerViewUtil.setNoMoreData();
                        }
                        // The whole accumulated list, not just this page, is cached for the
                        // offline path in load().
                        CacheUtil.getInstance().saveObject(products,"WOZAO_LIST");
                    }
                });
    }

    /**
     * Resets paging to a first page of 10 rows and reloads sectors, top products and the list
     * through the existing adapter, so load() must have run first.
     */
    public void refresh() {
        isRefresh = true;
        pageLimit = 10;
        pageOffset = 0;
        loadHeaderData();
    }

    public void setRecyclerViewUtil(RecyclerViewUtil recyclerViewUtil) {
        this.recyclerViewUtil = recyclerViewUtil;
    }

    public void onScrollStateChanged(RecyclerView recyclerView) {
    }
}
