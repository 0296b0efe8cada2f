/*
 * Shows a titled, vertical list whose data is loaded by a WoZaoListPresenter, with pull-to-refresh
 * and page-by-page loading. onCreate reads the title argument. onChildCreateView binds the views
 * and builds a RecyclerViewUtil around the swipe layout and the list. It then gives that helper to
 * a new presenter, starts the first load and attaches the presenter's adapter. After that,
 * initView installs the refresh, scroll and touch hooks. The presenter reports back through the
 * OperatorListView callbacks, and this fragment is handed to RecyclerViewUtil as the LoadFunction
 * whose loadMore asks the presenter for more products.
 */
package com.talrovex.video.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.activities.OperatorListView;
import com.talrovex.video.presenter.WoZaoListPresenter;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.List;

public class WoZaoFragment extends BaseFragment implements OperatorListView, LoadFunction {
  @BindView(R.id.swipeRefreshLayout)
  SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.listview)
  RecyclerView listview;
  @BindView(R.id.title)
  TextView title;
  WoZaoListPresenter woZaoPresenter;
  View view;
  private String titleText;
  private LinearLayoutManager mLayoutManager;
  /**
   * Page size checked against each result. A response with fewer than 10 items counts as the last
   * page.
   */
  int limit = 10;
  RecyclerViewUtil recyclerViewUtil;

  /**
   * The title travels in the arguments bundle under "title", so it survives re-creation of the
   * fragment; onCreate reads it back.
   */
  public static WoZaoFragment newInstance(String titleText) {
    Bundle args = new Bundle();
    args.putString("title",titleText);
    WoZaoFragment fragment = new WoZaoFragment();
    fragment.setArguments(args);
    return fragment;
  }
  /**
   * Dismisses whatever fragment the activity reports as its last one, and needs a BaseActivity
   * host.
   */
  @OnClick(R.id.back)
  public void back() {
    ((BaseActivity) getContext()).getLastFragment().dismiss();
  }

  /**
   * Casts the response to List, so the presenter must deliver a list. For example, 7 items against
   * a limit of 10 calls setNoMoreData, while exactly 10 items leaves paging open.
   */
  @Override public void onSuccess(Object response) {
    if (((List) response).size() < limit) {
      recyclerViewUtil.setNoMoreData();
    }
  }

  @Override public void setEnableRefresh(boolean enable) {

  }

  public void goToTop() {
    listview.scrollToPosition(0);
  }

  /**
   * Ignores the flag: both true and false end loading through onLoadFinished.
   */
  @Override public void setRefreshing(boolean refreshing) {
    recyclerViewUtil.onLoadFinished();
  }

  @Override
  public void initView() {
    // A pull first resets recyclerViewUtil and only then asks the presenter to refresh.
    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        recyclerViewUtil.reset();
        woZaoPresenter.refresh();
      }
    });
    listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        recyclerViewUtil.loadMoreIfNeeded();
      }
    });
    // Also checks for more data on every touch; returning false lets the event carry on to the
    // list so normal scrolling still works.
    listview.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View v, MotionEvent event) {
        recyclerViewUtil.loadMoreIfNeeded();
        return false;
      }
    });
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getArguments() is null when the fragment was not made through newInstance, and this line
    // would then throw.
    titleText = getArguments().getString("title");
  }

  @Override
  public void loadMore() {
    woZaoPresenter.loadProducts();
  }

  @Override protected View onChildCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    view = LayoutInflater.from(getContext())
        .inflate(R.layout.fragment_woza_list, null);
    ButterKnife.bind(this,view);
    // Fall back to the default title when none was passed in
    if (TextUtils.isEmpty(titleText)){
      titleText = getContext().getString(R.string.woza);
    }
    title.setText(titleText);
    mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    listview.setLayoutManager(mLayoutManager);
    // recyclerViewUtil and the presenter must exist before the first load below and before
    // initView's listeners use them.
    recyclerViewUtil = new RecyclerViewUtil(swipeRefreshLayout,listview,this);
    woZaoPresenter = new WoZaoListPresenter();
    woZaoPresenter.setRecyclerViewUtil(recyclerViewUtil);
    woZaoPresenter.attachView(this,getContext());
    // Shows the refresh spinner before the first load; the presenter's later setRefreshing call
    // ends it through onLoadFinished.
    swipeRefreshLayout.setRefreshing(true);
    woZaoPresenter.load();
    woZaoPresenter.onScrollStateChanged(listview);
    // The adapter belongs to the presenter, which also owns the list data.
    listview.setAdapter(woZaoPresenter.productAdapter);
    initView();
    return view;
  }
}
