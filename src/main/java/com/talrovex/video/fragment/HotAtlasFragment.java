/*
 * Shows a two-column grid of atlases with back, reread and see-all actions. onChildCreateView
 * binds the views and calls initView, which sets up the grid and its adapter over mList and asks
 * AtlasListPresenter for atlases. The presenter answers through onSuccess, which removes the atlas
 * with the guid given to newInstance and adds the rest to mList. Reread moves the enclosing detail
 * pagers back to their first page, and the atlas list button opens AtlasListFragment.
 */
package com.talrovex.video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.activities.OperatorView;
import com.talrovex.video.adapter.HotAtlasAdapter;
import com.talrovex.video.bean.atlas.Atlas;
import com.talrovex.video.fragment.atlas.AtlasDetailFragment;
import com.talrovex.video.fragment.atlas.AtlasDetailParentFragment;
import com.talrovex.video.listener.TabHolderScrollingContent;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.presenter.atlas.AtlasListPresenter;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.StatusBarUtils;
import com.talrovex.video.widget.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HotAtlasFragment extends BaseFragment implements OperatorView, TabHolderScrollingContent {

    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    private List<Atlas> mList = new ArrayList<>();
    private AtlasListPresenter mPresenter;
    private HotAtlasAdapter mAdapter;
    @BindView(R.id.back) ImageView mBack;
    /**
     * Guid of the atlas to leave out of the grid; it is set only through newInstance and is 0
     * otherwise.
     */
    private int guid;

    public static HotAtlasFragment newInstance(int guid) {
        HotAtlasFragment fragment = new HotAtlasFragment();
        fragment.guid = guid;
        return fragment;
    }

    /**
     * The host must be a MainActivity; the fragment dismissed is the activity's last fragment,
     * which may not be this one.
     */
    @OnClick(R.id.back) public void back() {
        ((MainActivity) getActivity()).getLastFragment().dismiss();
    }

    /**
     * A public no-argument constructor is needed so the framework can recreate the fragment.
     */
    public HotAtlasFragment() {
    }

    @Override protected void setStatusBar() {
        StatusBarUtils.applyFragmentStatusBar(this, true, mBack);
    }

    @Override public void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // Gaps of 25dp and 15dp are converted to pixels and drawn in a transparent color, so they
        // act only as spacing.
        DividerGridItemDecoration dividerGridItemDecoration = new DividerGridItemDecoration(getContext(), DisplayUtils.intDpToPx(
                25), DisplayUtils.intDpToPx(15), android.R.color.transparent);
        mRecyclerView.addItemDecoration(dividerGridItemDecoration);
        mAdapter = new HotAtlasAdapter(getContext(), mList);
        mRecyclerView.setAdapter(mAdapter);
        mPresenter = new AtlasListPresenter();
        mPresenter.attachView(this,getContext());

        String widthOfheight = DisplayUtils.getSizeString130x89Ctx(getContext());
        // The cover image size string and the field name atlas_cover_image go with the request;
        // the results come back through onSuccess.
        mPresenter.loadAtlases(widthOfheight, 0, 5, "atlas_cover_image");
    }

    @Override protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_atlas_hot, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

    }

    @Override public void onSuccess(Object object) {
        // This is an unchecked cast, so the presenter must pass a ResultList of Atlas here.
        ResultList<Atlas> atlasLists = (ResultList<Atlas>) object;
        List<Atlas> atlasList = atlasLists.getResultData();
        // drop the atlas with the current guid and show at most four
        for (int i = 0; i < atlasList.size(); i++) {
            if (atlasList.get(i).getGuid() == guid) {
                atlasList.remove(i);
                // Stepping i back after a removal also checks the item that shifted into slot i,
                // so adjacent matches are all removed.
                i--;
            }
        }
        // Trace: if five come back and none match guid, the last one is dropped and four remain.
        // If one matches, four are left and none is dropped. Only a size of exactly 5 is trimmed.
        if (atlasList.size() == 5) {
            atlasList.remove(atlasList.size() - 1);
        }
        mList.addAll(atlasList);
        // The new items are reported as inserted from position 0, which is where they land when
        // mList started empty.
        mAdapter.notifyItemRangeInserted(0, atlasList.size());


    }

    @OnClick(R.id.re_reat) public void reread() {
        // Outside an AtlasDetailParentFragment the tap does nothing.
        Fragment fragment = getParentFragment();
        if (fragment instanceof AtlasDetailParentFragment) {
            AtlasDetailParentFragment parentFragment = (AtlasDetailParentFragment) fragment;
            //Level 2
            AtlasDetailFragment atlasDetailFragment = (AtlasDetailFragment) parentFragment.getFragment(0);
            atlasDetailFragment.getPager().setCurrentItem(0);
            //Level 1
            parentFragment.getViewPager().setCurrentItem(0);
        }
    }

    /**
     * Scroll offsets from the tab holder are ignored.
     */
    @Override public void adjustScroll(int scrollHeight, int minOverlayTransitionY) {

    }

    @OnClick(R.id.atlas_list) public void toAtlasList() {
        // The context must be a BaseActivity, because the new list is pushed through its
        // startFragment.
        AtlasListFragment hotAtlasFragment = new AtlasListFragment();
        ((BaseActivity) getContext()).startFragment(hotAtlasFragment, AtlasListFragment.class.getName());
    }
}
