/*
 * Shows every category in two groups. When the view is created it requests the "nav_list"
 * categories and puts three fixed entries in front of them, then chains a second request for the
 * "not_nav_list" categories. Each response is stored in mList and tagged with its type. Each is
 * then compared with the copy cached under its key, and only the entries absent from that cache
 * are handed to AllCategoryAdapter before the cache is overwritten with the fresh list. Closing
 * dismisses the activity's last fragment, and destroying the view cancels the request chain and
 * releases the bound views.
 */
package com.talrovex.video.fragment.recommend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.AllCategoryAdapter;
import com.talrovex.video.bean.Category;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.service.RecommendService;
import com.talrovex.video.util.CacheUtil;
import com.talrovex.video.util.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import com.talrovex.video.R;

public class AllCategoryFragment extends BaseFragment {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView  mTitle;
    @BindView(R.id.right_image)
    ImageView mClose;

    @BindView(R.id.recyclerview)
    RecyclerView categoryRecyclerView;

    /**
     * Pixel width for 200dp, measured in onChildCreateView and used only to build imageSize.
     */
    private int imageWidth;
    /**
     * Sent as logo_image_size in both requests, so it must be set before initData runs, as
     * onChildCreateView does.
     */
    private String imageSize;

    /**
     * Shared with AllCategoryAdapter, which receives this same list in its constructor; slot 0
     * takes the nav list and slot 1 takes the not-nav list.
     */
    private List<List<Category>> mList = new ArrayList<>();

    AllCategoryAdapter mAdapter;
    private Unbinder    unbinder;
    private Subscription mSubscription;

    /**
     * Cleared first so that a recreated view does not add its two lists after the ones from an
     * earlier load.
     */
    private void initData() {
        mList.clear();
        Map<String, String> maps = new HashMap<>(3);
        maps.put("type", "nav_list");
        maps.put("logo_image_size", imageSize);
        maps.put("sort", "asc");
        maps.put("limit", "200");

        final Map<String, String> maps_not_nav = new HashMap<>(3);
        maps_not_nav.put("type", "not_nav_list");
        maps_not_nav.put("logo_image_size", imageSize);
        maps_not_nav.put("sort", "asc");
        maps_not_nav.put("limit", "200");

        // The nav response passes through doOnNext, where it is stored and shown; only then does
        // flatMap start the not-nav request, whose result reaches the subscriber, so the nav list
        // always arrives first.
        mSubscription = Api.createRX(RecommendService.class).getCategoryList(maps)
                .doOnNext(new Action1<ResultList<Category>>() {
                    @Override
                    public void call(ResultList<Category> listResultList) {
                        List<Category> categoryList = listResultList.getResultData();
                        Category category = new Category();
                        category.setTitle("推荐");
                        category.setGuid("recommend");
                        // The three fixed entries go in at positions 0, 1 and 2 before the loop
                        // below, so they are also tagged "nav_list".
                        categoryList.add(0, category);
                        Category shunyan = new Category();
                        shunyan.setTitle("瞬眼");
                        shunyan.setGuid("shunyan");
                        categoryList.add(1, shunyan);
                        Category fm = new Category();
                        fm.setTitle("FM");
                        fm.setGuid("fm");
                        categoryList.add(2, fm);
                        for (int i = 0; i < categoryList.size(); i++) {
                            categoryList.get(i)
                                    .setType("nav_list");
                        }
                        mList.add(0, categoryList);
                        // The previous cache is read before the put below replaces it; reversing
                        // the two steps would compare the list with itself and leave nothing new.
                        List<Category> list = (List<Category>) CacheUtil.getInstance()
                                .get("CATEGORY");
                        List<Category> result = compareList(list, categoryList);
                        mAdapter.setNavCategories(result);
                        mAdapter.notifyDataSetChanged();
                        CacheUtil.getInstance()
                                .put(categoryList, "CATEGORY");
                    }
                })
                .flatMap(new Func1<ResultList<Category>, Observable<ResultList<Category>>>() {
                    @Override
                    public Observable<ResultList<Category>> call(ResultList<Category> listResultList) {
                        return Api.createRX(RecommendService.class)
                                .getCategoryList(maps_not_nav);
                    }
                })
                .subscribe(new BaseSubscriber<ResultList<Category>>() {
                    @Override
                    public void onNext(ResultList<Category> listResultList) {
                            super.onNext(listResultList);
                        List<Category> categoryList = listResultList.getResultData();
                        for (int i = 0; i < categoryList.size(); i++) {
                            categoryList.get(i)
                                    .setType("not_nav_list");
                        }
                        // Inserted at index 1, after the nav list that doOnNext has already placed
                        // at index 0.
                        mList.add(1, categoryList);
                        List<Category> list = (List<Category>) CacheUtil.getInstance()
                                .get("CATEGORY_NOT_NAV");
                        List<Category> result = compareList(list, categoryList);
                        mAdapter.setOtherCategories(result);
                        mAdapter.notifyDataSetChanged();
                        CacheUtil.getInstance()
                                .put(categoryList, "CATEGORY_NOT_NAV");
                    }
                });

    }

    /**
     * Bound to the close icon; the fragment's context is cast to BaseActivity, so the fragment
     * must be hosted by one.
     */
    @OnClick(R.id.right_image)
    public void clickClose() {
        ((BaseActivity) getContext()).getLastFragment()
                .dismiss();
    }

    /**
     * Returns the entries of list1 that are missing from list0. For example, cached [A, B] and
     * fresh [A, B, C] give [C]. If either list is null or empty the result is an empty list, not
     * list1.
     */
    List<Category> compareList(List<Category> list0, List<Category> list1) {
        if (list0 == null || list0.size() == 0 || list1 == null || list1.size() == 0) {
            return new ArrayList<>();
        }
        List<Category> resultList = new ArrayList<>(list0);
        List<Category> temp = new ArrayList<>(list1);
        // Each remove takes out only the first element equal to an entry of list0 (by
        // Category.equals), so a duplicate in list1 survives once for every extra copy.
        for (int i = 0; i < list0.size(); i++) {
            temp.remove(resultList.get(i));
        }
        return temp;
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_audio_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        mBack.setVisibility(View.GONE);
        mTitle.setText(getContext().getResources()
                .getString(R.string.all_category));
        mClose.setVisibility(View.VISIBLE);
        mClose.setImageResource(R.drawable.ic_close_category);
        // Measured before imageSize is derived further down.
        imageWidth = DisplayUtils.intDpToPx(200);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        categoryRecyclerView.setLayoutManager(layoutManager);
        // The adapter holds mList itself, so the lists added later by initData appear after
        // notifyDataSetChanged without any new setter.
        mAdapter = new AllCategoryAdapter(mList);
        categoryRecyclerView.setAdapter(mAdapter);


        // Integer division runs first: a 600 px width gives 600 / 300 = 2, so the height is 2 *
        // 130 = 260 px.
        imageSize = DisplayUtils.formatSizeString(imageWidth, imageWidth / 300 * 130);
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels whichever of the two chained requests is still pending, so no callback can touch
        // the adapter after the view is gone.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // Must run only after a successful bind in onChildCreateView, because unbinder is assigned
        // there.
        unbinder.unbind();
    }
}
