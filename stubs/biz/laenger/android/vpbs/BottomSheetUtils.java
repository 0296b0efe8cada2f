// Stand-in for ViewPagerBottomSheet (biz.laenger.android:vpbs, not served by any registry): hands a
// ViewPager to the ViewPagerBottomSheetBehavior of the sheet that holds it, so that touches on its
// pages scroll the pages (and move the sheet through nested scrolling) instead of dragging it.
package biz.laenger.android.vpbs;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

public final class BottomSheetUtils {

    private BottomSheetUtils() {
    }

    public static void setupViewPager(final ViewPager viewPager) {
        if (attach(viewPager)) {
            return;
        }
        // Not inside its sheet yet (e.g. a page's own view): try again once it is attached.
        viewPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                attach(viewPager);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    private static boolean attach(ViewPager viewPager) {
        View view = viewPager;
        while (view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params instanceof CoordinatorLayout.LayoutParams
                    && ((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof ViewPagerBottomSheetBehavior) {
                ((ViewPagerBottomSheetBehavior<?>) ((CoordinatorLayout.LayoutParams) params).getBehavior()).addPager(viewPager);
                return true;
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return false;
    }
}
