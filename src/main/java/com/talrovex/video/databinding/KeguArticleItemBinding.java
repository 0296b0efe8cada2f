/*
 * Gives typed access to the kegu_article_item layout, whose root is a RelativeLayout. inflate
 * builds the tree and passes its root to bind. bind finds each required child by id in a fixed
 * order, wraps the included stock bar in its own binding, and hands everything to the private
 * constructor. The first missing view stops the process with a NullPointerException naming its
 * resource.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.R;

import com.talrovex.video.widget.RoundConstraintLayout;

/**
 * Binding for an article item. stockBarLayout is a nested binding for an included layout rather than a
 * plain view.
 */
public final class KeguArticleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Holds the view with id img.
   */
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final StockBarBinding stockBarLayout;

  @NonNull
  public final FrameLayout stockBarParent;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Reached from bind once every lookup, including the nested stock bar binding, has succeeded.
   */
  private KeguArticleItemBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout headerLayout,
      @NonNull RoundConstraintLayout cardLayout, @NonNull ImageView coverImage,
      @NonNull RelativeLayout footerLayout, @NonNull ImageView extraImage,
      @NonNull StockBarBinding stockBarLayout, @NonNull FrameLayout stockBarParent,
      @NonNull TextView time, @NonNull TextView title) {
    this.root = root;
    this.coverImage = coverImage;
    this.stockBarLayout = stockBarLayout;
    this.stockBarParent = stockBarParent;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates unattached, then adds to parent only when asked, so bind receives the new root rather
   * than parent.
   */
  @NonNull
  public static KeguArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kegu_article_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeguArticleItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // content_linear, image_card, line_layout and sort_img must all exist for bind to succeed.
      id = R.id.content_linear;
      RelativeLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.image_card;
      RoundConstraintLayout cardLayout = rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.line_layout;
      RelativeLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.sort_img;
      ImageView extraImage = rootView.findViewById(id);
      if (extraImage == null) {
        break missingId;
      }

      // Found as a plain View because it is the root of an included layout, not a single widget of
      // a known type.
      id = R.id.stock_bar_layout;
      View stockBarLayout = rootView.findViewById(id);
      if (stockBarLayout == null) {
        break missingId;
      }
      // StockBarBinding.bind runs its own lookups inside that subtree. If it throws, this method
      // ends there, before stock_bar_parent, time and title are checked.
      StockBarBinding binding_stockBarLayout = StockBarBinding.bind(stockBarLayout);

      id = R.id.stock_bar_parent;
      FrameLayout stockBarParent = rootView.findViewById(id);
      if (stockBarParent == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, after every lookup and the nested bind have succeeded.
      return new KeguArticleItemBinding((RelativeLayout) rootView, headerLayout, cardLayout,
          coverImage, footerLayout, extraImage, binding_stockBarLayout, stockBarParent, time,
          title);
    }
    // id holds the last id assigned before the break, which is the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
