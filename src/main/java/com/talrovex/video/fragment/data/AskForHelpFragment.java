/*
 * Shows a web page full-screen inside a fragment. The page URL is passed in through newInstance
 * and kept in the arguments bundle, and onCreate reads it back into mUrl. onChildCreateView relies
 * on mUrl already being set: it inflates the layout, styles the title bar, and loads the URL into
 * the WebView. A WebViewClient shows the loader view while a page loads and hides it when loading
 * finishes. onDestroyView tears the WebView down and releases the view bindings before the base
 * class does its own cleanup.
 */
package com.talrovex.video.fragment.data;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.util.StatusBarUtils;
import com.talrovex.video.widget.DebouncedClickListener;
import com.tuyenmonkey.mkloader.MKLoader;

public class AskForHelpFragment extends BaseFragment {
    /**
     * Bundle key that newInstance writes the URL under and onCreate reads it from.
     */
    private static final String URL = "url";
    @BindView(R.id.titleBar)
    RelativeLayout mTitleBar;
    @BindView(R.id.back)
    TextView mBack;
    @BindView(R.id.close)
    TextView mClose;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.rightImg)
    ImageView mRightImg;
    @BindView(R.id.rightText)
    TextView mRightText;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.loading)
    MKLoader mMKLoader;

    /**
     * Read from the arguments in onCreate; if the fragment has no arguments it stays null and is
     * passed to loadUrl as null.
     */
    private String mUrl;
    /**
     * Handle from ButterKnife.bind, kept so onDestroyView can clear the bound views, and then set
     * to null.
     */
    private Unbinder mUnbinder;

    /**
     * Puts the URL into the arguments bundle rather than a field, so the value stays attached to
     * the fragment's arguments.
     */
    public static AskForHelpFragment newInstance(String url){
        AskForHelpFragment fragment = new AskForHelpFragment();
        Bundle args = new Bundle();
        args.putString(URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.applyFragmentStatusBar(this, true, mTitleBar);
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached by the caller.
        View view = inflater.inflate(R.layout.fragment_ask_for_help, container, false);
        view.setBackgroundColor(0xff333333);
        mUnbinder = ButterKnife.bind(this, view);

        mTitleBar.setBackgroundColor(0xff333333);

        // The back control shows no text; a close icon set as its left compound drawable takes its
        // place.
        mBack.setText("");
        // Dismisses the fragment that the hosting activity reports as its last one; the cast
        // assumes the context is a BaseActivity.
        mBack.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                ((BaseActivity)getContext()).getLastFragment().dismiss();
            }
        });
        mBack.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.tp_video_icon_close_white), null, null, null);

        mTitle.setText(getContext().getResources().getString(R.string.daohang_bangzhu));
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setTextColor(Color.WHITE);

        // Title bar controls this screen does not use are hidden.
        mRightImg.setVisibility(View.GONE);
        mRightText.setVisibility(View.GONE);
        mClose.setVisibility(View.GONE);

        // The loader is shown at each page start and hidden at each finish, so every navigation
        // inside the WebView toggles it again.
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mMKLoader.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mMKLoader.setVisibility(View.VISIBLE);
            }
        });
        // Nothing loads until the view is created, and the URL is the one read in onCreate.
        mWebView.loadUrl(mUrl);

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without newInstance has no arguments bundle, and this check handles
        // that case.
        if (getArguments() != null) {
            mUrl = getArguments().getString(URL);
        }
    }

    @Override
    public void onDestroyView() {
        // Loading is stopped and the WebView is removed from its parent before destroy, so the
        // destroyed view is no longer in the hierarchy.
        if (mWebView != null) {
            mWebView.stopLoading();
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.destroy();
        }
        // The binding throws IllegalStateException if unbound twice, so the handle is nulled after
        // the first unbind.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        // The base class runs last, after the WebView and the bindings are released.
        super.onDestroyView();
    }

}
