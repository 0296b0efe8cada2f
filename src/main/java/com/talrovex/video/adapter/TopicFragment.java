/*
 * Loads one category's topic tags page by page from ExploreService and shows them in a
 * TopicAdapter inside a pull-to-refresh list. mList is shared with the adapter: each reply is
 * appended to it, or replaces it when offset is 0, and the adapter is told to redraw. offset
 * counts the tags received so far. requestSeq marks which request is current, so a refresh
 * discards replies to earlier requests. RecyclerViewUtil drives load-more through loadMore and
 * records when all pages have arrived. Build the fragment through newInstance, because onCreate
 * reads the guid from the arguments bundle.
 */
package com.talrovex.video.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrovex.video.R;
import com.talrovex.video.bean.Categories;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.service.ExploreService;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicFragment extends BaseFragment implements LoadFunction {


    Unbinder unbinder;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    private TopicAdapter adapter;
    private List<Categories> mList = new ArrayList<>();
    private int limit = 10;
    private int offset = 0;
    /**
     * Bumped on each refresh. Every request keeps the value it started with and drops its reply if
     * the two differ.
     */
    private int requestSeq = 0;

    private String guid;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are set only in newInstance, so a fragment built another way has none here.
        guid = getArguments().getString("guid");
    }

    public static BaseFragment newInstance(String guid) {
        TopicFragment f = new TopicFragment();
        Bundle b = new Bundle();
        b.putString("guid", guid);
        f.setArguments(b);
        return f;
    }

    private RecyclerViewUtil recyclerViewUtil;

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_topic, null);
        unbinder = ButterKnife.bind(this, view);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerViewUtil = new RecyclerViewUtil(swiperefreshlayout, recyclerview, this);//recyclerview的配置
        // The adapter gets mList itself, so clearing and adding to mList in the reply handler
        // changes what it shows.
        adapter = new TopicAdapter(mList, recyclerViewUtil);
        recyclerview.setAdapter(adapter);

        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Order matters: offset 0 makes the next reply clear the list, and the seq bump
                // makes replies to older requests be ignored.
                offset = 0;
                requestSeq++;
                recyclerViewUtil.reset();
                initData();
            }
        });

        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every scroll event; RecyclerViewUtil decides whether to call loadMore.
                recyclerViewUtil.loadMoreIfNeeded();
            }
        });
        initData();
        return view;
    }

    private void initData() {
        // Holds exactly four entries, hence the capacity of 4.
        Map<String, String> map = new HashMap<>(4);
        map.put("fields", "tag_image;is_current_user_following");
        map.put("limit", String.valueOf(limit));
        map.put("offset", String.valueOf(offset));
        // Asks the server for tag images 50 dp on each side, converted to pixels for this screen.
        map.put("tag_image_size", DisplayUtils.formatSizeString(DisplayUtils.intDpToPxViaApp(getContext(), 50), DisplayUtils.intDpToPxViaApp(getContext(), 50)));
        // Captured now so the callbacks can tell whether a refresh started after this request.
        final int seq = requestSeq;
        Api.createRX(ExploreService.class).getGuidTagList(guid, map)
                .subscribe(new BaseSubscriber<ResultList<Categories>>() {
                    @Override
                    public void onLoadAll() {
                        super.onLoadAll();
                        if (seq != requestSeq) return;
                        recyclerViewUtil.setNoMoreData();
                    }

                    @Override
                    public void onNext(ResultList<Categories> categoriesResultList) {
                        super.onNext(categoriesResultList);
                        if (seq != requestSeq) return;
                        // Example: after a refresh offset is 0, so the old rows go, and 10 new
                        // tags make offset 10; the next load-more then asks for offset 10.
                        if (offset == 0) mList.clear();
                        offset += categoriesResultList.getResultData().size();
                        mList.addAll(categoriesResultList.getResultData());
                        adapter.notifyDataSetChanged();
                        recyclerViewUtil.onLoadFinished();
                    }
                });
    }

    @Override
    public void loadMore() {
        // Uses the current offset, so each call fetches the page after the tags already held.
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    @Override
    protected void setStatusBar() {

    }
}
