/*
 * An error panel inflated from a layout whose retry text, when clicked, calls the registered
 * OnNetWorkErrorListener. Each constructor inflates the layout into this view and then binds the
 * click listener.
 */
package com.aliyun.rtc.alivcrtcviewcommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aliyun.player.alivcrtcviewcommon.R;

public class RTCNetWorkError extends FrameLayout implements View.OnClickListener {

    private TextView retryButton;
    private OnNetWorkErrorListener errorListener;

    public RTCNetWorkError(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        inflateView(context);
        // Must follow inflateView, since retryButton is null until the layout has been inflated.
        bindListeners();
    }

    private void bindListeners() {
        retryButton.setOnClickListener(this);
    }

    private void inflateView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true the returned view is this layout itself, so the cast holds and
        // the lookup searches the inflated children.
        FrameLayout networkError = (FrameLayout) inflater.inflate(
                R.layout.layout_rtc_network_error_view, this, true);
        retryButton = networkError.findViewById(R.id.tv_retry);
    }


    @Override
    public void onClick(View v) {
        // Clicks from other views, and clicks before a listener is set, are ignored.
        if (v.getId() == R.id.tv_retry) {
            if (errorListener != null) {
                errorListener.onRetry();
            }
        }
    }

    public interface OnNetWorkErrorListener {
        /**
         * 重试
         */
        void onRetry();

    }

    public void setNetWorkErrorListener(OnNetWorkErrorListener listener) {
        // One listener only; a later call replaces it.
        this.errorListener = listener;
    }

    public RTCNetWorkError(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RTCNetWorkError(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
