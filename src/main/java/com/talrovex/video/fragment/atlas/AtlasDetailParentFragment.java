/*
 * Hosts a two-page pager for one atlas: page 0 is an AtlasDetailFragment and page 1 a
 * HotAtlasFragment, both built on demand for the guid passed to newInstance. onCreate reads the
 * arguments before onChildCreateView builds the adapter, so atlasGuid and the paradigm fields are
 * set by the time any page is requested. Each page is created once, kept in its own field and in
 * tabHolderScrollingContent under its position, and returned again on later requests. The back
 * button is shown or hidden by BooleanValue events, which this fragment receives once it registers
 * on the event bus during view creation.
 */
package com.talrovex.video.fragment.atlas;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrovex.video.event.BooleanValue;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.fragment.HotAtlasFragment;
import com.talrovex.video.fragment.recommend.ViewPagerListFragment;
import com.talrovex.video.listener.TabHolderScrollingContent;
import com.talrovex.video.util.EventBusUtil;
import com.talrovex.video.util.StatusBarUtils;
import com.talrovex.video.widget.library.ParentViewPager;

import org.greenrobot.eventbus.Subscribe;
import com.talrovex.video.R;

public class AtlasDetailParentFragment extends BaseFragment {

    @BindView(R.id.viewPager)
    ParentViewPager viewPager;
    Unbinder unbinder;
    @BindView(R.id.back)
    ImageView back;
    /**
     * Read from the "guid" argument in onCreate and passed to both page factories.
     */
    int atlasGuid;
    private SectionPagerBottomAdapter adapter;
    AtlasDetailFragment fragment1;
    HotAtlasFragment fragment2;

    /**
     * Position-to-page map filled by getFragment and read back by the adapter's getItem; only keys
     * 0 and 1 are ever put.
     */
    SparseArrayCompat<TabHolderScrollingContent> tabHolderScrollingContent = new SparseArrayCompat<>();
    private String paradigmType;
    private String paradigmContext;

    /**
     * Passes null paradigm type and context, so getFragment builds page 0 with the guid-only
     * AtlasDetailFragment factory.
     */
    public static AtlasDetailParentFragment newInstance(int guid, String paradigm) {
        return newInstance(guid, paradigm, null, null);
    }

    /**
     * The bundle keys here must match the ones onCreate reads.
     */
    public static AtlasDetailParentFragment newInstance(int guid, String paradigm, String paradigmType, String paradigmContext) {
        Bundle bundle = new Bundle();
        bundle.putInt("guid", guid);
        bundle.putString("paradigmType", paradigmType);
        bundle.putString("paradigmContext", paradigmContext);
        AtlasDetailParentFragment fragment = new AtlasDetailParentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick()
    public void back() {
        dismiss();
    }

    /**
     * Any position other than 0 yields the hot-atlas page. Page 0 uses the three-argument factory
     * only when both paradigm strings are non-empty; for example, a type with a null context falls
     * back to the guid-only factory.
     */
    public BaseFragment getFragment(int position) {
        if (position == 0) {
            if (fragment1 == null) {
                if (!TextUtils.isEmpty(paradigmType) && !TextUtils.isEmpty(paradigmContext)) {
                    fragment1 = AtlasDetailFragment.newInstance(atlasGuid, paradigmType, paradigmContext);
                } else {
                    fragment1 = AtlasDetailFragment.newInstance(atlasGuid);
                }
                // Gives the detail page a reference back to this parent.
                fragment1.setParentFragment(AtlasDetailParentFragment.this);
                tabHolderScrollingContent.put(position, fragment1);
            }
            return fragment1;
        } else {
            if (fragment2 == null) {
                fragment2 = HotAtlasFragment.newInstance(atlasGuid);
                tabHolderScrollingContent.put(position, fragment2);
            }
            return fragment2;
        }

    }

    public ParentViewPager getViewPager() {
        return viewPager;
    }



    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout params are not resolved against the
        // container.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.fragment_atlas_detail_parent, null);
        unbinder = ButterKnife.bind(this, root);
        // Registration is what lets show() receive BooleanValue events.
        EventBusUtil.register(this);
        adapter = new SectionPagerBottomAdapter(getChildFragmentManager());
        // The limit equals the page count (2), so the page that is not visible stays alive while
        // the user is on the other one.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
        viewPager.setEnabled(false);
        return root;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced directly, so the fragment must be created through
        // newInstance.
        atlasGuid = getArguments().getInt("guid");
        paradigmType = getArguments().getString("paradigmType");
        paradigmContext = getArguments().getString("paradigmContext");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onChildCreateView; unbinding clears the bound view fields.
        unbinder.unbind();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.applyFragmentStatusBar(this, true, back);
        StatusBarUtils.setDarkStatusBar(getActivity());
    }

    @Subscribe
    public void show(BooleanValue finish) {
        // When the event is disabled, GONE is used so the button also stops taking layout space.
        if (finish.isEnabled()) {
            back.setVisibility(View.VISIBLE);
        } else {
            back.setVisibility(View.GONE);
        }
    }

    /**
     * Serves a fixed two pages and takes its page instances from the parent's getFragment cache.
     */
    public class SectionPagerBottomAdapter extends FragmentStatePagerAdapter {

        public SectionPagerBottomAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Reuse a cached list fragment for this page if there is one
            if (tabHolderScrollingContent.get(position) != null && tabHolderScrollingContent.get(position) instanceof ViewPagerListFragment) {
                // A cached page that is not a ViewPagerListFragment goes through getFragment
                // instead, which hands back the same cached instance.
                return (Fragment) tabHolderScrollingContent.get(position);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("index", position);
                Fragment newFragment = getFragment(position);
                // The page's arguments are set to a bundle that holds only its position under
                // "index".
                newFragment.setArguments(bundle);
                return newFragment;
            }
        }

        @Override
        public int getCount() {
            // Fixed at 2, which matches the two branches in getFragment and the offscreen limit.
            return 2;
        }
    }

}
