/*
 * A PopupWindow with two ImageView fields for ButterKnife to bind and no behavior of its own.
 */
package com.talrovex.video.widget.popwindow;

import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.talrovex.video.R;

public class PopAdPopupWindow extends PopupWindow {

    @BindView(R.id.cancel)
    ImageView mCancel;
    @BindView(R.id.main_img)
    ImageView mMainImg;
}
