/*
 * Shows a full-screen dialog that lists reward records page by page and a header with the server's
 * total count. The first page loads as the view is created. A swipe refresh sets offset back to 0.
 * Touching or scrolling the list lets RecyclerViewUtil call loadMore, which calls getData again.
 * Each successful response appends to rewardList, which the adapter shares by reference, and
 * advances offset by the number of rows received. Row taps open an article or an author page and
 * then close the dialog.
 */
package com.talrovex.video.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrovex.video.R;
import com.talrovex.video.account.bean.User;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder;
import com.talrovex.video.bean.Article;
import com.talrovex.video.fragment.mine.author.AuthorFragment;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.network.service.ArticleService;
import com.talrovex.video.util.AppUtils;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.NumberFormatter;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RewardListFragment extends DialogFragment implements View.OnClickListener, View.OnKeyListener, LoadFunction {

    @BindView(R.id.number_of_rewards)
    TextView mNumberOfRewards;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    @OnClick(R.id.close)
    void close() {
        this.dismiss();
    }

    /**
     * The adapter is handed this same list instance, so every clear or addAll here is what the
     * list shows once notifyDataSetChanged runs.
     */
    List<Article> rewardList = new ArrayList<>();
    RewardAdapter adapter;
    RecyclerViewUtil recyclerViewUtil;
    Context context;

    View rootView;
    /**
     * Counts the rows received so far and is sent as the request offset. Refresh sets it back to
     * 0, which also tells onNext to replace the list instead of appending to it.
     */
    int offset = 0;

    void getData() {
        // Paging stops once offset reaches 50. For example, after pages of 20 and 20, offset is
        // 40, so a third request goes out. If that page also returns 20, offset becomes 60 and the
        // next call only marks the end.
        if (offset >= 50) {
            recyclerViewUtil.setNoMoreData();
            adapter.notifyDataSetChanged();
            return;
        }

        // No page size is sent, so offset grows by however many rows the server returns.
        final Map<String, String> map = new HashMap<>();
        map.put("offset", Integer.toString(offset));
        map.put("fields", "user_type");
        Api.createRX(ArticleService.class).getRewardList(map).subscribe(new BaseSubscriber<ResultList<Article>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Ends the loading state after a failed request so a later touch or scroll can
                // trigger another attempt.
                recyclerViewUtil.onLoadFinished();
            }

            @Override
            public void onLoadAll() {
                super.onLoadAll();
                recyclerViewUtil.setNoMoreData();
                // Rebinds the footer so it picks up the no-more-data state.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNext(ResultList<Article> articleResultList) {
                super.onNext(articleResultList);
                // Offset 0 means a first load or a refresh. The old rows are dropped only here,
                // when the replacement page has arrived, so they stay on screen while the request
                // runs.
                if (offset == 0) {
                    rewardList.clear();
                }
                rewardList.addAll(articleResultList.getResultData());
                recyclerViewUtil.onLoadFinished();
                adapter.notifyDataSetChanged();
                // Advanced after the append by the actual row count. For example, offset 20 plus a
                // page of 15 gives 35.
                offset = offset + articleResultList.getResultData().size();
                // The header uses the server's total, not the number of rows loaded so far.
                String total = NumberFormatter.formatThousands(articleResultList.getTotal());
                mNumberOfRewards.setText(total + "\u4eba\u5df2\u8d5e\u8d4f\u7898\u89c6\u9891\u6587\u7ae0");
            }
        });
    }

    @Override
    public void loadMore() {
        getData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Any click that reaches the root view, meaning one not consumed by a child, closes the
        // dialog.
        dismiss();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        context = getActivity();
        // Inflated without a parent. The full-screen size comes from the window attributes set in
        // onStart.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_fragment_reward_list, null);
        ButterKnife.bind(this, rootView);

        rootView.setOnClickListener(this);
        rootView.setOnKeyListener(this);

        mRecyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Ties the refresh layout and the list to this LoadFunction, so its loadMoreIfNeeded
        // checks end up calling loadMore.
        recyclerViewUtil = new RecyclerViewUtil(mSwipeRefreshLayout, mRecyclerview, this);
        adapter = new RewardAdapter();
        adapter.setRewardList(rewardList);
        mRecyclerview.setAdapter(adapter);
        // Initial request with offset 0, made after the adapter and RecyclerViewUtil exist because
        // the callbacks use both.
        getData();

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting offset makes the next onNext replace the list rather than append to
                // it.
                offset = 0;
                getData();
            }
        });

        // Both touches and scrolls check whether to load more. Returning false leaves the touch
        // for the list to handle normally.
        mRecyclerview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                recyclerViewUtil.loadMoreIfNeeded();
                return false;
            }
        });
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                recyclerViewUtil.loadMoreIfNeeded();
            }
        });
        return rootView;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The back key is consumed and closes the dialog. Every other key is passed on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // A transparent background and MATCH_PARENT width and height make the dialog window
            // fill the screen, with only the layout's own drawing visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }


    /**
     * Holds one row per reward plus a trailing footer row. The footer is shown only when at least
     * one reward exists.
     */
    class RewardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<Article> rewardList = new ArrayList<>();

        public void setRewardList(List<Article> rewardList) {
            this.rewardList = rewardList;
        }

        @Override
        public int getItemCount() {
            // Example: 3 rewards give 4 items, with positions 0 to 2 as rewards and position 3 as
            // the footer. An empty list gives 0, so no lone footer appears.
            if (rewardList.size() == 0) {
                return 0;
            }
            return rewardList.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // The last position is always the footer (type 0). Every other position is a reward
            // row (type 1).
            if (position == getItemCount() - 1) {
                return 0; // PROGRESS BAR
            }
            return 1; // ITEM RECYCLER
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == 0) {
                // The footer reads RecyclerViewUtil's no-more-data flag and passes true to
                // setLoadingState once paging has ended.
                if (recyclerViewUtil.isNoMoreData()) {
                    ((ProgressBarViewHolder) holder).setLoadingState(true);
                } else {
                    ((ProgressBarViewHolder) holder).setLoadingState(false);
                }
            } else {
                ViewHolder viewHolder = (ViewHolder) holder;
                // Positions map straight to list indexes because the footer sits after every
                // reward.
                final Article article = rewardList.get(position);
                viewHolder.articleTitle.setText(article.getTitle());
                // Tapping the title opens the article identified by its post guid and then closes
                // this dialog.
                viewHolder.articleTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArticleContentFragment fragment = ArticleContentFragment.newInstance(article.getPostGuid());
                        ((BaseActivity) context).startFragment(fragment, "ArticleContentFragment");
                        dismiss();
                    }
                });
                User rewardUser = article.getReward_user();
                Article.Payment payment = article.getPayment();
                // There are three cases. If the rewarder has no guid or user_type is "anonymou",
                // the row gets a fixed icon and a label built from the order id. If the payment is
                // flagged anonymous, the row gets a guid-based local avatar and the same order-id
                // label. Otherwise the row shows the username and avatar, and the avatar opens the
                // author page.
                if (rewardUser.getUser_guid() == null || "anonymou".equals(rewardUser.getUser_type())) {
                    GlideUtil.loadCirclePic(context, R.drawable.icon_asanonymous, viewHolder.avatar);
                    String orderId = article.getPayment().getOrder_id();
                    // Takes the last five characters of the order id. For example, "A1234567"
                    // gives "34567".
                    String id = orderId.substring(orderId.length() - 5);
                    viewHolder.name.setText("\u949b\u7c89" + id + " \u8d5e\u8d4f\u4e86");
                } else {
                    if (payment != null && payment.isAnonymou()) {
                        GlideUtil.loadCirclePic(context, AppUtils.getAvatarResId(rewardUser.getUser_guid()), viewHolder.avatar);
                        String orderId = article.getPayment().getOrder_id();
                        String id = orderId.substring(orderId.length() - 5);
                        viewHolder.name.setText("\u949b\u7c89" + id + " \u8d5e\u8d4f\u4e86");
                    } else {
                        viewHolder.name.setText(article.getReward_user().getUsername() + " \u8d5e\u8d4f\u4e86");
                        // With no avatar URL, a local drawable chosen by AppUtils from the user
                        // guid is shown instead.
                        if (TextUtils.isEmpty(article.getRewardUserAvatar())) {
                            GlideUtil.loadCirclePic(context, AppUtils.getAvatarResId(rewardUser.getUser_guid()), viewHolder.avatar);
                        } else {
                            GlideUtil.loadCirclePic(context, article.getRewardUserAvatar(), viewHolder.avatar);
                        }
                        // Only the named case attaches an avatar click that opens the author page.
                        viewHolder.avatar.setOnClickListener(v -> openAuthor(article, v));
                    }
                }
                if (payment != null) {
                    // Payment time is multiplied by 1000 to get milliseconds. Using 1000L keeps
                    // the product in long arithmetic, so seconds values above about 2,147,483 do
                    // not overflow int.
                    viewHolder.time.setText(DateTimeUtils.formatRelativeTime(payment.getPayment_time() * 1000L));
                } else {
                    // Cleared so a recycled holder does not keep the time from its previous row.
                    viewHolder.time.setText("");
                }
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // View type 0 inflates the progress footer. Anything else inflates a reward row.
            if (viewType == 0) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_progressbar, parent, false);
                return new ProgressBarViewHolder(view);
            }

            View view = LayoutInflater.from(context).inflate(R.layout.item_reward_list, parent, false);
            return new RewardAdapter.ViewHolder(view);
        }

        /**
         * 跳转作者界面
         * @param article 文章
         * @param v view
         */
        private void openAuthor(Article article, View v) {
            // Uses the reward user's guid, then dismisses the enclosing dialog through
            // RewardListFragment.this because the adapter is an inner class.
            AuthorFragment fragment = AuthorFragment.Companion.newInstance(article.getReward_user().getUser_guid());
            ((BaseActivity) context).startFragment(fragment, AuthorFragment.class.getName());
            RewardListFragment.this.dismiss();
        }

        /**
         * Row views are bound by ButterKnife in the constructor.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.avatar)
            ImageView avatar;

            @BindView(R.id.article_title)
            TextView articleTitle;

            @BindView(R.id.name)
            TextView name;

            @BindView(R.id.time)
            TextView time;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
