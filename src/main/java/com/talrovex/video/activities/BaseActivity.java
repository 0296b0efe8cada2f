package com.talrovex.video.activities;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solrito.skin.SkinAttribute;
import com.solrito.skin.SkinItem;
import com.talrovex.video.R;
import com.talrovex.video.fragment.BaseFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Hosts the app's screens as fragments in one container: a main fragment at the bottom and a stack
 * of sub-fragments above it. Starting a fragment hides the one below; removing the top shows the
 * one below again. Back dismisses the top sub-fragment. Every screen's view, nested ones included,
 * gets the floating audio player unless its class opts out (BaseFragment.isNeedAudioPlayer).
 */
public class BaseActivity extends LifeCyclePrintActivity {

    /**
     * Sub-fragments in start order; the last one is on top. The main fragment is not in it.
     */
    protected Stack<BaseFragment> fragmentStack = new Stack<>();
    private BaseFragment mainFragment;
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private float touchDownY;
    private int containerId;

    /**
     * Receives the vertical distance of each finished drag over the activity, positive when the
     * finger moved up (the page scrolled down).
     */
    public interface OnScrollListener {
        void onScroll(int dy);
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        scrollListeners.remove(listener);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v,
                                              @Nullable Bundle savedInstanceState) {
                if (f instanceof BaseFragment && ((BaseFragment) f).isNeedAudioPlayer()) {
                    // The child view leaves the fragment's layout, to which initAudioPlayer adds it
                    // back under the player.
                    BaseFragment fragment = (BaseFragment) f;
                    View child = fragment.getFragmentLayout().getChildAt(0);
                    fragment.getFragmentLayout().removeView(child);
                    if (fragment.isMarginBottom()) {
                        fragment.initAudioPlayer(child, fragment.mDefaultMarginBottom);
                    } else {
                        fragment.initAudioPlayer(child);
                    }
                }
            }
        }, true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchDownY = ev.getRawY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            int dy = (int) (touchDownY - ev.getRawY());
            for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
                listener.onScroll(dy);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The view fragments are placed in: the layout's fragment_main, fragment_container1 or
     * fragment_container, in that order; without one, a full-size FrameLayout is added to the
     * content.
     */
    protected int getContainerId() {
        if (containerId != 0 && findViewById(containerId) != null) {
            return containerId;
        }
        int[] ids = {R.id.fragment_main, R.id.fragment_container1, R.id.fragment_container};
        for (int id : ids) {
            if (findViewById(id) != null) {
                containerId = id;
                return id;
            }
        }
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fragment_container);
        addContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        containerId = R.id.fragment_container;
        return containerId;
    }

    /**
     * Shows fragment as the bottom screen. A main fragment added before is removed; the stack is
     * kept.
     */
    public void addMainFragment(BaseFragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mainFragment != null) {
            transaction.remove(mainFragment);
        }
        transaction.add(getContainerId(), fragment, fragment.getClass().getName());
        if (!fragmentStack.isEmpty()) {
            transaction.hide(fragment);
        }
        transaction.commitAllowingStateLoss();
        mainFragment = fragment;
    }

    public BaseFragment getMainFragment() {
        return mainFragment;
    }

    public void setMainFragment(BaseFragment fragment) {
        mainFragment = fragment;
    }

    /**
     * Replaces everything in the container with fragment and empties the stack.
     */
    public void replaceFragment(BaseFragment fragment) {
        fragmentStack.clear();
        getSupportFragmentManager().beginTransaction()
                .replace(getContainerId(), fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    public void startFragment(BaseFragment fragment) {
        startFragment(fragment, null);
    }

    /**
     * Pushes fragment on the stack with its enter animation and hides the screen below it.
     */
    public void startFragment(BaseFragment fragment, String tag) {
        BaseFragment below = getLastFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        int enter = fragment.getEnterAnimation();
        transaction.setCustomAnimations(enter > 0 ? enter : 0, 0);
        transaction.add(getContainerId(), fragment, tag);
        if (below != null) {
            transaction.hide(below);
        }
        transaction.commitAllowingStateLoss();
        fragmentStack.push(fragment);
    }

    /**
     * Removes fragment with its exit animation and shows the screen that is on top afterwards.
     */
    public void removeFragment(BaseFragment fragment) {
        int exit = fragment.getExitAnimation();
        remove(fragment, exit > 0 ? exit : 0);
    }

    /**
     * Removes fragment from wherever it is in the stack, without animation.
     */
    public void removeSubFragment(BaseFragment fragment) {
        remove(fragment, 0);
    }

    private void remove(BaseFragment fragment, int exitAnimation) {
        fragmentStack.remove(fragment);
        if (fragment == mainFragment) {
            mainFragment = null;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(0, exitAnimation);
        transaction.remove(fragment);
        BaseFragment top = getLastFragment();
        if (top != null) {
            transaction.show(top);
        }
        transaction.commitAllowingStateLoss();
    }

    public List<BaseFragment> getSubFragments() {
        return fragmentStack;
    }

    /**
     * The top of the stack, or the main fragment when the stack is empty.
     */
    public BaseFragment getLastFragment() {
        if (!fragmentStack.isEmpty()) {
            return fragmentStack.peek();
        }
        return mainFragment;
    }

    /**
     * The screen right below the top one: the next fragment on the stack, or the main fragment.
     */
    public BaseFragment getPreFragment() {
        if (fragmentStack.size() >= 2) {
            return fragmentStack.get(fragmentStack.size() - 2);
        }
        if (fragmentStack.size() == 1) {
            return mainFragment;
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        if (!fragmentStack.isEmpty()) {
            getLastFragment().dismiss();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Records that attrName of view now refers to resId, so later skin changes re-apply it, and
     * applies it at once. Ids missing from the resources are ignored.
     */
    @Override
    public void updateSkinItem(View view, String attrName, int resId) {
        List<SkinItem> items = getSkinItems();
        if (items == null || view == null) {
            return;
        }
        String resType;
        try {
            resType = getResources().getResourceTypeName(resId);
        } catch (Resources.NotFoundException e) {
            return;
        }
        SkinItem item = null;
        for (SkinItem skinItem : items) {
            if (skinItem.viewRef.get() == view) {
                item = skinItem;
                break;
            }
        }
        if (item == null) {
            item = new SkinItem(new WeakReference<>(view), new ArrayList<>());
            items.add(item);
        }
        SkinAttribute attribute = null;
        for (SkinAttribute skinAttribute : item.attrs) {
            if (skinAttribute.attrName.equals(attrName)) {
                attribute = skinAttribute;
            }
        }
        if (attribute == null) {
            item.attrs.add(new SkinAttribute(resId, attrName, resType));
        } else {
            attribute.resId = resId;
            attribute.resType = resType;
        }
        item.applySkin();
    }
}
