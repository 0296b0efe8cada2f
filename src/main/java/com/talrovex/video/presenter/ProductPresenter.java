/*
 * Loads one product's page: its detail, a page of comments and its related posts, each as a
 * separate request whose result lands on the main thread in a shared ProductAdapter. productId,
 * the fragment and the bookmark button must be set before load, since the requests and callbacks
 * use them. Comment paging runs on limit and offset, which each comment response overwrites with
 * the server's values; loadMore advances offset and refresh resets both. The loading flag makes
 * load return early while comment pages are arriving.
 */
package com.talrovex.video.presenter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.talrovex.video.R;
import com.talrovex.video.activities.OperatorListView;
import com.talrovex.video.adapter.ProductAdapter;
import com.talrovex.video.bean.Article;
import com.talrovex.video.bean.Comment;
import com.talrovex.video.bean.Product;
import com.talrovex.video.fragment.ProductFragment;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.ResultFunc;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.service.CommentService;
import com.talrovex.video.network.service.WoZaoService;
import com.talrovex.video.util.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductPresenter extends BasePresenter<OperatorListView> {

    /**
     * Handed to the adapter once in load, then cleared or appended in place, so the adapter keeps
     * seeing this list.
     */
    List<Comment> comments = new ArrayList<>();
    public ProductAdapter adapter;
    public ImageView bookmarkButton;
    int productId;
    int limit = 10;
    public int offset = 0;
    /**
     * Set to true in the comment onNext and back to false on completion or error; while it is
     * true, load does nothing.
     */
    boolean loading = false;
    ProductFragment fragment;

    @Override
    public void load() {
        // Skipping a repeated load here keeps a second adapter from being built and every request
        // from being sent again while comments are still arriving.
        if (loading)
            return;
        super.load();
        adapter = new ProductAdapter(context);
        adapter.setComments(comments);
        reload();
    }

    public void loadComments() {
        Map<String, String> params = new HashMap<>(5);
        params.put("limit", limit + "");
        params.put("offset", offset + "");
        params.put("orderby", "time_created");
        params.put("if_starred_only", "");
        // 60 is passed through pxToDp and then intDpToPxViaApp, and the result is sent as a
        // one-element JSON array of size_size.
        int size = DisplayUtils.intDpToPxViaApp(context, DisplayUtils.pxToDp(context, 60.0F));
        params.put("avatar_size", "[\"" + size + "_" + size + "\"]");
        final Observable<ResultList<Comment>> comment_list =
                Api.createApi(CommentService.class).getCommentList(productId, params);

        BaseSubscriber subscriber = new BaseSubscriber<ResultList<Comment>>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                view.setRefreshing(false);
                loading = false;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the view still gets onSuccess with an empty list, and loading is
                // cleared so load can run again.
                view.onSuccess(new ArrayList());
                loading = false;
            }

            @Override
            public void onNext(ResultList<Comment> commentResultList) {
                super.onNext(commentResultList);
                loading = true;

                // Offset zero means a first page or a refresh, so old comments are dropped; any
                // other offset appends to them.
                if (offset == 0)
                    comments.clear();

                comments.addAll(commentResultList.getResultData());
                adapter.notifyDataSetChanged();
                // The server's limit and offset replace the local ones, so loadMore continues from
                // what the server reports.
                limit = commentResultList.getLimit();
                offset = commentResultList.getOffset();
                // Last-page check: with offset 20, limit 10 and total 25, 30 >= 25, so refresh is
                // disabled and the page is passed to onSuccess; otherwise onSuccess is not called
                // here.
                if (offset + limit >= commentResultList.getTotal()) {
                    view.setEnableRefresh(false);
                    view.onSuccess(commentResultList.getResultData());
                }
            }
        };

        comment_list.filter(new ResultFunc<List<Comment>>() {
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public void reload() {
        loadProductDetail();
        loadComments();
        loadRelatedPosts();
    }

    /**
     * Moves offset one page forward, for example from 0 to 10 with the default limit, then fetches
     * the next comments and fetches the related posts again.
     */
    public void loadMore() {
        offset += limit;
        loadComments();
        loadRelatedPosts();
    }

    public void loadProductDetail() {
        Map<String, String> params = new HashMap<>(2);
        String fields = "introduction;logo;is_recommend;images;tags;product_tmt_link;founder;stage;score;if_current_user_bookmarked;product_url;is_financing";
        params.put("fields", fields);
        // Images are requested at the screen width minus 60 with an empty height, together with
        // the original size.
        String size = "[\"" + (DisplayUtils.getScreenWidth() - 60) + "_\",\"origin\"]";
        params.put("images_size", size);
        int logoSize = DisplayUtils.intDpToPxViaApp(context, 55);
        params.put("logo_image_size", DisplayUtils.formatSizeString(logoSize, logoSize));
        Observable<Result<Product>> detail = Api.createApi(WoZaoService.class).getProductDetail(productId, params);
        BaseSubscriber subscriber = new BaseSubscriber<Result<Product>>() {
            @Override
            public void onNext(Result<Product> productResult) {
                super.onNext(productResult);
                // The bookmark button is enabled only once the detail has arrived; the fragment's
                // bookmark icon and the static ProductFragment.isBookmarked both follow the
                // server's flag.
                bookmarkButton.setEnabled(true);
                if (productResult.getResultData().isIf_current_user_bookmarked()) {
                    fragment.bookmark.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.pd_ic_star_press));
                    ProductFragment.isBookmarked = true;
                } else {
                    fragment.bookmark.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.pd_ic_star));
                    ProductFragment.isBookmarked = false;
                }
                adapter.setProduct(productResult.getResultData());
                adapter.notifyDataSetChanged();
                view.setRefreshing(false);
                view.onSuccess("product_detail");
            }
        };
        detail.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public void loadRelatedPosts() {
        Map<String, String> params = new HashMap<>(1);
        // Limit 0 is sent for related posts; whatever list comes back replaces the adapter's
        // articles.
        params.put("limit", 0 + "");
        Observable<ResultList<Article>> relatedPost =
                Api.createApi(WoZaoService.class).getRelatedPost(productId, params);
        BaseSubscriber subscriber = new BaseSubscriber<ResultList<Article>>() {
            @Override
            public void onNext(ResultList<Article> articleResultList) {
                super.onNext(articleResultList);
                adapter.setArticles(articleResultList.getResultData());
                adapter.notifyDataSetChanged();
                view.setRefreshing(false);
            }
        };
        relatedPost.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Restores the default page size and the first page before reloading everything, so the next
     * comment response clears the old list.
     */
    public void refresh() {
        limit = 10;
        offset = 0;
        reload();
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setFragment(ProductFragment fragment) {
        this.fragment = fragment;
    }

    public void onSelected(String type) {}

    public void setBookmarkButton(ImageView bookmarkButton) {
        this.bookmarkButton = bookmarkButton;
    }
}
