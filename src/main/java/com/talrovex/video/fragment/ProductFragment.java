/*
 * Shows one product: its title, a list driven by ProductPresenter, and buttons for back, comment,
 * upvote, bookmark and share. onCreate reads the Product from the arguments and caches its guid,
 * title and upvote state. onChildCreateView configures the presenter with this fragment and the
 * guid, starts loading, attaches the presenter's adapter and then calls initView. The presenter
 * reports back through the OperatorListView methods. Upvote and bookmark changes are sent to the
 * server, and icons and flags change only in each request's onNext, so nothing changes locally
 * when a request fails.
 */
package com.talrovex.video.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.activities.OperatorListView;
import com.talrovex.video.bean.Product;
import com.talrovex.video.database.LocalStore;
import com.talrovex.video.event.IndexValue;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.service.UsuallyService;
import com.talrovex.video.network.service.WoZaoService;
import com.talrovex.video.presenter.ProductPresenter;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.EventBusUtil;
import com.talrovex.video.util.LoadingDialogUtil;
import com.talrovex.video.widget.ToastHelper;
import com.talrovex.video.widget.searchlistview.SearchListViewNoText;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements OperatorListView so the presenter attached in onChildCreateView can call back, and
 * View.OnClickListener so one onClick handles all five buttons.
 */
public class ProductFragment extends BaseFragment implements OperatorListView, View.OnClickListener {
    @BindView(R.id.listview)
    public SearchListViewNoText listView;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.comment)
    EditText comment;
    @BindView(R.id.thumb_up)
    ImageView thumbUp;
    @BindView(R.id.bookmark)
    public ImageView bookmark;
    /**
     * Static, so one value is shared by every ProductFragment; it starts false no matter what the
     * product says, and onClick decides between adding and deleting a bookmark from this field,
     * not from the product's flag.
     */
    public static boolean isBookmarked = false;
    @BindView(R.id.share)
    ImageView share;

    View view;
    ProductPresenter productPresenter;
    boolean isRefreshing = false;
    Product product;
    public String titleStr;
    int guid;
    /**
     * Loading dialog opened in initView and closed when onSuccess receives "product_detail".
     */
    Dialog dialog;
    /**
     * Starts from the product's attitude in onCreate and is flipped only after a successful upvote
     * or cancel request.
     */
    boolean isThumbedUp = false;
    /**
     * Threshold for the last page: a result list shorter than this, for example 7 items against
     * 10, makes onSuccess stop further loading.
     */
    int limit = 10;
    /**
     * Only read in onChildCreateView, so it must be set before the view is created to reach the
     * presenter.
     */
    private String sourceZhuge = null;

    public static ProductFragment newInstance(Product product) {
        ProductFragment productFragment = new ProductFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("product", product);
        productFragment.setArguments(bundle);
        return productFragment;
    }

    /**
     * On success the icon, the product's attitude, isThumbedUp and the local "upvote" record all
     * return to the not-liked state together.
     */
    public void cancelUpvote() {
        Api.createRX(WoZaoService.class)
                .notLookGood(guid)
                .subscribe(new BaseSubscriber<Result<Object>>() {
                    @Override
                    public void onNext(Result<Object> objectResult) {
                        super.onNext(objectResult);
                        ToastHelper.showLongToast("取消点赞");
                        thumbUp.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.not_like));
                        product.setAttitude("downvote");
                        isThumbedUp = false;
                        // Removing the guid keeps initView's check for users without a key
                        // consistent with the server.
                        LocalStore.getInstance(getContext()).deleteArticleByGuid("upvote", "" + product.getGuid());
                    }
                });
    }

    @Override
    public void initView() {
        title.setText(titleStr);
        listView.setDivider(null);
        listView.setFooterEnabled(false);
        // With automatic fetching on, reaching the last item calls productPresenter.loadMore
        // through the listener below.
        listView.setAutoFetchMore(true);

        listView.setOnRefreshListener(new SearchListViewNoText.OnRefreshListener() {
            @Override
            public void onRefresh() {
                productPresenter.refresh();
            }
        });
        listView.setOnLastItemVisibleListener(new SearchListViewNoText.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                productPresenter.loadMore();
            }
        });
        // The starting bookmark icon comes from the product's flag, while the click handler uses
        // the static isBookmarked.
        if (product.isIf_current_user_bookmarked()) {
            bookmark.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.product_bookmarked));
        } else {
            bookmark.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bookmark_black));
        }
        back.setOnClickListener(this);
        thumbUp.setOnClickListener(this);
        bookmark.setOnClickListener(this);
        share.setOnClickListener(this);
        comment.setOnClickListener(this);
        // Starts disabled; nothing in this class enables it, and the presenter holds a reference
        // to it from setBookmarkButton.
        share.setEnabled(false);
        // Opened after productPresenter.load() has already started, since initView runs after load
        // in onChildCreateView.
        dialog = LoadingDialogUtil.show(getContext());

        // A user with a key gets the icon from the server attitude; a user without one gets it
        // from the guids recorded in LocalStore.
        if (!TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
            if (!"upvote".equals(product.getAttitude())) {
                thumbUp.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.not_like));
            } else {
                thumbUp.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.like));
            }
        } else if (!LocalStore.getInstance(getContext()).hasGuid("upvote", "" + product.getGuid())) {
            thumbUp.setImageResource(R.drawable.not_like);
        } else {
            thumbUp.setImageResource(R.drawable.like);
        }
    }

    @Nullable
    @Override
    protected View onChildCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_product, null);
        ButterKnife.bind(this, view);
        EventBusUtil.register(this);
        // The presenter gets the fragment, product id and view before load, and its adapter is
        // read only after load is called.
        productPresenter = new ProductPresenter();
        productPresenter.setFragment(this);
        productPresenter.setProductId(guid);
        productPresenter.attachView(this, getContext());
        productPresenter.setBookmarkButton(share);
        productPresenter.load();
        listView.setAdapter(productPresenter.adapter);
        if (!TextUtils.isEmpty(sourceZhuge)) {
            productPresenter.onSelected(sourceZhuge);
        }
        // Comes last because its listeners call productPresenter, and it reads the product loaded
        // in onCreate.
        initView();
        return view;
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        listView.completeRefresh();
        this.isRefreshing = false;
    }

    @Override
    public void setEnableRefresh(boolean enableRefresh) {
        listView.setEnableRefresh(enableRefresh);
    }

    @Override
    public void onSuccess(Object object) {
        // The string "product_detail" signals that the detail has loaded; any other value is
        // treated as a List page of results.
        if ("product_detail".equals(object)) {
            if (dialog != null) {
                dialog.dismiss();
                return;
            }
        }
        List list = (List) object;
        if (list.size() < limit) {
            listView.noMoreData();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                dismiss();
                break;
            case R.id.comment:
                // Commenting needs a non-empty user key; otherwise login verification starts and
                // nothing opens.
                if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
                    VerifyLoginUtil.initVerify(getContext(), "评论时");
                    return;
                }
                CommentFragment commentFragment = new CommentFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("entity_guid", guid);
                commentFragment.setArguments(bundle);
                ((BaseActivity) getContext()).startFragment(commentFragment, "comment_fragment");
                break;
            case R.id.bookmark:
                if (!isBookmarked) {
                    Api.createRX(UsuallyService.class)
                            .postBookmark(String.valueOf(guid))
                            .subscribe(new BaseSubscriber<Result<Object>>() {
                                @Override
                                public void onNext(Result<Object> objectResult) {
                                    super.onNext(objectResult);
                                    ToastHelper.showLongToast("收藏成功");
                                    bookmark.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.product_bookmarked));
                                    product.setIf_current_user_bookmarked(true);
                                    isBookmarked = true;
                                }
                            });
                } else {
                    Api.createRX(UsuallyService.class)
                            .deleteBookmark(String.valueOf(guid))
                            .subscribe(new BaseSubscriber<Result<Object>>() {
                                @Override
                                public void onNext(Result<Object> objectResult) {
                                    super.onNext(objectResult);
                                    ToastHelper.showLongToast("取消收藏");
                                    bookmark.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bookmark_black));
                                    product.setIf_current_user_bookmarked(false);
                                    isBookmarked = false;
                                }
                            });
                }
                break;
            case R.id.thumb_up:
                // Chooses between upvote and cancel from isThumbedUp, which changes only after a
                // request succeeds.
                if (!isThumbedUp) {
                    upvote();
                } else {
                    cancelUpvote();
                }
                break;
        }
    }

    //点赞
    public void upvote() {
        // On success the like icon, the "upvote" attitude and isThumbedUp are set together.
        Api.createRX(WoZaoService.class)
                .lookGood(guid)
                .subscribe(new BaseSubscriber<Result<Object>>() {
                    @Override
                    public void onNext(Result<Object> objectResult) {
                        super.onNext(objectResult);
                        ToastHelper.showLongToast("点赞成功");
                        thumbUp.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.like));
                        product.setAttitude("upvote");
                        isThumbedUp = true;
                        // Records the guid so that initView shows the like icon to users without a
                        // key.
                        LocalStore.getInstance(getContext()).insertUniqueValue("upvote", "" + product.getGuid());
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The arguments must hold a Product, since its guid, title and attitude are read right
            // away.
            product = (Product) getArguments().getSerializable("product");
            guid = product.getGuid();
            titleStr = product.getTitle();
            isThumbedUp = "upvote".equals(product.getAttitude()) ? true : false;
        }
    }

    public void setTitle(String title) {
        // Needs the bound view, so it only works between binding and unbinding.
        this.title.setText(title);
    }

    /**
     * Any IndexValue on the bus resets the presenter's offset to 0 and reloads the comments from
     * the start.
     */
    @Subscribe
    public void onEventComment(IndexValue value) {
        productPresenter.offset = 0;
        productPresenter.loadComments();
    }

    public void setSourceZhuge(String sourceZhuge) {
        this.sourceZhuge = sourceZhuge;
    }
}
