/*
 * Presents a full-width popup that dims the host activity while it is shown and restores it when
 * dismissed, giving subclasses two hooks. The constructor sizes and configures the window, runs
 * onInitView, and installs a dismiss listener that resets the dimming before calling
 * onChildDismiss. showAtLocation dims the activity first, then may shift the popup by the
 * navigation bar height. The context passed in must be a BaseActivity, because it is cast to one
 * both for sizing and for dimming.
 */
package com.talrovex.video.widget.popwindow.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.util.DisplayUtils;

public class BasePopWindow extends PopupWindow implements View.OnKeyListener {
    protected Context mContext;
    public BasePopWindow(final Context context) {
        super();
        mContext = context;
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // When the navigation bar is visible the popup is exactly screen height; otherwise the
        // virtual key height is added so the popup also covers the area the keys would take.
        setHeight(DisplayUtils.hasNavigationBarVisible(((BaseActivity) context).getWindow())
                ? DisplayUtils.getScreenHeight() : DisplayUtils.getScreenHeight() + DisplayUtils.getVirtualKeyHeight(context));
        // With clipping off, the window may extend past the screen bounds, which the enlarged
        // height above can need.
        setClippingEnabled(false);
        setFocusable(true);
        // A non-null background lets PopupWindow handle outside touches and the back key for
        // dismissal.
        setBackgroundDrawable(new ColorDrawable());
        // This hook runs inside the superclass constructor, so a subclass's own field initializers
        // have not run yet when it executes.
        onInitView(context);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Setting alpha to 1 undoes the 0.75 set in showAtLocation, so each show is paired
                // with a restore on dismiss.
                darkenBackgroud(context, 1f);
                onChildDismiss();
            }
        });
        setAnimationStyle(R.style.BtSharePopWindowAnim);
    }

    protected void onInitView(Context context) {
    }

    protected void onChildDismiss() {}

    /**
     * Changes the opacity of the whole activity window, not just a scrim: 0.75 fades the activity
     * behind the popup, 1 makes it fully opaque again.
     */
    protected void darkenBackgroud(Context context, Float bgcolor) {
        Activity activity = (BaseActivity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgcolor;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
        }
        // Returning false leaves the key event unconsumed, so other handlers still see it.
        return false;
    }

    /**
     * Shifts the popup by the navigation bar height when the bar is visible and no y offset is given.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        Activity activity = (Activity)parent.getContext();
        Window window = activity.getWindow();
        int navigationBarHeight = DisplayUtils.getNavigationBarHeight(parent.getContext());
        darkenBackgroud(mContext, 0.75f);
        // Only a zero y is adjusted, so an explicit offset from the caller is kept; for example,
        // with a 126 px navigation bar, y 0 becomes 126.
        if (DisplayUtils.hasNavigationBarVisible(window) && y == 0) {
            super.showAtLocation(parent, gravity, x, y + navigationBarHeight);
        } else {
            super.showAtLocation(parent, gravity, x, y);
        }
    }
}
