/*
 * A dialog that shows one message string in the content TextView of the dialog_tip layout.
 */
package com.talrovex.video.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talrovex.video.R;

/**
 * 提示框
 */

public class TipDialog extends Dialog {
	private Context context;

	private String message;

	private TextView textView;

	public TipDialog(Context context, int defStyle, String message) {
		super(context, defStyle);
		this.context = context;
		this.message = message;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is inflated only in onCreate, so textView stays null until the dialog is
		// first created. The message can only be supplied through the constructor.
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_tip, null);
		setContentView(view);
		textView = view.findViewById(R.id.content);

		textView.setText(message);
	}
}
