/*
 * Shows a paged list of Word items in a RecyclerView with pull-to-refresh, requesting ten at a
 * time from WordLikePresenter. onChildCreateView binds the views, wires the adapter and
 * RecyclerViewUtil, attaches the presenter and requests the first page. After that, scrolling,
 * touching and refreshing drive further requests. Results arrive in onSuccess, the OperatorView
 * callback registered through attachView. onSuccess either appends a page and advances offset, or,
 * on the "none" marker, shows the empty state and marks the end of data. offset and mList are the
 * shared paging state, and an offset of 0 means the next result replaces the list.
 */
package com.talrovex.video.fragment.word;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.talrovex.video.adapter.WordListAdapter;
import com.talrovex.video.bean.Word;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.presenter.wordlike.WordLikePresenter;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

public class WordListFragment extends BaseFragment implements OperatorView, LoadFunction {

  @BindView(R.id.title)
  TextView mTitle;
  @BindView(R.id.back)
  ImageView mBack;
  @BindView(R.id.right)
  ImageView mRight;
  @BindView(R.id.common_list_rv)
  RecyclerView mRecyclerView;
  @BindView(R.id.common_list_srl)
  SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.no_content_linear)
  LinearLayout noContentLinear;
  @BindView(R.id.no_content_img)
  ImageView noContentImg;
  @BindView(R.id.no_content_text)
  TextView noContentText;
  @BindView(R.id.add_content)
  TextView addContent;
  private WordLikePresenter mPresenter;
  private WordListAdapter mAdapter;
  private RecyclerViewUtil mRecyclerViewUtil;
  /**
   * Accumulated rows handed to the adapter; a result that arrives while offset is 0 replaces them
   * instead of adding to them.
   */
  private List<Word> mList = new ArrayList<>();
  /**
   * Count of words received since the last reset, sent as the offset of the next request; after
   * pages of 10 and 7 it is 17.
   */
  private int offset = 0;

  /**
   * Closes the screen by dismissing the fragment that the hosting BaseActivity reports as last;
   * the cast requires a BaseActivity host.
   */
  @OnClick(R.id.back)
  public void back() {
    ((BaseActivity) getActivity()).getLastFragment().dismiss();
  }

  @Override
  public void initView() {

  }

  @Override
  public void loadMore() {
    // LoadFunction hook; this fragment is handed to RecyclerViewUtil as its loader, and each call
    // asks for 10 more words from the current offset.
    mPresenter.loadWords(10, offset);
  }

  @Override
  protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_word_list, container, false);
    // Binding must happen before any @BindView field is touched; the lines below would otherwise
    // hit nulls.
    ButterKnife.bind(this, view);

    mTitle.setText(getResources().getString(R.string.word_list_fragment_title));
    mTitle.setVisibility(View.VISIBLE);
    mBack.setVisibility(View.VISIBLE);
    mRight.setVisibility(View.GONE);

    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    mRecyclerViewUtil = new RecyclerViewUtil(mSwipeRefreshLayout, mRecyclerView, this);
    // The spinner is shown at once because the first request below is issued without a user pull.
    mSwipeRefreshLayout.setRefreshing(true);
    mAdapter = new WordListAdapter();

    mAdapter.setRecyclerViewUtil(mRecyclerViewUtil);
    mRecyclerView.setAdapter(mAdapter);

    mPresenter = new WordLikePresenter();
    mPresenter.attachView(this, getActivity());
    // offset is 0 on a fresh view, so the first result replaces mList.
    mPresenter.loadWords(10, offset);

    // Scroll and touch events both ask RecyclerViewUtil whether more data should be loaded.
    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        mRecyclerViewUtil.loadMoreIfNeeded();
      }
    });
    mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        mRecyclerViewUtil.loadMoreIfNeeded();
        // Returning false leaves the touch event to the RecyclerView, so scrolling still works.
        return false;
      }
    });
    mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // Paging is reset before reloading so that onSuccess clears mList instead of appending to
        // stale rows.
        offset = 0;
        mRecyclerViewUtil.reset();
        mPresenter.loadWords(10, offset);
      }
    });
    return view;
  }

  @Override
  public void onSuccess(Object object) {
    // An empty page is signalled by the string "none" instead of a list; any other object is
    // treated as List<Word>.
    if ("none".equals(object)) {
      // An empty first page, such as after pull-to-refresh, wipes the old rows; an empty later
      // page keeps what is already shown.
      if (0 == offset) {
        mList.clear();
        mAdapter.setWords(mList);
      }
      // The empty-state panel appears only when nothing at all is listed.
      if (mList.size() == 0) {
        mRecyclerView.setVisibility(View.GONE);
        noContentLinear.setVisibility(View.VISIBLE);
        noContentImg.setVisibility(View.INVISIBLE);
        noContentText.setText("暂无瞬眼天下");
        addContent.setVisibility(View.INVISIBLE);
      } else {
        mRecyclerView.setVisibility(View.VISIBLE);
        noContentLinear.setVisibility(View.GONE);
      }
      mRecyclerViewUtil.onLoadFinished();
      // Marks the end of data; in this class only onRefresh's reset clears that mark.
      mRecyclerViewUtil.setNoMoreData();

    } else {
      mRecyclerView.setVisibility(View.VISIBLE);
      noContentLinear.setVisibility(View.GONE);
      // An object of any other type would throw ClassCastException here.
      List<Word> words = (List<Word>) object;
      if (0 == offset) {
        mList.clear();
      }
      mList.addAll(words);
      mAdapter.setWords(mList);
      // Advancing by the count actually received keeps the next offset right after a short page;
      // pages of 10 and then 4 give 14.
      offset += words.size();
      mRecyclerViewUtil.onLoadFinished();
    }
  }
}
