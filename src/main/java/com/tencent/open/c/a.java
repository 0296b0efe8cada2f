/*
 * A layout that infers soft-keyboard visibility on every measure pass and reports it to a
 * listener. It does this by comparing the display height with the visible window frame's top and
 * this view's measured height. A single Rect is allocated once and reused on every pass.
 */
package com.tencent.open.c;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

public class a extends RelativeLayout {

    private Rect a = null;

    public interface a_2 {

        public void onKeyboardShown(int size);

        public void onKeyboardHidden();

    }

    public a(Context context){
        super(context);
        this.a = new Rect();
    }

    private a_2 b = null;


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // The context must be an Activity; any other context makes this cast throw
        // ClassCastException.
        Activity activity = (Activity) getContext();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(this.a);
        int top = this.a.top;
        int rightHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        // For example, a display height of 1920, frame top of 60 and measured height of 1200 give
        // 660, above the 100 threshold, so the shown callback fires. A height of 1860 gives 0, so
        // the hidden callback fires.
        int keyboardHeight = rightHeight - top - height;
        if (this.b != null && height != 0) {
            if (keyboardHeight > 100)
                this.b.onKeyboardShown(Math.abs(this.a.height()) - this.getPaddingBottom() - this.getPaddingTop());
            else
                this.b.onKeyboardHidden();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
