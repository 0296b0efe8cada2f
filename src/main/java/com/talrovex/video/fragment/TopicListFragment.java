/*
 * Builds its view in code: a title bar with a back button, a tab strip and a pager, then requests
 * the category list. When the answer arrives, the shared categories list is refilled and a
 * TopicListAdapter over it is set on the pager. The tab strip is then tied to the pager. Opening
 * it goes through startTopicListFragment, which needs a BaseActivity.
 */
package com.talrovex.video.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.TopicListAdapter;
import com.talrovex.video.bean.Category;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.service.RecommendService;
import com.talrovex.video.widget.library.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All topics, one tab per category from the server; each tab lists the category's topics
 * (TopicListAdapter / TopicFragment). The title bar shows the given title and a back button.
 */
public class TopicListFragment extends BaseFragment {

    /**
     * Handed to TopicListAdapter by reference, and cleared and refilled on each answer.
     */
    private final List<Category> categories = new ArrayList<>();
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    public static TopicListFragment newInstance(String title) {
        TopicListFragment fragment = new TopicListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Opens the list in context, which must be a BaseActivity; other contexts open nothing.
     */
    public static void startTopicListFragment(String title, Context context) {
        // Any other context, such as an application context, is ignored without opening anything.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).startFragment(newInstance(title), TopicListFragment.class.getName());
        }
    }

    @Override
    protected View onChildCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        ImageView back = new ImageView(context);
        back.setImageResource(android.R.drawable.ic_menu_revert);
        // Closes this fragment, not the activity.
        back.setOnClickListener(v -> dismiss());
        // 44dp, used for the back button's square and for the heights of both the title bar and
        // the tab strip.
        int size = (int) (44 * density);
        titleBar.addView(back, new LinearLayout.LayoutParams(size, size));
        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(Color.BLACK);
        String titleText = getArguments() != null ? getArguments().getString("title") : null;
        // Falls back to a fixed default when no title argument was given.
        title.setText(titleText != null ? titleText : "\u8bdd\u9898");
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(titleBar, ViewGroup.LayoutParams.MATCH_PARENT, size);

        tabLayout = new SlidingTabLayout(context);
        root.addView(tabLayout, ViewGroup.LayoutParams.MATCH_PARENT, size);
        viewPager = new ViewPager(context);
        // The pager hosts child fragments, and a fragment pager needs a view id to place them; a
        // generated id avoids clashing with other views.
        viewPager.setId(View.generateViewId());
        // Zero height with weight 1 lets the pager take all the height left below the title bar
        // and the tabs.
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        // Called on each view creation, so recreating the view requests the categories again.
        loadCategories();
        return root;
    }

    private void loadCategories() {
        // Asks for up to 200 categories in ascending order, all in one request.
        Map<String, String> params = new HashMap<>(2);
        params.put("sort", "asc");
        params.put("limit", "200");
        Api.createRX(RecommendService.class).getCategoryList(params)
                .subscribe(new BaseSubscriber<ResultList<Category>>() {
                    @Override
                    public void onNext(ResultList<Category> result) {
                        super.onNext(result);
                        // Cleared first so a repeated answer does not duplicate tabs; a null
                        // result list leaves no tabs.
                        categories.clear();
                        if (result.getResultData() != null) {
                            categories.addAll(result.getResultData());
                        }
                        viewPager.setAdapter(new TopicListAdapter(getChildFragmentManager(), categories));
                        tabLayout.setSelectedIndicatorColors(Color.BLACK);
                        // Tied to the pager only after the adapter is set, so the tabs can be
                        // built from it.
                        tabLayout.setViewPager(viewPager);
                    }
                });
    }
}
