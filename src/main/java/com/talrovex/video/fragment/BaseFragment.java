/*
 * Base class for the app's screens. onCreateView wraps the subclass view in a white LinearLayout
 * root. initAudioPlayer, which needs that root and a BaseActivity host, can add a bottom-pinned
 * audio player fed with the host's scroll deltas. Resume, pause, skin changes and unhiding drive
 * analytics page reports and status bar styling. A follow-up screen can be recorded in the
 * arguments bundle (class name, arguments, tag); dismiss rebuilds and starts it, then removes this
 * fragment or finishes the activity. Static sets of simple class names decide which screens skip
 * the player and which raise it with a bottom margin.
 */
package com.talrovex.video.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.util.AppLogger;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.KeyboardUtil;
import com.talrovex.video.util.StatusBarUtils;
import com.talrovex.video.widget.AudioPlayer4;
import com.umeng.analytics.MobclickAgent;
import com.solrito.skin.SkinCallback;
import com.solrito.skin.SkinManager;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.HashSet;

/**
 * Implements SkinCallback so the skin manager can call onChangeSkin. The callback is added in
 * onViewCreated and removed in onDestroy.
 */
public abstract class BaseFragment extends Fragment implements Serializable, SkinCallback {
    /**
     * Name logged on resume and on unhide. The two-argument constructor sets it to the given name;
     * the no-argument one uses the fully qualified class name.
     */
    protected String mName;
    public static final String TAG = BaseFragment.class.getSimpleName();
    /**
     * Root view built in onCreateView. The subclass view is added to it, and so is the player
     * container if initAudioPlayer runs.
     */
    public LinearLayout fragmentLayout;

    /**
     * Set in onAttach by casting the host Activity to BaseActivity.
     */
    protected BaseActivity baseActivity;

    /**
     * Bundle keys under which setPendingFragment stores the follow-up fragment's class name, its
     * arguments and its tag, and under which getPendingFragment reads them back.
     */
    private final static String PENDING_FRAGMENT_CLASS_FLAG = "pending_fragment_class";
    private final static String PENDING_FRAGMENT_ARGUMENT_FLAG = "pending_fragment_argument";
    private final static String PENDING_FRAGMENT_TAG_FLAG = "pending_fragment_tag";
    private final static int MIN_DISTANCE = 100;
    /**
     * Tag restored by getPendingFragment onto the rebuilt fragment; dismiss passes it to
     * startFragment.
     */
    private String tag;
    /**
     * Lookups use getClass().getSimpleName(), so a subclass whose own simple name is not listed is
     * not matched even if its parent class is.
     */
    static HashSet<String> noAudioPlayerFragments = new HashSet<>();
    static HashSet<String> marginBottomAudioPlayerFragments = new HashSet<>();

    static {
        noAudioPlayerFragments.add("MainFragment");
        noAudioPlayerFragments.add("FirstRecommendFragment");
        noAudioPlayerFragments.add("HomeCategoryFragment");
        noAudioPlayerFragments.add("AudioMainFragment");
        noAudioPlayerFragments.add("ArticleContentFragment");
        noAudioPlayerFragments.add("SearchAllFragment");
        noAudioPlayerFragments.add("SearchFragment");
        noAudioPlayerFragments.add("SearchAllWordFragment");
        noAudioPlayerFragments.add("SearchAllGridFragment2");
        noAudioPlayerFragments.add("ProFragment");
        noAudioPlayerFragments.add("ProBuyFragment");
        noAudioPlayerFragments.add("HotIndustryFragment2");
        noAudioPlayerFragments.add("HotInvestorFragment2");
        noAudioPlayerFragments.add("DataFragment");
        noAudioPlayerFragments.add("AskForHelpFragment");
        noAudioPlayerFragments.add("ProWebviewFragmentWithTitle");
        noAudioPlayerFragments.add("ProWebviewFragmentWithoutTitle");
        noAudioPlayerFragments.add("WebViewFragment");
        noAudioPlayerFragments.add("AccountInfoFragment");
        noAudioPlayerFragments.add("MakeComplaintsFragment");
        noAudioPlayerFragments.add("IdentityAndInterestFragment");
        noAudioPlayerFragments.add("IdentityFragment");
        noAudioPlayerFragments.add("HotAtlasFragment");
        noAudioPlayerFragments.add("AtlasDetailFragment");
        noAudioPlayerFragments.add("AtlasDetailParentFragment");
        //股票
        noAudioPlayerFragments.add("StockDetailKLineTopLayout");
        noAudioPlayerFragments.add("StockNewsFragment");
        noAudioPlayerFragments.add("StockAnnouncementFragment");
        noAudioPlayerFragments.add("CompanyFragment");
        noAudioPlayerFragments.add("FinanceFragment");
        noAudioPlayerFragments.add("FinanceChildFragment");
        noAudioPlayerFragments.add("ChartFiveDayFragment");
        noAudioPlayerFragments.add("ChartKLineFragment");
        noAudioPlayerFragments.add("ChartOneDayFragment");
        //股票结束
        //登录注册
        noAudioPlayerFragments.add("LoginFragment");
        noAudioPlayerFragments.add("SignUpFragment");
        noAudioPlayerFragments.add("CombinationFragment");
        noAudioPlayerFragments.add("FindPasswordByEmailFragment");
        noAudioPlayerFragments.add("FindPasswordByPhoneFragment");
        noAudioPlayerFragments.add("PlatAfterSignUpFragment");
        noAudioPlayerFragments.add("PostFindPasswordSuccessFragment");
        noAudioPlayerFragments.add("RelateAccountFragment");
        //登录注册结束
        //充值
        noAudioPlayerFragments.add("ChargeMoneyFragment");
        noAudioPlayerFragments.add("CardChargeMoneyFragment");
        //充值结束
        noAudioPlayerFragments.add("VideoFlipFragment");
        noAudioPlayerFragments.add("VideoHomeFragment");
        noAudioPlayerFragments.add("VideoFragment");
        noAudioPlayerFragments.add("ItemFragment");
        //课程
        marginBottomAudioPlayerFragments.add("CourseDetailFragment");
        marginBottomAudioPlayerFragments.add("SectionListFragment");
        marginBottomAudioPlayerFragments.add("SectionDetailFragment");
    }

    /**
     * False only when this instance's simple class name is in noAudioPlayerFragments. For example,
     * a VideoFragment gives false and a ColumnFragment gives true.
     */
    public boolean isNeedAudioPlayer() {
        return !noAudioPlayerFragments.contains(getClass().getSimpleName());
    }

    /**
     * 44 dp converted to pixels when each instance is constructed; it suits the height argument of
     * the initAudioPlayer overload for the course screens.
     */
    public int mDefaultMarginBottom = DisplayUtils.intDpToPx(44);

    /**
     * True only for the three course screens put in marginBottomAudioPlayerFragments.
     */
    public boolean isMarginBottom() {
        return marginBottomAudioPlayerFragments.contains(getClass().getSimpleName());
    }

    protected abstract View onChildCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                              @Nullable Bundle savedInstanceState);

    /**
     * Rebuilds the fragment recorded by setPendingFragment. It loads the stored class name by
     * reflection, calls its no-argument constructor, and then restores the stored argument bundle
     * and tag. It returns null when nothing was recorded, or when the class can't be found or
     * instantiated; in that case the stack trace is printed. A stored class that doesn't extend
     * BaseFragment throws ClassCastException at the cast.
     */
    public BaseFragment getPendingFragment() {
        if (getArguments() != null && getArguments().containsKey(PENDING_FRAGMENT_CLASS_FLAG)) {
            String className = getArguments().getString(PENDING_FRAGMENT_CLASS_FLAG);
            try {
                // Class.newInstance needs an accessible no-argument constructor; otherwise it
                // throws one of the caught exceptions.
                BaseFragment baseFragment = (BaseFragment) Class.forName(className).newInstance();
                if (getArguments().getBundle(PENDING_FRAGMENT_ARGUMENT_FLAG) != null) {
                    baseFragment.setArguments(getArguments().getBundle(PENDING_FRAGMENT_ARGUMENT_FLAG));
                }
                if (getArguments().getString(PENDING_FRAGMENT_TAG_FLAG) != null) {
                    baseFragment.setFragmentTag(getArguments().getString(PENDING_FRAGMENT_TAG_FLAG));
                }
                return baseFragment;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public void setFragmentTag(String tag) {
        this.tag = tag;
    }

    public BaseFragment(int id, String name) {
        super();
        mId = id;
        mName = name;
    }

    /**
     * Here mName holds the full name, for example com.talrovex.video.fragment.ColumnFragment,
     * while the analytics calls use only the simple name.
     */
    public BaseFragment() {
        super();
        mName = getClass().getName();
    }

    /**
     * Records only the class name, the argument bundle and the tag, not the fragment object. Any
     * state set on the instance outside its arguments is therefore lost when getPendingFragment
     * rebuilds it. A null tag or null arguments leaves any earlier stored value in place.
     */
    public void setPendingFragment(Fragment fragment, String tag) {
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        // Storing the class name lets getPendingFragment recreate the fragment by reflection
        // later.
        getArguments().putString(PENDING_FRAGMENT_CLASS_FLAG, fragment.getClass().getName());
        if (fragment.getArguments() != null) {
            getArguments().putBundle(PENDING_FRAGMENT_ARGUMENT_FLAG, fragment.getArguments());
        }
        if (tag != null) {
            getArguments().putString(PENDING_FRAGMENT_TAG_FLAG, tag);
        }
    }

    protected int mId;

    /**
     * Reports the screen to the analytics agent under its simple class name. onPause calls the
     * matching onPageEnd.
     */
    void onPageStart() {
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(getContext());

    }

    void onPageEnd() {
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        onPageEnd();
    }


    @Override
    public void onResume() {
        super.onResume();
        AppLogger.error("page", mName);
        onPageStart();

    }

    /**
     * 手势的回调接口
     */
    class GestureListener extends GestureDetector.SimpleOnGestureListener {
    }

    public LinearLayout getFragmentLayout() {
        return fragmentLayout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new root is created each time the view is created, so fields pointing at an older root
        // become stale.
        fragmentLayout = new LinearLayout(getActivity());
        fragmentLayout.setBackgroundColor(Color.WHITE);
        // The subclass must return a non-null view; it fills the root in both directions.
        View baseLayout = onChildCreateView(inflater, container, savedInstanceState);
        // Making the view clickable means touches on its empty areas are consumed here instead of
        // reaching views behind it.
        baseLayout.setClickable(true);
        fragmentLayout.addView(baseLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        return fragmentLayout;
    }

    /**
     * Builds a player for parentLayout and pins it full width to the bottom. It is added as the
     * last child so it draws above earlier children. The FrameLayout params assume parentLayout is
     * a FrameLayout. The player is kept in audioPlayer for the scroll listener.
     */
    public void addAudioPlayer(ViewGroup parentLayout) {
        AudioPlayer4 audioPlayer = new AudioPlayer4(getContext(), parentLayout);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams
                .MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        audioPlayer.setLayoutParams(layoutParams);
        parentLayout.addView(audioPlayer);
        this.audioPlayer = audioPlayer;
        Log.e("audio", "fragmentContainer.getChildCount:" + parentLayout.getChildCount());
        for (int i = 0; i < parentLayout.getChildCount(); i++) {
            Log.e("audio", "fragmentContainer.getChildCount:" + parentLayout.getChildAt(i));
        }

    }

    /**
     * Same as the overload above, but lifts the player by height pixels through the bottom margin,
     * for example mDefaultMarginBottom.
     */
    public void addAudioPlayer(ViewGroup parentLayout, int height) {
        AudioPlayer4 audioPlayer = new AudioPlayer4(getContext(), parentLayout);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams
                .MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);//根据内容自适应
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.bottomMargin = height;
        audioPlayer.setLayoutParams(layoutParams);
        parentLayout.addView(audioPlayer);
        this.audioPlayer = audioPlayer;
        Log.e("audio", "fragmentContainer.getChildCount:" + parentLayout.getChildCount());
        for (int i = 0; i < parentLayout.getChildCount(); i++) {
            Log.e("audio", "fragmentContainer.getChildCount:" + parentLayout.getChildAt(i));
        }

    }

    protected AudioPlayer4 audioPlayer;
    protected BaseActivity.OnScrollListener audioPlayerScrollListener;
    private GestureListener myGestureDetector;
    private GestureDetector gestureDetector;

    /**
     * Wraps view with the player overlay and appends it to fragmentLayout. Scroll deltas from the
     * host go to the player until onDestroyView. The host must be a BaseActivity, or the cast
     * throws. Always returns true.
     */
    public boolean initAudioPlayer(View view) {
        // Needs onCreateView to have run, since it appends to fragmentLayout. view must not
        // already have a parent, or FrameLayout.addView throws IllegalStateException.
        FrameLayout fragmentContainer = new FrameLayout(getActivity());
        fragmentContainer.addView(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addAudioPlayer(fragmentContainer);
        fragmentLayout.addView(fragmentContainer, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        audioPlayerScrollListener = new BaseActivity.OnScrollListener() {
            @Override
            public void onScroll(int dy) {
                // Passes each vertical scroll delta reported by the host straight to the player.
                audioPlayer.onScrollDelta(dy);
            }
        };
        ((BaseActivity) getActivity()).addOnScrollListener(audioPlayerScrollListener);
        return true;
    }

    /**
     * Same steps as the overload above, except that height is passed on as the player's bottom
     * margin in pixels.
     */
    public boolean initAudioPlayer(View view, int height) {
        FrameLayout fragmentContainer = new FrameLayout(getActivity());
        fragmentContainer.addView(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addAudioPlayer(fragmentContainer, height);
        fragmentLayout.addView(fragmentContainer, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        audioPlayerScrollListener = new BaseActivity.OnScrollListener() {
            @Override
            public void onScroll(int dy) {
                audioPlayer.onScrollDelta(dy);
            }
        };
        ((BaseActivity) getActivity()).addOnScrollListener(audioPlayerScrollListener);
        return true;
    }

    static long startTime = System.currentTimeMillis();

    @Override
    public void onDestroyView() {
        // Then unregisters the scroll listener from the host, so the host stops sending deltas to
        // a player whose view is gone. The host must still be a BaseActivity at this point.
        super.onDestroyView();
        ((BaseActivity) getActivity()).removeOnScrollListener(audioPlayerScrollListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered and hasCallback checks make each removal conditional, so fragments that
        // never subscribed to EventBus, or never reached onViewCreated, skip these calls.
        if (EventBus.getDefault().isRegistered(BaseFragment.this)) {
            EventBus.getDefault().unregister(BaseFragment.this);
        }
        if (SkinManager.getInstance().hasCallback(this)) {
            SkinManager.getInstance().removeCallback(this);
        }

    }

    /**
     * Closes this screen through the host. It first starts the pending fragment, if one was
     * recorded. If the host's sub-fragment list is empty, it finishes the activity; otherwise it
     * hides the soft keyboard and removes this fragment. Nothing happens when the host is not a
     * BaseActivity.
     */
    public void dismiss() {
        if (getActivity() instanceof BaseActivity) {
            BaseFragment pendingFragment = getPendingFragment();
            if (pendingFragment != null) {
                ((BaseActivity) getActivity()).startFragment(pendingFragment, pendingFragment.tag);
            }
            if (((BaseActivity) getActivity()).getSubFragments().isEmpty() || ((BaseActivity) getActivity()).getSubFragments() == null) {
                ((Activity) getActivity()).finish();
            } else {
                // peekDecorView returns null when the window has no decor yet. A non-null window
                // token means the view is attached, which the keyboard call needs.
                View view = getActivity().getWindow().peekDecorView();
                if (view != null && view.getWindowToken() != null) {
                    KeyboardUtil.hideSoftKeyboard(view);
                }
                ((BaseActivity) getActivity()).removeFragment(this);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException when the host is not a BaseActivity.
        baseActivity = (BaseActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onChangeSkin() {
        // On a skin change, the status bar is styled again to match the new skin.
        setStatusBar();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers for skin changes once the view exists; onDestroy removes the callback.
        SkinManager.getInstance().addCallback(this);
        setStatusBar();
    }

    /**
     * Shows this fragment through the host; any other Context is ignored without error.
     */
    public void start(Context ctx) {
        if (ctx instanceof BaseActivity) {
            ((BaseActivity) ctx).startFragment(this);
        }
    }

    /**
     * BaseNoStatusBarFragment overrides this with an empty body, which also turns off the calls
     * made on view creation, skin change and unhide.
     */
    protected void setStatusBar() {
        //先设置statusbar的风格,再设置fragment的状态bar颜色
        StatusBarUtils.setStatusBarIconMode(getActivity());
        StatusBarUtils.setFragmentStatusBar(this);
    }

    /**
     * Show and hide toggle visibility without running onResume. So when the fragment becomes
     * visible, this repeats the status bar styling and the name logging that onResume does.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setStatusBar();
            AppLogger.error("page", mName);
        }
    }

    /**
     * Empty hooks that subclasses may override to react to their enter and exit animations.
     */
    protected void onExitAnimationStarted(Animation anim) {
    }

    protected void onExitAnimationEnded(Animation anim) {

    }

    protected void onEnterAnimationStarted(Animation anim) {

    }

    protected void onEnterAnimationEnded(Animation anim) {

    }

    /**
     * Enter and exit use the horizontal flip animations; the pop variants return -1 instead of a
     * resource id unless a subclass overrides them.
     */
    public int getEnterAnimation(){
        return R.anim.activity_flip_horizontal_in;
    }

    public int getExitAnimation(){
        return R.anim.activity_flip_horizontal_out;
    }

    public int getPopEnterAnimation(){
        return -1;
    }

    public int getPopExitAnimation(){
        return -1;
    }
}
