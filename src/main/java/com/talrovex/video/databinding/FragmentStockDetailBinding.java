package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talrovex.video.widget.MyCoordinatorLayout;
import com.talrovex.video.widget.ShadowTopHalfRoundLinearLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The root is a SwipeRefreshLayout, and swipeRefresh refers to that same view; the top section and
 * title bar are included layouts wrapped in their own bindings.
 */
public final class FragmentStockDetailBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ShadowTopHalfRoundLinearLayout contentCard;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final StockDetailTitlebarBinding titleBarBinding;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final StockDetailTopBinding topBinding;

  /**
   * coordinatorLayout must be supplied and present, but no field keeps it.
   */
  private FragmentStockDetailBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView background, @NonNull ShadowTopHalfRoundLinearLayout contentCard,
      @NonNull MyCoordinatorLayout coordinatorLayout, @NonNull StockDetailTopBinding topBinding,
      @NonNull MagicIndicator magicIndicator, @NonNull ScrollView scrollView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull StockDetailTitlebarBinding titleBarBinding,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.background = background;
    this.contentCard = contentCard;
    this.magicIndicator = magicIndicator;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.titleBarBinding = titleBarBinding;
    this.viewPager = viewPager;
    this.topBinding = topBinding;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentStockDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters; attaching is done afterwards with
    // addView.
    View root = inflater.inflate(2131558667, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Checks run in this order, so when several views are missing, only the first one is named
      // in the error.
      id = 2131361925;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = 2131362046;
      ShadowTopHalfRoundLinearLayout contentCard = rootView.findViewById(id);
      if (contentCard == null) {
        break missingId;
      }

      id = 2131362167;
      MyCoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = 2131362217;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }
      // The included view is found as a plain View and wrapped by StockDetailTopBinding.bind.
      StockDetailTopBinding topBinding = StockDetailTopBinding.bind(topView);

      id = 2131362806;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = 2131363185;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another type throws ClassCastException.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = 2131363441;
      View titleBarBinding = rootView.findViewById(id);
      if (titleBarBinding == null) {
        break missingId;
      }
      StockDetailTitlebarBinding binding_titleBarBinding = StockDetailTitlebarBinding.bind(titleBarBinding);

      id = 2131363552;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast again and also passed as swipeRefresh, so both constructor slots hold the
      // same view.
      return new FragmentStockDetailBinding((SwipeRefreshLayout) rootView, background, contentCard,
          coordinatorLayout, topBinding, magicIndicator, scrollView, swipeRefresh,
          binding_titleBarBinding, viewPager);
    }
    // getResourceName throws Resources.NotFoundException if these resources do not know the id,
    // replacing the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
