/*
 * Shows a pop window with the order number stored in app preferences and the current time as the
 * payment time. While it is open it sets MainActivity's shared static flag that a pop window is
 * showing. The constructor sets the flag, inflates and binds the layout, fills both text views and
 * makes the root view and the cancel icon dismiss the window. onChildDismiss, the base class hook
 * this overrides, clears the flag again.
 */
package com.talrovex.video.widget.popwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.widget.DebouncedClickListener;
import com.talrovex.video.widget.popwindow.share.BasePopWindow;

public class BtTransactionPopWindow extends BasePopWindow {

    @BindView(R.id.pay_time)
    TextView mPayTime;
    @BindView(R.id.order_num)
    TextView mOrderNum;
    @BindView(R.id.cancel)
    ImageView mCancel;

    String orderId;

    public BtTransactionPopWindow(Context context) {
        super(context);
        // Raised before inflation; only onChildDismiss lowers it.
        MainActivity.isPopWindowShowing = true;
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.popwindow_bt_transaction, null);
        // The annotated fields are null until this bind, so the text setup below must come after
        // it.
        ButterKnife.bind(this,rootView);
        setContentView(rootView);
        // If getStringValue returns null, the concatenation below shows the text "null".
        orderId = AppPreferences.getInstance().getStringValue("order_id");
        mOrderNum.setText("订单号：" + orderId);
        // The payment time is the moment the window is built, not a time read from the order.
        mPayTime.setText("支付时间：" + DateTimeUtils.formatNowMinute());
        // A tap on any part of the root view that no child consumes closes the window.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Debounced so rapid repeated taps on the icon act as one.
        mCancel.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    protected void onChildDismiss() {
        super.onChildDismiss();
        // Runs after the base class cleanup, resetting the shared flag for other screens.
        MainActivity.isPopWindowShowing = false;
    }
}
