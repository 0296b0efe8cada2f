/*
 * Shows a paged list of Article items loaded through ArticleListPresenter, with pull-to-refresh,
 * an empty-state panel and a back button. onChildCreateView inflates and binds the layout, sets
 * the title, builds the presenter and calls initView, which wires the list and requests the first
 * page. The presenter reports back through onSuccess, which either handles a "none" marker or
 * appends a ResultList page and advances offset. loadMore keeps asking for pages while offset is
 * below the total captured from the first page.
 */
package com.talrovex.video.fragment.find;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.activities.OperatorView;
import com.talrovex.video.adapter.ArticleAdapter;
import com.talrovex.video.bean.Article;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.presenter.article.ArticleListPresenter;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class NewestArticleFragment extends BaseFragment implements LoadFunction, OperatorView {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.no_content_linear)
    LinearLayout mNoContentLinear;
    @BindView(R.id.add_content)
    TextView mAddContent;

    /**
     * Counts the articles already appended, so it is also the adapter position where the next page
     * starts.
     */
    private int offset = 0;
    /**
     * Read only from the response to the page at offset 0, and compared with offset in loadMore.
     */
    private int total = 0;
    private int limit = 10;
    private String thumbImageSize;
    private RecyclerViewUtil mRecyclerViewUtil;
    private ArticleListPresenter presenter;
    private List<Article> mList = new ArrayList<>();
    private ArticleAdapter mAdapter;
    private View view;

    public NewestArticleFragment() {
    }

    private void getData() {
        presenter.loadArticles(offset, limit, thumbImageSize);
    }

    /**
     * The title travels in the arguments Bundle under "title" so that onChildCreateView can read
     * it.
     */
    public static NewestArticleFragment newInstance(String title) {
        NewestArticleFragment fragment = new NewestArticleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.back)
    public void back() {
        ((BaseActivity) getContext()).getLastFragment().dismiss();
    }

    @Override
    public void initView() {
        // Runs after onChildCreateView has set the title, so with no title argument the
        // update_time string replaces the literal default.
        if (getArguments() == null || getArguments().getString("title") == null) {
            mTitle.setText(getResources().getString(R.string.update_time));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        mRecyclerViewUtil = new RecyclerViewUtil(mSwipeRefresh, mRecyclerView, this);
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Util and offset are reset before getData so the request starts at row 0 and
                // total is read again.
                mRecyclerViewUtil.reset();
                offset = 0;
                // Drop the old items so the reloaded first page does not duplicate them
                mList.clear();
                mAdapter.notifyDataSetChanged();
                getData();
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mRecyclerViewUtil.loadMoreIfNeeded();
            }
        });
        mAdapter = new ArticleAdapter(mList, mRecyclerViewUtil);
        mRecyclerView.setAdapter(mAdapter);
        getData();
    }

    @Override
    public void loadMore() {
        // Example: total 25 with limit 10 gives pages of 10, 10 and 5; at offset 25 no request is
        // sent and paging is marked done.
        if (offset < total) {
            getData();
        } else {
            mRecyclerViewUtil.setNoMoreData();
        }
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_update_time, container, false);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            mTitle.setText(getArguments().getString("title", "最新文章"));
        } else {
            mTitle.setText("最新文章");
        }
        // The thumbnail size string is computed once and sent with every page request.
        thumbImageSize = DisplayUtils.getSizeString130x89Ctx(getContext());
        presenter = new ArticleListPresenter();
        // The presenter must be attached before initView, because initView's getData already calls
        // it.
        presenter.attachView(this, getContext());
        initView();
        return view;
    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof String) {
            //noinspection SwitchStatementWithTooFewBranches
            switch ((String) result) {
                case "none":
                    // With an empty list, "none" shows the empty panel in place of the list; with
                    // rows already shown, it only ends paging.
                    if (mList.size() == 0) {
                        mNoContentLinear.setVisibility(View.VISIBLE);
                        mAddContent.setVisibility(View.GONE);
                        mSwipeRefresh.setVisibility(View.GONE);
                    } else {
                        mRecyclerViewUtil.setNoMoreData();
                    }
                    break;
            }
        } else if (result instanceof ResultList) {
            // A page that arrives after the empty panel was shown swaps the list back into view.
            if (mNoContentLinear.getVisibility() == View.VISIBLE) {
                mNoContentLinear.setVisibility(View.GONE);
                mSwipeRefresh.setVisibility(View.VISIBLE);
            }
            ResultList resultList = (ResultList) result;
            // Total is taken only at offset 0, so later pages cannot change where paging stops.
            if (offset == 0) {
                this.total = resultList.getTotal();
            }
            List articles = (List<Article>) (resultList).getResultData();
            mList.addAll(articles);
            // Insertion starts at the old offset, which matches mList's size before addAll because
            // both grow together and a refresh clears both.
            mAdapter.notifyItemRangeInserted(offset, articles.size());
            offset += articles.size();
            mRecyclerViewUtil.onLoadFinished();
        }
    }
}
