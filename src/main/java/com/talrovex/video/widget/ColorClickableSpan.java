/*
 * Colours a clickable text span from a colour resource ID, falls back to the app's link colour
 * when none is given, and draws it without an underline.
 */
package com.talrovex.video.widget;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.talrovex.video.R;

public class ColorClickableSpan extends ClickableSpan {
	/**
	 * 0 means no colour resource was passed. The string-only constructor leaves it at 0, and
	 * updateDrawState then uses the link colour.
	 */
	private int textColor=0;
	private Context context;

	public ColorClickableSpan(String string, Context context){
		super();
		this.context = context;
	}
	public ColorClickableSpan(String string, @ColorRes int  textColor, Context context){
		super();
		this.textColor = textColor;
		this.context = context;
	}
	public ColorClickableSpan(@ColorRes int  textColor, Context context){
		super();
		this.textColor = textColor;
		this.context = context;
	}

	@Override
	public void onClick(View widget) {

	}

	@Override
	public void updateDrawState(TextPaint ds) {
		if (textColor!=0){
			// textColor holds a resource ID, not a colour value, and it is resolved through the
			// stored context each time the span is drawn.
			ds.setColor(ContextCompat.getColor(context,this.textColor));
		}else{
			ds.setColor(ContextCompat.getColor(context,R.color.link));
		}

		ds.setUnderlineText(false);
	}
}
