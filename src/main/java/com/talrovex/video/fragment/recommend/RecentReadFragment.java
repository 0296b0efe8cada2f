/*
 * Shows the recently read videos kept in LocalStore as a list that cannot be refreshed, under a
 * header bar with back and clear actions. onChildCreateView binds the views, sets up the header
 * through initView, reads the stored list, and sets the layout manager. It posts the adapter setup
 * to run later on the UI thread. Each VideoInfo becomes a RecentArticleModel, and an empty list
 * shows a single BlankArticleModel instead. clearRecent wipes the store and the shown list, and
 * shows the blank item again.
 */
package com.talrovex.video.fragment.recommend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.models.article.BlankArticleModel;
import com.talrovex.video.adapter.models.article.RecentArticleModel;
import com.talrovex.video.adapter.recyclerview.AutoTypedRecyclerAdapter;
import com.talrovex.video.adapter.recyclerview.TypedItem;
import com.talrovex.video.database.LocalStore;
import com.talrovex.video.database.VideoInfo;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class RecentReadFragment extends BaseFragment {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rightImg)
    ImageView rightImg;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView listview;
    /**
     * Raw rows read from LocalStore. They are turned into the models held in mDataList.
     */
    List<VideoInfo> mList = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    /**
     * The typed models that the adapter displays, which can mix RecentArticleModel and
     * BlankArticleModel entries.
     */
    private List<TypedItem> mDataList = new ArrayList<>();
    /**
     * Created only inside the posted runnable in onChildCreateView.
     */
    private AutoTypedRecyclerAdapter mAdapter;
    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.content_list,container,false);
        ButterKnife.bind(this, v);
        // Must run after ButterKnife.bind, because initView writes to the bound header views.
        initView();
        // Read before the post, so the runnable uses the rows that were stored when the view was
        // created.
        mList = LocalStore.getInstance(getContext()).getRecentReadList();
        v.post(new Runnable() {
            @Override
            public void run() {
                // Cleared first so that the list is rebuilt from scratch each time the runnable
                // runs.
                mDataList.clear();
                for (int i = 0; i < mList.size(); i++) {
                    RecentArticleModel articleModel = new RecentArticleModel();
                    articleModel.setContext(getContext());
                    articleModel.setArticle(mList.get(i));
                    mDataList.add(articleModel);
                }
                // When the stored list is empty, one blank model is shown instead, so the list is
                // never empty.
                if (mDataList.size() == 0){
                    BlankArticleModel model = new BlankArticleModel();
                    mDataList.add(model);
                }
                mAdapter = new AutoTypedRecyclerAdapter(getContext(), mDataList);
                listview.setAdapter(mAdapter);
                // The divider is added in the same step that creates the adapter, so it is added
                // once for each time the view is created.
                listview.addItemDecoration(new DividerItemDecoration(getContext(), 1));
            }
        });
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        listview.setLayoutManager(mLayoutManager);
        // Pull-to-refresh is switched off, so the list only changes through clearRecent.
        swipeRefreshLayout.setEnabled(false);
        return v;
    }
    /**
     * Closes the topmost fragment that the hosting BaseActivity tracks.
     */
    @OnClick(R.id.back)
    public void back(){
        ((BaseActivity) getActivity()).getLastFragment().dismiss();
    }

    /**
     * Sets up the shared header: back arrow and title visible, right image hidden, right text
     * showing the clear label in a fixed colour.
     */
    public void initView() {
        back.setVisibility(View.VISIBLE);
        title.setText(getActivity().getResources().getString(R.string.recent_read));
        title.setVisibility(View.VISIBLE);
        rightImg.setVisibility(View.GONE);
        rightText.setText(getResources().getString(R.string.clear));
        rightText.setTextColor(ContextCompat.getColor(getContext(),R.color.color_20429C));
        rightText.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.rightText)
    public void clearRecent(){
        // Removes the stored history first, so the list stays empty if the screen is opened again.
        LocalStore.getInstance(getContext()).clearRecentRead();
        mList = new ArrayList<>();
        // mDataList is edited in place because it is the same object that was handed to
        // AutoTypedRecyclerAdapter. notifyDataSetChanged then redraws the list with only the blank
        // item.
        mDataList.clear();
        BlankArticleModel model = new BlankArticleModel();
        mDataList.add(model);
        mAdapter.notifyDataSetChanged();
    }
}
