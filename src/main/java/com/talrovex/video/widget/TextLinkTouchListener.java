/*
 * Touch listener for a TextView that maps the touched point to a character offset and fires the
 * ClickableSpan at that offset on ACTION_UP.
 */
package com.talrovex.video.widget;

import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 处理TextView中ClickableSpan的点击
 */
public class TextLinkTouchListener implements View.OnTouchListener {

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// The cast throws unless the listener is attached to a TextView.
		TextView widget = (TextView) v;
		CharSequence text = widget.getText();

		if (text instanceof Spanned) {
			Spanned buffer = (Spanned) text;

			int action = event.getAction();


			if (action == MotionEvent.ACTION_UP ||
					action == MotionEvent.ACTION_DOWN) {
				int x = (int) event.getX();
				int y = (int) event.getY();

				// Converts view coordinates to layout coordinates: subtract the padding, then add
				// the scroll offset.
				x -= widget.getTotalPaddingLeft();
				y -= widget.getTotalPaddingTop();

				x += widget.getScrollX();
				y += widget.getScrollY();

				Layout layout = widget.getLayout();
				int line = layout.getLineForVertical(y);
				int off = layout.getOffsetForHorizontal(line, x);

				//根据点击位置修正字符偏移
				if (layout.getPrimaryHorizontal(off) < x)
					off ++;
				else
					off --;

				// A zero-width range returns the spans that cover that offset; only the first one
				// is clicked.
				ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
				if (link.length != 0) {
					if (action == MotionEvent.ACTION_UP) {
						link[0].onClick(widget);
					}
					// Returning true on ACTION_DOWN over a link claims the gesture, so the
					// ACTION_UP also comes here. Anywhere else, false leaves normal handling in
					// place.
					return true;
				}
			}
		}

		return false;
	}
}
