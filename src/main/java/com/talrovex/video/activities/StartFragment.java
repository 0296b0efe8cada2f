/*
 * Shows a four-page swipeable guide of images before the main screen, with a page indicator that
 * gives way to an enter button and a version label on the last page. onChildCreateView builds the
 * pages, connects the pager to its adapter and indicator, records the app version and starts a
 * background cache clear. The pager callbacks then keep the indicator, button and label in step
 * with the current page. Tapping enter may first fetch the user's details, then removes this
 * fragment together with the activity's last fragment. The view binding made in onChildCreateView
 * must be released exactly once in onDestroyView.
 */
package com.talrovex.video.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;
import butterknife.Unbinder;

import com.talrovex.video.account.util.AccountUtil;
import com.talrovex.video.account.util.NetworkUtil;
import com.talrovex.video.adapter.ViewpagerAdapterForImage;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.fragment.identityandinterest.IdentityAndInterestFragment;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.AppUtils;
import com.talrovex.video.util.CacheUtil;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.StatusBarUtils;
import com.talrovex.video.widget.NoScrollViewPager;
import com.talrovex.video.widget.PageIndicator;
import com.talrovex.video.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StartFragment extends BaseFragment {
    @BindView(R.id.id_viewpager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.indicator)
    PageIndicator mIndicator;
    @BindView(R.id.enter)
    ImageView mEnter;
    @BindView(R.id.version)
    TextView mVersion;
    private ViewpagerAdapterForImage mAdapter;
    private List<View> mList = new ArrayList<>();
    private Unbinder unBinder;
    /**
     * Guide images in page order; their count sets which pager position counts as the last page
     * and must match the total given to the indicator.
     */
    int[] images = new int[]{
            R.drawable.img_guide_page_1,
            R.drawable.img_guide_page_2,
            R.drawable.img_guide_page_3,
            R.drawable.img_guide_page_4,
    };

    @Override
    protected View onChildCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_start, container, false);
        unBinder = ButterKnife.bind(this, view);
        initImageViewList();
        mAdapter = new ViewpagerAdapterForImage(mList);
        mViewPager.setAdapter(mAdapter);
        // Fixed at the four entries of images, so adding or removing a guide page means changing
        // both places.
        mIndicator.setTotalPageCount(4);
        mIndicator.setBlockType(PageIndicator.BlockType.BITMAP);
        mIndicator.setBlockGap(DisplayUtils.intDpToPx(27));
        AppPreferences.getInstance().setAppVersion(AppUtils.getAppVersionName());
        mVersion.setText("Version " + AppUtils.getAppVersionName());
        // A one-thread executor runs the cache clear off the main thread; calling shutdown right
        // after submit still lets the queued task finish, and then lets the thread end instead of
        // idling.
        ExecutorService cacheExecutor = Executors.newSingleThreadExecutor();
        cacheExecutor.submit(new Runnable() {
            @Override
            public void run() {
                CacheUtil.getInstance().clearCache();
            }
        });
        cacheExecutor.shutdown();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onChildCreateView; a second unbind on the same binder
        // throws, so this must run once per bind.
        unBinder.unbind();
    }

    @Override
    protected void setStatusBar() {
        final WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
        // Clears only the fullscreen bit and keeps every other window flag, so the status bar is
        // shown over this screen.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getActivity().getWindow().setAttributes(attrs);
        StatusBarUtils.applyFragmentStatusBar(this, true, null);
        StatusBarUtils.setStatusBarIconMode(getActivity());
    }

    @OnClick(R.id.enter)
    void enter() {
       // When the identity flag is not set, the user's details are fetched first; success and
       // error both lead on to the main screen, so a failed request never leaves the user stuck
       // here.
       if (!AppPreferences.getInstance().getBooleanValue(AppPreferences.identityTagKey)){
           //获取用户详细信息
           AccountUtil.fetchAllUserInfo(new NetworkUtil.GetUserAllInfoListener() {
               @Override
               public void onSuccess() {
                   //进入主页
                   gotoMainFragment();
               }

               @Override
               public void onError() {
                   //进入主页
                   gotoMainFragment();
               }
           });
        }else {
           //进入主页
           gotoMainFragment();
        }


    }

    void gotoIdentityAndInterestFragment(){
        // Opens the identity-and-interest screen with the "home" argument, then removes this
        // fragment from the activity.
        IdentityAndInterestFragment identityAndInterestFragment = IdentityAndInterestFragment.Companion.newInstance("home");
        ((BaseActivity) getActivity()).startFragment(identityAndInterestFragment,identityAndInterestFragment.getClass().getName());
        ((BaseActivity)getActivity()).removeFragment(this);
    }


    //进入主页
    void gotoMainFragment(){
        // The fetch callback may arrive after the fragment has left its activity; getActivity is
        // then null and nothing is done.
        if (getActivity() != null) {
            ((BaseActivity)getActivity()).getLastFragment().dismiss();
            ((BaseActivity)getActivity()).removeFragment(this);
        } 
    }
    @OnPageChange(R.id.id_viewpager)
    public void onPageSelected(int position) {
        mIndicator.setCurrentSelection(position);
        // With four pages getCount is 4, so position 3 is the last one: the indicator hides and
        // the enter button and version appear, while any earlier position restores the indicator
        // and hides both.
        if (position == mAdapter.getCount() - 1) {
            mIndicator.setVisibility(View.GONE);
            mEnter.setVisibility(View.VISIBLE);
            mVersion.setVisibility(View.VISIBLE);
        } else {
            mIndicator.setVisibility(View.VISIBLE);
            mEnter.setVisibility(View.GONE);
            mVersion.setVisibility(View.GONE);
        }
    }

    @OnPageChange(value = R.id.id_viewpager, callback = OnPageChange.Callback.PAGE_SCROLLED)
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels ) {

        }


    void initImageViewList() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Clearing first keeps the list from doubling when the view is created again while mList
        // survives.
        mList.clear();
        for (int vectorXml : images) {
            // Inflated without a parent, so the adapter can attach the page view to the pager
            // later.
            LinearLayout imageLayout = (LinearLayout) layoutInflater.inflate(R.layout.item_guide_page,null);
            ((ImageView) imageLayout.findViewById(R.id.image)).setImageResource(vectorXml);
            mList.add(imageLayout);
        }
    }
}
