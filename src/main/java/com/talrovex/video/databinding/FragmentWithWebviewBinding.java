/*
 * Binds the fragment_with_webview layout under a FrameLayout root. The one-argument inflate
 * forwards to the three-argument form with no parent; that form inflates the resource and passes
 * the root to bind. bind checks each required id in order, wraps the two title bar includes in
 * TitleBarBinding objects, and throws naming the first id it cannot find.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.R;
import com.talrovex.video.fragment.VideoEnabledWebView;
import android.webkit.WebView;

public final class FragmentWithWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoEnabledWebView videoEnabledWebView;

  @NonNull
  public final TextView webviewTitleTv;

  /**
   * Nested binding for the include found under webview_title_bar. titleBar below wraps a different
   * include, found under title_bar.
   */
  @NonNull
  public final TitleBarBinding webviewTitleBar;

  @NonNull
  public final WebView aboutChildWebview;

  @NonNull
  public final TextView button;

  @NonNull
  public final TitleBarBinding titleBar;

  private FragmentWithWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull VideoEnabledWebView videoEnabledWebView,
      @NonNull TextView webviewTitleTv, @NonNull TitleBarBinding webviewTitleBar,
      @NonNull FrameLayout webviewVideoOverlay,
      @NonNull RelativeLayout webviewVideoRootLayout,
      @NonNull WebView aboutChildWebview,
      @NonNull TextView button,
      @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.videoEnabledWebView = videoEnabledWebView;
    this.webviewTitleTv = webviewTitleTv;
    this.webviewTitleBar = webviewTitleBar;
    this.aboutChildWebview = aboutChildWebview;
    this.button = button;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root comes back detached, with no parent to supply its
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's root rather than
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_with_webview, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithWebviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If progress_bar and video_enabled_web_view are found but webview_title_tv is not, the block
    // exits with id holding R.id.webview_title_tv and no later lookup runs.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.video_enabled_web_view;
      VideoEnabledWebView videoEnabledWebView = rootView.findViewById(id);
      if (videoEnabledWebView == null) {
        break missingId;
      }

      id = R.id.webview_title_tv;
      TextView webviewTitleTv = rootView.findViewById(id);
      if (webviewTitleTv == null) {
        break missingId;
      }

      id = R.id.webview_title_bar;
      View webviewTitleBar = rootView.findViewById(id);
      if (webviewTitleBar == null) {
        break missingId;
      }
      // Built as soon as its include is found and before the later lookups, so it is created even
      // if a later id then makes bind throw.
      TitleBarBinding bindwebviewTitleBar = TitleBarBinding.bind(webviewTitleBar);

      id = R.id.webview_video_overlay;
      FrameLayout webviewVideoOverlay = rootView.findViewById(id);
      if (webviewVideoOverlay == null) {
        break missingId;
      }

      id = R.id.webview_video_root_layout;
      RelativeLayout webviewVideoRootLayout = rootView.findViewById(id);
      if (webviewVideoRootLayout == null) {
        break missingId;
      }

      id = R.id.about_child_webview;
      WebView aboutChildWebview = rootView.findViewById(id);
      if (aboutChildWebview == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      // Reached only when every lookup succeeded. The cast to FrameLayout happens here, so a root
      // of another type throws ClassCastException.
      return new FragmentWithWebviewBinding((FrameLayout) rootView, progressBar, videoEnabledWebView, webviewTitleTv, bindwebviewTitleBar, webviewVideoOverlay, webviewVideoRootLayout, aboutChildWebview, button, binding_titleBar);
    }
    // getResourceName gives package:type/entry, e.g. package:id/webview_title_tv in the case
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
